/*
 * Empty base class with no fields; MediaItemEntity extends it, so it adds nothing to what Gson
 * reads.
 */
package cat.ccma.tv3.data.entity.net.generic;

public class GenericItemEntity {

    public GenericItemEntity() {
    }
}

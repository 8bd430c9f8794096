/*
 * Declares no fields, so Gson reading into it skips every key and yields an empty object.
 */
package cat.ccma.tv3.data.entity.net.generic;

public class GenericItemsEntity {
    public GenericItemsEntity() {
    }
}

/*
 * Empty base class that both MediaItem and ShowItem extend, giving them a common supertype with no
 * shared members.
 */
package cat.ccma.tv3.domain.model.generic;

public class GenericItem {

}

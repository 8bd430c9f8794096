/*
 * Declares GenericItemsModel, a public class with no fields or methods.
 */
package cat.ccma.tv3.model.generic;

public class GenericItemsModel {


}

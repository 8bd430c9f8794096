/*
 * Declares an empty class with no fields, methods or supertype other than Object.
 */
package cat.ccma.tv3.domain.model.generic;

public class GenericItems {
}

/*
 * Selects the layout of the legal conditions screen. Its ordinal is stored in the fragment
 * arguments.
 */
package es.braratra.didomihelper;

public enum LegalConditionsColor {
    GRAY, COLOR_ESPORT3, COLOR_324
}

/*
 * Holds two integer format identifier constants referenced by name.
 */
package cat.ccma.tv3.utils;

public class SASConstants {

    // Format ID`s
    public final static int SAS_FORMAT_ID_ROBAPLANES = 44087;
    public final static int SAS_FORMAT_ID_INTERSTITIAL = 24038;
}

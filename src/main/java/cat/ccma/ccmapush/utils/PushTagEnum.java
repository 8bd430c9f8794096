/*
 * Lists the topic and regional tags a user can subscribe to, each carrying its Airship tag string
 * in value. isPlaceTag marks the four regional ones, and getNameCategory gives each one's display
 * label. PushTagModelControl combines all three into its default list.
 */
package cat.ccma.ccmapush.utils;

import java.util.Arrays;
import java.util.List;

public enum PushTagEnum {

    TAG_AIRSHIP_ENPROFUNDITAT("EnProfunditat"),
    TAG_AIRSHIP_ESPORTS("Esports"),
    TAG_AIRSHIP_HUMOR("Humor"),
    TAG_AIRSHIP_CULTURA("Cultura"),
    TAG_AIRSHIP_BARCELONA("Barcelona"),
    TAG_AIRSHIP_GIRONA("Girona"),
    TAG_AIRSHIP_TARRAGONA("Tarragona"),
    TAG_AIRSHIP_LLEIDA("Lleida");

    /**
     * Tag string used on the Airship channel; it differs from the constant name, e.g.
     * TAG_AIRSHIP_ENPROFUNDITAT carries EnProfunditat.
     */
    public final String value;

    PushTagEnum(String value) {
        this.value = value;
    }

    /**
     * Constants in declaration order, so the four regions come last. Arrays.asList gives a
     * fixed-size list, so adding or removing throws.
     */
    public static List<PushTagEnum> createDefaultList() {
        return Arrays.asList(PushTagEnum.values());
    }

    public static boolean isPlaceTag(PushTagEnum pushTagEnum) {
        switch (pushTagEnum) {
            case TAG_AIRSHIP_BARCELONA:
            case TAG_AIRSHIP_GIRONA:
            case TAG_AIRSHIP_TARRAGONA:
            case TAG_AIRSHIP_LLEIDA:
                return true;
            default:
                return false;
        }
    }

    /**
     * A constant with no case here would get the empty string as its label.
     */
    public String getNameCategory() {
        switch (this) {
            case TAG_AIRSHIP_BARCELONA:
                return "Catalunya Central i Barcelona";
            case TAG_AIRSHIP_GIRONA:
                return "Girona";
            case TAG_AIRSHIP_TARRAGONA:
                return "Tarragona i l'Ebre";
            case TAG_AIRSHIP_LLEIDA:
                return "Lleida, Pirineu i Aràn";
            case TAG_AIRSHIP_ENPROFUNDITAT:
                return "Anàlisi i temes en profunditat";
            case TAG_AIRSHIP_ESPORTS:
                return "Esports";
            case TAG_AIRSHIP_HUMOR:
                return "Humor i entreteniment";
            case TAG_AIRSHIP_CULTURA:
                return "Oci, cultura i tendències";
            default:
                return Constants.EMPTY_TEXT;
        }
    }
}

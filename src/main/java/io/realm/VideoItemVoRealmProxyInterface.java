/*
 * Declares a getter and setter pair for each of seventeen fields of a video item record, all named
 * with realmGet$ and realmSet$ prefixes, so code can read and write every field through this type
 * alone; the interface fixes no storage, validation or call order.
 */
package io.realm;

import java.util.Date;

public interface VideoItemVoRealmProxyInterface {
    /**
     * The id is typed as a String, not a number, so identifiers are handled as text.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The four date accessors use java.util.Date, a mutable type that holds a full point in time,
     * not just a day.
     */
    public Date realmGet$dataModificacio();
    public void realmSet$dataModificacio(Date value);
    public Date realmGet$dataPublicacio();
    public void realmSet$dataPublicacio(Date value);
    public Date realmGet$dataEmissio();
    public void realmSet$dataEmissio(Date value);
    public Date realmGet$dataCaducitat();
    public void realmSet$dataCaducitat(Date value);
    public String realmGet$titol();
    public void realmSet$titol(String value);
    public String realmGet$entradeta();
    public void realmSet$entradeta(String value);
    public String realmGet$avantitol();
    public void realmSet$avantitol(String value);
    public String realmGet$programa();
    public void realmSet$programa(String value);
    /**
     * capitol, versio and produccio are boxed Integer rather than int, so they can be null;
     * unboxing a null into an int throws NullPointerException.
     */
    public Integer realmGet$capitol();
    public void realmSet$capitol(Integer value);
    public String realmGet$codiEtic();
    public void realmSet$codiEtic(String value);
    public Integer realmGet$versio();
    public void realmSet$versio(Integer value);
    public Integer realmGet$produccio();
    public void realmSet$produccio(Integer value);
    public String realmGet$tipusContingut();
    public void realmSet$tipusContingut(String value);
    public String realmGet$domini();
    public void realmSet$domini(String value);
    public String realmGet$imatge();
    public void realmSet$imatge(String value);
    /**
     * durada is a String rather than a number, so how a duration is written is not fixed here.
     */
    public String realmGet$durada();
    public void realmSet$durada(String value);
}

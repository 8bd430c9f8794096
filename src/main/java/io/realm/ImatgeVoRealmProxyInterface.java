/*
 * Declares the paired get/set accessors for text and mida that ImatgeVoRealmProxy relies on.
 */
package io.realm;

public interface ImatgeVoRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$mida();
    public void realmSet$mida(String value);
}

/*
 * Declares a get/set pair for each field. All fields are strings except arasona, a single
 * ArasonaVo, and imatges, a RealmList of ImatgeVo. Code that holds a model object reads and writes
 * each field by casting to the interface and calling these methods, the way ImatgeVoRealmProxy
 * does with its own interface. Each setter takes the same type its getter returns.
 */
package io.realm;

import cat.ccma.tv3.data.entity.vo.ArasonaVo;
import cat.ccma.tv3.data.entity.vo.ImatgeVo;

public interface FemVoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$idPrograma();
    public void realmSet$idPrograma(String value);
    public String realmGet$titolPrograma();
    public void realmSet$titolPrograma(String value);
    public String realmGet$presentador();
    public void realmSet$presentador(String value);
    public String realmGet$capitol();
    public void realmSet$capitol(String value);
    public String realmGet$titolCapitol();
    public void realmSet$titolCapitol(String value);
    public String realmGet$durada();
    public void realmSet$durada(String value);
    public String realmGet$dretsCat();
    public void realmSet$dretsCat(String value);
    public String realmGet$dretsEsp();
    public void realmSet$dretsEsp(String value);
    public String realmGet$dretsMon();
    public void realmSet$dretsMon(String value);
    public String realmGet$audioDescripcio();
    public void realmSet$audioDescripcio(String value);
    public String realmGet$subtitulatVo();
    public void realmSet$subtitulatVo(String value);
    public String realmGet$subtitulatCatala();
    public void realmSet$subtitulatCatala(String value);
    public String realmGet$tematica();
    public void realmSet$tematica(String value);
    public String realmGet$codiPrograma();
    public void realmSet$codiPrograma(String value);
    public String realmGet$destacat();
    public void realmSet$destacat(String value);
    public String realmGet$destacatImatge();
    public void realmSet$destacatImatge(String value);
    public String realmGet$destacatText();
    public void realmSet$destacatText(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$codiCanal();
    public void realmSet$codiCanal(String value);
    public String realmGet$codiOp();
    public void realmSet$codiOp(String value);
    public String realmGet$graella();
    public void realmSet$graella(String value);
    public String realmGet$codiHashTag();
    public void realmSet$codiHashTag(String value);
    public String realmGet$codiEtic();
    public void realmSet$codiEtic(String value);
    public String realmGet$sinopsi();
    public void realmSet$sinopsi(String value);
    public String realmGet$hashTag();
    public void realmSet$hashTag(String value);
    public String realmGet$titolTdt();
    public void realmSet$titolTdt(String value);
    /**
     * arasona is the only field holding one ArasonaVo object rather than a string.
     */
    public ArasonaVo realmGet$arasona();
    public void realmSet$arasona(ArasonaVo value);
    /**
     * imatges holds many ImatgeVo objects as a RealmList rather than a single value. ImatgeVo
     * objects are keyed by their text field.
     */
    public RealmList<ImatgeVo> realmGet$imatges();
    public void realmSet$imatges(RealmList<ImatgeVo> value);
}

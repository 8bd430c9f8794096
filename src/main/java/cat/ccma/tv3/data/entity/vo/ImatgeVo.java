/*
 * Realm-persisted pair of strings, text and mida, held as list entries by ArasonaVo and FemVo
 * through their imatges fields.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmObject;

public class ImatgeVo extends RealmObject {

    private String text;
    private String mida;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMida() {
        return mida;
    }

    public void setMida(String mida) {
        this.mida = mida;
    }
}

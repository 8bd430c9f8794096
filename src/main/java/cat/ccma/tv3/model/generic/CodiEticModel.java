/*
 * Plain bean holding id and desc strings. The Parcel BEAN annotation means its getters and setters
 * drive parceling. A static helper maps a code string to a drawable resource id.
 */
package cat.ccma.tv3.model.generic;

import cat.ccma.tv3.R;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class CodiEticModel {

    private String id;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * Returns -1 for CE_TP and a dedicated drawable for each other listed code. Null or any
     * unlisted value falls back to ic_code_adequate. For example, "CE_12" gives ic_code_12 and
     * "CE_99" gives ic_code_adequate.
     */
    public static int getResourceIdFromCE(String ce) {
        if (ce != null) {
            switch (ce) {
                case "CE_TP":
                    return -1;
                case "CE_07":
                    return R.drawable.ic_code_7;
                case "CE_10":
                    return R.drawable.ic_code_10;
                case "CE_13":
                    return R.drawable.ic_code_13;
                case "CE_16":
                    return R.drawable.ic_code_16;
                case "CE_18":
                    return R.drawable.ic_code_18;
                case "CE_12":
                    return R.drawable.ic_code_12;
                default:
                    return R.drawable.ic_code_adequate;
            }
        }else {
            return R.drawable.ic_code_adequate;
        }
    }


}

/*
 * Holds a channel id and description as a bean that can be parceled. It also offers two static
 * lookups that map an id starting with "PUC" to a drawable resource or to a live channel id,
 * chosen by the id's suffix.
 */
package cat.ccma.tv3.model.generic;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PucanalModel {
    private String id;
    private String desc;


    public PucanalModel() {
    }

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
     * Falls back to ic_directecatradio for a null, empty or non-"PUC" id, for ids ending in "CR",
     * and for any suffix not listed, such as "OCA1". For example, "PUCCM" gives
     * ic_directecatmusica.
     */
    public static int getResourceFromPucanalId(String id){
        int resId = cat.ccma.tv3.R.drawable.ic_directecatradio;
        if (!TextUtils.isEmpty(id) && id.startsWith("PUC") &&
                !id.endsWith("CR")){
            if (id.endsWith("CI")){
                resId = cat.ccma.tv3.R.drawable.ic_directecatinfo;
            } else if (id.endsWith("CM")){
                resId = cat.ccma.tv3.R.drawable.ic_directecatmusica;
            } else if (id.endsWith("ICAT")){
                resId = cat.ccma.tv3.R.drawable.ic_directeicat;
            } else if (id.endsWith("CREI")){
                resId = cat.ccma.tv3.R.drawable.ic_directexclusiuinternet;
            }
        }
        return resId;
    }

    /**
     * Returns null for null input, for a missing "PUC" prefix or for an unknown suffix. For
     * example, "PUCICAT" gives "ic" and "PUCCREI" gives "cr_ocasional", because "CREI" does not
     * end in "CR".
     */
    public static String getLiveChannelIdFromPucanalId(String pucanal){
        String liveId = null;
        if(pucanal != null && pucanal.startsWith("PUC")){
            if(pucanal.endsWith("CR")){
                liveId = "cr";
            } else if(pucanal.endsWith("CI")) {
                liveId = "ci";
            } else if(pucanal.endsWith("CM")){
                liveId = "cm";
            } else if(pucanal.endsWith("ICAT")){
                liveId = "ic";
            } else if(pucanal.endsWith("CREI")){
                liveId = "cr_ocasional";
            } else if(pucanal.endsWith("OCA1")){
                liveId = "oca1";
            } else if(pucanal.endsWith("OCA2")){
                liveId = "oca2";
            }
        }
        return liveId;
    }
}

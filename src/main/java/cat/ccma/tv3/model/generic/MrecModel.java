/*
 * Bean of four strings, mrecid, mrecm, mrecp and mrect, plus the boolean mrecdf. All are exposed
 * through getters and setters, which MrecModel$$Parcelable uses to parcel the object field by
 * field.
 */
package cat.ccma.tv3.model.generic;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class MrecModel {

    private String mrecid;
    private String mrecm;
    private String mrecp;
    /**
     * Parceled as an int, 1 or 0; it is false when unset.
     */
    private boolean mrecdf;
    private String mrect;

    public String getMrecid() {
        return mrecid;
    }

    public void setMrecid(String mrecid) {
        this.mrecid = mrecid;
    }

    public String getMrecm() {
        return mrecm;
    }

    public void setMrecm(String mrecm) {
        this.mrecm = mrecm;
    }

    public String getMrecp() {
        return mrecp;
    }

    public void setMrecp(String mrecp) {
        this.mrecp = mrecp;
    }

    public boolean isMrecdf() {
        return mrecdf;
    }

    public void setMrecdf(boolean mrecdf) {
        this.mrecdf = mrecdf;
    }

    public String getMrect() {
        return mrect;
    }

    public void setMrect(String mrect) {
        this.mrect = mrect;
    }
}

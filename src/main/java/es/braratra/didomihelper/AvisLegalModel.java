/*
 * Holds two URL strings for the legal notice screen and carries them through a Bundle as a
 * Parcelable. They are written and read back in a fixed order.
 */
package es.braratra.didomihelper;

import android.os.Parcel;
import android.os.Parcelable;

public class AvisLegalModel implements Parcelable {
    private final String privacitatCookies;

    public String getPrivacitatCookies() {
        return privacitatCookies;
    }

    public String getCookiesAplicacionsMobils() {
        return cookiesAplicacionsMobils;
    }

    private final String cookiesAplicacionsMobils;

    /**
     * Fields are set once here and cannot change afterwards.
     */
    public AvisLegalModel(String privacitatCookies, String cookiesAplicacionsMobils) {
        this.privacitatCookies = privacitatCookies;
        this.cookiesAplicacionsMobils = cookiesAplicacionsMobils;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. If the two orders differ, the
     * values come back swapped.
     */
    protected AvisLegalModel(Parcel in) {
        privacitatCookies = in.readString();
        cookiesAplicacionsMobils = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privacitatCookies);
        dest.writeString(cookiesAplicacionsMobils);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Used when LegalConditionsFragment calls getParcelable to rebuild the model from its
     * arguments.
     */
    public static final Creator<AvisLegalModel> CREATOR = new Creator<AvisLegalModel>() {
        @Override
        public AvisLegalModel createFromParcel(Parcel in) {
            return new AvisLegalModel(in);
        }

        @Override
        public AvisLegalModel[] newArray(int size) {
            return new AvisLegalModel[size];
        }
    };
}

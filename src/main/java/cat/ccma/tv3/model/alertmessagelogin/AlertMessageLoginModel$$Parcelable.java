/*
 * Lets an AlertMessageLoginModel travel through an Android Parcel with Parceler. write records an
 * identity number and then ten string properties, read rebuilds the model from the same sequence,
 * and CREATOR plugs read into the Parcelable contract. An IdentityCollection maps instances to
 * numbers, so an object reached twice is written once and comes back as a single instance.
 */
package cat.ccma.tv3.model.alertmessagelogin;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertMessageLoginModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel> {

    /**
     * Wrapped model, which getParcel hands back after unwrapping.
     */
    private cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel alertMessageLoginModel$$0;

    public AlertMessageLoginModel$$Parcelable(cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel alertMessageLoginModel$$2) {
        alertMessageLoginModel$$0 = alertMessageLoginModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each top-level write means identities are numbered anew
        // in each parcel.
        write(alertMessageLoginModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel alertMessageLoginModel$$2, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 means this instance has not been written yet in this parcel.
        int identity$$0 = identityMap$$0.getKey(alertMessageLoginModel$$2);
        if (identity$$0 != -1) {
            // The instance was already written, so only its number goes out, and read returns the
            // instance it restored earlier.
            parcel$$0.writeInt(identity$$0);
        } else {
            // put assigns the instance a number, which is written first so that read can register
            // the object under it.
            parcel$$0.writeInt(identityMap$$0.put(alertMessageLoginModel$$2));
            // This string order is the wire format. read must consume exactly the same sequence,
            // so any change on one side must be mirrored on the other.
            parcel$$0.writeString(alertMessageLoginModel$$2.getMessageConsulta());
            parcel$$0.writeString(alertMessageLoginModel$$2.getOkButtonActionURLConsulta());
            parcel$$0.writeString(alertMessageLoginModel$$2.getOkButtonTitleLogin());
            parcel$$0.writeString(alertMessageLoginModel$$2.getCancelButtonTitleLogin());
            parcel$$0.writeString(alertMessageLoginModel$$2.getOkButtonTitleConsulta());
            parcel$$0.writeString(alertMessageLoginModel$$2.getOkButtonActionURLLogin());
            parcel$$0.writeString(alertMessageLoginModel$$2.getTitleConsulta());
            parcel$$0.writeString(alertMessageLoginModel$$2.getMessageLogin());
            parcel$$0.writeString(alertMessageLoginModel$$2.getCancelButtonTitleConsulta());
            parcel$$0.writeString(alertMessageLoginModel$$2.getTitleLogin());
        }
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel getParcel() {
        return alertMessageLoginModel$$0;
    }

    public static final Parcelable.Creator<AlertMessageLoginModel$$Parcelable> CREATOR = new Parcelable.Creator<AlertMessageLoginModel$$Parcelable>() {
        @Override
        public AlertMessageLoginModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AlertMessageLoginModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AlertMessageLoginModel$$Parcelable[] newArray(int size) {
            return new AlertMessageLoginModel$$Parcelable[size];
        }
    };

    public static cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        // The first int is the identity number that write emitted.
        int identity$$1 = parcel$$1.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved slot belongs to an object still being built, so a reference back to it
            // cannot be resolved and reading stops.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel) identityMap$$1.get(identity$$1);
        }
        // The slot is reserved before any field is read, which marks the object as in progress for
        // the check above.
        int reservation$$0 = identityMap$$1.reserve();
        cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel alertMessageLoginModel$$1 = new cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel();
        identityMap$$1.put(reservation$$0, alertMessageLoginModel$$1);
        alertMessageLoginModel$$1.setMessageConsulta(parcel$$1.readString());
        alertMessageLoginModel$$1.setOkButtonActionURLConsulta(parcel$$1.readString());
        alertMessageLoginModel$$1.setOkButtonTitleLogin(parcel$$1.readString());
        alertMessageLoginModel$$1.setCancelButtonTitleLogin(parcel$$1.readString());
        alertMessageLoginModel$$1.setOkButtonTitleConsulta(parcel$$1.readString());
        alertMessageLoginModel$$1.setOkButtonActionURLLogin(parcel$$1.readString());
        alertMessageLoginModel$$1.setTitleConsulta(parcel$$1.readString());
        alertMessageLoginModel$$1.setMessageLogin(parcel$$1.readString());
        alertMessageLoginModel$$1.setCancelButtonTitleConsulta(parcel$$1.readString());
        alertMessageLoginModel$$1.setTitleLogin(parcel$$1.readString());
        // Registering the model under its written identity lets later back-references in the same
        // parcel return this instance.
        identityMap$$1.put(identity$$1, alertMessageLoginModel$$1);
        return alertMessageLoginModel$$1;
    }
}

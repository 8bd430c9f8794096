/*
 * Carries an ImatgeModel through an Android Parcel as an int key, the text and mida strings, width
 * and height ints and the ratio double. read consumes them in exactly that order. An
 * IdentityCollection per pass maps keys to instances, so one image referenced twice is written
 * once and read back as one object.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for ImatgeModel. The parcel carries no field names, so the order of fields
 * in write must match the order in read exactly.
 */
public class ImatgeModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.ImatgeModel> {

    /**
     * The wrapped model, handed back unchanged by getParcel.
     */
    private cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$0;

    public ImatgeModel$$Parcelable(cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$2) {
        imatgeModel$$0 = imatgeModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write keeps its keys in step with the fresh one
        // that createFromParcel uses.
        write(imatgeModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        // An object already written in this pass is sent as its key alone.
        int identity$$2 = identity$$1 .getKey(imatgeModel$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // put registers the image and returns its key, written ahead of the fields for read to
            // match.
            parcel$$1.writeInt(identity$$1 .put(imatgeModel$$1));
            parcel$$1.writeString(imatgeModel$$1.getText());
            parcel$$1.writeString(imatgeModel$$1.getMida());
            parcel$$1.writeInt(imatgeModel$$1.getWidth());
            parcel$$1.writeInt(imatgeModel$$1.getHeight());
            // ratio travels as stored and is not recomputed from width and height. For example,
            // width 1280, height 720 and ratio 0.0 read back as 0.0.
            parcel$$1.writeDouble(imatgeModel$$1.getRatio());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors in the parcel, hence 0.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.ImatgeModel getParcel() {
        return imatgeModel$$0;
    }

    /**
     * Reads the fields back in the order write used.
     */
    public static cat.ccma.tv3.model.generic.ImatgeModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key returns the image already read. A key that is only reserved belongs to an
        // image still being filled, so read throws.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.ImatgeModel) identity$$3 .get(id$$1));
        }
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$4 = new cat.ccma.tv3.model.generic.ImatgeModel();
        // Reserving first marks the instance as under construction while its fields are read.
        identity$$3 .put(reservation$$1, imatgeModel$$4);
        imatgeModel$$4.setText(parcel$$2.readString());
        imatgeModel$$4.setMida(parcel$$2.readString());
        imatgeModel$$4.setWidth(parcel$$2.readInt());
        // Width and height are both ints, so swapping these two reads would raise no error. A 1280
        // by 720 image would simply come back as 720 by 1280.
        imatgeModel$$4.setHeight(parcel$$2.readInt());
        imatgeModel$$4.setRatio(parcel$$2.readDouble());
        // Filing the image under its parcel key lets later occurrences of the key resolve to it.
        identity$$3 .put(id$$1, imatgeModel$$4);
        return imatgeModel$$4;
    }

    /**
     * Android finds this static CREATOR to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable(cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

/*
 * Copies a MrecModel to and from an Android Parcel and wraps it as a Parcelable. The fields go out
 * as mrecdf as an int, then the strings mrect, mrecid, mrecp and mrecm, and are read back in that
 * exact order. GenericItemModel$$Parcelable also calls it inline with that item's
 * IdentityCollection, so a MrecModel shared by several items is written once.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MrecModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.MrecModel> {

    private cat.ccma.tv3.model.generic.MrecModel mrecModel$$0;

    public MrecModel$$Parcelable(cat.ccma.tv3.model.generic.MrecModel mrecModel$$2) {
        mrecModel$$0 = mrecModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A standalone write starts its own identity map.
        write(mrecModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.MrecModel mrecModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = identity$$1 .getKey(mrecModel$$1);
        // A key other than -1 means this instance was already written in this parcel, so only the
        // key is sent.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1 .put(mrecModel$$1));
            // This field order differs from the declaration order, and read() must keep the same
            // sequence.
            parcel$$1.writeInt(mrecModel$$1.isMrecdf()? 1 : 0);
            parcel$$1.writeString(mrecModel$$1.getMrect());
            parcel$$1.writeString(mrecModel$$1.getMrecid());
            parcel$$1.writeString(mrecModel$$1.getMrecp());
            parcel$$1.writeString(mrecModel$$1.getMrecm());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.MrecModel getParcel() {
        return mrecModel$$0;
    }

    public static cat.ccma.tv3.model.generic.MrecModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key returns the earlier instance, and a key that is still reserved signals a
        // loop and throws.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.MrecModel) identity$$3 .get(id$$1));
        }
        // The bare object is stored under a reservation before its fields are read.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.MrecModel mrecModel$$4 = new cat.ccma.tv3.model.generic.MrecModel();
        identity$$3 .put(reservation$$1, mrecModel$$4);
        // Only 1 reads as true; any other int gives false.
        mrecModel$$4.setMrecdf(parcel$$2.readInt() == 1);
        mrecModel$$4.setMrect(parcel$$2.readString());
        mrecModel$$4.setMrecid(parcel$$2.readString());
        mrecModel$$4.setMrecp(parcel$$2.readString());
        mrecModel$$4.setMrecm(parcel$$2.readString());
        // Storing it under the parcel key lets repeated references resolve to this instance.
        identity$$3 .put(id$$1, mrecModel$$4);
        return mrecModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.MrecModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.MrecModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.MrecModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.MrecModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.MrecModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.MrecModel$$Parcelable(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

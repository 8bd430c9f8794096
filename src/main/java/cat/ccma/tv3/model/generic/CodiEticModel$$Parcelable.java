/*
 * Copies a CodiEticModel to and from an Android Parcel as the strings id then desc, and wraps the
 * instance as a Parcelable. An IdentityCollection passed through each call maps instances to
 * integer keys, so an object reached twice is written once and read back as one instance.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CodiEticModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.CodiEticModel> {

    private cat.ccma.tv3.model.generic.CodiEticModel codiEticModel$$0;

    public CodiEticModel$$Parcelable(cat.ccma.tv3.model.generic.CodiEticModel codiEticModel$$2) {
        codiEticModel$$0 = codiEticModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets a fresh identity map, so keys only mean something within one
        // parcel.
        write(codiEticModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.CodiEticModel codiEticModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = identity$$1 .getKey(codiEticModel$$1);
        // A key other than -1 means this instance was already written, so only that key goes out
        // as a back-reference.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // The field order here must match the reads in read(), or every later value shifts.
            parcel$$1.writeInt(identity$$1 .put(codiEticModel$$1));
            parcel$$1.writeString(codiEticModel$$1.getId());
            parcel$$1.writeString(codiEticModel$$1.getDesc());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.CodiEticModel getParcel() {
        return codiEticModel$$0;
    }

    public static cat.ccma.tv3.model.generic.CodiEticModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key returns the earlier instance. A key that is still reserved means that
        // object's fields are still being read, which is a loop, so reading aborts.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.CodiEticModel) identity$$3 .get(id$$1));
        }
        // The empty object is stored under a reserved slot before its fields are read.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.CodiEticModel codiEticModel$$4 = new cat.ccma.tv3.model.generic.CodiEticModel();
        identity$$3 .put(reservation$$1, codiEticModel$$4);
        codiEticModel$$4.setId(parcel$$2.readString());
        codiEticModel$$4.setDesc(parcel$$2.readString());
        // Storing it under the parcel's key lets later back-references to that key resolve to this
        // instance.
        identity$$3 .put(id$$1, codiEticModel$$4);
        return codiEticModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

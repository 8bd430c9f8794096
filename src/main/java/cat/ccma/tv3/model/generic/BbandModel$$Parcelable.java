/*
 * Moves a BbandModel through an Android Parcel as an int key followed by the id and desc strings.
 * The static write and read share one IdentityCollection per pass. That lets an instance met twice
 * be written once, and read back as one shared object.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for BbandModel. The parcel carries no field names, so the order of fields
 * in write must match the order in read exactly.
 */
public class BbandModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.BbandModel> {

    /**
     * The model held by the wrapper and returned by getParcel.
     */
    private cat.ccma.tv3.model.generic.BbandModel bbandModel$$0;

    public BbandModel$$Parcelable(cat.ccma.tv3.model.generic.BbandModel bbandModel$$2) {
        bbandModel$$0 = bbandModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so its keys line up with the new
        // collection createFromParcel uses on the reading side.
        write(bbandModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.BbandModel bbandModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        // An object already written in this pass is sent as its key alone.
        int identity$$2 = identity$$1 .getKey(bbandModel$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // Registers the model, then writes its new key ahead of the fields so read can match
            // them.
            parcel$$1.writeInt(identity$$1 .put(bbandModel$$1));
            parcel$$1.writeString(bbandModel$$1.getId());
            // A null id or desc makes the round trip intact, because Parcel writes and reads null
            // strings.
            parcel$$1.writeString(bbandModel$$1.getDesc());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors travel in this parcel.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.BbandModel getParcel() {
        return bbandModel$$0;
    }

    /**
     * Reads the fields back in the order write used.
     */
    public static cat.ccma.tv3.model.generic.BbandModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A key already in the collection returns the earlier instance. A reserved key means that
        // instance is still half-built, which read refuses to hand out.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.BbandModel) identity$$3 .get(id$$1));
        }
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.BbandModel bbandModel$$4 = new cat.ccma.tv3.model.generic.BbandModel();
        // The slot is reserved before the fields are read, so a reference back to this object
        // during filling is caught.
        identity$$3 .put(reservation$$1, bbandModel$$4);
        bbandModel$$4.setId(parcel$$2.readString());
        bbandModel$$4.setDesc(parcel$$2.readString());
        // Filed under the parcel's key, so a repeat of that key resolves to this instance.
        identity$$3 .put(id$$1, bbandModel$$4);
        return bbandModel$$4;
    }

    /**
     * Android requires this public static CREATOR to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.BbandModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.BbandModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.BbandModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.BbandModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.BbandModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.BbandModel$$Parcelable(cat.ccma.tv3.model.generic.BbandModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

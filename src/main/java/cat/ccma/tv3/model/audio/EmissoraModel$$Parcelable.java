/*
 * Carries an EmissoraModel across an Android Parcel. writeToParcel hands the wrapped model to the
 * static write, and CREATOR calls the static read, which builds a new instance from the same
 * sequence. Both sides use one framing: an int key, then id, desc and main. An IdentityCollection
 * per pass maps keys to instances.
 */
package cat.ccma.tv3.model.audio;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for EmissoraModel. The boolean main travels as 1 or 0.
 */
public class EmissoraModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.audio.EmissoraModel> {

    /**
     * The wrapped model that getParcel returns unchanged.
     */
    private cat.ccma.tv3.model.audio.EmissoraModel emissoraModel$$0;

    public EmissoraModel$$Parcelable(cat.ccma.tv3.model.audio.EmissoraModel emissoraModel$$2) {
        emissoraModel$$0 = emissoraModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call restarts the keys for each top-level write, matching
        // the new collection that createFromParcel opens when reading.
        write(emissoraModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.audio.EmissoraModel emissoraModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        // An object already written in this pass is sent as its key alone.
        int identity$$2 = identity$$1 .getKey(emissoraModel$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // put registers the model and returns its key. The key goes first so that read can
            // file the instance under the same number.
            parcel$$1.writeInt(identity$$1 .put(emissoraModel$$1));
            parcel$$1.writeString(emissoraModel$$1.getId());
            parcel$$1.writeString(emissoraModel$$1.getDesc());
            // Example: main true writes 1 and false writes 0. read turns 1 back into true and any
            // other int into false.
            parcel$$1.writeInt(emissoraModel$$1.getMain() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.audio.EmissoraModel getParcel() {
        return emissoraModel$$0;
    }

    /**
     * Reads the fields back in the order write used.
     */
    public static cat.ccma.tv3.model.audio.EmissoraModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key means this pass has already met the object. If that key is only reserved,
        // the object is still being filled, so the read stops with an exception instead of
        // returning it.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.audio.EmissoraModel) identity$$3 .get(id$$1));
        }
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.audio.EmissoraModel emissoraModel$$4 = new cat.ccma.tv3.model.audio.EmissoraModel();
        // Reserving a slot before the fields are read marks the new instance as under
        // construction.
        identity$$3 .put(reservation$$1, emissoraModel$$4);
        emissoraModel$$4.setId(parcel$$2.readString());
        emissoraModel$$4.setDesc(parcel$$2.readString());
        emissoraModel$$4.setMain(parcel$$2.readInt() == 1);
        // Filing the instance under the key from the parcel lets a later occurrence of that key
        // return this same object.
        identity$$3 .put(id$$1, emissoraModel$$4);
        return emissoraModel$$4;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable(cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

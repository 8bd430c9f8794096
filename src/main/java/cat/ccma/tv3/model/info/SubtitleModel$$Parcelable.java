/*
 * Carries a SubtitleModel through an Android Parcel. writeToParcel gives write a fresh
 * IdentityCollection, and write emits an int key and then url, iso, format and text.
 * CREATOR.createFromParcel runs read with its own fresh collection and wraps the model it
 * rebuilds. Each instance gets one key per pass, so a repeated reference is written as that key
 * and read back as the object already built.
 */
package cat.ccma.tv3.model.info;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for SubtitleModel. The parcel carries no field names, so the order of fields
 * in write must match the order in read exactly.
 */
public class SubtitleModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.info.SubtitleModel> {

    private cat.ccma.tv3.model.info.SubtitleModel subtitleModel$$0;

    public SubtitleModel$$Parcelable(cat.ccma.tv3.model.info.SubtitleModel subtitleModel$$2) {
        subtitleModel$$0 = subtitleModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // The static write takes the collection as a parameter so that an enclosing writer can
        // share one map across nested objects; a lone subtitle starts with a new one.
        write(subtitleModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.info.SubtitleModel subtitleModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        // An object already written in this pass is sent as its key alone.
        int identity$$2 = identity$$1 .getKey(subtitleModel$$1);
        // getKey gives -1 for an instance not yet written in this pass.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // put returns the new key, which is written first; the four strings then follow in the
            // order url, iso, format, text.
            parcel$$1.writeInt(identity$$1 .put(subtitleModel$$1));
            parcel$$1.writeString(subtitleModel$$1.getUrl());
            parcel$$1.writeString(subtitleModel$$1.getIso());
            parcel$$1.writeString(subtitleModel$$1.getFormat());
            parcel$$1.writeString(subtitleModel$$1.getText());
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.info.SubtitleModel getParcel() {
        return subtitleModel$$0;
    }

    /**
     * Reads the fields back in the order write used.
     */
    public static cat.ccma.tv3.model.info.SubtitleModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        if (identity$$3 .containsKey(id$$1)) {
            // A reserved key belongs to a subtitle whose strings are still being read, so meeting
            // it again means a cycle.
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.info.SubtitleModel) identity$$3 .get(id$$1));
        }
        // Registering the empty model before reading its four strings marks the slot as taken
        // while the model is filled.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.info.SubtitleModel subtitleModel$$4 = new cat.ccma.tv3.model.info.SubtitleModel();
        identity$$3 .put(reservation$$1, subtitleModel$$4);
        // These four reads must keep write's order; swapping two would silently put, for example,
        // the format value into iso.
        subtitleModel$$4.setUrl(parcel$$2.readString());
        subtitleModel$$4.setIso(parcel$$2.readString());
        subtitleModel$$4.setFormat(parcel$$2.readString());
        subtitleModel$$4.setText(parcel$$2.readString());
        // Stored under the stream's key, so that key read later returns this same instance.
        identity$$3 .put(id$$1, subtitleModel$$4);
        return subtitleModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.info.SubtitleModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.info.SubtitleModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.info.SubtitleModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.info.SubtitleModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.info.SubtitleModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.info.SubtitleModel$$Parcelable(cat.ccma.tv3.model.info.SubtitleModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

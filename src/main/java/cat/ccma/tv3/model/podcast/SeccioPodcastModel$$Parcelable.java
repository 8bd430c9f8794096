/*
 * Carries a SeccioPodcastModel through an Android Parcel. writeToParcel starts write with a fresh
 * IdentityCollection, and write emits an int key followed by seven strings.
 * CREATOR.createFromParcel calls read with its own fresh collection and wraps the rebuilt row.
 * Within one pass each instance gets a single key, so a repeated reference travels as that key
 * alone and comes back as the instance already read.
 */
package cat.ccma.tv3.model.podcast;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for SeccioPodcastModel. The parcel carries no field names, so the order of
 * fields in write must match the order in read exactly.
 */
public class SeccioPodcastModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.podcast.SeccioPodcastModel> {

    private cat.ccma.tv3.model.podcast.SeccioPodcastModel seccioPodcastModel$$0;

    public SeccioPodcastModel$$Parcelable(cat.ccma.tv3.model.podcast.SeccioPodcastModel seccioPodcastModel$$2) {
        seccioPodcastModel$$0 = seccioPodcastModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // write is static and takes the collection so that an enclosing writer can share one map
        // across nested models; a standalone row starts with a new one.
        write(seccioPodcastModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.podcast.SeccioPodcastModel seccioPodcastModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        // An object already written in this pass is sent as its key alone.
        int identity$$2 = identity$$1 .getKey(seccioPodcastModel$$1);
        // A key other than -1 means the row was already written in this pass, so only its number
        // is sent.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // The new key from put goes first, then the seven strings in the order id, desc, nom,
            // tipologia, urlPodcast, parentTitle, parentLletra.
            parcel$$1.writeInt(identity$$1 .put(seccioPodcastModel$$1));
            parcel$$1.writeString(seccioPodcastModel$$1.getId());
            parcel$$1.writeString(seccioPodcastModel$$1.getDesc());
            parcel$$1.writeString(seccioPodcastModel$$1.getNom());
            parcel$$1.writeString(seccioPodcastModel$$1.getTipologia());
            parcel$$1.writeString(seccioPodcastModel$$1.getUrlPodcast());
            parcel$$1.writeString(seccioPodcastModel$$1.getParentTitle());
            parcel$$1.writeString(seccioPodcastModel$$1.getParentLletra());
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.podcast.SeccioPodcastModel getParcel() {
        return seccioPodcastModel$$0;
    }

    /**
     * Reads the fields back in the order write used.
     */
    public static cat.ccma.tv3.model.podcast.SeccioPodcastModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        if (identity$$3 .containsKey(id$$1)) {
            // A reserved key marks a row whose fields are still being read, so finding it again
            // means a loop and reading stops with an exception.
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.podcast.SeccioPodcastModel) identity$$3 .get(id$$1));
        }
        // The empty row takes a reserved slot before any string is read, so the slot already
        // counts as occupied while the seven fields are filled.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.podcast.SeccioPodcastModel seccioPodcastModel$$4 = new cat.ccma.tv3.model.podcast.SeccioPodcastModel();
        identity$$3 .put(reservation$$1, seccioPodcastModel$$4);
        // These reads mirror write's order one for one; a swap would shift values, so that for
        // example tipologia would end up holding urlPodcast's text.
        seccioPodcastModel$$4.setId(parcel$$2.readString());
        seccioPodcastModel$$4.setDesc(parcel$$2.readString());
        seccioPodcastModel$$4.setNom(parcel$$2.readString());
        seccioPodcastModel$$4.setTipologia(parcel$$2.readString());
        seccioPodcastModel$$4.setUrlPodcast(parcel$$2.readString());
        seccioPodcastModel$$4.setParentTitle(parcel$$2.readString());
        seccioPodcastModel$$4.setParentLletra(parcel$$2.readString());
        // Stored under the number taken from the stream, so a later repeat of that number returns
        // this same row.
        identity$$3 .put(id$$1, seccioPodcastModel$$4);
        return seccioPodcastModel$$4;
    }

    /**
     * Android finds CREATOR by its name to rebuild this wrapper, so the field stays public, static
     * and final.
     */
    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // The new collection here pairs with the new one writeToParcel used; read fills it
            // with the keys it finds in the stream.
            return new cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable(cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

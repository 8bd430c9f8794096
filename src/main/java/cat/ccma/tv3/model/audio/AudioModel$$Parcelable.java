/*
 * Lets an AudioModel, including the fields it inherits from GenericItemModel, travel through an
 * Android Parcel with Parceler. write emits an identity number and then every property in a fixed
 * order, handing the emissora list, codi etic and mrec objects to their own wrappers with the same
 * IdentityCollection. read consumes that order to rebuild the model. Sharing the identity map
 * means an object that appears twice is written once and restored as one instance.
 */
package cat.ccma.tv3.model.audio;

import android.os.Parcel;
import android.os.Parcelable;

import cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable;
import cat.ccma.tv3.model.generic.MrecModel$$Parcelable;
import cat.ccma.tv3.presenter.PerMesTardPresenter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AudioModel$$Parcelable implements Parcelable, ParcelWrapper<AudioModel> {

    private cat.ccma.tv3.model.audio.AudioModel audioModel$$0;

    public AudioModel$$Parcelable(cat.ccma.tv3.model.audio.AudioModel audioModel$$2) {
        audioModel$$0 = audioModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each top-level write means identities are numbered anew
        // in each parcel.
        write(audioModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.audio.AudioModel audioModel$$2, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 means the model has not been written in this parcel yet; any other value
        // is the number it got earlier.
        int identity$$0 = identityMap$$0.getKey(audioModel$$2);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            // The fields follow the identity number, and this order is the wire format that read
            // must mirror step for step.
            parcel$$0.writeInt(identityMap$$0.put(audioModel$$2));
            parcel$$0.writeString(audioModel$$2.getItem());
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$0.writeInt(audioModel$$2.isFeaturedAudio() ? 1 : 0);
            parcel$$0.writeString(audioModel$$2.getAudioText());
            parcel$$0.writeString(audioModel$$2.getSubtype());
            parcel$$0.writeString(audioModel$$2.getAudioId());
            // A size prefix comes first, with -1 marking a null list so that read can tell it
            // apart from an empty one of size 0. For example, two emissores write 2 and then two
            // nested records.
            if (audioModel$$2.getEmissoraList() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(audioModel$$2.getEmissoraList().size());
                for (cat.ccma.tv3.model.audio.EmissoraModel emissoraModel$$0 : audioModel$$2.getEmissoraList()) {
                    // Passing the same identityMap lets an EmissoraModel already written elsewhere
                    // in this parcel go out as just its number.
                    cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable.write(emissoraModel$$0, parcel$$0, flags, identityMap$$0);
                }
            }
            parcel$$0.writeInt(audioModel$$2.getPosition());
            parcel$$0.writeInt(audioModel$$2.isFeaturedContent() ? 1 : 0);
            parcel$$0.writeString(audioModel$$2.getAudioDescripcio());
            parcel$$0.writeString(audioModel$$2.getNom());
            parcel$$0.writeString(audioModel$$2.getUpdDate());
            parcel$$0.writeString(audioModel$$2.getDate());
            parcel$$0.writeInt(audioModel$$2.isPerMesTard() ? 1 : 0);
            parcel$$0.writeInt(audioModel$$2.isAd() ? 1 : 0);
            // The enum travels as its constant name, or as null when it is unset.
            PerMesTardPresenter.PerMesTardFrom perMesTardFrom = audioModel$$2.getPerMesTardFrom();
            parcel$$0.writeString(perMesTardFrom == null ? null : perMesTardFrom.name());
            parcel$$0.writeString(audioModel$$2.getTitol());
            parcel$$0.writeString(audioModel$$2.getPrograma());
            parcel$$0.writeString(audioModel$$2.getEntradeta());
            parcel$$0.writeString(audioModel$$2.getImatge());
            // Nested objects are written inline by their own wrappers at this point in the
            // sequence, sharing the identity map.
            CodiEticModel$$Parcelable.write(audioModel$$2.getCodiEtic(), parcel$$0, flags, identityMap$$0);
            MrecModel$$Parcelable.write(audioModel$$2.getMrec(), parcel$$0, flags, identityMap$$0);
            parcel$$0.writeString(audioModel$$2.getDomini());
            parcel$$0.writeString(audioModel$$2.getDurada());
            parcel$$0.writeString(audioModel$$2.getId());
            parcel$$0.writeString(audioModel$$2.getListRecommended());
            parcel$$0.writeString(audioModel$$2.getPermalink());
            parcel$$0.writeInt(audioModel$$2.isFavorite() ? 1: 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.audio.AudioModel getParcel() {
        return audioModel$$0;
    }

    public static final Parcelable.Creator<AudioModel$$Parcelable> CREATOR = new Parcelable.Creator<AudioModel$$Parcelable>() {
        @Override
        public AudioModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AudioModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AudioModel$$Parcelable[] newArray(int size) {
            return new AudioModel$$Parcelable[size];
        }
    };

    /**
     * Reads the identity number first. It then either returns an instance already restored in this
     * parcel, or builds a new model by reading fields in exactly the order write produced them.
     */
    public static cat.ccma.tv3.model.audio.AudioModel read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry is an object whose fields are still being read, so a reference back
            // to it cannot be satisfied.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (cat.ccma.tv3.model.audio.AudioModel) identityMap$$1.get(identity$$1);
        }
        // The slot is reserved before any field is read, so a nested record pointing back to this
        // model hits the isReserved check above.
        int reservation$$0 = identityMap$$1.reserve();
        cat.ccma.tv3.model.audio.AudioModel audioModel$$1 = new cat.ccma.tv3.model.audio.AudioModel();
        identityMap$$1.put(reservation$$0, audioModel$$1);
        audioModel$$1.setItem(parcel$$1.readString());
        audioModel$$1.setFeaturedAudio(parcel$$1.readInt() == 1);
        audioModel$$1.setAudioText(parcel$$1.readString());
        audioModel$$1.setSubtype(parcel$$1.readString());
        audioModel$$1.setAudioId(parcel$$1.readString());
        // This is the size prefix from write; a negative value means the list was null.
        int int$$0 = parcel$$1.readInt();
        java.util.ArrayList<cat.ccma.tv3.model.audio.EmissoraModel> emissoraModel$$1;
        if (int$$0 < 0) {
            emissoraModel$$1 = null;
        } else {
            // The list is presized to the count, and the elements are read in the order they were
            // written.
            emissoraModel$$1 = new java.util.ArrayList<cat.ccma.tv3.model.audio.EmissoraModel>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                emissoraModel$$1.add(cat.ccma.tv3.model.audio.EmissoraModel$$Parcelable.read(parcel$$1, identityMap$$1));
            }
        }
        audioModel$$1.setEmissoraList(emissoraModel$$1);
        audioModel$$1.setPosition(parcel$$1.readInt());
        audioModel$$1.setFeaturedContent(parcel$$1.readInt() == 1);
        audioModel$$1.setAudioDescripcio(parcel$$1.readString());
        audioModel$$1.setNom(parcel$$1.readString());
        audioModel$$1.setUpdDate(parcel$$1.readString());
        audioModel$$1.setDate(parcel$$1.readString());
        audioModel$$1.setPerMesTard(parcel$$1.readInt() == 1);
        audioModel$$1.setAd(parcel$$1.readInt() == 1);
        String string$$0 = parcel$$1.readString();
        // Enum.valueOf throws IllegalArgumentException when the name does not match a
        // PerMesTardFrom constant.
        audioModel$$1.setPerMesTardFrom(string$$0 == null ? null : (cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom) Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, string$$0));
        audioModel$$1.setTitol(parcel$$1.readString());
        audioModel$$1.setPrograma(parcel$$1.readString());
        audioModel$$1.setEntradeta(parcel$$1.readString());
        audioModel$$1.setImatge(parcel$$1.readString());
        // The nested wrappers read their records from the same position in the sequence where
        // write placed them.
        audioModel$$1.setCodiEtic(CodiEticModel$$Parcelable.read(parcel$$1, identityMap$$1));
        audioModel$$1.setMrec(MrecModel$$Parcelable.read(parcel$$1, identityMap$$1));
        audioModel$$1.setDomini(parcel$$1.readString());
        audioModel$$1.setDurada(parcel$$1.readString());
        audioModel$$1.setId(parcel$$1.readString());
        audioModel$$1.setListRecommended(parcel$$1.readString());
        audioModel$$1.setPermalink(parcel$$1.readString());
        audioModel$$1.setFavorite(parcel$$1.readInt() == 1);
        // Registering the model under its written identity lets later references in the same
        // parcel resolve to this instance.
        identityMap$$1.put(identity$$1, audioModel$$1);
        return audioModel$$1;
    }
}

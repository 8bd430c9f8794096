/*
 * Wraps a PodcastItemModel so Android can pass it through a Parcel, copying its bean properties in
 * one fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection. The static write and read pass that collection on to the BbandModel,
 * SeccioPodcastModel, CodiEticModel and MrecModel wrappers, so an instance met twice in one graph
 * is written once and afterwards only referred to by its identity number. read must consume values
 * in exactly the order write emits them; changing one method without the other shifts every later
 * value.
 */
package cat.ccma.tv3.model.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PodcastItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.podcast.PodcastItemModel>
{

    /**
     * The wrapped model as handed to the constructor or produced by read; getParcel returns this
     * same reference.
     */
    private cat.ccma.tv3.model.podcast.PodcastItemModel podcastItemModel$$0;
    /**
     * Android looks up this static field by name to rebuild wrappers; each createFromParcel call
     * reads with its own new identity map, so identities never carry over between parcels.
     */
    public static final Creator<PodcastItemModel$$Parcelable> CREATOR = new Creator<PodcastItemModel$$Parcelable>() {


        public cat.ccma.tv3.model.podcast.PodcastItemModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new cat.ccma.tv3.model.podcast.PodcastItemModel$$Parcelable(cat.ccma.tv3.model.podcast.PodcastItemModel$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public cat.ccma.tv3.model.podcast.PodcastItemModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.podcast.PodcastItemModel$$Parcelable[size] ;
        }

    }
    ;

    public PodcastItemModel$$Parcelable(cat.ccma.tv3.model.podcast.PodcastItemModel podcastItemModel$$2) {
        podcastItemModel$$0 = podcastItemModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(podcastItemModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Every object starts with an int. If getKey already knows the instance (not -1), only that
     * number is written and the fields are skipped. For example, a model reached a second time
     * through a nested object that had key 0 writes just 0. Otherwise put assigns a new number,
     * and the number and then all fields follow.
     */
    public static void write(cat.ccma.tv3.model.podcast.PodcastItemModel podcastItemModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(podcastItemModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(podcastItemModel$$1));
            parcel$$1 .writeString(podcastItemModel$$1.getUrlPodcast());
            parcel$$1 .writeString(podcastItemModel$$1.getDomini());
            parcel$$1 .writeString(podcastItemModel$$1.getNombonic());
            parcel$$1 .writeString(podcastItemModel$$1.getLletra());
            // Nested models share the same identity map and flags, so their identities are
            // numbered in one sequence with this item.
            cat.ccma.tv3.model.generic.BbandModel$$Parcelable.write(podcastItemModel$$1.getBband(), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(podcastItemModel$$1.getTitol());
            parcel$$1 .writeString(podcastItemModel$$1.getUrlItunes());
            parcel$$1 .writeString(podcastItemModel$$1.getId());
            // A null list is written as -1, which keeps it distinct from an empty list written as
            // 0; read turns any negative count back into null.
            if (podcastItemModel$$1.getSeccions() == null) {
                parcel$$1 . writeInt(-1);
            } else {
                parcel$$1 . writeInt(podcastItemModel$$1.getSeccions().size());
                for (cat.ccma.tv3.model.podcast.SeccioPodcastModel seccioPodcastModel$$0 : podcastItemModel$$1.getSeccions()) {
                    cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable.write(seccioPodcastModel$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.write(podcastItemModel$$1.getCodiEtic(), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(podcastItemModel$$1.getImatge());
            cat.ccma.tv3.model.generic.MrecModel$$Parcelable.write(podcastItemModel$$1.getMrec(), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(podcastItemModel$$1.getDate());
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(podcastItemModel$$1.isPerMesTard() ? 1 : 0);
            parcel$$1 .writeInt(podcastItemModel$$1.isAd() ? 1 : 0);
            cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom perMesTardFrom$$0 = podcastItemModel$$1.getPerMesTardFrom();
            // The enum is stored by name() with null for a missing value; renaming or removing a
            // constant makes Enum.valueOf in read throw for data written before the change.
            parcel$$1 .writeString(perMesTardFrom$$0 == null ? null : perMesTardFrom$$0.name());
            parcel$$1 .writeString(podcastItemModel$$1.getDurada());
            parcel$$1 .writeString(podcastItemModel$$1.getPrograma());
            parcel$$1 .writeString(podcastItemModel$$1.getEntradeta());
            parcel$$1 .writeString(podcastItemModel$$1.getListRecommended());
            parcel$$1 .writeString(podcastItemModel$$1.getPermalink());
            parcel$$1 .writeInt(podcastItemModel$$1.isFavorite() ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public cat.ccma.tv3.model.podcast.PodcastItemModel getParcel() {
        return podcastItemModel$$0;
    }

    /**
     * Reads the identity int first. A number already in the map returns the cached instance. A
     * number still marked reserved means that object is being built further up the call stack, and
     * that is reported as an instance loop.
     */
    public static cat.ccma.tv3.model.podcast.PodcastItemModel read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.podcast.PodcastItemModel) identityMap$$1.get(identity$$1));
        } else {
            // The empty instance is registered in the reserved slot before any field is read, so
            // nested reads that point back at it can get this same object.
            int key$$0 = identityMap$$1.reserve();
            cat.ccma.tv3.model.podcast.PodcastItemModel podcastItemModel$$4 = new cat.ccma.tv3.model.podcast.PodcastItemModel();
            identityMap$$1 .put(key$$0 , podcastItemModel$$4);
            podcastItemModel$$4 .setUrlPodcast(parcel$$5.readString());
            podcastItemModel$$4 .setDomini(parcel$$5.readString());
            podcastItemModel$$4 .setNombonic(parcel$$5.readString());
            podcastItemModel$$4 .setLletra(parcel$$5.readString());
            podcastItemModel$$4 .setBband(cat.ccma.tv3.model.generic.BbandModel$$Parcelable.read(parcel$$5, identityMap$$1));
            podcastItemModel$$4 .setTitol(parcel$$5.readString());
            podcastItemModel$$4 .setUrlItunes(parcel$$5.readString());
            podcastItemModel$$4 .setId(parcel$$5.readString());
            java.util.ArrayList<cat.ccma.tv3.model.podcast.SeccioPodcastModel> arrayList$$0;
            // Count from write: -1 gives a null list, and 0 or more gives a list pre-sized to that
            // count and filled by that many nested reads.
            int int$$0 = parcel$$5.readInt();
            if (int$$0 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new java.util.ArrayList<cat.ccma.tv3.model.podcast.SeccioPodcastModel>(int$$0);
                for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
                    arrayList$$0 .add(cat.ccma.tv3.model.podcast.SeccioPodcastModel$$Parcelable.read(parcel$$5, identityMap$$1));
                }
            }
            podcastItemModel$$4 .setSeccions(arrayList$$0);
            podcastItemModel$$4 .setCodiEtic(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel$$5, identityMap$$1));
            podcastItemModel$$4 .setImatge(parcel$$5.readString());
            podcastItemModel$$4 .setMrec(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel$$5, identityMap$$1));
            podcastItemModel$$4 .setDate(parcel$$5.readString());
            // Only 1 reads as true, matching the 1/0 written for isPerMesTard.
            podcastItemModel$$4 .setPerMesTard(parcel$$5.readInt() == 1);
            podcastItemModel$$4 .setAd(parcel$$5.readInt() == 1);
            String string$$0 = parcel$$5.readString();
            // A null name restores null; any other string must match a PerMesTardFrom constant or
            // valueOf throws IllegalArgumentException.
            podcastItemModel$$4 .setPerMesTardFrom ((string$$0 == null)?null:Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, string$$0));
            podcastItemModel$$4 .setDurada(parcel$$5.readString());
            podcastItemModel$$4 .setPrograma(parcel$$5.readString());
            podcastItemModel$$4 .setEntradeta(parcel$$5.readString());
            podcastItemModel$$4 .setListRecommended(parcel$$5.readString());
            podcastItemModel$$4 .setPermalink(parcel$$5.readString());
            podcastItemModel$$4 .setFavorite(parcel$$5.readInt() == 1);
            // Registers the finished instance under the number read from the parcel, so later
            // references to that number return it.
            identityMap$$1 .put(identity$$1, podcastItemModel$$4);
            return podcastItemModel$$4;
        }
    }

}

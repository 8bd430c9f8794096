/*
 * Flattens a ShowInfoModel into an Android Parcel and rebuilds it through Parceler's ParcelWrapper
 * contract. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. The nested SectionModel and BbandModel writers and readers share that
 * table, so an object met twice in one parcel is written once and afterwards referenced by its
 * key. read must consume values in exactly the order write emits them; a field moved in one method
 * and not the other shifts every later value.
 */
package cat.ccma.tv3.model.showinfo;

import android.os.Parcel;
import android.os.Parcelable;

import cat.ccma.tv3.model.generic.BbandModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShowInfoModel$$Parcelable
    implements Parcelable, ParcelWrapper<ShowInfoModel>
{

    /**
     * The wrapped model, set by the constructor both when built for writing and from
     * createFromParcel, and returned unchanged by getParcel.
     */
    private ShowInfoModel showInfoModel$$0;
    public final static Parcelable.Creator<ShowInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<ShowInfoModel$$Parcelable>() {


        public ShowInfoModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity table, so shared-instance keys only
            // resolve within the parcel being read.
            return new ShowInfoModel$$Parcelable(ShowInfoModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ShowInfoModel$$Parcelable[] newArray(int size) {
            return new ShowInfoModel$$Parcelable[size] ;
        }

    }
    ;

    public ShowInfoModel$$Parcelable(ShowInfoModel showInfoModel$$0) {
        this.showInfoModel$$0 = showInfoModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ShowInfoModel$$Parcelable.write(showInfoModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ShowInfoModel showInfoModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet written in this parcel. Otherwise only its key is
        // written, so if the same model appears twice, the second occurrence costs one int and
        // reads back as the same instance.
        int identity$$0 = identityCollection$$0 .getKey(showInfoModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the model and returns its new key, which is written first so read can
            // tell a fresh record from a back reference.
            parcel$$1 .writeInt(identityCollection$$0 .put(showInfoModel$$1));
            parcel$$1 .writeString(showInfoModel$$1 .getUrlPodcast());
            parcel$$1 .writeString(showInfoModel$$1 .getNombonic());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlFacebook());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlTwitch());
            // The list is length-prefixed, with -1 marking null, so read can tell a null list from
            // an empty one whose prefix is 0.
            if (showInfoModel$$1 .getSectionModelList() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(showInfoModel$$1 .getSectionModelList().size());
                for (SectionModel sectionModel$$0 : showInfoModel$$1 .getSectionModelList()) {
                    SectionModel$$Parcelable.write(sectionModel$$0, parcel$$1, flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeString(showInfoModel$$1 .getUrlTwitter());
            parcel$$1 .writeString(showInfoModel$$1 .getEntradeta());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlPrograma());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlTelegram());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlInstagram());
            parcel$$1 .writeString(showInfoModel$$1 .getNom());
            parcel$$1 .writeString(showInfoModel$$1 .getImatge());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlYoutube());
            parcel$$1 .writeString(showInfoModel$$1 .getUrlSpotify());
            // Delegated to BbandModel's own writer with the same identity table, so its record
            // sits inline at this point in the stream.
            BbandModel$$Parcelable.write(showInfoModel$$1 .getBbandModel(), parcel$$1, flags, identityCollection$$0);
            parcel$$1 .writeString(showInfoModel$$1 .getUrlTiktok());
            // The flags hasVideos and hasAudios are not part of this layout, so a model rebuilt by
            // read keeps them at false.
            parcel$$1 .writeLong(showInfoModel$$1 .getId());
            parcel$$1 .writeString(showInfoModel$$1 .getMediaPrincipal());
        }
    }

    @Override
    public ShowInfoModel getParcel() {
        return showInfoModel$$0;
    }

    public static ShowInfoModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key means a back reference. A key still marked reserved belongs to an object
        // whose fields are being read right now, which is reported as an instance loop; otherwise
        // the stored instance is returned.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ShowInfoModel) identityCollection$$1 .get(identity$$1));
        } else {
            // The new, empty model is stored under a reserved key before its fields are read, then
            // stored again under the stream's key once it is filled.
            int key$$1 = identityCollection$$1 .reserve();
            ShowInfoModel showInfoModel$$2 = new ShowInfoModel();
            identityCollection$$1 .put(key$$1, showInfoModel$$2);
            showInfoModel$$2 .setUrlPodcast(parcel$$3 .readString());
            showInfoModel$$2 .setNombonic(parcel$$3 .readString());
            showInfoModel$$2 .setUrlFacebook(parcel$$3 .readString());
            showInfoModel$$2 .setUrlTwitch(parcel$$3 .readString());
            int int$$0 = parcel$$3 .readInt();
            // A count of -1 gives a null list and 0 an empty one; for 3, three SectionModel
            // records are read in turn.
            ArrayList<SectionModel> list$$0 = (int$$0 < 0) ? null : new ArrayList<SectionModel>(int$$0);
            if (list$$0 != null) {
                int count$$0 = 0;
                for (; count$$0 < int$$0; count$$0++) {
                    list$$0 .add(SectionModel$$Parcelable.read(parcel$$3, identityCollection$$1));
                }
            }
            showInfoModel$$2 .setSectionModelList(list$$0);
            showInfoModel$$2 .setUrlTwitter(parcel$$3 .readString());
            showInfoModel$$2 .setEntradeta(parcel$$3 .readString());
            showInfoModel$$2 .setUrlPrograma(parcel$$3 .readString());
            showInfoModel$$2 .setUrlTelegram(parcel$$3 .readString());
            showInfoModel$$2 .setUrlInstagram(parcel$$3 .readString());
            showInfoModel$$2 .setNom(parcel$$3 .readString());
            showInfoModel$$2 .setImatge(parcel$$3 .readString());
            showInfoModel$$2 .setUrlYoutube(parcel$$3 .readString());
            showInfoModel$$2 .setUrlSpotify(parcel$$3 .readString());
            showInfoModel$$2 .setBbandModel(BbandModel$$Parcelable.read(parcel$$3, identityCollection$$1));
            showInfoModel$$2 .setUrlTiktok(parcel$$3 .readString());
            showInfoModel$$2 .setId(parcel$$3 .readLong());
            showInfoModel$$2 .setMediaPrincipal(parcel$$3 .readString());
            ShowInfoModel showInfoModel$$1 = showInfoModel$$2;
            identityCollection$$1 .put(identity$$1, showInfoModel$$1);
            return showInfoModel$$1;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents, such as file descriptors, in this parcel.
        return  0;
    }
}

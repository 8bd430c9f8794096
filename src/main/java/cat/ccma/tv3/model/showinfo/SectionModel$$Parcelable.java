/*
 * Wraps a SectionModel so Android can pass it through a Parcel, using the same identity scheme as
 * the other $$Parcelable wrappers. writeToParcel and CREATOR.createFromParcel each start a new
 * IdentityCollection. The static write and read share it with the nested CodiEticModel and
 * MrecModel wrappers, so a repeated instance is stored once and then referenced by number. The two
 * methods walk the properties in the same order, and a change to one must be mirrored in the
 * other.
 */
package cat.ccma.tv3.model.showinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SectionModel$$Parcelable
    implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.showinfo.SectionModel>
{

    private cat.ccma.tv3.model.showinfo.SectionModel sectionModel$$0;
    public static final Creator<SectionModel$$Parcelable> CREATOR = new Creator<SectionModel$$Parcelable>() {


        public cat.ccma.tv3.model.showinfo.SectionModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new cat.ccma.tv3.model.showinfo.SectionModel$$Parcelable(cat.ccma.tv3.model.showinfo.SectionModel$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public cat.ccma.tv3.model.showinfo.SectionModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.showinfo.SectionModel$$Parcelable[size] ;
        }

    }
    ;

    public SectionModel$$Parcelable(cat.ccma.tv3.model.showinfo.SectionModel sectionModel$$2) {
        sectionModel$$0 = sectionModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(sectionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance the map already knows writes only its identity int. A new one gets a number from
     * put, followed by every property in order.
     */
    public static void write(cat.ccma.tv3.model.showinfo.SectionModel sectionModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(sectionModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(sectionModel$$1));
            parcel$$1 .writeString(sectionModel$$1.getUrlPodcast());
            parcel$$1 .writeString(sectionModel$$1.getOrdre());
            parcel$$1 .writeString(sectionModel$$1.getId());
            // sectionType and perMesTardFrom are written as enum names, with null standing for no
            // value.
            cat.ccma.tv3.model.enums.SectionType sectionType$$0 = sectionModel$$1.getSectionType();
            parcel$$1 .writeString(sectionType$$0 == null ? null : sectionType$$0 .name());
            parcel$$1 .writeString(sectionModel$$1.getNom());
            parcel$$1 .writeString(sectionModel$$1.getTipologia());
            parcel$$1 .writeString(sectionModel$$1.getDate());
            // Flags are encoded as 1 or 0 ints; read accepts only 1 as true.
            parcel$$1 .writeInt(sectionModel$$1.isPerMesTard() ? 1 : 0);
            parcel$$1 .writeInt(sectionModel$$1.isAd() ? 1 : 0);
            cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom perMesTardFrom$$0 = sectionModel$$1.getPerMesTardFrom();
            parcel$$1 .writeString((perMesTardFrom$$0 == null)?null:perMesTardFrom$$0 .name());
            parcel$$1 .writeString(sectionModel$$1.getTitol());
            parcel$$1 .writeString(sectionModel$$1.getPrograma());
            parcel$$1 .writeString(sectionModel$$1.getEntradeta());
            parcel$$1 .writeString(sectionModel$$1.getImatge());
            // Nested models go through their own wrappers with the shared identity map, so a
            // CodiEticModel also referenced elsewhere in the graph is written in full only once.
            cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.write(sectionModel$$1.getCodiEtic(), parcel$$1, flags, identityMap$$0);
            cat.ccma.tv3.model.generic.MrecModel$$Parcelable.write(sectionModel$$1.getMrec(), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(sectionModel$$1.getDomini());
            parcel$$1 .writeString(sectionModel$$1.getDurada());
            parcel$$1 .writeString(sectionModel$$1.getListRecommended());
            parcel$$1 .writeString(sectionModel$$1.getPermalink());
            parcel$$1 .writeInt(sectionModel$$1.isFavorite() ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public cat.ccma.tv3.model.showinfo.SectionModel getParcel() {
        return sectionModel$$0;
    }

    /**
     * A known, fully built identity returns the cached SectionModel. A reserved one means the
     * object is still being read higher up, and that raises ParcelerRuntimeException.
     */
    public static cat.ccma.tv3.model.showinfo.SectionModel read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.showinfo.SectionModel) identityMap$$1.get(identity$$1));
        } else {
            // The empty instance is placed in the reserved slot before its fields are read, so
            // nested reads referring back to it resolve to this object.
            int key$$0 = identityMap$$1.reserve();
            cat.ccma.tv3.model.showinfo.SectionModel sectionModel$$4 = new cat.ccma.tv3.model.showinfo.SectionModel();
            identityMap$$1 .put(key$$0 , sectionModel$$4);
            sectionModel$$4 .setUrlPodcast(parcel$$5.readString());
            sectionModel$$4 .setOrdre(parcel$$5.readString());
            sectionModel$$4 .setId(parcel$$5.readString());
            String string$$0 = parcel$$5.readString();
            // A name that no longer matches a SectionType constant makes Enum.valueOf throw, and
            // the whole read fails.
            sectionModel$$4 .setSectionType ((string$$0 == null)?null:Enum.valueOf(cat.ccma.tv3.model.enums.SectionType.class, string$$0));
            sectionModel$$4 .setNom(parcel$$5.readString());
            sectionModel$$4 .setTipologia(parcel$$5.readString());
            sectionModel$$4 .setDate(parcel$$5.readString());
            sectionModel$$4 .setPerMesTard(parcel$$5.readInt() == 1);
            sectionModel$$4 .setAd(parcel$$5.readInt() == 1);
            String string$$1 = parcel$$5.readString();
            sectionModel$$4 .setPerMesTardFrom ((string$$1 == null)?null:Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, string$$1));
            sectionModel$$4 .setTitol(parcel$$5.readString());
            sectionModel$$4 .setPrograma(parcel$$5.readString());
            sectionModel$$4 .setEntradeta(parcel$$5.readString());
            sectionModel$$4 .setImatge(parcel$$5.readString());
            sectionModel$$4 .setCodiEtic(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel$$5, identityMap$$1));
            sectionModel$$4 .setMrec(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel$$5, identityMap$$1));
            sectionModel$$4 .setDomini(parcel$$5.readString());
            sectionModel$$4 .setDurada(parcel$$5.readString());
            sectionModel$$4 .setListRecommended(parcel$$5.readString());
            sectionModel$$4 .setPermalink(parcel$$5.readString());
            sectionModel$$4 .setFavorite(parcel$$5.readInt() == 1);
            // The finished object is stored under the identity number taken from the parcel, so
            // later occurrences of that number return this instance.
            identityMap$$1 .put(identity$$1, sectionModel$$4);
            return sectionModel$$4;
        }
    }

}

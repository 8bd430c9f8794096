/*
 * Serializes a GenericItemModel into an Android Parcel and rebuilds it, so items can be passed as
 * Parcelables. The write and read paths walk the same fixed field sequence: strings, booleans
 * stored as ints, an enum stored by name, and the nested CodiEticModel and MrecModel, which are
 * handed to their own wrappers. One IdentityCollection is threaded through all nested calls, so a
 * shared instance is written once and restored as a single object.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GenericItemModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.GenericItemModel> {

    private cat.ccma.tv3.model.generic.GenericItemModel genericItemModel$$0;

    public GenericItemModel$$Parcelable(cat.ccma.tv3.model.generic.GenericItemModel genericItemModel$$2) {
        genericItemModel$$0 = genericItemModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets a new identity map, which the nested codiEtic and mrec writes
        // then share.
        write(genericItemModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.GenericItemModel genericItemModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = identity$$1 .getKey(genericItemModel$$1);
        // A result of -1 from getKey means this item has not been seen. Any other key means it was
        // already written in this parcel, so only the key is emitted.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            // The sequence below is the wire format, and read() consumes it in the same order, so
            // adding or moving a field means changing both places.
            parcel$$1.writeInt(identity$$1 .put(genericItemModel$$1));
            parcel$$1.writeString(genericItemModel$$1.getDate());
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$1.writeInt(genericItemModel$$1.isPerMesTard()? 1 : 0);
            parcel$$1.writeInt(genericItemModel$$1.isAd()? 1 : 0);
            cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom perMesTardFrom$$0 = genericItemModel$$1.getPerMesTardFrom();
            // The enum is written by its constant name, with null kept as null, so the stored
            // value does not depend on the order of the constants.
            parcel$$1.writeString(perMesTardFrom$$0 == null ? null : perMesTardFrom$$0.name());
            parcel$$1.writeString(genericItemModel$$1.getTitol());
            parcel$$1.writeString(genericItemModel$$1.getPrograma());
            parcel$$1.writeString(genericItemModel$$1.getEntradeta());
            parcel$$1.writeString(genericItemModel$$1.getImatge());
            // Nested models are written inline through the same identity map, so a CodiEticModel
            // or MrecModel shared with another item is emitted only once.
            cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.write(genericItemModel$$1.getCodiEtic(), parcel$$1, parcelableFlags, identity$$1);
            cat.ccma.tv3.model.generic.MrecModel$$Parcelable.write(genericItemModel$$1.getMrec(), parcel$$1, parcelableFlags, identity$$1);
            parcel$$1.writeString(genericItemModel$$1.getDomini());
            parcel$$1.writeString(genericItemModel$$1.getDurada());
            parcel$$1.writeString(genericItemModel$$1.getId());
            parcel$$1.writeString(genericItemModel$$1.getListRecommended());
            parcel$$1.writeString(genericItemModel$$1.getPermalink());
            parcel$$1.writeInt(genericItemModel$$1.isFavorite()? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.GenericItemModel getParcel() {
        return genericItemModel$$0;
    }

    public static cat.ccma.tv3.model.generic.GenericItemModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        // The first int is the item's key. A key already present returns the existing instance,
        // and a key that is still reserved signals a loop and throws.
        int id$$1 = parcel$$2.readInt();
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.GenericItemModel) identity$$3 .get(id$$1));
        }
        // Reserving a slot and storing the bare object first lets nested reads refer back to it by
        // key.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.GenericItemModel genericItemModel$$4 = new cat.ccma.tv3.model.generic.GenericItemModel();
        identity$$3 .put(reservation$$1, genericItemModel$$4);
        genericItemModel$$4.setDate(parcel$$2.readString());
        // Any int other than 1 reads as false.
        genericItemModel$$4.setPerMesTard(parcel$$2.readInt() == 1);
        genericItemModel$$4.setAd(parcel$$2.readInt() == 1);
        java.lang.String string$$0 = parcel$$2.readString();
        // A null name restores null. Otherwise Enum.valueOf maps the name back to a constant and
        // throws IllegalArgumentException for a name the enum does not have.
        genericItemModel$$4.setPerMesTardFrom(string$$0 == null ? null : (cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom) java.lang.Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, string$$0));
        genericItemModel$$4.setTitol(parcel$$2.readString());
        genericItemModel$$4.setPrograma(parcel$$2.readString());
        genericItemModel$$4.setEntradeta(parcel$$2.readString());
        genericItemModel$$4.setImatge(parcel$$2.readString());
        // Each nested read consumes its own key and fields from the same stream position that the
        // matching write left.
        genericItemModel$$4.setCodiEtic(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel$$2, identity$$3));
        genericItemModel$$4.setMrec(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel$$2, identity$$3));
        genericItemModel$$4.setDomini(parcel$$2.readString());
        genericItemModel$$4.setDurada(parcel$$2.readString());
        genericItemModel$$4.setId(parcel$$2.readString());
        genericItemModel$$4.setListRecommended(parcel$$2.readString());
        genericItemModel$$4.setPermalink(parcel$$2.readString());
        genericItemModel$$4.setFavorite(parcel$$2.readInt() == 1);
        // Registering the item under its parcel key lets later back-references to it resolve to
        // this instance.
        identity$$3 .put(id$$1, genericItemModel$$4);
        return genericItemModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable(cat.ccma.tv3.model.generic.GenericItemModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

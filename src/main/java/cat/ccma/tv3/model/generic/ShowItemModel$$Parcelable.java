/*
 * Flattens a ShowItemModel into an Android Parcel and rebuilds it, covering its strings, three
 * flags, an enum and three nested models. Nested BbandModel, CodiEticModel and MrecModel values go
 * through their own wrappers' write and read with the same IdentityCollection. An object shared
 * across the graph is therefore written once and comes back as one shared instance. Each top-level
 * writeToParcel or createFromParcel uses a new collection, and read must consume values in exactly
 * the order write emits them.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ShowItemModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.ShowItemModel> {

private cat.ccma.tv3.model.generic.ShowItemModel showItemModel$$0;

public ShowItemModel$$Parcelable(cat.ccma.tv3.model.generic.ShowItemModel showItemModel$$2) {
  this.showItemModel$$0 = showItemModel$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
  write(showItemModel$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
}

/**
 * A repeat instance costs one int, its key. Otherwise the new key is followed by every field
 * below. Adding or reordering a field here needs the same change in read, or every later value is
 * misread.
 */
public static void write(cat.ccma.tv3.model.generic.ShowItemModel showItemModel$$2, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identitySet$$0) {
  int identity$$0 = identitySet$$0.getKey(showItemModel$$2);
  if (identity$$0 != -1) {
    parcel$$3.writeInt(identity$$0);
  } else {
    parcel$$3.writeInt(identitySet$$0.put(showItemModel$$2));
    parcel$$3.writeString(showItemModel$$2.getDomini());
    parcel$$3.writeString(showItemModel$$2.getNombonic());
    parcel$$3.writeString(showItemModel$$2.getLletra());
    cat.ccma.tv3.model.generic.BbandModel$$Parcelable.write(showItemModel$$2.getBband(), parcel$$3, flags$$0, identitySet$$0);
    parcel$$3.writeString(showItemModel$$2.getTitol());
    parcel$$3.writeString(showItemModel$$2.getId());
    parcel$$3.writeString(showItemModel$$2.getUrl());
    cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.write(showItemModel$$2.getCodiEtic(), parcel$$3, flags$$0, identitySet$$0);
    parcel$$3.writeString(showItemModel$$2.getImatge());
    cat.ccma.tv3.model.generic.MrecModel$$Parcelable.write(showItemModel$$2.getMrec(), parcel$$3, flags$$0, identitySet$$0);
    parcel$$3.writeString(showItemModel$$2.getDate());
    // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
    parcel$$3.writeInt(showItemModel$$2.isPerMesTard() ? 1 : 0);
    parcel$$3.writeInt(showItemModel$$2.isAd() ? 1 : 0);
    cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom perMesTardFrom$$0 = showItemModel$$2.getPerMesTardFrom();
    // The enum travels as its constant name, or as null when unset.
    parcel$$3.writeString(perMesTardFrom$$0 == null ? null : perMesTardFrom$$0.name());
    parcel$$3.writeString(showItemModel$$2.getDurada());
    parcel$$3.writeString(showItemModel$$2.getPrograma());
    parcel$$3.writeString(showItemModel$$2.getEntradeta());
    parcel$$3.writeString(showItemModel$$2.getListRecommended());
    parcel$$3.writeString(showItemModel$$2.getPermalink());
    parcel$$3.writeInt(showItemModel$$2.isFavorite() ? 1 : 0);
  }
}

@Override
public cat.ccma.tv3.model.generic.ShowItemModel getParcel() {
  return showItemModel$$0;
}

/**
 * A known key returns the instance already built, so shared references survive the round trip. A
 * key that is still reserved means the object is under construction, and that loop is reported by
 * an exception.
 */
public static cat.ccma.tv3.model.generic.ShowItemModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identitySet$$1) {
  int identity$$1 = parcel$$4.readInt();
  if (identitySet$$1.containsKey(identity$$1)) {
    if (identitySet$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      return (cat.ccma.tv3.model.generic.ShowItemModel) identitySet$$1.get(identity$$1);
    }
  } else {
    cat.ccma.tv3.model.generic.ShowItemModel showItemModel$$1 = null;
    // The new model takes the reserved slot before its nested models are read, so the collection
    // already holds it while its fields are still being filled.
    int id$$0 = identitySet$$1.reserve();
    showItemModel$$1 = new cat.ccma.tv3.model.generic.ShowItemModel();
    identitySet$$1.put(id$$0, showItemModel$$1);
    showItemModel$$1.setDomini(parcel$$4.readString());
    showItemModel$$1.setNombonic(parcel$$4.readString());
    showItemModel$$1.setLletra(parcel$$4.readString());
    showItemModel$$1.setBband(cat.ccma.tv3.model.generic.BbandModel$$Parcelable.read(parcel$$4, identitySet$$1));
    showItemModel$$1.setTitol(parcel$$4.readString());
    showItemModel$$1.setId(parcel$$4.readString());
    showItemModel$$1.setUrl(parcel$$4.readString());
    showItemModel$$1.setCodiEtic(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel$$4, identitySet$$1));
    showItemModel$$1.setImatge(parcel$$4.readString());
    showItemModel$$1.setMrec(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel$$4, identitySet$$1));
    showItemModel$$1.setDate(parcel$$4.readString());
    showItemModel$$1.setPerMesTard(parcel$$4.readInt() == 1);
    showItemModel$$1.setAd(parcel$$4.readInt() == 1);
    String string$$0 = parcel$$4.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no PerMesTardFrom constant.
    showItemModel$$1.setPerMesTardFrom(string$$0 == null ? null : (cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom) Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, string$$0));
    showItemModel$$1.setDurada(parcel$$4.readString());
    showItemModel$$1.setPrograma(parcel$$4.readString());
    showItemModel$$1.setEntradeta(parcel$$4.readString());
    showItemModel$$1.setListRecommended(parcel$$4.readString());
    showItemModel$$1.setPermalink(parcel$$4.readString());
    showItemModel$$1.setFavorite(parcel$$4.readInt() == 1);
    // Filing the model under the key read from the parcel lets later back-references with that key
    // resolve to it.
    identitySet$$1.put(identity$$1, showItemModel$$1);
    return showItemModel$$1;
  }
}

@Override
public int describeContents() {
  // Zero, since the contents hold no file descriptors.
  return 0;
}

public static final Parcelable.Creator<cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable> CREATOR = new Parcelable.Creator<cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable>() {
    @Override
    public cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      // Each unparcel starts a new IdentityCollection, so keys from one parcel never resolve
      // against another.
      return new cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable[] newArray(int size) {
      return new cat.ccma.tv3.model.generic.ShowItemModel$$Parcelable[size];
    }
  };
}

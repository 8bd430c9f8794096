/*
 * Wraps a PucanalModel so Android can pass it in a Parcel, writing and reading its id and desc
 * strings in a fixed order. The static write and read take an IdentityCollection that other
 * wrappers can share, so an instance met twice in one object graph is sent once and afterwards
 * referenced by its integer key. writeToParcel and CREATOR each start a fresh collection, so this
 * sharing holds only within a single parcel.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PucanalModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.PucanalModel> {

private cat.ccma.tv3.model.generic.PucanalModel pucanalModel$$0;

public PucanalModel$$Parcelable(cat.ccma.tv3.model.generic.PucanalModel pucanalModel$$2) {
  this.pucanalModel$$0 = pucanalModel$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
  write(pucanalModel$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
}

/**
 * Emits only the key when the instance was already written into this collection, since getKey
 * gives -1 for an unseen one. A first sighting emits its new key, then id, then desc, the order
 * read expects.
 */
public static void write(cat.ccma.tv3.model.generic.PucanalModel pucanalModel$$2, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identitySet$$0) {
  int identity$$0 = identitySet$$0.getKey(pucanalModel$$2);
  if (identity$$0 != -1) {
    parcel$$3.writeInt(identity$$0);
  } else {
    parcel$$3.writeInt(identitySet$$0.put(pucanalModel$$2));
    parcel$$3.writeString(pucanalModel$$2.getId());
    parcel$$3.writeString(pucanalModel$$2.getDesc());
  }
}

@Override
public cat.ccma.tv3.model.generic.PucanalModel getParcel() {
  return pucanalModel$$0;
}

/**
 * A key already known returns the same instance, or throws if that key is still only reserved,
 * which means the object is still being built. An unknown key builds a new model.
 */
public static cat.ccma.tv3.model.generic.PucanalModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identitySet$$1) {
  int identity$$1 = parcel$$4.readInt();
  if (identitySet$$1.containsKey(identity$$1)) {
    if (identitySet$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      return (cat.ccma.tv3.model.generic.PucanalModel) identitySet$$1.get(identity$$1);
    }
  } else {
    cat.ccma.tv3.model.generic.PucanalModel pucanalModel$$1 = null;
    int id$$0 = identitySet$$1.reserve();
    pucanalModel$$1 = new cat.ccma.tv3.model.generic.PucanalModel();
    identitySet$$1.put(id$$0, pucanalModel$$1);
    // Fields are consumed in the order write emitted them: id, then desc.
    pucanalModel$$1.setId(parcel$$4.readString());
    pucanalModel$$1.setDesc(parcel$$4.readString());
    // Filing the model under the key read from the parcel lets later back-references with that key
    // return this same object.
    identitySet$$1.put(identity$$1, pucanalModel$$1);
    return pucanalModel$$1;
  }
}

@Override
public int describeContents() {
  return 0;
}

public static final Parcelable.Creator<cat.ccma.tv3.model.generic.PucanalModel$$Parcelable> CREATOR = new Parcelable.Creator<cat.ccma.tv3.model.generic.PucanalModel$$Parcelable>() {
    @Override
    public cat.ccma.tv3.model.generic.PucanalModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new cat.ccma.tv3.model.generic.PucanalModel$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public cat.ccma.tv3.model.generic.PucanalModel$$Parcelable[] newArray(int size) {
      return new cat.ccma.tv3.model.generic.PucanalModel$$Parcelable[size];
    }
  };
}

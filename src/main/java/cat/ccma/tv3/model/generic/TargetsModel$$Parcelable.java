/*
 * Lets a TargetsModel, which carries one TargetModel, travel in an Android Parcel. Its only
 * payload is the nested target, which is handed to TargetModel$$Parcelable with the same
 * IdentityCollection. A target shared elsewhere in the graph is therefore sent once and restored
 * as one instance.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TargetsModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.TargetsModel> {

private cat.ccma.tv3.model.generic.TargetsModel targetsModel$$0;

public TargetsModel$$Parcelable(cat.ccma.tv3.model.generic.TargetsModel targetsModel$$2) {
  this.targetsModel$$0 = targetsModel$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
  write(targetsModel$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
}

/**
 * Writes only the key for an instance already in the collection. Otherwise it writes the new key,
 * then the target's own record, which is itself either a key alone or a key followed by fields.
 */
public static void write(cat.ccma.tv3.model.generic.TargetsModel targetsModel$$2, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identitySet$$0) {
  int identity$$0 = identitySet$$0.getKey(targetsModel$$2);
  if (identity$$0 != -1) {
    parcel$$3.writeInt(identity$$0);
  } else {
    parcel$$3.writeInt(identitySet$$0.put(targetsModel$$2));
    cat.ccma.tv3.model.generic.TargetModel$$Parcelable.write(targetsModel$$2.getTarget(), parcel$$3, flags$$0, identitySet$$0);
  }
}

@Override
public cat.ccma.tv3.model.generic.TargetsModel getParcel() {
  return targetsModel$$0;
}

/**
 * Mirrors write. A known key returns the existing instance, and a reserved key throws because that
 * object is still being built. An unknown key creates a model, and its target is read next.
 */
public static cat.ccma.tv3.model.generic.TargetsModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identitySet$$1) {
  int identity$$1 = parcel$$4.readInt();
  if (identitySet$$1.containsKey(identity$$1)) {
    if (identitySet$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      return (cat.ccma.tv3.model.generic.TargetsModel) identitySet$$1.get(identity$$1);
    }
  } else {
    cat.ccma.tv3.model.generic.TargetsModel targetsModel$$1 = null;
    int id$$0 = identitySet$$1.reserve();
    targetsModel$$1 = new cat.ccma.tv3.model.generic.TargetsModel();
    // The model takes the reserved slot before the target is read, so the collection holds it
    // while the nested read runs.
    identitySet$$1.put(id$$0, targetsModel$$1);
    targetsModel$$1.setTarget(cat.ccma.tv3.model.generic.TargetModel$$Parcelable.read(parcel$$4, identitySet$$1));
    identitySet$$1.put(identity$$1, targetsModel$$1);
    return targetsModel$$1;
  }
}

@Override
public int describeContents() {
  // Zero, since the contents hold no file descriptors.
  return 0;
}

public static final Parcelable.Creator<cat.ccma.tv3.model.generic.TargetsModel$$Parcelable> CREATOR = new Parcelable.Creator<cat.ccma.tv3.model.generic.TargetsModel$$Parcelable>() {
    @Override
    public cat.ccma.tv3.model.generic.TargetsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      // Starts with an empty IdentityCollection, so references resolve only within this parcel.
      return new cat.ccma.tv3.model.generic.TargetsModel$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public cat.ccma.tv3.model.generic.TargetsModel$$Parcelable[] newArray(int size) {
      return new cat.ccma.tv3.model.generic.TargetsModel$$Parcelable[size];
    }
  };
}

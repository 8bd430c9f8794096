/*
 * Moves an ImatgesModel, which holds only a list of ImatgeModel, into and out of an Android Parcel
 * as a Parcelable. The list is written as a count followed by each element through
 * ImatgeModel$$Parcelable, and read back the same way into an ArrayList. The container and its
 * elements share one IdentityCollection, so an image object that appears more than once is written
 * once.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ImatgesModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.ImatgesModel> {

    private cat.ccma.tv3.model.generic.ImatgesModel imatgesModel$$0;

    public ImatgesModel$$Parcelable(cat.ccma.tv3.model.generic.ImatgesModel imatgesModel$$2) {
        imatgesModel$$0 = imatgesModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets a new identity map, and the nested element writes reuse it.
        write(imatgesModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.ImatgesModel imatgesModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = identity$$1 .getKey(imatgesModel$$1);
        // A key other than -1 marks an instance that was already written, so only its key is
        // emitted.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1 .put(imatgesModel$$1));
            // -1 encodes a null list so read() can tell it from an empty list, which is written as
            // 0.
            if (imatgesModel$$1.getImatgeList() == null) {
                parcel$$1.writeInt(-1);
            } else {
                // For example, two images give the key, then 2, then both images' data in list
                // order.
                parcel$$1.writeInt(imatgesModel$$1.getImatgeList().size());
                for (cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$0 : imatgesModel$$1.getImatgeList()) {
                    cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable.write(imatgeModel$$0, parcel$$1, parcelableFlags, identity$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.ImatgesModel getParcel() {
        return imatgesModel$$0;
    }

    public static cat.ccma.tv3.model.generic.ImatgesModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key returns the existing instance. A key that is still reserved means an
        // unfinished object, which is a loop, so reading throws.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.ImatgesModel) identity$$3 .get(id$$1));
        }
        // Storing the empty container under a reservation first lets element reads refer back to
        // it.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.ImatgesModel imatgesModel$$4 = new cat.ccma.tv3.model.generic.ImatgesModel();
        identity$$3 .put(reservation$$1, imatgesModel$$4);
        int int$$0 = parcel$$2.readInt();
        java.util.ArrayList<cat.ccma.tv3.model.generic.ImatgeModel> list$$0;
        // Any negative count restores null, and 0 gives an empty list, so null and empty stay
        // distinct across the round trip.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // The list is presized to the count and filled in stream order, so element order is
            // kept.
            list$$0 = new java.util.ArrayList<cat.ccma.tv3.model.generic.ImatgeModel>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                cat.ccma.tv3.model.generic.ImatgeModel imatgeModel$$1;
                imatgeModel$$1 = cat.ccma.tv3.model.generic.ImatgeModel$$Parcelable.read(parcel$$2, identity$$3);
                list$$0 .add(imatgeModel$$1);
            }
        }
        imatgesModel$$4.setImatgeList(list$$0);
        // Registering under the parcel key lets later back-references resolve to this container.
        identity$$3 .put(id$$1, imatgesModel$$4);
        return imatgesModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable(cat.ccma.tv3.model.generic.ImatgesModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

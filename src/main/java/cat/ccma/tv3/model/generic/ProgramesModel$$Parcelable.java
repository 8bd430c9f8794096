/*
 * Moves a ProgramesModel, a holder for a list of ProgramaModel, into and out of an Android Parcel
 * as a Parcelable. The list goes out as a count, with -1 for null, followed by each program
 * through ProgramaModel$$Parcelable. It comes back as an ArrayList in the same order. The
 * container and every element share one IdentityCollection, so a program object repeated in the
 * list is written once and read back as that same instance.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProgramesModel$$Parcelable implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.ProgramesModel> {

    private cat.ccma.tv3.model.generic.ProgramesModel programesModel$$0;

    public ProgramesModel$$Parcelable(cat.ccma.tv3.model.generic.ProgramesModel programesModel$$2) {
        programesModel$$0 = programesModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write opens a new identity map.
        write(programesModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(cat.ccma.tv3.model.generic.ProgramesModel programesModel$$1, android.os.Parcel parcel$$1, int parcelableFlags, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = identity$$1 .getKey(programesModel$$1);
        // Any key besides -1 means the container was already written, so only that key is emitted.
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1 .put(programesModel$$1));
            // Null and empty differ on the wire: null writes -1, while an empty list writes 0 and
            // no elements.
            if (programesModel$$1.getProgramaList() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(programesModel$$1.getProgramaList().size());
                for (cat.ccma.tv3.model.generic.ProgramaModel programaModel$$0 : programesModel$$1.getProgramaList()) {
                    // Element writes share the map, so any repeat after the first occurrence
                    // becomes a bare key.
                    cat.ccma.tv3.model.generic.ProgramaModel$$Parcelable.write(programaModel$$0, parcel$$1, parcelableFlags, identity$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public cat.ccma.tv3.model.generic.ProgramesModel getParcel() {
        return programesModel$$0;
    }

    public static cat.ccma.tv3.model.generic.ProgramesModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identity$$3) {
        int id$$1 = parcel$$2.readInt();
        // A known key returns the earlier instance, or throws if that key is still reserved, since
        // that means a loop.
        if (identity$$3 .containsKey(id$$1)) {
            if (identity$$3 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((cat.ccma.tv3.model.generic.ProgramesModel) identity$$3 .get(id$$1));
        }
        // The empty container is stored under a reservation before its elements are read.
        int reservation$$1 = identity$$3 .reserve();
        cat.ccma.tv3.model.generic.ProgramesModel programesModel$$4 = new cat.ccma.tv3.model.generic.ProgramesModel();
        identity$$3 .put(reservation$$1, programesModel$$4);
        int int$$0 = parcel$$2.readInt();
        java.util.ArrayList<cat.ccma.tv3.model.generic.ProgramaModel> list$$0;
        // A count of 3 reads three programs, and any negative count sets the list to null.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<cat.ccma.tv3.model.generic.ProgramaModel>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                cat.ccma.tv3.model.generic.ProgramaModel programaModel$$1;
                programaModel$$1 = cat.ccma.tv3.model.generic.ProgramaModel$$Parcelable.read(parcel$$2, identity$$3);
                list$$0 .add(programaModel$$1);
            }
        }
        // The list is assigned only after all its elements have been read.
        programesModel$$4.setProgramaList(list$$0);
        // The container is now registered under its parcel key for later back-references.
        identity$$3 .put(id$$1, programesModel$$4);
        return programesModel$$4;
    }

    public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable>() {


        @Override
        public cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable[] newArray(int size) {
            return new cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable[size];
        }

        @Override
        public cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable(cat.ccma.tv3.model.generic.ProgramesModel$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }
    }
            ;
}

/*
 * Writes a ContentsPrice into an Android Parcel and rebuilds it from one, through the Parceler
 * library's ParcelWrapper and IdentityCollection. write records each instance under an integer id,
 * so an object met again is stored as that id alone, and read maps ids back to the instance it
 * already built. The fields go out as priceInfo, the name of purchaseType, then isReservation, and
 * read must consume them in exactly that order.
 */
package com.nhn.android.navertv.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.product.PriceInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentsPrice$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.ContentsPrice> {
    private com.nhn.android.navertv.ui.model.ContentsPrice contentsPrice$$0;

    public ContentsPrice$$Parcelable(com.nhn.android.navertv.ui.model.ContentsPrice contentsPrice$$2) {
        contentsPrice$$0 = contentsPrice$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(contentsPrice$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The first time an instance is seen, a new id from put is written, followed by the fields; a
     * repeat writes only the existing id. isReservation is stored as 1 or 0, and a null
     * purchaseType as a null string.
     */
    public static void write(com.nhn.android.navertv.ui.model.ContentsPrice contentsPrice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(contentsPrice$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(contentsPrice$$1));
            PriceInfo$$Parcelable.write(contentsPrice$$1.priceInfo, parcel$$1, flags, identityMap$$1);
            parcel$$1.writeString(contentsPrice$$1.purchaseType == null ? null : contentsPrice$$1.purchaseType.name());
            parcel$$1.writeInt(contentsPrice$$1.isReservation ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nhn.android.navertv.ui.model.ContentsPrice getParcel() {
        return contentsPrice$$0;
    }

    public static final Parcelable.Creator<ContentsPrice$$Parcelable> CREATOR = new Creator<ContentsPrice$$Parcelable>() {
        public ContentsPrice$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ContentsPrice$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ContentsPrice$$Parcelable[] newArray(int size) {
            return new ContentsPrice$$Parcelable[size];
        }
    };

    /**
     * An id already in the map returns the stored instance. If that id is only reserved, the
     * instance is still being built higher up this same call chain, so reading stops with an
     * exception. Otherwise a slot is reserved before priceInfo is read, the object is built
     * through its constructor once all fields are in, and it is stored under both the reserved key
     * and the parcel id.
     */
    public static com.nhn.android.navertv.ui.model.ContentsPrice read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nhn.android.navertv.ui.model.ContentsPrice) identityMap$$2.get(identity$$2);
        }
        int key$$1 = identityMap$$2.reserve();
        PriceInfo priceInfo$$0 = PriceInfo$$Parcelable.read(parcel$$3, identityMap$$2);
        String name$$0 = parcel$$3.readString();
        // A null name gives null; a name that is not a PurchaseType constant makes Enum.valueOf
        // throw IllegalArgumentException.
        PurchaseType purchaseType$$0 = name$$0 == null ? null : (PurchaseType) Enum.valueOf(PurchaseType.class, name$$0);
        // Any stored int other than 1 reads as false.
        boolean isReservation$$0 = parcel$$3.readInt() == 1;
        com.nhn.android.navertv.ui.model.ContentsPrice contentsPrice$$3 = new com.nhn.android.navertv.ui.model.ContentsPrice(priceInfo$$0, purchaseType$$0, isReservation$$0);
        identityMap$$2.put(key$$1, contentsPrice$$3);
        identityMap$$2.put(identity$$2, contentsPrice$$3);
        return contentsPrice$$3;
    }
}

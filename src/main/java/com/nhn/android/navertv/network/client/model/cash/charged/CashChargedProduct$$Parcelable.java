/*
 * Writes a CashChargedProduct into an Android Parcel and rebuilds it from one, field by field.
 * Nested inventories and the cash product go through their own wrappers, which share one
 * IdentityCollection. read must consume values in exactly the order write emits them: identity,
 * coin amount, title, inventory count and items, price, currency, type, refunded flag, purchase
 * time, refund price, platform, purchase number, refundable flag, refund time, status, then the
 * cash product. Adding or moving a field therefore needs the same change in both methods.
 */
package com.nhn.android.navertv.network.client.model.cash.charged;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.cash.CashInventories;
import com.nhn.android.navertv.network.client.model.cash.CashInventories$$Parcelable;
import com.nhn.android.navertv.network.client.model.cash.CashProduct$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CashChargedProduct$$Parcelable implements Parcelable, ParcelWrapper<CashChargedProduct> {

    /**
     * The wrapped instance that writeToParcel writes and getParcel returns.
     */
    private CashChargedProduct cashChargedProduct;

    public CashChargedProduct$$Parcelable(CashChargedProduct product) {
        cashChargedProduct = product;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so shared-instance tracking only
        // spans one parcel call tree.
        write(cashChargedProduct, parcel, flags, new IdentityCollection());
    }

    public static void write(CashChargedProduct product, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the instance has not been written yet
        int identity = identityMap.c(product);

        // An instance already recorded in this write gets only its identity int. On read, that int
        // resolves to the same object rather than a copy.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.e(product);

            parcel.writeInt(identity);

            parcel.writeInt(product.totalCoinAmount);

            parcel.writeString(product.ticketTitle);

            // A null list is encoded as size -1 so that read can restore null rather than an empty
            // list. An empty list writes 0 followed by no items.
            if (product.cashInventoryList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.cashInventoryList.size());

                for (CashInventories cashInventories : product.cashInventoryList) {
                    CashInventories$$Parcelable.write(cashInventories, parcel, flags, identityMap);
                }

            }

            parcel.writeFloat(product.purchasePrice);

            parcel.writeString(product.purchaseCurrency);

            parcel.writeString(product.purchaseType);

            // Booleans travel as ints 1 or 0 because read compares the stored value against 1.
            parcel.writeInt(product.refundedPurchase ? 1 : 0);

            // DateTime goes through Java serialization, and read casts it back to DateTime at the
            // matching position.
            parcel.writeSerializable(product.purchaseYmdt);

            parcel.writeFloat(product.refundmentPrice);

            parcel.writeString(product.paymentPlatformType);

            parcel.writeLong(product.purchaseNo);

            parcel.writeInt(product.refundable ? 1 : 0);

            parcel.writeSerializable(product.refundmentYmdt);

            parcel.writeString(product.paymentStatus);

            // The cash product is written last and reuses identityMap, so an instance met earlier
            // in the same graph is written only as its identity.
            CashProduct$$Parcelable.write(product.cashProduct, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CashChargedProduct getParcel() {
        return cashChargedProduct;
    }

    public static final Creator<CashChargedProduct$$Parcelable> CREATOR = new Creator<CashChargedProduct$$Parcelable>() {
        public CashChargedProduct$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with a fresh IdentityCollection, mirroring writeToParcel.
            return new CashChargedProduct$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CashChargedProduct$$Parcelable[] newArray(int size) {
            return new CashChargedProduct$$Parcelable[size];
        }
    };

    public static CashChargedProduct read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();

        // an identity seen before refers to an instance that is already (being) read
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CashChargedProduct) identityMap.get(identity);
            }
        } else {
            // The empty product is registered under a newly reserved slot before any field is
            // read. That way, nested reads that meet the same identity get this object.
            int reservedIdentity = identityMap.reserve();

            CashChargedProduct product = new CashChargedProduct();

            identityMap.put(reservedIdentity, product);

            product.totalCoinAmount = parcel.readInt();

            product.ticketTitle = parcel.readString();

            int listSize = parcel.readInt();
            // Any negative size, such as the -1 written for a null list, restores null.
            if (listSize < 0) {
                product.cashInventoryList = null;
            } else {
                // Items are read in order with the shared identityMap, matching the write loop one
                // for one.
                List<CashInventories> list = new ArrayList<CashInventories>(listSize);

                for (int i = 0; i < listSize; i += 1) {
                    list.add(CashInventories$$Parcelable.read(parcel, identityMap));
                }

                product.cashInventoryList = list;
            }

            product.purchasePrice = parcel.readFloat();

            product.purchaseCurrency = parcel.readString();

            product.purchaseType = parcel.readString();

            boolean refundedPurchase;

            // Any stored value other than 1 reads as false.
            if (parcel.readInt() == 1) {
                refundedPurchase = true;
            } else {
                refundedPurchase = false;
            }

            product.refundedPurchase = refundedPurchase;

            product.purchaseYmdt = (DateTime) parcel.readSerializable();

            product.refundmentPrice = parcel.readFloat();

            product.paymentPlatformType = parcel.readString();

            product.purchaseNo = parcel.readLong();

            boolean refundable;

            if (parcel.readInt() == 1) {
                refundable = true;
            } else {
                refundable = false;
            }

            product.refundable = refundable;

            product.refundmentYmdt = (DateTime) parcel.readSerializable();

            product.paymentStatus = parcel.readString();

            product.cashProduct = CashProduct$$Parcelable.read(parcel, identityMap);

            // The finished product is also stored under the identity read from the parcel. Later
            // references in this parcel resolve through that identity.
            identityMap.put(identity, product);

            return product;
        }
    }

}

/*
 * Turns an NPayPurchaseModel and its map of NPayModel entries into an Android Parcel and builds it
 * back. write emits an identity int, then the map, then hasRepurchaseItem, quickViewVisible,
 * hasCashBalance and the nested CashBalanceResult; read consumes the same values in the same
 * order. Each map value is handled by NPayModel$$Parcelable with the same IdentityCollection. The
 * two @Transient fields, purchaseStep and purchaseValidation, are never written, so after a read
 * purchaseStep is back to NONE and purchaseValidation is null.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

@SuppressWarnings("unused")
public class NPayPurchaseModel$$Parcelable implements android.os.Parcelable, ParcelWrapper<NPayPurchaseModel> {
    private NPayPurchaseModel nPayPurchaseModel$$0;

    public NPayPurchaseModel$$Parcelable(NPayPurchaseModel purchaseModel$$2) {
        nPayPurchaseModel$$0 = purchaseModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(nPayPurchaseModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(NPayPurchaseModel purchaseModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // As in the NPayModel wrapper, a result from c other than -1 means only that int is
        // written, and read returns after consuming it.
        int identity$$0 = identityMap$$0.c(purchaseModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.e(purchaseModel$$1));
            // A null map is marked by a count of -1, which read turns back into a null map. An
            // empty map writes a count of 0 and reads back as an empty HashMap.
            if (purchaseModel$$1.nPayModelMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(purchaseModel$$1.nPayModelMap.size());
                // Each entry is written as a key flag (-1 for a null key, 1 otherwise), then the
                // key itself when present, then the NPayModel. For example, a map {7 -> m} writes
                // 1 for the count, then 1 and 7, then m's own fields.
                for (java.util.Map.Entry<java.lang.Integer, com.nhn.android.navertv.ui.model.NPayModel> entry$$0 : purchaseModel$$1.nPayModelMap.entrySet()) {
                    if (entry$$0.getKey() == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(entry$$0.getKey());
                    }
                    NPayModel$$Parcelable.write(entry$$0.getValue(), parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeInt(purchaseModel$$1.hasRepurchaseItem ? 1 : 0);
            parcel$$1.writeInt(purchaseModel$$1.quickViewVisible ? 1 : 0);
            // getHasCashBalance derives its value from cashBalanceResult, not from this field.
            parcel$$1.writeLong(purchaseModel$$1.hasCashBalance);
            // CashBalanceResult goes last and uses the shared IdentityCollection, matching the
            // final step of read.
            CashBalanceResult$$Parcelable.write(purchaseModel$$1.cashBalanceResult, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NPayPurchaseModel getParcel() {
        return nPayPurchaseModel$$0;
    }

    public static final android.os.Parcelable.Creator<NPayPurchaseModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<NPayPurchaseModel$$Parcelable>() {
        @Override
        public NPayPurchaseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh IdentityCollection is used for each top-level read, matching writeToParcel.
            return new NPayPurchaseModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public NPayPurchaseModel$$Parcelable[] newArray(int size) {
            return new NPayPurchaseModel$$Parcelable[size];
        }
    };

    public static NPayPurchaseModel read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.a(identity$$1)) {
            if (identityMap$$1.d(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NPayPurchaseModel) identityMap$$1.b(identity$$1);
        }
        int mappingId$$0 = identityMap$$1.g();
        int count$$0 = parcel$$4.readInt();
        java.util.Map<java.lang.Integer, com.nhn.android.navertv.ui.model.NPayModel> map$$1;
        if (count$$0 >= 0) {
            // Any count of 0 or more builds a HashMap. The restored map therefore iterates in
            // HashMap order, whatever map type was written, and that order decides which entry
            // getNPayModelAtFirst returns.
            map$$1 = new java.util.HashMap<java.lang.Integer, com.nhn.android.navertv.ui.model.NPayModel>(MapsUtil.a(count$$0));
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                int int$$0 = parcel$$4.readInt();
                java.lang.Integer key$$0;
                // Any negative flag means the key was null and no key int follows.
                if (int$$0 < 0) {
                    key$$0 = null;
                } else {
                    key$$0 = parcel$$4.readInt();
                }
                com.nhn.android.navertv.ui.model.NPayModel value$$0;
                value$$0 = NPayModel$$Parcelable.read(parcel$$4, identityMap$$1);
                map$$1.put(key$$0, value$$0);
            }
        } else {
            map$$1 = null;
        }
        // The map is the only constructor argument. The remaining fields are assigned after
        // construction, in the same order write emitted them.
        NPayPurchaseModel purchaseModel$$2 = new NPayPurchaseModel(map$$1);
        identityMap$$1.f(mappingId$$0, purchaseModel$$2);
        purchaseModel$$2.hasRepurchaseItem = parcel$$4.readInt() == 1;
        purchaseModel$$2.quickViewVisible = parcel$$4.readInt() == 1;
        purchaseModel$$2.hasCashBalance = parcel$$4.readLong();
        purchaseModel$$2.cashBalanceResult = CashBalanceResult$$Parcelable.read(parcel$$4, identityMap$$1);
        identityMap$$1.f(identity$$1, purchaseModel$$2);
        return purchaseModel$$2;
    }
}

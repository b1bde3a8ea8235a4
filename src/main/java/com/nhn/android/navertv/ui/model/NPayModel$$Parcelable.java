/*
 * Turns an NPayModel into an Android Parcel and builds it back, wrapping the model so it can go
 * wherever a Parcelable is accepted. write and read must handle the fields in exactly the same
 * order: the identity int, viewSeq, itemSeq, productPrice, the purchaseType name, purchaseNow, the
 * quickViewType name, reservation, the nested PurchaseBranchMetaData, liquidSeqNo and then
 * productService. Both static methods take an IdentityCollection from the caller. An enclosing
 * wrapper, such as the NPayPurchaseModel one, can therefore pass its own collection down, while
 * writeToParcel and CREATOR each start a fresh one.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("unused")
public class NPayModel$$Parcelable implements android.os.Parcelable, ParcelWrapper<NPayModel> {
    private NPayModel nPayModel$$0;

    public NPayModel$$Parcelable(NPayModel payModel$$2) {
        nPayModel$$0 = payModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(nPayModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When c returns anything other than -1, only that one int is written and every field is
     * skipped. read depends on this: when a accepts the identity, it returns after consuming that
     * single int.
     */
    public static void write(NPayModel payModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.c(payModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.e(payModel$$1));
            parcel$$1.writeInt(payModel$$1.viewSeq);
            parcel$$1.writeInt(payModel$$1.itemSeq);
            parcel$$1.writeFloat(payModel$$1.productPrice);
            // Enums are stored by name(), and a null enum is written as a null string. Renaming or
            // removing a constant therefore breaks reading any parcel that holds the old name.
            com.nhn.android.navertv.constants.PurchaseType purchaseType = payModel$$1.purchaseType;
            parcel$$1.writeString(purchaseType == null ? null : purchaseType.name());
            // Booleans are written as ints, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel$$1.writeInt(payModel$$1.purchaseNow ? 1 : 0);
            com.nhn.android.navertv.constants.QuickViewType quickViewType = payModel$$1.quickViewType;
            parcel$$1.writeString(quickViewType == null ? null : quickViewType.name());
            parcel$$1.writeInt(payModel$$1.reservation ? 1 : 0);
            // The nested metadata goes through its own wrapper with this same IdentityCollection,
            // not a fresh one, matching what read passes to
            // PurchaseBranchMetaData$$Parcelable.read.
            PurchaseBranchMetaData$$Parcelable.write(payModel$$1.purchaseBranchMetaData, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(payModel$$1.liquidSeqNo);
            // writeParcelable needs productService to be a Parcelable. A null value is written as
            // a null marker and is read back as null.
            parcel$$1.writeParcelable(payModel$$1.productService, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public NPayModel getParcel() {
        return nPayModel$$0;
    }

    public static final android.os.Parcelable.Creator<NPayModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<NPayModel$$Parcelable>() {
        @Override
        public NPayModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level read starts with an empty IdentityCollection, matching writeToParcel.
            return new NPayModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public NPayModel$$Parcelable[] newArray(int size) {
            return new NPayModel$$Parcelable[size];
        }
    };

    public static NPayModel read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.a(identity$$1)) {
            if (identityMap$$1.d(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NPayModel) identityMap$$1.b(identity$$1);
        }
        int mappingId$$0 = identityMap$$1.g();
        int viewSeq1 = parcel$$4.readInt();
        int itemSeq1 = parcel$$4.readInt();
        float productPrice1 = parcel$$4.readFloat();
        String purchaseTypeName1 = parcel$$4.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not a constant of the
        // current enum.
        com.nhn.android.navertv.constants.PurchaseType purchaseType1 = purchaseTypeName1 == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.PurchaseType.class, purchaseTypeName1);
        boolean purchaseNow1 = parcel$$4.readInt() == 1;
        String quickViewTypeName1 = parcel$$4.readString();
        com.nhn.android.navertv.constants.QuickViewType quickViewType1 = quickViewTypeName1 == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.QuickViewType.class, quickViewTypeName1);
        boolean reservation1 = parcel$$4.readInt() == 1;
        com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData purchaseBranchMetaData1 = PurchaseBranchMetaData$$Parcelable.read(parcel$$4, identityMap$$1);
        // Only the eight constructor values are read before the object exists. liquidSeqNo and
        // productService are assigned afterwards because the constructor does not take them, which
        // is why write puts them last.
        NPayModel payModel$$2 = new NPayModel(viewSeq1, itemSeq1, productPrice1, purchaseType1, purchaseNow1, quickViewType1, reservation1, purchaseBranchMetaData1);
        // The new instance is passed to f under mappingId before the trailing fields are read, and
        // again under the identity read from the parcel at the end.
        identityMap$$1.f(mappingId$$0, payModel$$2);
        payModel$$2.liquidSeqNo = parcel$$4.readInt();
        // This wrapper's own class loader is used to resolve the ProductService class stored in
        // the parcel.
        payModel$$2.productService = (com.nhn.android.navertv.network.client.model.product.v2.ProductService) parcel$$4.readParcelable(NPayModel$$Parcelable.class.getClassLoader());
        identityMap$$1.f(identity$$1, payModel$$2);
        return payModel$$2;
    }
}

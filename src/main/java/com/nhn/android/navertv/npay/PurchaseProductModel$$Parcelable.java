/*
 * Wraps a PurchaseProductModel so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection so that an instance met twice in one parcel is written once and read back as
 * the same object. write emits an identity int first and then, only on an object's first
 * occurrence, its fields in a fixed order followed by the branch metadata. read consumes exactly
 * that order, so the two methods must change together. CREATOR and writeToParcel each start a
 * fresh IdentityCollection for every top-level parcel operation.
 */
package com.nhn.android.navertv.npay;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PurchaseProductModel$$Parcelable
        implements Parcelable, ParcelWrapper<PurchaseProductModel> {
    private PurchaseProductModel purchaseProductModel;

    public PurchaseProductModel$$Parcelable(PurchaseProductModel purchaseProductModel) {
        this.purchaseProductModel = purchaseProductModel;
    }

    public static final Parcelable.Creator<PurchaseProductModel$$Parcelable> CREATOR = new Creator<PurchaseProductModel$$Parcelable>() {
        public PurchaseProductModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PurchaseProductModel$$Parcelable(PurchaseProductModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PurchaseProductModel$$Parcelable[] newArray(int size) {
            return new PurchaseProductModel$$Parcelable[size];
        }
    };

    /**
     * Reads the identity first: if it is already mapped, the cached instance is returned and
     * nothing more is read; if it is only reserved, the object is still being built from
     * constructor arguments, so a reference back to it cannot be resolved and an exception is
     * thrown. Example: identity 3 already mapped returns that same object.
     */
    public static PurchaseProductModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PurchaseProductModel) identityMap.get(identity);
        }
        // Reserving a slot before reading any field lets a nested reference back to this model,
        // met while its fields are read, be caught as a loop.
        int reservation = identityMap.reserve();

        int viewSeq = parcel.readInt();
        int itemSeq = parcel.readInt();
        float productPrice = parcel.readFloat();
        String mediaTypeName = parcel.readString();
        // Enums travel as their name() and a null name restores null; a name with no matching
        // constant makes Enum.valueOf throw IllegalArgumentException.
        MediaType mediaType = mediaTypeName == null ? null : Enum.valueOf(MediaType.class, mediaTypeName);
        String purchaseTypeName = parcel.readString();
        PurchaseType purchaseType = purchaseTypeName == null ? null : Enum.valueOf(PurchaseType.class, purchaseTypeName);
        // Booleans travel as 1 or 0; any value other than 1 reads as false.
        boolean reservationFlag = parcel.readInt() == 1;
        boolean purchaseNow = parcel.readInt() == 1;
        String quickViewTypeName = parcel.readString();
        QuickViewType quickViewType = quickViewTypeName == null ? null : Enum.valueOf(QuickViewType.class, quickViewTypeName);

        PurchaseProductModel purchaseProductModel = new PurchaseProductModel(viewSeq, itemSeq, productPrice, mediaType, purchaseType, reservationFlag, purchaseNow, quickViewType);

        // Stored under the reservation slot before the metadata is read, so references to this
        // model inside the metadata resolve to it.
        identityMap.put(reservation, purchaseProductModel);

        // The metadata is not a constructor argument, so it is assigned after construction, from
        // the same identity map.
        purchaseProductModel.purchaseBranchMetaData = PurchaseBranchMetaData$$Parcelable.read(parcel, identityMap);

        // Also mapped under the identity read from the parcel, so later occurrences with that
        // identity return this instance.
        identityMap.put(identity, purchaseProductModel);
        return purchaseProductModel;
    }

    public static void write(PurchaseProductModel purchaseProductModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this parcel; otherwise only its
        // identity is written and read returns the cached instance.
        int identity = identityMap.getKey(purchaseProductModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(purchaseProductModel);
            parcel.writeInt(identity);
            // Field order must match read exactly: viewSeq, itemSeq, price, media type, purchase
            // type, reservation, purchaseNow, quick view type, then metadata.
            parcel.writeInt(purchaseProductModel.viewSeq);
            parcel.writeInt(purchaseProductModel.itemSeq);
            parcel.writeFloat(purchaseProductModel.productPrice);
            parcel.writeString(purchaseProductModel.mediaType == null ? null : purchaseProductModel.mediaType.name());
            parcel.writeString(purchaseProductModel.purchaseType == null ? null : purchaseProductModel.purchaseType.name());
            parcel.writeInt(purchaseProductModel.reservation ? 1 : 0);
            parcel.writeInt(purchaseProductModel.purchaseNow ? 1 : 0);
            parcel.writeString(purchaseProductModel.quickViewType == null ? null : purchaseProductModel.quickViewType.name());

            PurchaseBranchMetaData$$Parcelable.write(purchaseProductModel.purchaseBranchMetaData, parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means instance sharing is kept only within a single
        // writeToParcel.
        write(purchaseProductModel, parcel, flags, new IdentityCollection());
    }

    public PurchaseProductModel getParcel() {
        return purchaseProductModel;
    }
}

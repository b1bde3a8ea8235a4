/*
 * Wraps an NPaymentCompletedModel so it can cross Android Parcel boundaries, flattening it as an
 * identity int followed by its three fields. CREATOR and writeToParcel each start a new
 * IdentityCollection, and the static read and write pass that same collection into the nested
 * NPayPurchaseModel wrapper, so the whole of one top-level call shares it. read must consume
 * values in exactly the order write emits them: identity, purchase model, result Parcelable, then
 * the quick-view type name.
 */
package com.nhn.android.navertv.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NPaymentCompletedModel$$Parcelable implements Parcelable, ParcelWrapper<NPaymentCompletedModel> {
    private NPaymentCompletedModel nPaymentCompletedModel;

    /**
     * Android looks up this static field to rebuild the wrapper; createFromParcel reads one model
     * with a fresh collection, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<NPaymentCompletedModel$$Parcelable> CREATOR = new Parcelable.Creator<NPaymentCompletedModel$$Parcelable>() {
        @Override
        public NPaymentCompletedModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NPaymentCompletedModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NPaymentCompletedModel$$Parcelable[] newArray(int size) {
            return new NPaymentCompletedModel$$Parcelable[size];
        }
    };

    public NPaymentCompletedModel$$Parcelable(NPaymentCompletedModel model) {
        nPaymentCompletedModel = model;
    }

    public static NPaymentCompletedModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An instance with this identity was already read: reuse it
        if (identityCollection.a(identity)) {
            if (identityCollection.d(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (NPaymentCompletedModel) identityCollection.b(identity);
        }

        int reservedIdentity = identityCollection.g();
        // Reads follow write's order: the nested purchase model, then the result Parcelable, then
        // the enum name; reordering either side misaligns every later value.
        NPayPurchaseModel nPayPurchaseModel = NPayPurchaseModel$$Parcelable.read(parcel, identityCollection);
        PurchaseProductResultUiModel purchaseProductResultUiModel = parcel.readParcelable(NPaymentCompletedModel$$Parcelable.class.getClassLoader());
        String quickViewTypeName = parcel.readString();
        // A null string stands for a null type; a name that matches no QuickViewType constant
        // makes Enum.valueOf throw IllegalArgumentException.
        QuickViewType quickViewType = quickViewTypeName == null ? null : (QuickViewType)Enum.valueOf(QuickViewType.class, quickViewTypeName);
        NPaymentCompletedModel model = new NPaymentCompletedModel(nPayPurchaseModel, purchaseProductResultUiModel, quickViewType);
        identityCollection.f(reservedIdentity, model);
        identityCollection.f(identity, model);
        return model;
    }

    public static void write(NPaymentCompletedModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.c(model);
        // When c returns anything but -1, only that int goes out and no fields follow it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.e(model));
            NPayPurchaseModel$$Parcelable.write(model.nPayPurchaseModel, parcel, flags, identityCollection);
            parcel.writeParcelable(model.purchaseProductResultUiModel, flags);
            // The enum goes out by constant name, or as a null string when absent, which read
            // turns back into the constant or null.
            parcel.writeString((model.quickViewType == null ? null : model.quickViewType.name()));
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nPaymentCompletedModel, parcel, flags, new IdentityCollection());
    }

    @Override
    public NPaymentCompletedModel getParcel() {
        return nPaymentCompletedModel;
    }
}

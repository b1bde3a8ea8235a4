/*
 * Parcels a CashChargedProductUiModel by writing only its wrapped CashChargedProduct, then
 * rebuilds it by reading that product and passing it to the constructor. Both sides share one
 * IdentityCollection with CashChargedProduct$$Parcelable. The product's values therefore follow
 * the model's identity int directly, and read consumes them in the same order.
 */
package com.nhn.android.navertv.network.client.model.cash.charged;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CashChargedProductUiModel$$Parcelable implements Parcelable, ParcelWrapper<CashChargedProductUiModel> {

    private CashChargedProductUiModel cashChargedProductUiModel;

    public CashChargedProductUiModel$$Parcelable(CashChargedProductUiModel model) {
        cashChargedProductUiModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cashChargedProductUiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(CashChargedProductUiModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the instance has not been written yet
        int identity = identityMap.c(model);

        // A model already written in this call tree is emitted as its identity alone, with no
        // product after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.e(model);

            parcel.writeInt(identity);

            // The model holds no other state, so the product is all that needs writing.
            CashChargedProduct$$Parcelable.write(model.cashChargedProduct, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CashChargedProductUiModel getParcel() {
        return cashChargedProductUiModel;
    }

    public static final Creator<CashChargedProductUiModel$$Parcelable> CREATOR = new Creator<CashChargedProductUiModel$$Parcelable>() {
        public CashChargedProductUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CashChargedProductUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CashChargedProductUiModel$$Parcelable[] newArray(int size) {
            return new CashChargedProductUiModel$$Parcelable[size];
        }
    };

    public static CashChargedProductUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();

        // an identity seen before refers to an instance that is already (being) read
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CashChargedProductUiModel) identityMap.get(identity);
            }
        } else {
            // Unlike the product, the model cannot be registered before the nested read, because
            // its constructor needs the product first. The slot stays reserved while the product
            // is read.
            int reservedIdentity = identityMap.reserve();

            CashChargedProduct product = CashChargedProduct$$Parcelable.read(parcel, identityMap);

            CashChargedProductUiModel model = new CashChargedProductUiModel(product);

            // Both the reserved slot and the identity from the parcel then map to the finished
            // model.
            identityMap.put(reservedIdentity, model);

            identityMap.put(identity, model);

            return model;
        }
    }

}

/*
 * Moves a BaseProduct across an Android Parcel using the Parceler library's ParcelWrapper
 * contract: the CREATOR rebuilds it through read, and writeToParcel sends it through write. Both
 * sides carry an IdentityCollection, so an instance already seen is sent only as its integer key
 * and, on reading, that key maps back to the same object. A Parcel holds no field names, so write
 * and read must handle the same fields in the same order and with the same types. Adding a field
 * to BaseProduct means changing both methods.
 */
package com.nhn.android.navertv.network.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseProduct$$Parcelable implements Parcelable, ParcelWrapper<BaseProduct> {
    private BaseProduct baseProduct;
    /**
     * Android looks up this static CREATOR by name to unparcel, and each call starts a fresh
     * IdentityCollection, so keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<BaseProduct$$Parcelable> CREATOR = new Parcelable.Creator<BaseProduct$$Parcelable>() {
        public BaseProduct$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseProduct$$Parcelable(BaseProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseProduct$$Parcelable[] newArray(int size) {
            return new BaseProduct$$Parcelable[size];
        }
    };

    public BaseProduct$$Parcelable(BaseProduct baseProduct) {
        this.baseProduct = baseProduct;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.baseProduct, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseProduct product, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 as a product not yet written in this pass; any other key is written
        // alone and the fields are skipped.
        int identity = identityMap.getKey(product);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the product and returns its new key, which goes first so read can tell
            // a new instance from a back reference.
            parcel.writeInt(identityMap.put(product));
            // Booleans travel as ints, 1 for true and 0 for false, and read counts only 1 as true.
            parcel.writeInt(product.lending ? 1 : 0);
            parcel.writeInt(product.adults ? 1 : 0);
            parcel.writeInt(product.caption ? 1 : 0);
            parcel.writeFloat(product.starScore);
            parcel.writeString(product.productName);
            parcel.writeString(product.specialState);
            parcel.writeString(product.repThumbnailUrl);
            parcel.writeInt(product.sale ? 1 : 0);
            parcel.writeString(product.posterUrl);
            parcel.writeString(product.seeingGradeCode);
            parcel.writeInt(product.dubbing ? 1 : 0);
            parcel.writeInt(product.supportVoucher ? 1 : 0);
            parcel.writeInt(product.productNo);
            parcel.writeString(product.productType);
        }
    }

    public BaseProduct getParcel() {
        return this.baseProduct;
    }

    public int describeContents() {
        return 0;
    }

    public static BaseProduct read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is known but still reserved means the object is still being built further
            // up the stack, so reading stops with an exception rather than return an unfinished
            // instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseProduct) identityMap.get(identity);
        } else {
            // A key is reserved and the bare product is stored under it before any field is read.
            int key = identityMap.reserve();
            BaseProduct product = new BaseProduct();
            identityMap.put(key, product);
            product.lending = parcel.readInt() == 1;
            product.adults = parcel.readInt() == 1;
            product.caption = parcel.readInt() == 1;
            product.starScore = parcel.readFloat();
            product.productName = parcel.readString();
            product.specialState = parcel.readString();
            product.repThumbnailUrl = parcel.readString();
            product.sale = parcel.readInt() == 1;
            product.posterUrl = parcel.readString();
            product.seeingGradeCode = parcel.readString();
            product.dubbing = parcel.readInt() == 1;
            product.supportVoucher = parcel.readInt() == 1;
            product.productNo = parcel.readInt();
            product.productType = parcel.readString();
            // The product is stored again under the identity read from the stream, which is the
            // key any later back reference in this parcel will carry.
            identityMap.put(identity, product);
            return product;
        }
    }
}

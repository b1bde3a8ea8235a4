/*
 * Lets a HomeProduct cross Android Parcel boundaries by wrapping one instance and reading or
 * writing its fields with the Parceler runtime. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and pass it to the static read and write methods. Other wrappers can call
 * read and write directly for nested objects, passing their own collection. write emits an id
 * first, then the fields, but only the first time an object is seen; read mirrors this and returns
 * the instance it already built when an id repeats. Both methods must keep exactly the same field
 * order and encodings, or every later value in the parcel is misread.
 */
package com.nhn.android.navertv.network.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.product.PriceInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeProduct$$Parcelable implements Parcelable, ParcelWrapper<HomeProduct> {
    /**
     * The wrapped instance, which writeToParcel serialises and getParcel returns.
     */
    private HomeProduct homeProduct$$0;

    public static final Parcelable.Creator<HomeProduct$$Parcelable> CREATOR = new Creator<HomeProduct$$Parcelable>() {
        @Override
        public HomeProduct$$Parcelable createFromParcel(Parcel parcel) {
            // Ids only have meaning within one parcel, so each top-level read gets its own
            // collection.
            return new HomeProduct$$Parcelable(HomeProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomeProduct$$Parcelable[] newArray(int size) {
            return new HomeProduct$$Parcelable[size];
        }
    };

    public HomeProduct$$Parcelable(HomeProduct homeProduct$$2) {
        this.homeProduct$$0 = homeProduct$$2;
    }

    /**
     * Reads an id, then either reuses the instance already registered under it or builds a new one
     * field by field. Callers that nest HomeProduct pass their own collection, so repeated
     * references within one parcel come back as one object.
     */
    public static HomeProduct read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        HomeProduct homeProduct;

        // 현재 파싱 input중 중복된 id 가 존재하는지.
        if (identityCollection.containsKey(id)) {

            // 재귀호출 구문으로 확인된다면 에러발생.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            homeProduct = identityCollection.get(id);
        } else {
            // The empty instance is registered under a reserved key before the nested PriceInfo
            // reads, which use the same collection.
            int productIdentity = identityCollection.reserve();
            homeProduct = new HomeProduct();
            identityCollection.put(productIdentity, homeProduct);
            homeProduct.pushIconInfo = parcel.readString();
            // Booleans travel as ints, and only 1 reads as true, matching the 1/0 that write
            // emits.
            homeProduct.reservationPurchase = parcel.readInt() == 1;
            homeProduct.personNameList = parcel.readString();
            homeProduct.salePrice = PriceInfo$$Parcelable.read(parcel, identityCollection);
            homeProduct.pushIcon = parcel.readString();
            homeProduct.rankingChanged = parcel.readInt();
            homeProduct.posterColor = parcel.readString();
            homeProduct.lendingPrice = PriceInfo$$Parcelable.read(parcel, identityCollection);
            homeProduct.directorNameList = parcel.readString();
            homeProduct.saleSeasonDiscountRate = parcel.readInt();
            homeProduct.lendingSeasonDiscountRate = parcel.readInt();
            homeProduct.newProduct = parcel.readInt() == 1;
            homeProduct.lending = parcel.readInt() == 1;
            homeProduct.adults = parcel.readInt() == 1;
            homeProduct.caption = parcel.readInt() == 1;
            homeProduct.starScore = parcel.readFloat();
            homeProduct.productName = parcel.readString();
            homeProduct.specialState = parcel.readString();
            homeProduct.repThumbnailUrl = parcel.readString();
            homeProduct.sale = parcel.readInt() == 1;
            homeProduct.posterUrl = parcel.readString();
            homeProduct.seeingGradeCode = parcel.readString();
            homeProduct.dubbing = parcel.readInt() == 1;
            homeProduct.supportVoucher = parcel.readInt() == 1;
            homeProduct.productNo = parcel.readInt();
            homeProduct.productType = parcel.readString();
            // Stores the finished object under the id read from the parcel, so a later occurrence
            // of that id takes the containsKey branch above and gets this instance.
            identityCollection.put(id, homeProduct);
        }

        return homeProduct;
    }

    /**
     * Writes only the id for an object already in the collection; otherwise put assigns a new id
     * and the full field list follows. Example: a product written twice into one parcel costs its
     * fields once and a single int the second time.
     */
    public static void write(HomeProduct homeProduct, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int id = identityCollection.getKey(homeProduct);
        // -1 marks an object not yet in this collection.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(homeProduct));
            parcel.writeString(homeProduct.pushIconInfo);
            parcel.writeInt(homeProduct.reservationPurchase ? 1 : 0);
            parcel.writeString(homeProduct.personNameList);
            PriceInfo$$Parcelable.write(homeProduct.salePrice, parcel, flags, identityCollection);
            parcel.writeString(homeProduct.pushIcon);
            parcel.writeInt(homeProduct.rankingChanged);
            parcel.writeString(homeProduct.posterColor);
            PriceInfo$$Parcelable.write(homeProduct.lendingPrice, parcel, flags, identityCollection);
            parcel.writeString(homeProduct.directorNameList);
            parcel.writeInt(homeProduct.saleSeasonDiscountRate);
            parcel.writeInt(homeProduct.lendingSeasonDiscountRate);
            parcel.writeInt(homeProduct.newProduct ? 1 : 0);
            parcel.writeInt(homeProduct.lending ? 1 : 0);
            parcel.writeInt(homeProduct.adults ? 1 : 0);
            parcel.writeInt(homeProduct.caption ? 1 : 0);
            parcel.writeFloat(homeProduct.starScore);
            parcel.writeString(homeProduct.productName);
            parcel.writeString(homeProduct.specialState);
            parcel.writeString(homeProduct.repThumbnailUrl);
            parcel.writeInt(homeProduct.sale ? 1 : 0);
            parcel.writeString(homeProduct.posterUrl);
            parcel.writeString(homeProduct.seeingGradeCode);
            parcel.writeInt(homeProduct.dubbing ? 1 : 0);
            parcel.writeInt(homeProduct.supportVoucher ? 1 : 0);
            parcel.writeInt(homeProduct.productNo);
            parcel.writeString(homeProduct.productType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh collection, so ids start over for every parcel.
        write(this.homeProduct$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public HomeProduct getParcel() {
        return this.homeProduct$$0;
    }
}

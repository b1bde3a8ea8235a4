/*
 * Wraps a CouponInfoResult so it can travel through an Android Parcel with the Parceler library.
 * write assigns or reuses an identity key and then writes every field, including the redirect URL,
 * age value and response code inherited from ErrorResult. Those inherited fields are reached
 * through a package helper. read consumes the same values in the same order and sets them on a new
 * instance, so adding, removing or reordering a field on one side only shifts every later value.
 * writeToParcel and the CREATOR each use a fresh IdentityCollection, so shared references are
 * recognised only within one parcelling.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.ErrorResult$$PackageHelper;
import com.nhn.android.navertv.network.exception.ResponseCode;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponInfoResult$$Parcelable
        implements Parcelable, ParcelWrapper<CouponInfoResult> {
    public static final Parcelable.Creator<CouponInfoResult$$Parcelable> CREATOR = new Parcelable.Creator<CouponInfoResult$$Parcelable>() {
        public CouponInfoResult$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponInfoResult$$Parcelable(CouponInfoResult$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        public CouponInfoResult$$Parcelable[] newArray(int i) {
            return new CouponInfoResult$$Parcelable[i];
        }
    };
    private CouponInfoResult couponInfoResult$$0;

    public CouponInfoResult$$Parcelable(CouponInfoResult couponInfoResult) {
        this.couponInfoResult$$0 = couponInfoResult;
    }

    public static CouponInfoResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A completed key returns the same instance; a key still reserved signals a construction
        // loop and aborts.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (CouponInfoResult) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Because the constructor takes no arguments, the empty instance is registered under the
        // reservation before any of its fields is read.
        int reservation = identityMap.reserve();
        CouponInfoResult couponInfoResult = new CouponInfoResult();
        identityMap.put(reservation,
                couponInfoResult);
        // Dates are read back with Java serialization, matching writeSerializable in write.
        couponInfoResult.useValidEndDate = (DateTime) parcel.readSerializable();
        int readInt = parcel.readInt();
        ArrayList arrayList = null;
        // A negative count marks a null list, so -1 restores null while 0 restores an empty list.
        if (readInt >= 0) {
            arrayList = new ArrayList(readInt);
            for (int i = 0; i < readInt; i++) {
                arrayList.add(parcel.readString());
            }
        }
        couponInfoResult.displayCategoryList = arrayList;
        couponInfoResult.discountAmount = parcel.readInt();
        couponInfoResult.couponNo = parcel.readLong();
        couponInfoResult.useValidStartDate = (DateTime) parcel.readSerializable();
        couponInfoResult.purchaseType = parcel.readString();
        couponInfoResult.discountedPrice = parcel.readLong();
        couponInfoResult.coupackNo = parcel.readInt();
        // The boolean was stored as 1 or 0, so any value other than 1 reads as false.
        couponInfoResult.permanent = parcel.readInt() == 1;
        couponInfoResult.maxDiscountAmount = parcel.readInt();
        couponInfoResult.minLimitAmount = parcel.readInt();
        couponInfoResult.couponDesc = parcel.readString();
        couponInfoResult.discountType = parcel.readString();
        couponInfoResult.productNo = parcel.readString();
        couponInfoResult.productPrice = parcel.readLong();
        couponInfoResult.couponTitle = parcel.readString();
        ErrorResult$$PackageHelper.accessErrorResult$FS$redirectUrl(couponInfoResult,
                parcel.readString());
        ErrorResult$$PackageHelper.accessErrorResult$FS$ageOver(couponInfoResult,
                parcel.readInt());
        String readString = parcel.readString();
        // The response code is stored as its enum name; null stays null, and a name with no
        // matching constant makes Enum.valueOf throw.
        couponInfoResult.responseCode = readString == null ? null : Enum.valueOf(ResponseCode.class,
                readString);
        identityMap.put(identity,
                couponInfoResult);
        return couponInfoResult;
    }

    public static void write(CouponInfoResult couponInfoResult, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(couponInfoResult);
        // An instance already written in this parcelling is recorded only as its key.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(couponInfoResult));
        parcel.writeSerializable(couponInfoResult.useValidEndDate);
        List<String> list = couponInfoResult.displayCategoryList;
        // Writes -1 for a null list and otherwise the size followed by each string, so three
        // entries produce 3 and then three strings.
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (String displayCategory : couponInfoResult.displayCategoryList) {
                parcel.writeString(displayCategory);
            }
        }
        parcel.writeInt(couponInfoResult.discountAmount);
        parcel.writeLong(couponInfoResult.couponNo);
        parcel.writeSerializable(couponInfoResult.useValidStartDate);
        parcel.writeString(couponInfoResult.purchaseType);
        parcel.writeLong(couponInfoResult.discountedPrice);
        parcel.writeInt(couponInfoResult.coupackNo);
        parcel.writeInt(couponInfoResult.permanent ? 1 : 0);
        parcel.writeInt(couponInfoResult.maxDiscountAmount);
        parcel.writeInt(couponInfoResult.minLimitAmount);
        parcel.writeString(couponInfoResult.couponDesc);
        parcel.writeString(couponInfoResult.discountType);
        parcel.writeString(couponInfoResult.productNo);
        parcel.writeLong(couponInfoResult.productPrice);
        parcel.writeString(couponInfoResult.couponTitle);
        // The inherited ErrorResult fields go through the package helper, after all of this
        // class's own fields and before the response code, matching the order in read.
        parcel.writeString(ErrorResult$$PackageHelper.accessErrorResult$FG$redirectUrl(couponInfoResult));
        parcel.writeInt(ErrorResult$$PackageHelper.accessErrorResult$FG$ageOver(couponInfoResult));
        ResponseCode responseCode = couponInfoResult.responseCode;
        parcel.writeString(responseCode == null ? null : responseCode.name());
    }

    public int describeContents() {
        return 0;
    }

    public CouponInfoResult getParcel() {
        return this.couponInfoResult$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.couponInfoResult$$0,
                parcel,
                flags,
                new IdentityCollection());
    }
}

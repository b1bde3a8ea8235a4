/*
 * Flattens a ReceivedDownloadCoupon into an Android Parcel and rebuilds it, so the coupon can
 * travel wherever a Parcelable is expected. write and read must handle the same values in the same
 * order: an identity key, then the list's size, then each CouponInfoResult. An IdentityCollection
 * shared through one pass gives each instance a key, so an object met again is written as its key
 * alone and read back as the same instance. writeToParcel and CREATOR each start a fresh
 * collection, so this sharing holds only within one parcel.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceivedDownloadCoupon$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon> {

    /**
     * Android uses this to rebuild the wrapper, and each createFromParcel call reads with a new,
     * empty identity map.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Creator<ReceivedDownloadCoupon$$Parcelable> CREATOR = new Creator<ReceivedDownloadCoupon$$Parcelable>() {
        @Override
        public ReceivedDownloadCoupon$$Parcelable createFromParcel(Parcel parcel) {
            return new ReceivedDownloadCoupon$$Parcelable(ReceivedDownloadCoupon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReceivedDownloadCoupon$$Parcelable[] newArray(int size) {
            return new ReceivedDownloadCoupon$$Parcelable[size];
        }
    };
    private com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon receivedDownloadCoupon;

    public ReceivedDownloadCoupon$$Parcelable(com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon coupon) {
        receivedDownloadCoupon = coupon;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(receivedDownloadCoupon, parcel, flags, new IdentityCollection());
    }

    /**
     * A coupon already in identityMap is written as its key only; otherwise put assigns a new key,
     * which is written first. A null list is written as -1 and an empty one as 0, so read can tell
     * them apart; a two-element list becomes the key, 2, then two parcelables.
     */
    public static void write(com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon coupon, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(coupon);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(coupon));
            if (coupon.downloadedCouponList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(coupon.downloadedCouponList.size());
                for (com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult couponInfoResult : coupon.downloadedCouponList) {
                    // Each CouponInfoResult is a Parcelable of its own and writes itself.
                    parcel.writeParcelable(couponInfoResult, flags);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon getParcel() {
        return receivedDownloadCoupon;
    }

    public static com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon read(Parcel parcel, IdentityCollection identityMap) {
        List<com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult> list;
        int identity = parcel.readInt();
        // A key seen before is either still reserved, meaning that coupon is mid-build and this is
        // an instance loop, or maps to the finished coupon, which is returned so shared references
        // stay shared.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon coupon = new com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon();
            // The coupon takes its reserved slot before its list is read.
            identityMap.put(reservation, coupon);
            int size = parcel.readInt();
            // Any negative size, such as the -1 written for a null list, restores null, while 0
            // gives an empty list.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult>(size);
                for (int i = 0; i < size; i++) {
                    // Each element is rebuilt with this class's class loader, which must be able
                    // to find the CouponInfoResult classes.
                    list.add((com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult) parcel.readParcelable(ReceivedDownloadCoupon$$Parcelable.class.getClassLoader()));
                }
            }
            coupon.downloadedCouponList = list;
            // The finished coupon is stored under the key read from the parcel, so later uses of
            // that key in the same pass return it.
            identityMap.put(identity, coupon);
            return coupon;
        }
    }
}

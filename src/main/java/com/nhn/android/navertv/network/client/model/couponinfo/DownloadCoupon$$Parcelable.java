/*
 * Lets a DownloadCoupon travel through an Android Parcel by writing its fields in a fixed order
 * and reading them back in the same order. The static write and read methods share a Parceler
 * IdentityCollection. An instance already handled in the same pass is written as just its key and
 * read back as that same object. writeToParcel starts a fresh collection for each write and
 * CREATOR does the same for each read, so sharing lasts for one call only. The field order in
 * write must match read exactly, or each later value lands in the wrong field.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DownloadCoupon$$Parcelable implements Parcelable, ParcelWrapper<DownloadCoupon>{
    /**
     * The wrapped coupon, returned unchanged by getParcel.
     */
    private DownloadCoupon downloadCoupon;

    public static final Parcelable.Creator<DownloadCoupon$$Parcelable> CREATOR = new Parcelable.Creator<DownloadCoupon$$Parcelable>() {
        @Override
        public DownloadCoupon$$Parcelable createFromParcel(Parcel parcel) {
            // Android calls this to rebuild the wrapper, so reading starts with an empty identity
            // map.
            return new DownloadCoupon$$Parcelable(DownloadCoupon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DownloadCoupon$$Parcelable[] newArray(int size) {
            return new DownloadCoupon$$Parcelable[size];
        }
    };

    public DownloadCoupon$$Parcelable(DownloadCoupon coupon) {
        downloadCoupon = coupon;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(downloadCoupon, parcel, flags, new IdentityCollection());
    }

    public static void write(DownloadCoupon coupon, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey returns -1 when this coupon has not yet been written in this pass. Otherwise only
        // its existing key is written, and read resolves that key from its own map.
        int key = identity.getKey(coupon);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns a new key, and the key goes first so read can look it up before touching
            // any field.
            parcel.writeInt(identity.put(coupon));
            parcel.writeInt(coupon.giveCountPerUser);
            parcel.writeInt(coupon.coupackNo);
            parcel.writeString(coupon.coupackStatusType);
            parcel.writeString(coupon.subtitle);
            parcel.writeString(coupon.couponGiveType);
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(coupon.isSeason ? 1 : 0);
            parcel.writeString(coupon.title);
            parcel.writeInt(coupon.downloadableCouponsCount);
            // The DateTime goes through Java serialization, unlike the other fields, which use
            // plain int and String writes.
            parcel.writeSerializable(coupon.giveEndYmdt);
            parcel.writeString(coupon.couponDiscountType);
            parcel.writeInt(coupon.couponDiscountValue);
            parcel.writeInt(coupon.totalGiveCount);
        }
    }

    public static DownloadCoupon read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A known key means this coupon was already read in this pass, so the earlier instance is
        // returned. A key that is reserved but not yet filled means the coupon is reached again
        // while it is still being built, so the read stops.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadCoupon) identity.get(key);
        }
        // A slot is reserved and filled with the empty coupon before any field is read, so a
        // reference to it during the read can find it.
        int p_start = identity.reserve();
        DownloadCoupon coupon = new DownloadCoupon();
        identity.put(p_start, coupon);
        coupon.giveCountPerUser = parcel.readInt();
        coupon.coupackNo = parcel.readInt();
        coupon.coupackStatusType = parcel.readString();
        coupon.subtitle = parcel.readString();
        coupon.couponGiveType = parcel.readString();
        coupon.isSeason = parcel.readInt() == 1;
        coupon.title = parcel.readString();
        coupon.downloadableCouponsCount = parcel.readInt();
        coupon.giveEndYmdt = (DateTime)parcel.readSerializable();
        coupon.couponDiscountType = parcel.readString();
        coupon.couponDiscountValue = parcel.readInt();
        coupon.totalGiveCount = parcel.readInt();
        // The coupon is also stored under the key read from the parcel, which is the key write
        // assigned, so a later repeat of that key returns this object.
        identity.put(key, coupon);
        return coupon;
    }

    @Override
    public DownloadCoupon getParcel() {
        return downloadCoupon;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

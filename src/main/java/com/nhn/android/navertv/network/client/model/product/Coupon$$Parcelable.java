/*
 * Wraps a Coupon so it can travel in an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read, which move the four coupon
 * counts as ints in a fixed order. Other wrappers can call the same static pair with a shared
 * collection. An instance met twice in one pass is then written once, and later occurrences are
 * only its identity number.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// - Parcelable 생성
public class Coupon$$Parcelable implements Parcelable, ParcelWrapper<Coupon>
{
    /**
     * The wrapped instance is held by reference, so getParcel returns the very object that was
     * passed in or rebuilt by read.
     */
    private Coupon coupon;

    public static final android.os.Parcelable.Creator<Coupon$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Coupon$$Parcelable>() {

        public Coupon$$Parcelable createFromParcel(Parcel parcel) {
            return new Coupon$$Parcelable(Coupon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Coupon$$Parcelable[] newArray(int i) {
            return new Coupon$$Parcelable[i];
        }

    };

    public Coupon$$Parcelable(Coupon coupon) {
        this.coupon = coupon;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(coupon, parcel, i, new IdentityCollection());
    }

    public Coupon getParcel() {
        return coupon;
    }

    // - read
    public static Coupon read(Parcel parcel, IdentityCollection map) {
        int identity = parcel.readInt();
        // A known identity means this instance was already rebuilt earlier in the pass, so the
        // shared object is returned instead of a second copy. A slot that is still only reserved
        // is treated as an instance loop and aborts.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Coupon) map.get(identity);
            }
        }
        // Reserving a slot before reading the fields keeps the reader's numbering in step with the
        // writer, which numbers the instance before writing its fields.
        int copyIdentity = map.reserve();
        Coupon coupon = new Coupon();
        map.put(copyIdentity, coupon);
        // The read order must mirror write exactly: sale, sale season, lending, lending season.
        // All four are plain ints, so a swap would go unnoticed and exchange the counts.
        coupon.saleCouponCount = parcel.readInt();
        coupon.saleSeasonCouponCount = parcel.readInt();
        coupon.lendingCouponCount = parcel.readInt();
        coupon.lendingSeasonCouponCount = parcel.readInt();
        map.put(identity, coupon);
        return coupon;
    }

    // - write
    public static void write(Coupon coupon, Parcel parcel, int i, IdentityCollection map) {
        // -1 means this instance has not been written in this pass. Any other key is a back
        // reference, so only that number goes out and the fields are skipped.
        int identity = map.getKey(coupon);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put gives the instance the next identity number, and that number is written ahead of its
        // fields.
        parcel.writeInt(map.put(coupon));
        parcel.writeInt(coupon.saleCouponCount);
        parcel.writeInt(coupon.saleSeasonCouponCount);
        parcel.writeInt(coupon.lendingCouponCount);
        parcel.writeInt(coupon.lendingSeasonCouponCount);
    }
}

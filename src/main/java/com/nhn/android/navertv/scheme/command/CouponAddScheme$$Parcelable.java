/*
 * Writes a CouponAddScheme into a Parcel and reads it back. The order is the instance key, the
 * Uri, the raw couponCode, then the inherited used and userId values, and it is the same both
 * ways. Each top-level call starts its own IdentityCollection, so an instance repeated within one
 * parcel is written once and returned as the same object on read.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CouponAddScheme$$Parcelable implements Parcelable, ParcelWrapper<CouponAddScheme> {
    private CouponAddScheme couponAddScheme;

    public CouponAddScheme$$Parcelable(CouponAddScheme couponAddScheme) {
        this.couponAddScheme = couponAddScheme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(couponAddScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(CouponAddScheme couponAddScheme, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // Any value other than -1 means this object was already written in this parcel, so only
        // its key goes out.
        int identity = parcelRegistry.getKey(couponAddScheme);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = parcelRegistry.put(couponAddScheme);
            parcel.writeInt(key);
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(couponAddScheme), flags);
            // couponCode is stored exactly as it came from the Uri; decoding happens only in
            // getCouponCode, so the parcel keeps the undecoded form.
            parcel.writeString(couponAddScheme.couponCode);
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(couponAddScheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(couponAddScheme));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CouponAddScheme read(Parcel parcel, IdentityCollection parcelRegistry) {
        int identity = parcel.readInt();
        if (parcelRegistry.containsKey(identity)) {
            // A reserved but unfilled key means the object is still being built, so returning it
            // would hand back a partial instance.
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CouponAddScheme) parcelRegistry.get(identity);
        }
        int key = parcelRegistry.reserve();
        CouponAddScheme couponAddScheme = new CouponAddScheme((Uri) parcel.readParcelable(CouponAddScheme$$Parcelable.class.getClassLoader()));
        // The entry is filled right after construction, before couponCode and the base fields are
        // read.
        parcelRegistry.put(key, couponAddScheme);
        couponAddScheme.couponCode = parcel.readString();
        NScheme$$PackageHelper.accessNScheme$FS$used(couponAddScheme, parcel.readInt() == 1);
        NScheme$$PackageHelper.accessNScheme$FS$userId(couponAddScheme, parcel.readString());
        // Stores the object again under the key that came from the parcel.
        parcelRegistry.put(identity, couponAddScheme);
        return couponAddScheme;
    }

    @Override
    public CouponAddScheme getParcel() {
        return couponAddScheme;
    }

    public static final Parcelable.Creator<CouponAddScheme$$Parcelable> CREATOR = new Parcelable.Creator<CouponAddScheme$$Parcelable>() {
        @Override
        public CouponAddScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponAddScheme$$Parcelable(CouponAddScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponAddScheme$$Parcelable[] newArray(int size) {
            return new CouponAddScheme$$Parcelable[size];
        }
    };
}

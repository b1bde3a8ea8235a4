/*
 * Writes a CouponBoxScheme into a Parcel and reads it back. The scheme has no fields of its own,
 * so the record is just the instance key, the Uri and the inherited used and userId values. read
 * must consume them in the order write produced them.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CouponBoxScheme$$Parcelable implements Parcelable, ParcelWrapper<CouponBoxScheme> {
    private CouponBoxScheme couponBoxScheme;

    public CouponBoxScheme$$Parcelable(CouponBoxScheme couponBoxScheme) {
        this.couponBoxScheme = couponBoxScheme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(couponBoxScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(CouponBoxScheme couponBoxScheme, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // getKey gives -1 for an object not yet written in this parcel.
        int identity = parcelRegistry.getKey(couponBoxScheme);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = parcelRegistry.put(couponBoxScheme);
            parcel.writeInt(key);
            // The Uri precedes the base fields because read needs it for the constructor.
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(couponBoxScheme), flags);
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(couponBoxScheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(couponBoxScheme));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CouponBoxScheme read(Parcel parcel, IdentityCollection parcelRegistry) {
        int identity = parcel.readInt();
        // A known key returns the earlier instance, unless it is only reserved; that means
        // construction is still running and the data loops back on itself.
        if (parcelRegistry.containsKey(identity)) {
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CouponBoxScheme) parcelRegistry.get(identity);
        }
        // Reserving first and registering right after construction keeps keys in step with the
        // writer, as in the other scheme wrappers.
        int key = parcelRegistry.reserve();
        CouponBoxScheme couponBoxScheme = new CouponBoxScheme((Uri) parcel.readParcelable(CouponBoxScheme$$Parcelable.class.getClassLoader()));
        parcelRegistry.put(key, couponBoxScheme);
        NScheme$$PackageHelper.accessNScheme$FS$used(couponBoxScheme, parcel.readInt() == 1);
        NScheme$$PackageHelper.accessNScheme$FS$userId(couponBoxScheme, parcel.readString());
        parcelRegistry.put(identity, couponBoxScheme);
        return couponBoxScheme;
    }

    @Override
    public CouponBoxScheme getParcel() {
        return couponBoxScheme;
    }

    public static final Parcelable.Creator<CouponBoxScheme$$Parcelable> CREATOR = new Parcelable.Creator<CouponBoxScheme$$Parcelable>() {
        @Override
        public CouponBoxScheme$$Parcelable createFromParcel(Parcel parcel) {
            // Each call starts an empty registry.
            return new CouponBoxScheme$$Parcelable(CouponBoxScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponBoxScheme$$Parcelable[] newArray(int size) {
            return new CouponBoxScheme$$Parcelable[size];
        }
    };
}

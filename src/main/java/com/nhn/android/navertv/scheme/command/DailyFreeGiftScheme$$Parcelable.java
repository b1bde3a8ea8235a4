/*
 * Lets a DailyFreeGiftScheme cross an Android Parcel by writing, in a fixed sequence, an identity
 * int, the scheme Uri, the used flag as 1 or 0, and userId. writeToParcel and
 * CREATOR.createFromParcel run the static write and read with a new IdentityCollection each, and
 * getParcel returns the wrapped scheme. read must consume the fields in the same order that write
 * emits them.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DailyFreeGiftScheme$$Parcelable
    implements Parcelable, ParcelWrapper<DailyFreeGiftScheme>
{

    private DailyFreeGiftScheme dailyFreeGiftScheme$$0;
    public static final android.os.Parcelable.Creator<DailyFreeGiftScheme$$Parcelable> CREATOR = new Parcelable.Creator<DailyFreeGiftScheme$$Parcelable>() {

        public DailyFreeGiftScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DailyFreeGiftScheme$$Parcelable(DailyFreeGiftScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DailyFreeGiftScheme$$Parcelable[] newArray(int size)
        {
            return new DailyFreeGiftScheme$$Parcelable[size];
        }

    };

    public DailyFreeGiftScheme$$Parcelable(DailyFreeGiftScheme scheme)
    {
        dailyFreeGiftScheme$$0 = scheme;
    }

    public static DailyFreeGiftScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // When a accepts the identity, write sent nothing after it, so no fields are read here; d
        // decides between the instance-loop error and returning b's result.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DailyFreeGiftScheme)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            // The Uri is read first because the constructor needs it, and the remaining values are
            // then applied to the built object.
            Uri uri = (Uri)parcel.readParcelable(DailyFreeGiftScheme$$Parcelable.class.getClassLoader());
            DailyFreeGiftScheme scheme = new DailyFreeGiftScheme(uri);
            identityMap.f(reservation, scheme);
            // 1 gives true, and 0 or any other int gives false.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
            identityMap.f(identity, scheme);
            return scheme;
        }
    }

    public static void write(DailyFreeGiftScheme scheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.c(scheme);
        // If c returns -1, the full set of fields is written; any other value is written alone.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.e(scheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(dailyFreeGiftScheme$$0, parcel, flags, new IdentityCollection());
    }

    public DailyFreeGiftScheme getParcel()
    {
        return dailyFreeGiftScheme$$0;
    }
}

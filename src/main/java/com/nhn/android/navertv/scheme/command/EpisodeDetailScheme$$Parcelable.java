/*
 * Parcels an EpisodeDetailScheme as an identity int, its Uri, viewSeq, the used flag as 1 or 0,
 * and userId, and rebuilds it from that sequence. The static write and read carry the logic, and
 * writeToParcel and createFromParcel call them with a new IdentityCollection on each call.
 * getParcel returns the held scheme. A new field has to be inserted at the same position in both
 * write and read.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EpisodeDetailScheme$$Parcelable
    implements Parcelable, ParcelWrapper<EpisodeDetailScheme>
{

    private EpisodeDetailScheme episodeDetailScheme$$0;
    public static final android.os.Parcelable.Creator<EpisodeDetailScheme$$Parcelable> CREATOR = new Parcelable.Creator<EpisodeDetailScheme$$Parcelable>() {

        public EpisodeDetailScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new EpisodeDetailScheme$$Parcelable(EpisodeDetailScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EpisodeDetailScheme$$Parcelable[] newArray(int size)
        {
            return new EpisodeDetailScheme$$Parcelable[size];
        }

    };

    public EpisodeDetailScheme$$Parcelable(EpisodeDetailScheme scheme)
    {
        episodeDetailScheme$$0 = scheme;
    }

    public static EpisodeDetailScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A repeated identity has no fields after it in the parcel, because write emits only the
        // int whenever c does not return -1. The outcome here is either the instance-loop
        // exception when d holds, or b's result cast to EpisodeDetailScheme.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (EpisodeDetailScheme)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            Uri uri = (Uri)parcel.readParcelable(EpisodeDetailScheme$$Parcelable.class.getClassLoader());
            EpisodeDetailScheme scheme = new EpisodeDetailScheme(uri);
            identityMap.f(reservation, scheme);
            // viewSeq is assigned after construction, so the parceled value replaces any value the
            // constructor produced from the Uri.
            scheme.viewSeq = parcel.readInt();
            // write stores this as 1 or 0, so 1 reads back as true.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
            identityMap.f(identity, scheme);
            return scheme;
        }
    }

    public static void write(EpisodeDetailScheme scheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.c(scheme);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.e(scheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            // viewSeq sits between the Uri and the used flag, which matches the order in read.
            parcel.writeInt(scheme.viewSeq);
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(episodeDetailScheme$$0, parcel, flags, new IdentityCollection());
    }

    public EpisodeDetailScheme getParcel()
    {
        return episodeDetailScheme$$0;
    }
}

/*
 * Moves an EventDetailScheme through an Android Parcel. write emits an identity int, the Uri,
 * mediaTypeString, eventNo, the used flag as 1 or 0 and userId, and read consumes them in that
 * same order to rebuild the scheme. CREATOR.createFromParcel and writeToParcel each start a fresh
 * IdentityCollection, so separate parcels do not share identities. getParcel exposes the wrapped
 * object.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventDetailScheme$$Parcelable
    implements Parcelable, ParcelWrapper<EventDetailScheme>
{

    private EventDetailScheme eventDetailScheme$$0;
    public static final android.os.Parcelable.Creator<EventDetailScheme$$Parcelable> CREATOR = new Parcelable.Creator<EventDetailScheme$$Parcelable>() {

        public EventDetailScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new EventDetailScheme$$Parcelable(EventDetailScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EventDetailScheme$$Parcelable[] newArray(int size)
        {
            return new EventDetailScheme$$Parcelable[size];
        }

    };

    public EventDetailScheme$$Parcelable(EventDetailScheme scheme)
    {
        eventDetailScheme$$0 = scheme;
    }

    public static EventDetailScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // write sends only the int for a scheme whose c result is not -1, so this branch reads
        // nothing more. It throws the instance-loop error when d holds, and otherwise returns b's
        // result.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (EventDetailScheme)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            Uri uri = (Uri)parcel.readParcelable(EventDetailScheme$$Parcelable.class.getClassLoader());
            // The scheme is built from the Uri before mediaTypeString and eventNo are set, so
            // those two fields end up with the parceled values rather than whatever the
            // constructor derived.
            EventDetailScheme scheme = new EventDetailScheme(uri);
            identityMap.f(reservation, scheme);
            scheme.mediaTypeString = parcel.readString();
            // readString before readInt mirrors writeString before writeInt, and swapping either
            // side would misread both values.
            scheme.eventNo = parcel.readInt();
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
            identityMap.f(identity, scheme);
            return scheme;
        }
    }

    public static void write(EventDetailScheme scheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.c(scheme);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.e(scheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            parcel.writeString(scheme.mediaTypeString);
            parcel.writeInt(scheme.eventNo);
            // true is written as 1 and false as 0.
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
        write(eventDetailScheme$$0, parcel, flags, new IdentityCollection());
    }

    public EventDetailScheme getParcel()
    {
        return eventDetailScheme$$0;
    }
}

/*
 * Carries an EventScheme across an Android Parcel. write emits an identity int, the Uri,
 * viewTypeString, mediaTypeString, the used flag as 1 or 0 and userId, and read takes them back in
 * exactly that order. Both are reached through writeToParcel and CREATOR.createFromParcel, each
 * with its own new IdentityCollection, and getParcel returns the scheme the wrapper holds.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventScheme$$Parcelable
    implements Parcelable, ParcelWrapper<EventScheme>
{

    private EventScheme eventScheme$$0;
    public static final android.os.Parcelable.Creator<EventScheme$$Parcelable> CREATOR = new Parcelable.Creator<EventScheme$$Parcelable>() {

        public EventScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new EventScheme$$Parcelable(EventScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EventScheme$$Parcelable[] newArray(int size)
        {
            return new EventScheme$$Parcelable[size];
        }

    };

    public EventScheme$$Parcelable(EventScheme scheme)
    {
        eventScheme$$0 = scheme;
    }

    public static EventScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity that a accepts is followed by no fields, because write emits only the int
        // whenever c does not return -1. The method then throws if d holds, or returns b's result.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (EventScheme)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            Uri uri = (Uri)parcel.readParcelable(EventScheme$$Parcelable.class.getClassLoader());
            EventScheme scheme = new EventScheme(uri);
            identityMap.f(reservation, scheme);
            // viewTypeString is read before mediaTypeString because write puts it first, the
            // reverse of the field order in EventScheme. Both are plain strings, so a mix-up would
            // raise no error here and would swap the two values.
            scheme.viewTypeString = parcel.readString();
            scheme.mediaTypeString = parcel.readString();
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
            identityMap.f(identity, scheme);
            return scheme;
        }
    }

    public static void write(EventScheme scheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.c(scheme);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.e(scheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            parcel.writeString(scheme.viewTypeString);
            parcel.writeString(scheme.mediaTypeString);
            // 1 stands for true and 0 for false, and read treats only 1 as true.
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
        write(eventScheme$$0, parcel, flags, new IdentityCollection());
    }

    public EventScheme getParcel()
    {
        return eventScheme$$0;
    }
}

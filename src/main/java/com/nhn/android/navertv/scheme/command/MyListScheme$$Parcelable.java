/*
 * Moves a MyListScheme through an Android Parcel by wrapping it as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read. Those two must keep one field order: an identity int, the Uri, liquidSeqId, the used
 * flag as 1 or 0, then userId. An instance met twice in one pass is written only as its identity
 * and is read back as the same object.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyListScheme$$Parcelable
    implements Parcelable, ParcelWrapper<MyListScheme>
{

    private MyListScheme scheme$$0;
    /**
     * Android finds this public static field by its name when it rebuilds the wrapper, so the
     * field must keep the name CREATOR.
     */
    public static final android.os.Parcelable.Creator<MyListScheme$$Parcelable> CREATOR = new Creator<MyListScheme$$Parcelable>() {


        public MyListScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets its own IdentityCollection, so identity numbers only mean
            // something within one parcel pass.
            return new MyListScheme$$Parcelable(MyListScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MyListScheme$$Parcelable[] newArray(int size)
        {
            return new MyListScheme$$Parcelable[size];
        }

    }
    ;

    public MyListScheme$$Parcelable(MyListScheme myListScheme)
    {
        scheme$$0 = myListScheme;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(scheme$$0, parcel, flags, new IdentityCollection());
    }

    public static MyListScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        // This int is either an identity already registered in this pass, which returns the shared
        // instance, or a new one whose full field data follows.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // An identity that is reserved but not yet filled belongs to an instance still
                // under construction higher in the call stack, so a reference back to it cannot be
                // resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MyListScheme)identityMap.get(identity);
            }
        } else {
            // The slot is reserved before the constructor runs, so a nested read of this same
            // identity takes the reserved branch above instead of recursing.
            int reservation = identityMap.reserve();
            Uri uri = (Uri)parcel.readParcelable(MyListScheme$$Parcelable.class.getClassLoader());
            MyListScheme newMyListScheme = new MyListScheme(uri);
            identityMap.put(reservation, newMyListScheme);
            // Values from the parcel overwrite whatever the constructor set from the Uri, if
            // anything, so the rebuilt object carries the written state.
            newMyListScheme.liquidSeqId = parcel.readInt();
            NScheme$$PackageHelper.accessNScheme$FS$used(newMyListScheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(newMyListScheme, parcel.readString());
            identityMap.put(identity, newMyListScheme);
            return newMyListScheme;
        }
    }

    public static void write(MyListScheme myListScheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A result of -1 means this instance has not been written yet in this pass.
        int identity = identityMap.getKey(myListScheme);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity, and read expects that
            // identity to come first.
            parcel.writeInt(identityMap.put(myListScheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(myListScheme), flags);
            parcel.writeInt(myListScheme.liquidSeqId);
            parcel.writeInt((NScheme$$PackageHelper.accessNScheme$FG$used(myListScheme) ? 1 : 0));
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(myListScheme));
        }
    }

    public MyListScheme getParcel()
    {
        return scheme$$0;
    }

}

/*
 * Moves a PlayContentsScheme through an Android Parcel by wrapping it as a Parcelable. The static
 * write and read walk one fixed sequence: an identity int, the Uri, liquidSeqId, viewSeq,
 * storageType as its enum name or null, the used flag as 1 or 0, then userId. They track instances
 * in an IdentityCollection created fresh for each top-level call, so an object repeated within one
 * pass is written once and then referenced by its identity.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;
import com.nhn.android.navertv.storage.StorageType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayContentsScheme$$Parcelable
    implements Parcelable, ParcelWrapper<PlayContentsScheme>
{

    private PlayContentsScheme scheme$$0;
    /**
     * The platform reads this public static CREATOR field to rebuild wrappers and wrapper arrays.
     */
    public static final android.os.Parcelable.Creator<PlayContentsScheme$$Parcelable> CREATOR = new Creator<PlayContentsScheme$$Parcelable>() {


        public PlayContentsScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PlayContentsScheme$$Parcelable(PlayContentsScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PlayContentsScheme$$Parcelable[] newArray(int size)
        {
            return new PlayContentsScheme$$Parcelable[size];
        }

    }
    ;

    public PlayContentsScheme$$Parcelable(PlayContentsScheme playContentsScheme)
    {
        scheme$$0 = playContentsScheme;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(scheme$$0, parcel, flags, new IdentityCollection());
    }

    public static PlayContentsScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        // A known identity returns the object already rebuilt in this pass, and an unknown one
        // means the full field data follows.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // The identity is reserved but still empty, which means a reference leads back to
                // an instance whose construction has not finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PlayContentsScheme)identityMap.get(identity);
            }
        } else {
            // The reservation is taken before the constructor runs so that a nested read of the
            // same identity is detected rather than recursing.
            int reservation = identityMap.reserve();
            Uri uri = (Uri)parcel.readParcelable(PlayContentsScheme$$Parcelable.class.getClassLoader());
            PlayContentsScheme newPlayContentsScheme = new PlayContentsScheme(uri);
            identityMap.put(reservation, newPlayContentsScheme);
            // Parcel values replace whatever the constructor derived from the Uri, so the rebuilt
            // object keeps the ids and storage type that were written.
            newPlayContentsScheme.liquidSeqId = parcel.readInt();
            newPlayContentsScheme.viewSeq = parcel.readInt();
            String storageTypeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name missing from StorageType, so
            // renaming a constant makes parcels written with the old name unreadable; null
            // round-trips as null.
            newPlayContentsScheme.storageType = ((storageTypeName == null)?null:Enum.valueOf(StorageType.class, storageTypeName));
            NScheme$$PackageHelper.accessNScheme$FS$used(newPlayContentsScheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(newPlayContentsScheme, parcel.readString());
            identityMap.put(identity, newPlayContentsScheme);
            return newPlayContentsScheme;
        }
    }

    public static void write(PlayContentsScheme playContentsScheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(playContentsScheme);
        // An instance already written in this pass is sent as its identity only, and read resolves
        // it to the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(playContentsScheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(playContentsScheme), flags);
            parcel.writeInt(playContentsScheme.liquidSeqId);
            parcel.writeInt(playContentsScheme.viewSeq);
            StorageType storageType = playContentsScheme.storageType;
            // Storing the name rather than the ordinal ties the stream to constant names, not to
            // declaration order.
            parcel.writeString(((storageType == null)?null:storageType.name()));
            parcel.writeInt((NScheme$$PackageHelper.accessNScheme$FG$used(playContentsScheme) ? 1 : 0));
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(playContentsScheme));
        }
    }

    public PlayContentsScheme getParcel()
    {
        return scheme$$0;
    }

}

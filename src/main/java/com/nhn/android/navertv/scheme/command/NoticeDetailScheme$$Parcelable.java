/*
 * Moves a NoticeDetailScheme through an Android Parcel by wrapping it as a Parcelable. The static
 * write and read share one IdentityCollection per pass, and each top-level call creates a fresh
 * one. The field order must match on both sides: an identity int, the Uri, noticeNo,
 * noticeTypeString, the used flag as 1 or 0, then userId. Adding a field to NoticeDetailScheme
 * means adding it at the same position in both methods.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NoticeDetailScheme$$Parcelable
    implements Parcelable, ParcelWrapper<NoticeDetailScheme>
{

    private NoticeDetailScheme scheme$$0;
    /**
     * Android looks up this public static field by name to rebuild the wrapper from a Parcel.
     */
    public static final android.os.Parcelable.Creator<NoticeDetailScheme$$Parcelable> CREATOR = new Creator<NoticeDetailScheme$$Parcelable>() {


        public NoticeDetailScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NoticeDetailScheme$$Parcelable(NoticeDetailScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NoticeDetailScheme$$Parcelable[] newArray(int size)
        {
            return new NoticeDetailScheme$$Parcelable[size];
        }

    }
    ;

    public NoticeDetailScheme$$Parcelable(NoticeDetailScheme noticeDetailScheme)
    {
        scheme$$0 = noticeDetailScheme;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(scheme$$0, parcel, flags, new IdentityCollection());
    }

    public static NoticeDetailScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        // An identity seen before in this pass returns the instance already built, so shared
        // references stay shared after unparceling.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Reaching here means the stream points back to an object whose construction has
                // not finished, so no instance can be returned for it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NoticeDetailScheme)identityMap.get(identity);
            }
        } else {
            // Reserving first lets any nested reference to this identity be caught as a loop while
            // the constructor runs.
            int reservation = identityMap.reserve();
            Uri uri = (Uri)parcel.readParcelable(NoticeDetailScheme$$Parcelable.class.getClassLoader());
            NoticeDetailScheme newNoticeDetailScheme = new NoticeDetailScheme(uri);
            identityMap.put(reservation, newNoticeDetailScheme);
            // These reads must follow the exact order of the writes in write, because a Parcel
            // carries no field names.
            newNoticeDetailScheme.noticeNo = parcel.readInt();
            newNoticeDetailScheme.noticeTypeString = parcel.readString();
            NScheme$$PackageHelper.accessNScheme$FS$used(newNoticeDetailScheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(newNoticeDetailScheme, parcel.readString());
            // The second put makes the finished instance available to later back-references under
            // the identity read from the stream.
            identityMap.put(identity, newNoticeDetailScheme);
            return newNoticeDetailScheme;
        }
    }

    public static void write(NoticeDetailScheme noticeDetailScheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(noticeDetailScheme);
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // the identity needs to be written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(noticeDetailScheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(noticeDetailScheme), flags);
            parcel.writeInt(noticeDetailScheme.noticeNo);
            // A null noticeTypeString is written as a null string and read back as null.
            parcel.writeString(noticeDetailScheme.noticeTypeString);
            parcel.writeInt((NScheme$$PackageHelper.accessNScheme$FG$used(noticeDetailScheme) ? 1 : 0));
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(noticeDetailScheme));
        }
    }

    public NoticeDetailScheme getParcel()
    {
        return scheme$$0;
    }

}

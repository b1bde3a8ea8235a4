/*
 * Moves a RecommendScheme through an Android Parcel by wrapping it as a Parcelable. The static
 * write and read mirror each other field by field: an identity int, the Uri, mediaType, the used
 * flag as 1 or 0, then userId. An IdentityCollection made fresh per top-level call maps instances
 * to identities, so a repeated reference in one pass is written once and read back as the same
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

public class RecommendScheme$$Parcelable
    implements Parcelable, ParcelWrapper<RecommendScheme>
{

    private RecommendScheme scheme$$0;
    /**
     * Android needs a public static field named CREATOR to rebuild this wrapper from a Parcel.
     */
    public static final android.os.Parcelable.Creator<RecommendScheme$$Parcelable> CREATOR = new Creator<RecommendScheme$$Parcelable>() {


        public RecommendScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RecommendScheme$$Parcelable(RecommendScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RecommendScheme$$Parcelable[] newArray(int size)
        {
            return new RecommendScheme$$Parcelable[size];
        }

    }
    ;

    public RecommendScheme$$Parcelable(RecommendScheme recommendScheme)
    {
        scheme$$0 = recommendScheme;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(scheme$$0, parcel, flags, new IdentityCollection());
    }

    public static RecommendScheme read(Parcel parcel, IdentityCollection identityMap)
    {
        // An identity already filled in this pass returns the existing instance; an unknown one is
        // followed by the full field data.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved but empty identity marks an object still under construction, so a
                // reference back to it cannot be satisfied.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RecommendScheme)identityMap.get(identity);
            }
        } else {
            // Reserving before construction makes any nested read of this same identity fail fast
            // instead of recursing.
            int reservation = identityMap.reserve();
            Uri uri = (Uri)parcel.readParcelable(RecommendScheme$$Parcelable.class.getClassLoader());
            RecommendScheme newRecommendScheme = new RecommendScheme(uri);
            identityMap.put(reservation, newRecommendScheme);
            // mediaType from the parcel replaces whatever the constructor set, and a null string
            // comes back as null.
            newRecommendScheme.mediaType = parcel.readString();
            NScheme$$PackageHelper.accessNScheme$FS$used(newRecommendScheme, parcel.readInt() == 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(newRecommendScheme, parcel.readString());
            identityMap.put(identity, newRecommendScheme);
            return newRecommendScheme;
        }
    }

    public static void write(RecommendScheme recommendScheme, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(recommendScheme);
        // -1 means the instance is new to this pass; otherwise only its identity is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity written here is the one read checks first, so it must stay ahead of the
            // fields.
            parcel.writeInt(identityMap.put(recommendScheme));
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(recommendScheme), flags);
            parcel.writeString(recommendScheme.mediaType);
            parcel.writeInt((NScheme$$PackageHelper.accessNScheme$FG$used(recommendScheme) ? 1 : 0));
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(recommendScheme));
        }
    }

    public RecommendScheme getParcel()
    {
        return scheme$$0;
    }

}

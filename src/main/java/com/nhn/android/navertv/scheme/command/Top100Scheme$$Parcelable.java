/*
 * Parcel wrapper for Top100Scheme under the Parceler contract. write sends an identity int, the
 * base URI, the raw period and media type strings, the used flag as 1 or 0, and userId. read
 * consumes the same order. Both values are plain strings, so a swap between the period and media
 * reads would go undetected; the order must stay matched on both sides. An IdentityCollection made
 * per top-level call turns repeated instances into id references.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Top100Scheme$$Parcelable
    implements Parcelable, ParcelWrapper<Top100Scheme>
{

    private Top100Scheme top100Scheme;
    public static final Parcelable.Creator<Top100Scheme$$Parcelable> CREATOR = new Parcelable.Creator<Top100Scheme$$Parcelable>() {


        public Top100Scheme$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Top100Scheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Top100Scheme$$Parcelable[] newArray(int size) {
            return new Top100Scheme$$Parcelable[size] ;
        }

    }
    ;

    public Top100Scheme$$Parcelable(Top100Scheme scheme) {
            top100Scheme = scheme;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(top100Scheme, parcel, flags, new IdentityCollection());
    }

    public static void write(Top100Scheme scheme, android.os.Parcel parcel, final int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(scheme);
        // Seen earlier in this pass, so only the id is written.
        if (identity!= -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap.put(scheme));
            parcel .writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            // These are raw strings, not enums, so values that fail isValid still round-trip
            // unchanged.
            parcel .writeString(scheme .period);
            parcel .writeString(scheme .mediaType);
            parcel .writeInt(((NScheme$$PackageHelper.accessNScheme$FG$used(scheme))? 1 : 0));
            parcel .writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public Top100Scheme getParcel() {
        return top100Scheme;
    }

    public static Top100Scheme read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id marks an object still being built in this read. Returning it would
            // hand out a half-built instance, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((Top100Scheme) identityMap.get(identity));
        } else {
            // Reserved before the URI read, so a loop through it trips the check above.
            final int reservation = identityMap.reserve();
            Top100Scheme scheme = new Top100Scheme((Uri) parcel .readParcelable((Top100Scheme$$Parcelable.class .getClassLoader())));
            identityMap.put(reservation, scheme);
            scheme .period = parcel .readString();
            scheme .mediaType = parcel .readString();
            // Any int but 1 gives false.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, ((parcel .readInt() == 1)? true : false));
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel .readString());
            // Registered under the parcel's id for later references in this pass.
            identityMap.put(identity, scheme);
            return scheme;
        }
    }

}

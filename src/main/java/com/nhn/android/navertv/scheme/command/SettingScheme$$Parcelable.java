/*
 * Parcel wrapper for SettingScheme. It follows the same Parceler pattern as the other command
 * wrappers but has no subclass fields. write sends an identity int, then the base URI, the used
 * flag as 1 or 0, and userId; read consumes them in that exact order. An IdentityCollection made
 * per top-level call turns repeated instances into id references, so one object is not written or
 * rebuilt twice.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingScheme$$Parcelable
    implements Parcelable, ParcelWrapper<SettingScheme>
{

    private SettingScheme settingScheme;
    public static final Parcelable.Creator<SettingScheme$$Parcelable> CREATOR = new Parcelable.Creator<SettingScheme$$Parcelable>() {


        public SettingScheme$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SettingScheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SettingScheme$$Parcelable[] newArray(int size) {
            return new SettingScheme$$Parcelable[size] ;
        }

    }
    ;

    public SettingScheme$$Parcelable(SettingScheme scheme) {
            settingScheme = scheme;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(settingScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(SettingScheme scheme, android.os.Parcel parcel, final int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(scheme);
        // Already written in this pass, so only its id goes out.
        if (identity!= -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap.put(scheme));
            parcel .writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            parcel .writeInt(((NScheme$$PackageHelper.accessNScheme$FG$used(scheme))? 1 : 0));
            parcel .writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public SettingScheme getParcel() {
        return settingScheme;
    }

    public static SettingScheme read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means the instance is still under construction in this read, so a
            // back-reference to it cannot be honoured.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((SettingScheme) identityMap.get(identity));
        } else {
            // Reserving before the constructor reads the URI lets the check above catch a loop
            // through it.
            final int reservation = identityMap.reserve();
            SettingScheme scheme = new SettingScheme((Uri) parcel .readParcelable((SettingScheme$$Parcelable.class .getClassLoader())));
            identityMap.put(reservation, scheme);
            // Only an exact 1 restores true.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, ((parcel .readInt() == 1)? true : false));
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel .readString());
            // Registered under the parcel's id so later references in the same pass return this
            // object.
            identityMap.put(identity, scheme);
            return scheme;
        }
    }

}

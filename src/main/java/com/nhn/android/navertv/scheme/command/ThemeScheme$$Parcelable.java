/*
 * Carries a ThemeScheme through an Android Parcel under the Parceler wrapper contract. write emits
 * an identity int, then the base URI, theme title, theme number, the names of the VOD, media and
 * catalogue enums, the used flag and userId. read takes the same sequence back, so a change to one
 * side must be matched on the other. An IdentityCollection made per top-level call maps instances
 * to ints, so a repeated instance is sent as an id and restored as the same object.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.ThemeCatalogueType;
import com.nhn.android.navertv.constants.VodType;
import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ThemeScheme$$Parcelable
    implements Parcelable, ParcelWrapper<ThemeScheme>
{

    private ThemeScheme themeScheme;
    public static final Parcelable.Creator<ThemeScheme$$Parcelable> CREATOR = new Parcelable.Creator<ThemeScheme$$Parcelable>() {


        public ThemeScheme$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ThemeScheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ThemeScheme$$Parcelable[] newArray(int size) {
            return new ThemeScheme$$Parcelable[size] ;
        }

    }
    ;

    public ThemeScheme$$Parcelable(ThemeScheme scheme) {
            themeScheme = scheme;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(themeScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(ThemeScheme scheme, android.os.Parcel parcel, final int flags, IdentityCollection identityMap) {
        // -1 marks an instance not yet written in this pass.
        int identity = identityMap.getKey(scheme);
        if (identity!= -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap.put(scheme));
            parcel .writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            parcel .writeString(scheme .themeTitle);
            // themeNo is a primitive, so it is always written. A value of 0 restores as 0, which
            // isValid rejects.
            parcel .writeInt(scheme .themeNo);
            // Enum fields travel as names, with null as a null string. read turns a null string
            // back into null rather than into the fallbacks init would pick.
            parcel .writeString(((scheme.vodType == null)?null:scheme .vodType .name()));
            parcel .writeString(((scheme.mediaType == null)?null:scheme .mediaType .name()));
            parcel .writeString(((scheme.themeCatalogueType == null)?null:scheme .themeCatalogueType .name()));
            parcel .writeInt(((NScheme$$PackageHelper.accessNScheme$FG$used(scheme))? 1 : 0));
            parcel .writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public ThemeScheme getParcel() {
        return themeScheme;
    }

    public static ThemeScheme read(android.os.Parcel parcel, IdentityCollection identityMap) {
        MediaType mediaType;
        VodType vodType;
        ThemeCatalogueType themeCatalogueType ;
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id points at an object still being assembled in this read. That object
            // cannot be handed out, so reading aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((ThemeScheme) identityMap.get(identity));
        } else {
            // Reserved before the constructor runs, so a loop back through the URI read is caught
            // above.
            final int reservation = identityMap.reserve();
            // Values read after construction replace what the constructor produced from the URI,
            // including any defaults.
            ThemeScheme scheme = new ThemeScheme((Uri) parcel .readParcelable((ThemeScheme$$Parcelable.class .getClassLoader())));
            identityMap.put(reservation, scheme);
            scheme .themeTitle = parcel .readString();
            scheme .themeNo = parcel .readInt();
            String vodName = parcel .readString();
            if (vodName == null) {
                vodType = null ;
            } else {
                // Enum.valueOf throws IllegalArgumentException if the name matches no VodType
                // constant; the same holds for the two enums below.
                vodType = Enum.valueOf(VodType.class, vodName);
            }
            scheme .vodType = vodType;
            String mediaName = parcel .readString();
            if (mediaName == null) {
                mediaType = null ;
            } else {
                mediaType = Enum.valueOf(MediaType.class, mediaName);
            }
            scheme .mediaType = mediaType;
            String catalogueName = parcel .readString();
            if (catalogueName == null) {
                themeCatalogueType  = null ;
            } else {
                themeCatalogueType  = Enum.valueOf(ThemeCatalogueType.class, catalogueName);
            }
            scheme .themeCatalogueType = themeCatalogueType ;
            // 1 restores true; any other int restores false.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, ((parcel .readInt() == 1)? true : false));
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel .readString());
            // Also mapped under the parcel's own id, so later references in this pass get this
            // instance.
            identityMap.put(identity, scheme);
            return scheme;
        }
    }

}

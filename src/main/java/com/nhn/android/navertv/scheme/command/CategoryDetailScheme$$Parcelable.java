/*
 * Writes a CategoryDetailScheme to an Android Parcel and rebuilds it in the same fixed field
 * order, using an IdentityCollection shared across one write or read. An identity int always comes
 * first, followed by the fields when the object is written in full. read recreates the object
 * through its Uri constructor, which reruns init, then overwrites the parsed fields with the
 * parceled values. The base-class fields go through NScheme$$PackageHelper. CREATOR lets Android
 * rebuild the wrapper, and getParcel returns the wrapped scheme.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.CategoryFilter$$Parcelable;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryDetailScheme$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryDetailScheme>
{

    private CategoryDetailScheme categoryDetailScheme;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CategoryDetailScheme$$Parcelable> CREATOR = new Creator<CategoryDetailScheme$$Parcelable>() {


        @Override
        public CategoryDetailScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryDetailScheme$$Parcelable(CategoryDetailScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CategoryDetailScheme$$Parcelable[] newArray(int size) {
            return new CategoryDetailScheme$$Parcelable[size] ;
        }

    }
    ;

    public CategoryDetailScheme$$Parcelable(CategoryDetailScheme categoryDetailScheme) {
        this.categoryDetailScheme = categoryDetailScheme;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CategoryDetailScheme$$Parcelable.write(categoryDetailScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(CategoryDetailScheme categoryDetailScheme, Parcel parcel, int flags, IdentityCollection identityMap) {
        // When this lookup gives anything other than -1, only that int is written and no fields
        // follow.
        int identity = identityMap.c(categoryDetailScheme) ;
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(categoryDetailScheme));
            // Field order here must match read exactly; the uri comes first because read needs it
            // to call the constructor.
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(categoryDetailScheme), flags);
            parcel.writeString((categoryDetailScheme.tagCode));
            parcel.writeString((categoryDetailScheme.onAir));
            CategoryFilter$$Parcelable.write((categoryDetailScheme.categoryFilter), parcel, flags, identityMap);
            // The enum is stored by name, with null written as a null string; renaming a MediaType
            // constant makes Enum.valueOf throw IllegalArgumentException on parcels written before
            // the rename.
            parcel.writeString(((categoryDetailScheme.mediaType) == null? null :(categoryDetailScheme.mediaType).name()));
            parcel.writeString((categoryDetailScheme.categoryCode));
            parcel.writeString((categoryDetailScheme.title));
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt((NScheme$$PackageHelper.accessNScheme$FG$used(categoryDetailScheme)?1 : 0));
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(categoryDetailScheme));
        }
    }

    public static CategoryDetailScheme read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        CategoryDetailScheme categoryDetailScheme = null;

        // The identity read first decides whether the object was already rebuilt earlier in this
        // parcel or must be read field by field.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            categoryDetailScheme = ((CategoryDetailScheme) identityMap.b(identity));
        } else {
            // A slot is reserved and filled with the new object before the nested CategoryFilter
            // is read; at the end the object is stored again under the identity read from the
            // parcel.
            int reservedIdentity = identityMap.reserve();
            // The constructor parses the uri's query parameters through init, and the assignments
            // below then replace those values, so the parceled state wins over the URI.
            identityMap.put(reservedIdentity, categoryDetailScheme = new CategoryDetailScheme(((Uri) parcel.readParcelable(CategoryDetailScheme$$Parcelable.class.getClassLoader()))));
            categoryDetailScheme.tagCode = (parcel.readString());
            categoryDetailScheme.onAir = (parcel.readString());
            categoryDetailScheme.categoryFilter = (CategoryFilter$$Parcelable.read(parcel, identityMap));
            String str = parcel.readString();
            // A null string gives a null mediaType, which makes isValid return false.
            categoryDetailScheme.mediaType = ((str)== null?null : Enum.valueOf(MediaType.class, str));
            categoryDetailScheme.categoryCode = (parcel.readString());
            categoryDetailScheme.title = (parcel.readString());
            NScheme$$PackageHelper.accessNScheme$FS$used(categoryDetailScheme, parcel.readInt()== 1);
            NScheme$$PackageHelper.accessNScheme$FS$userId(categoryDetailScheme, parcel.readString());
            identityMap.put(identity, categoryDetailScheme);
        }
        return categoryDetailScheme;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return  0;
    }

    @Override
    public CategoryDetailScheme getParcel() {
        return categoryDetailScheme;
    }

}

/*
 * Lets a SearchScheme travel through an Android Parcel under the Parceler library's wrapper
 * contract. write and read mirror each other. write emits an identity int, then the base URI, the
 * search type name, the query, the order-by name, the used flag and userId. read must consume
 * exactly that sequence, or every later field shifts. An IdentityCollection lasts one pass and
 * maps objects to ints, so an instance met twice is written once and restored as the same object;
 * the Creator and writeToParcel each start a fresh one.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchScheme$$Parcelable
    implements Parcelable, ParcelWrapper<SearchScheme>
{

    private SearchScheme searchScheme;
    public static final Parcelable.Creator<SearchScheme$$Parcelable> CREATOR = new Parcelable.Creator<SearchScheme$$Parcelable>() {


        public SearchScheme$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SearchScheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SearchScheme$$Parcelable[] newArray(int size) {
            return new SearchScheme$$Parcelable[size] ;
        }

    }
    ;

    public SearchScheme$$Parcelable(SearchScheme scheme) {
            searchScheme = scheme;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(searchScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchScheme scheme, android.os.Parcel parcel, final int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet seen in this pass. A seen instance is written as
        // just its id, with no fields.
        int identity = identityMap.getKey(scheme);
        if (identity!= -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap.put(scheme));
            parcel .writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
            // Enums travel by name, and null is written as a null string so read can restore null.
            parcel .writeString(((scheme.searchType == null)?null:scheme .searchType .name()));
            parcel .writeString(scheme .query);
            parcel .writeString(((scheme.searchOrderBy == null)?null:scheme .searchOrderBy .name()));
            // The boolean is stored as the int 1 or 0.
            parcel .writeInt(((NScheme$$PackageHelper.accessNScheme$FG$used(scheme))? 1 : 0));
            parcel .writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
        }
    }

    public SearchScheme getParcel() {
        return searchScheme;
    }

    public static SearchScheme read(android.os.Parcel parcel, IdentityCollection identityMap) {
        SearchType searchType;
        SearchOrderBy searchOrderBy ;
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means the object is still being built higher up in this same read. A
            // reference back to it cannot be resolved, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((SearchScheme) identityMap.get(identity));
        } else {
            // The slot is reserved before the constructor reads the URI, so a nested read that
            // refers back to this object hits the reserved check above.
            final int reservation = identityMap.reserve();
            // Fields assigned after construction overwrite whatever the constructor derived from
            // the URI, so the restored state is the written one.
            SearchScheme scheme = new SearchScheme((Uri) parcel .readParcelable((SearchScheme$$Parcelable.class .getClassLoader())));
            identityMap.put(reservation, scheme);
            String typeName = parcel .readString();
            if (typeName == null) {
                searchType = null ;
            } else {
                // Enum.valueOf throws IllegalArgumentException when the written name matches no
                // SearchType constant.
                searchType = Enum.valueOf(SearchType.class, typeName);
            }
            scheme .searchType = searchType;
            scheme .query = parcel .readString();
            String orderName = parcel .readString();
            if (orderName == null) {
                searchOrderBy  = null ;
            } else {
                searchOrderBy  = Enum.valueOf(SearchOrderBy.class, orderName);
            }
            scheme .searchOrderBy = searchOrderBy ;
            // Any int other than 1 restores false.
            NScheme$$PackageHelper.accessNScheme$FS$used(scheme, ((parcel .readInt() == 1)? true : false));
            NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel .readString());
            // Also registered under the id read from the parcel, so later references in the same
            // pass resolve to this instance.
            identityMap.put(identity, scheme);
            return scheme;
        }
    }

}

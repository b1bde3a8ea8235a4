/*
 * Serializes CategoryFilter to and from an Android Parcel. write stores an int identity, and the
 * first time an instance is seen in its IdentityCollection it also stores the four enum fields as
 * name strings. read follows the same order and the same identity scheme, returning an
 * already-built instance when an id repeats. CREATOR and writeToParcel each start a fresh
 * IdentityCollection, so identities are shared only within one top-level read or write.
 */
package com.nhn.android.navertv.constants;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class CategoryFilter$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.constants.CategoryFilter> {

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper; it reads the filter and
     * wraps it.
     */
    public static final com.nhn.android.navertv.constants.CategoryFilter$$Parcelable.Creator<CategoryFilter$$Parcelable> CREATOR = new Creator<CategoryFilter$$Parcelable>() {
                @Override
                public CategoryFilter$$Parcelable createFromParcel(Parcel parcel) {
                    return new CategoryFilter$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public CategoryFilter$$Parcelable[] newArray(int size) {
                    return new CategoryFilter$$Parcelable[size];
                }
            };
    private com.nhn.android.navertv.constants.CategoryFilter categoryFilter;

    public CategoryFilter$$Parcelable(com.nhn.android.navertv.constants.CategoryFilter filter) {
        categoryFilter = filter;
    }

    /**
     * An identity already in the map returns the cached instance. If that slot is only reserved,
     * the instance is still being built, which signals a cycle, so the method throws. Otherwise it
     * reserves a slot before reading, so that a nested reference to the same object would be
     * detected as in progress.
     */
    public static com.nhn.android.navertv.constants.CategoryFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nhn.android.navertv.constants.CategoryFilter) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            // The four strings must be read in the order write emits them: order, price, sorting,
            // free-yn. A null string restores a null field, and a name with no matching constant
            // makes Enum.valueOf throw IllegalArgumentException.
            java.lang.String orderTypeName = parcel.readString();
            com.nhn.android.navertv.constants.CategoryFilter.OrderType orderType = orderTypeName == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.CategoryFilter.OrderType.class, orderTypeName);
            java.lang.String priceTypeName = parcel.readString();
            com.nhn.android.navertv.constants.CategoryFilter.PriceType priceType = priceTypeName == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.CategoryFilter.PriceType.class, priceTypeName);
            java.lang.String sortingTypeName = parcel.readString();
            com.nhn.android.navertv.constants.CategoryFilter.SortingType sortingType = sortingTypeName == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.CategoryFilter.SortingType.class, sortingTypeName);
            java.lang.String freeYnTypeName = parcel.readString();
            com.nhn.android.navertv.constants.CategoryFilter.FreeYnType freeYnType = freeYnTypeName == null ? null : Enum.valueOf(com.nhn.android.navertv.constants.CategoryFilter.FreeYnType.class, freeYnTypeName);
            com.nhn.android.navertv.constants.CategoryFilter filter = new com.nhn.android.navertv.constants.CategoryFilter(orderType, priceType, sortingType, freeYnType);
            // Stores the filter under both the reserved slot and the parcel's identity, so later
            // references to that id resolve to this same object.
            identityMap.put(reservation, filter);
            identityMap.put(identity, filter);
            return filter;
        }
    }

    /**
     * Reads the fields directly rather than through the getters, so a null field is written as
     * null instead of as its getter default.
     */
    public static void write(com.nhn.android.navertv.constants.CategoryFilter filter, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(filter);
        // When getKey returns -1, the id from put is written and then the four fields. Otherwise
        // only the int is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(filter));
            com.nhn.android.navertv.constants.CategoryFilter.OrderType orderType = filter.orderType;
            parcel.writeString(orderType == null ? null : orderType.name());
            com.nhn.android.navertv.constants.CategoryFilter.PriceType priceType = filter.priceType;
            parcel.writeString(priceType == null ? null : priceType.name());
            com.nhn.android.navertv.constants.CategoryFilter.SortingType sortingType = filter.sortingType;
            parcel.writeString(sortingType == null ? null : sortingType.name());
            com.nhn.android.navertv.constants.CategoryFilter.FreeYnType freeYnType = filter.freeYnType;
            parcel.writeString(freeYnType == null ? null : freeYnType.name());
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(categoryFilter, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.nhn.android.navertv.constants.CategoryFilter getParcel() {
        return categoryFilter;
    }
}

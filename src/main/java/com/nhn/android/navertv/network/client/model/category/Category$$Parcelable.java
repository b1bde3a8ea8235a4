/*
 * Lets a Category tree travel through an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods, which walk the ten
 * fields in one fixed order. Child categories are written and read by recursive calls that share
 * one collection. A Category met again in the same parcel is therefore sent as its id alone and
 * read back as the same object.
 */
package com.nhn.android.navertv.network.client.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category>
{
    private Category category;
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR =
        new Parcelable.Creator<Category$$Parcelable>() {
            @Override
            public Category$$Parcelable createFromParcel(Parcel parcel) {
                return new Category$$Parcelable(
                    read(parcel, new IdentityCollection()));
            }

            @Override
            public Category$$Parcelable[] newArray(int size) {
                return new Category$$Parcelable[size];
            }
        };

    public Category$$Parcelable(Category category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(category, parcel, flags, new IdentityCollection());
    }

    public static void write(Category category, Parcel parcel, int flags, IdentityCollection identityMap) {
        // an instance that was already written is stored only by its reference id
        int identity = identityMap.getKey(category);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put gives this instance an id that later references to it reuse. The fields below follow
        // in the same order read consumes them.
        parcel.writeInt(identityMap.put(category));
        parcel.writeString(category.ero);
        parcel.writeString(category.tagCode);
        parcel.writeString(category.onAir);
        // -1 stands for a null child list and 0 for an empty one.
        if (category.categoryList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.categoryList.size());
            for (Category child : category.categoryList) {
                // Recursion shares the collection, so a child already written elsewhere in the
                // tree is emitted as its id only.
                write(child, parcel, flags, identityMap);
            }
        }
        parcel.writeString(category.useTag);
        parcel.writeString(category.supportSort);
        parcel.writeString(category.categoryCode);
        parcel.writeString(category.categoryName);
        parcel.writeString(category.productType);
        parcel.writeString(category.thumbnailUrl);
    }

    @Override
    public Category getParcel() {
        return category;
    }

    public static Category read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        Category category;
        if (!identityMap.containsKey(identity))
        {
            // The new instance goes into the collection under a freshly reserved key before any
            // field is read. The recursive child reads below therefore run while it is already
            // registered.
            identityMap.put(identityMap.reserve(), category = new Category());
            category.ero = parcel.readString();
            category.tagCode = parcel.readString();
            category.onAir = parcel.readString();
            ArrayList<Category> categoryList = null;
            int size = parcel.readInt();
            if (size >= 0)
            {
                categoryList = new ArrayList<>(size);
                for (int k = 0; k < size; k++)
                    categoryList.add(read(parcel, identityMap));

            }
            category.categoryList = categoryList;
            category.useTag = parcel.readString();
            category.supportSort = parcel.readString();
            category.categoryCode = parcel.readString();
            category.categoryName = parcel.readString();
            category.productType = parcel.readString();
            category.thumbnailUrl = parcel.readString();
            // Once all fields are set, the instance is also stored under the id read from the
            // parcel, so later references to that id return this object.
            identityMap.put(identity, category);
        } else
        {
            // A known id that is still reserved belongs to an instance whose read has not
            // finished, and deserialization stops with this exception.
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            category = (Category)identityMap.get(identity);
        }
        return category;
    }

}

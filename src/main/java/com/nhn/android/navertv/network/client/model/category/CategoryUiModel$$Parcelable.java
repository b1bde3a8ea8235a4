/*
 * Wraps a CategoryUiModel so Android can pass it through a Parcel, using the Parceler library's
 * identity tracking to write each instance once and to rebuild shared references on read.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and call the static write or
 * read. Those methods handle the nested Category and CategoryFilter through their own wrappers.
 * read must consume values in exactly the order write produces them: identity key, category,
 * filter, then the type name.
 */
package com.nhn.android.navertv.network.client.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.CategoryFilter$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryUiModel$$Parcelable
        implements Parcelable, ParcelWrapper<CategoryUiModel> {
    public static final Parcelable.Creator<CategoryUiModel$$Parcelable> CREATOR = new Parcelable.Creator<CategoryUiModel$$Parcelable>() {
        public CategoryUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryUiModel$$Parcelable(CategoryUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CategoryUiModel$$Parcelable[] newArray(int size) {
            return new CategoryUiModel$$Parcelable[size];
        }
    };
    private CategoryUiModel categoryUiModel$$0;

    public CategoryUiModel$$Parcelable(CategoryUiModel categoryUiModel) {
        this.categoryUiModel$$0 = categoryUiModel;
    }

    /**
     * A key seen before returns the earlier instance. A key that is still only reserved means that
     * object is mid-construction, so a loop through its own constructor argument cannot be
     * resolved and an exception is thrown.
     */
    public static CategoryUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (CategoryUiModel) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The slot is reserved before the Category is read because the model cannot exist until
        // its constructor has that argument.
        int reservation = identityMap.reserve();
        CategoryUiModel categoryUiModel = new CategoryUiModel(
                Category$$Parcelable.read(parcel,
                        identityMap));
        identityMap.put(reservation,
                categoryUiModel);
        // These overwrite the filter and type that the constructor derived from the category, so
        // the parcelled values win, even over the luxury default.
        categoryUiModel.categoryFilter = CategoryFilter$$Parcelable.read(parcel,
                identityMap);
        String readString = parcel.readString();
        // The enum travels as its name; a null string restores null.
        categoryUiModel.definedCategoryType = readString == null ? null : Enum.valueOf(DefinedCategoryType.class,
                readString);
        identityMap.put(identity,
                categoryUiModel);
        return categoryUiModel;
    }

    public static void write(CategoryUiModel categoryUiModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(categoryUiModel);
        // An instance already written in this parcelling is written only as its key, which read
        // resolves back to the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(categoryUiModel));
        Category$$Parcelable.write(categoryUiModel.category,
                parcel,
                flags,
                identityMap);
        CategoryFilter$$Parcelable.write(categoryUiModel.categoryFilter,
                parcel,
                flags,
                identityMap);
        DefinedCategoryType definedCategoryType = categoryUiModel.definedCategoryType;
        parcel.writeString(definedCategoryType == null ? null : definedCategoryType.name());
    }

    public int describeContents() {
        return 0;
    }

    public CategoryUiModel getParcel() {
        return this.categoryUiModel$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.categoryUiModel$$0,
                parcel,
                flags,
                new IdentityCollection());
    }
}

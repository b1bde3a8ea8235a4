/*
 * Parcelable wrapper that flattens an EditFragmentParams into a Parcel and rebuilds it. It uses
 * Parceler's IdentityCollection so that an instance already written or read in the same pass is
 * referenced by its key instead of being copied again. write and read must keep the same sequence:
 * identity key, editType, category, order, grouping, then the SeriesFilter enum name or null.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.SeriesFilter;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class EditFragmentParams$$Parcelable
        implements Parcelable, ParcelWrapper<EditFragmentParams> {
    private EditFragmentParams editFragmentParams;

    public static final Parcelable.Creator<EditFragmentParams$$Parcelable> CREATOR = new Parcelable.Creator<EditFragmentParams$$Parcelable>() {
        @Override
        public EditFragmentParams$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh IdentityCollection, so identity sharing
            // applies only within a single parcel pass.
            return new EditFragmentParams$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EditFragmentParams$$Parcelable[] newArray(int size) {
            return new EditFragmentParams$$Parcelable[size];
        }
    };

    public EditFragmentParams$$Parcelable(EditFragmentParams editFragmentParams) {
        this.editFragmentParams = editFragmentParams;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(editFragmentParams, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(EditFragmentParams editFragmentParams, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(editFragmentParams);
        // An instance already recorded in this pass is written only as its key, and read then
        // returns the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(editFragmentParams));
            parcel.writeInt(editFragmentParams.getEditType());
            parcel.writeInt(editFragmentParams.getCategory());
            parcel.writeInt(editFragmentParams.getOrder());
            parcel.writeInt(editFragmentParams.getGrouping());
            SeriesFilter seriesFilter = editFragmentParams.getSeriesFilter();
            // The enum is written by name, with null kept as a null string, so read can rebuild it
            // with Enum.valueOf.
            parcel.writeString(seriesFilter == null ? null : seriesFilter.name());
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public EditFragmentParams getParcel() {
        return editFragmentParams;
    }

    public static EditFragmentParams read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        EditFragmentParams editFragmentParams;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved key means the object is still being built higher up the same read, and
            // returning it would hand back an incomplete instance, so reading stops with an
            // exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EditFragmentParams) identityMap.get(id);
        }
        // The key is reserved before the fields are read, so a nested reference back to this
        // object is caught as a loop above.
        int key = identityMap.reserve();
        int editType = parcel.readInt();
        int category = parcel.readInt();
        int order = parcel.readInt();
        int grouping = parcel.readInt();
        String seriesFilterName = parcel.readString();
        // A name that matches no SeriesFilter constant makes Enum.valueOf throw
        // IllegalArgumentException.
        SeriesFilter seriesFilter = seriesFilterName == null ? null : Enum.valueOf(SeriesFilter.class, seriesFilterName);

        editFragmentParams = new EditFragmentParams(editType, category, order, grouping, seriesFilter);

        // The object is stored under both the reserved key and the id read from the parcel, so
        // later references by either one resolve to it.
        identityMap.put(key, editFragmentParams);
        identityMap.put(id, editFragmentParams);
        return editFragmentParams;
    }
}

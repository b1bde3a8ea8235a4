/*
 * Parcels a HomePopupUiModel by writing its HomePopupResult, then its image and text UI models.
 * Each part goes through its own wrapper, and all of them share one IdentityCollection. On read
 * the object is rebuilt through its HomePopupResult constructor, and the two UI models are then
 * overwritten with the parceled ones.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomePopupUiModel$$Parcelable implements Parcelable, ParcelWrapper<HomePopupUiModel> {
    public static final Parcelable.Creator<HomePopupUiModel$$Parcelable> CREATOR = new Parcelable.Creator<HomePopupUiModel$$Parcelable>() {
        @Override
        public HomePopupUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomePopupUiModel$$Parcelable(HomePopupUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomePopupUiModel$$Parcelable[] newArray(int size) {
            return new HomePopupUiModel$$Parcelable[size];
        }
    };
    private HomePopupUiModel homePopupUiModel;

    public HomePopupUiModel$$Parcelable(HomePopupUiModel homePopupUiModel) {
        this.homePopupUiModel = homePopupUiModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.homePopupUiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(HomePopupUiModel homePopupUiModel, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(homePopupUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(homePopupUiModel));
        // The result goes first because read needs it to call the constructor before anything else
        // can be restored.
        HomePopupResult$$Parcelable.write(homePopupUiModel.homePopupResult, parcel, flags, parcelIdentityRepository);
        // When imageUiModel came from the constructor, it wraps the very Image held by the
        // result's DisplayPlatform. Image$$Parcelable.write then finds that Image already keyed
        // and writes only its key, and on read that key returns the Image already rebuilt inside
        // the result.
        HomePopupUiModel$ImageUiModel$$Parcelable.write(homePopupUiModel.imageUiModel, parcel, flags, parcelIdentityRepository);
        HomePopupUiModel$TextUiModel$$Parcelable.write(homePopupUiModel.textUiModel, parcel, flags, parcelIdentityRepository);
    }

    public static HomePopupUiModel read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            int identity = parcelIdentityRepository.reserve();
            // The instance cannot exist until the result is read, so it is registered under the
            // reserved identity only after this constructor call. The constructor also fills
            // imageUiModel and textUiModel from the result's display platform.
            HomePopupUiModel homePopupUiModel = new HomePopupUiModel(HomePopupResult$$Parcelable.read(parcel, parcelIdentityRepository));
            parcelIdentityRepository.put(identity, homePopupUiModel);
            // These assignments replace what the constructor derived, so the restored parts are
            // the parceled instances.
            homePopupUiModel.imageUiModel = HomePopupUiModel$ImageUiModel$$Parcelable.read(parcel, parcelIdentityRepository);
            homePopupUiModel.textUiModel = HomePopupUiModel$TextUiModel$$Parcelable.read(parcel, parcelIdentityRepository);
            // After this, later references to the same key in the parcel resolve to this object
            // instead of building another.
            parcelIdentityRepository.put(readInt, homePopupUiModel);
            return homePopupUiModel;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (HomePopupUiModel) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public HomePopupUiModel getParcel() {
        return this.homePopupUiModel;
    }
}

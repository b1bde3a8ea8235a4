/*
 * Parcels a HomePopupUiModel.ImageUiModel, whose only state is its Image. The class is built
 * through its constructor, so read must rebuild the Image before the ImageUiModel can exist; the
 * instance is registered only after that. The wrapper is reached either through CREATOR or from
 * HomePopupUiModel$$Parcelable, which passes its shared IdentityCollection.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomePopupUiModel$ImageUiModel$$Parcelable implements Parcelable, ParcelWrapper<HomePopupUiModel.ImageUiModel> {
    public static final Parcelable.Creator<HomePopupUiModel$ImageUiModel$$Parcelable> CREATOR = new Parcelable.Creator<HomePopupUiModel$ImageUiModel$$Parcelable>() {
        @Override
        public HomePopupUiModel$ImageUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomePopupUiModel$ImageUiModel$$Parcelable(HomePopupUiModel$ImageUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomePopupUiModel$ImageUiModel$$Parcelable[] newArray(int size) {
            return new HomePopupUiModel$ImageUiModel$$Parcelable[size];
        }
    };
    private HomePopupUiModel.ImageUiModel imageUiModel;

    public HomePopupUiModel$ImageUiModel$$Parcelable(HomePopupUiModel.ImageUiModel imageUiModel) {
        this.imageUiModel = imageUiModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.imageUiModel, parcel, flags, new IdentityCollection());
    }

    /**
     * An ImageUiModel already seen in this parcel is written as its key alone, and the wrapped
     * Image gets the same treatment in Image$$Parcelable.write.
     */
    public static void write(HomePopupUiModel.ImageUiModel imageUiModel, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(imageUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(imageUiModel));
        // An Image that the parcel already holds, for example the one inside the popup's
        // DisplayPlatform, is written here only as its key.
        Image$$Parcelable.write(imageUiModel.image, parcel, flags, parcelIdentityRepository);
    }

    public static HomePopupUiModel.ImageUiModel read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            int identity = parcelIdentityRepository.reserve();
            // The Image is read inside the constructor call, so during that read this object's
            // slot is reserved but still empty.
            HomePopupUiModel.ImageUiModel imageUiModel = new HomePopupUiModel.ImageUiModel(Image$$Parcelable.read(parcel, parcelIdentityRepository));
            parcelIdentityRepository.put(identity, imageUiModel);
            // Registering under the parcel key lets later references to the same ImageUiModel
            // return this instance.
            parcelIdentityRepository.put(readInt, imageUiModel);
            return imageUiModel;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (HomePopupUiModel.ImageUiModel) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public HomePopupUiModel.ImageUiModel getParcel() {
        return this.imageUiModel;
    }
}

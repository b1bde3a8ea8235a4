/*
 * Parcels a HomePopupUiModel.TextUiModel, whose only state is its Text, delegating that Text to
 * Text$$Parcelable with the same IdentityCollection. Because the class is built through its
 * constructor, the Text is read first and the TextUiModel is registered only after it exists. It
 * works either on its own through CREATOR or nested inside HomePopupUiModel$$Parcelable.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomePopupUiModel$TextUiModel$$Parcelable implements Parcelable, ParcelWrapper<HomePopupUiModel.TextUiModel> {
    public static final Parcelable.Creator<HomePopupUiModel$TextUiModel$$Parcelable> CREATOR = new Parcelable.Creator<HomePopupUiModel$TextUiModel$$Parcelable>() {
        @Override
        public HomePopupUiModel$TextUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomePopupUiModel$TextUiModel$$Parcelable(HomePopupUiModel$TextUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomePopupUiModel$TextUiModel$$Parcelable[] newArray(int size) {
            return new HomePopupUiModel$TextUiModel$$Parcelable[size];
        }
    };
    private HomePopupUiModel.TextUiModel textUiModel;

    public HomePopupUiModel$TextUiModel$$Parcelable(HomePopupUiModel.TextUiModel textUiModel) {
        this.textUiModel = textUiModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.textUiModel, parcel, flags, new IdentityCollection());
    }

    /**
     * If the same TextUiModel was already written in this parcel, only its key goes out, keeping
     * one shared instance on read.
     */
    public static void write(HomePopupUiModel.TextUiModel textUiModel, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(textUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(textUiModel));
        // When this TextUiModel was derived from the popup's DisplayPlatform, its Text is already
        // keyed, so only that key is written.
        Text$$Parcelable.write(textUiModel.text, parcel, flags, parcelIdentityRepository);
    }

    public static HomePopupUiModel.TextUiModel read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            int identity = parcelIdentityRepository.reserve();
            // The Text must be fully read before the constructor can run; meanwhile this object's
            // reserved slot holds nothing usable.
            HomePopupUiModel.TextUiModel textUiModel = new HomePopupUiModel.TextUiModel(Text$$Parcelable.read(parcel, parcelIdentityRepository));
            parcelIdentityRepository.put(identity, textUiModel);
            // The key from the parcel is bound to the finished instance for any later reference.
            parcelIdentityRepository.put(readInt, textUiModel);
            return textUiModel;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (HomePopupUiModel.TextUiModel) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public HomePopupUiModel.TextUiModel getParcel() {
        return this.textUiModel;
    }
}

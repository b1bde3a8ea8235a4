/*
 * Parcels an Image as a key followed by three strings: template type, image URL and link. It reads
 * them back in that same order. DisplayPlatform$$Parcelable and
 * HomePopupUiModel$ImageUiModel$$Parcelable both call in with their shared IdentityCollection, so
 * one Image reached by both paths is stored once and restored as one instance.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable implements Parcelable, ParcelWrapper<Image> {
    public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {
        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel) {
            return new Image$$Parcelable(Image$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size];
        }
    };
    private Image image;

    public Image$$Parcelable(Image image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.image, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an Image not yet put; otherwise only the existing key is written and the
     * strings are skipped.
     */
    public static void write(Image image, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(image));
        // These three writes must keep the same order as the three reads below, since strings
        // carry no labels in the parcel.
        parcel.writeString(image.templateType);
        parcel.writeString(image.imageUrl);
        parcel.writeString(image.link);
    }

    public static Image read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            int identity = parcelIdentityRepository.reserve();
            Image image = new Image();
            // Image holds only strings, so nothing between reserving and completing this slot can
            // refer back to it.
            parcelIdentityRepository.put(identity, image);
            image.templateType = parcel.readString();
            image.imageUrl = parcel.readString();
            image.link = parcel.readString();
            parcelIdentityRepository.put(readInt, image);
            return image;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (Image) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public Image getParcel() {
        return this.image;
    }
}

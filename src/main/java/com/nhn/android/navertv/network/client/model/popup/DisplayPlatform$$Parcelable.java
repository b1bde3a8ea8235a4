/*
 * Moves a DisplayPlatform across an Android Parcel using Parceler's identity scheme. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read
 * methods. Other wrappers in this package call those same static methods with their own shared
 * collection. write emits an int key followed by the image, platform type and text, and read
 * consumes them in that same order. An object already in the collection is written as its key
 * alone and read back as the instance built earlier.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DisplayPlatform$$Parcelable implements Parcelable, ParcelWrapper<DisplayPlatform> {
    public static final Parcelable.Creator<DisplayPlatform$$Parcelable> CREATOR = new Parcelable.Creator<DisplayPlatform$$Parcelable>() {
        @Override
        public DisplayPlatform$$Parcelable createFromParcel(Parcel parcel) {
            return new DisplayPlatform$$Parcelable(DisplayPlatform$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DisplayPlatform$$Parcelable[] newArray(int size) {
            return new DisplayPlatform$$Parcelable[size];
        }
    };
    private DisplayPlatform displayPlatform;

    public DisplayPlatform$$Parcelable(DisplayPlatform displayPlatform) {
        this.displayPlatform = displayPlatform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.displayPlatform, parcel, flags, new IdentityCollection());
    }

    /**
     * The collection is shared with any enclosing wrapper, so a DisplayPlatform met twice in one
     * parcel is written in full only once; getKey returns -1 for an object not yet put.
     */
    public static void write(DisplayPlatform displayPlatform, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(displayPlatform);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(displayPlatform));
        // The parcel carries no field names, so this order (image, platformType, text) must match
        // the reads in read exactly; moving one write without its read shifts every later value.
        Image$$Parcelable.write(displayPlatform.image, parcel, flags, parcelIdentityRepository);
        parcel.writeString(displayPlatform.platformType);
        Text$$Parcelable.write(displayPlatform.text, parcel, flags, parcelIdentityRepository);
    }

    public static DisplayPlatform read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            // A new key is reserved before anything nested is read, marking this object as under
            // construction.
            int identity = parcelIdentityRepository.reserve();
            DisplayPlatform displayPlatform = new DisplayPlatform();
            // The empty instance is registered before its fields are read, so nested values that
            // refer back to it get this object instead of hitting a reserved slot.
            parcelIdentityRepository.put(identity, displayPlatform);
            displayPlatform.image = Image$$Parcelable.read(parcel, parcelIdentityRepository);
            displayPlatform.platformType = parcel.readString();
            displayPlatform.text = Text$$Parcelable.read(parcel, parcelIdentityRepository);
            // Registering under the key read from the parcel lets later occurrences of that key
            // return this same instance.
            parcelIdentityRepository.put(readInt, displayPlatform);
            return displayPlatform;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (DisplayPlatform) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public DisplayPlatform getParcel() {
        return this.displayPlatform;
    }
}

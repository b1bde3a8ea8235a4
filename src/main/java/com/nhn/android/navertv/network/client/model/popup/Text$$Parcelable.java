/*
 * Converts a Text to and from an Android Parcel so it can pass through Parcelable-based APIs. The
 * static write and read methods carry the five string fields in one fixed order. An
 * IdentityCollection maps each instance to an integer id, so an object met twice in one pass is
 * written once and read back as the same object. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so ids only hold within a single parcel pass.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Text$$Parcelable implements Parcelable, ParcelWrapper<Text> {
    /**
     * The wrapped instance, which both writeToParcel and getParcel use as is.
     */
    private Text text;

    public Text$$Parcelable(Text text) {
        this.text = text;
    }

    public static Text read(Parcel parcel, IdentityCollection identityMap) {
        Text text;
        int parcelableId = parcel.readInt();
        if (identityMap.containsKey(parcelableId)) {
            if (identityMap.isReserved(parcelableId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Text) identityMap.get(parcelableId);
        }
        // The new object is registered under a reserved slot before any field is read, then stored
        // under the parcel's id, so later references to that id return this same instance.
        int tempId = identityMap.reserve();
        text = new Text();
        identityMap.put(tempId, text);
        // Fields are read in the order write emits them; any change in one method must be mirrored
        // in the other, or strings land in the wrong fields.
        text.templateType = parcel.readString();
        text.subTitle = parcel.readString();
        text.link = parcel.readString();
        text.description = parcel.readString();
        text.title = parcel.readString();
        identityMap.put(parcelableId, text);
        return text;
    }

    public static void write(Text text, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parcelableId = identityMap.getKey(text);
        // An instance already written in this pass is sent as its id alone, and read resolves it
        // from the map.
        if (parcelableId != -1) {
            parcel.writeInt(parcelableId);
            return;
        }
        parcel.writeInt(identityMap.put(text));
        parcel.writeString(text.templateType);
        parcel.writeString(text.subTitle);
        parcel.writeString(text.link);
        parcel.writeString(text.description);
        parcel.writeString(text.title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(text, dest, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Text getParcel() {
        return text;
    }

    public static final Creator<Text$$Parcelable> CREATOR = new Creator<Text$$Parcelable>() {
        @Override
        public Text$$Parcelable createFromParcel(Parcel source) {
            return new Text$$Parcelable(Text$$Parcelable.read(source, new IdentityCollection()));
        }

        @Override
        public Text$$Parcelable[] newArray(int size) {
            return new Text$$Parcelable[size];
        }
    };
}

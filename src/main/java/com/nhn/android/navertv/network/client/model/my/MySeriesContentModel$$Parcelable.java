/*
 * Wraps a MySeriesContentModel so Android can pass it through a Parcel, using the same
 * identity-key scheme as the purchased-content wrapper. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read. A repeated
 * instance is written as its key alone; a new one is written as its key plus every field in a
 * fixed order. That order differs from the purchased wrapper's and starts with purchaseId, so
 * write and read here must be changed together.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MySeriesContentModel$$Parcelable implements Parcelable, ParcelWrapper<MySeriesContentModel> {
    private MySeriesContentModel contentModel;

    public MySeriesContentModel$$Parcelable(MySeriesContentModel contentModel) {
        this.contentModel = contentModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call: the model at the top of the parcel is written in full.
        MySeriesContentModel$$Parcelable.write(this.contentModel, parcel, flags, new IdentityCollection());
    }

    // Field order must match read()
    public static void write(MySeriesContentModel model, Parcel parcel, int flag, IdentityCollection identityMap) {
        // -1 means this collection has not seen the model yet. Any other key is a back-reference,
        // and read returns the instance it already built for that key.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key from put comes first, so read can tell a new record from a repeat before it
        // reads any field.
        parcel.writeInt(identityMap.put(model));
        parcel.writeInt(model.purchaseId);
        parcel.writeString(model.additional);
        parcel.writeString(model.rating);
        parcel.writeString(model.title);
        parcel.writeInt(model.episodeNumber);
        // Several adjacent ints: swapping temporaryDownloadHours with episodeNumber on one side
        // only would exchange the values without any error, for example 48 hours shown as episode
        // 48.
        parcel.writeInt(model.temporaryDownloadHours);
        parcel.writeInt(model.playState);
        parcel.writeString(model.subTitle);
        parcel.writeString(model.posterUrl);
        parcel.writeString(model.downloadState);
        parcel.writeInt(model.seasonId);
        parcel.writeString(model.preOrder);
        parcel.writeString(model.acquisition);
        // Joda DateTime goes through Java serialization; a null end date is written as null and
        // read back as null.
        parcel.writeSerializable(model.serviceEndDate);
        parcel.writeString(model.delivery);
        parcel.writeString(model.product);
        parcel.writeInt(model.temporaryDownloadDays);
        parcel.writeInt(model.runtimeInSeconds);
        parcel.writeString(model.epNoExpression);
        parcel.writeString(model.quality);
        parcel.writeString(model.specialState);
        parcel.writeSerializable(model.serviceStartDate);
        parcel.writeString(model.episodeInfo);
        parcel.writeString(model.translation);
        parcel.writeSerializable(model.openDate);
    }

    @Override
    public MySeriesContentModel getParcel() {
        return this.contentModel;
    }


    /**
     * Android looks up this exact public static field name when unparcelling.
     */
    public static final Creator<MySeriesContentModel$$Parcelable> CREATOR = new Creator<MySeriesContentModel$$Parcelable>() {
        @Override
        public MySeriesContentModel$$Parcelable createFromParcel(Parcel parcel) {
            // The read side also starts its own collection, so keys from separate parcels never
            // mix.
            return new MySeriesContentModel$$Parcelable(MySeriesContentModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MySeriesContentModel$$Parcelable[] newArray(int size) {
            // Only allocates the array; the slots start null.
            return new MySeriesContentModel$$Parcelable[size];
        }
    };


    public static MySeriesContentModel read(Parcel parcel, IdentityCollection identityMap) {

        MySeriesContentModel model;
        int identity = parcel.readInt();
        // Seeing the key again means this instance was, or is being, built from this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved key that is still unfilled means reading the model came back to itself,
            // so read throws rather than return a partly filled object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MySeriesContentModel) identityMap.get(identity);
        } else {
            // The slot is claimed before fields are read so nested reads cannot reuse this key.
            int key = identityMap.reserve();
            model = new MySeriesContentModel();
            // Putting the empty model in early means any reference back to it during reading
            // resolves to this instance.
            identityMap.put(key, model);
            // The read sequence starts with purchaseId, mirroring write.
            model.purchaseId = parcel.readInt();
            model.additional = parcel.readString();
            model.rating = parcel.readString();
            model.title = parcel.readString();
            model.episodeNumber = parcel.readInt();
            model.temporaryDownloadHours = parcel.readInt();
            model.playState = parcel.readInt();
            model.subTitle = parcel.readString();
            model.posterUrl = parcel.readString();
            model.downloadState = parcel.readString();
            model.seasonId = parcel.readInt();
            model.preOrder = parcel.readString();
            model.acquisition = parcel.readString();
            model.serviceEndDate = (DateTime) parcel.readSerializable();
            model.delivery = parcel.readString();
            model.product = parcel.readString();
            model.temporaryDownloadDays = parcel.readInt();
            model.runtimeInSeconds = parcel.readInt();
            model.epNoExpression = parcel.readString();
            model.quality = parcel.readString();
            model.specialState = parcel.readString();
            model.serviceStartDate = (DateTime) parcel.readSerializable();
            model.episodeInfo = parcel.readString();
            model.translation = parcel.readString();
            model.openDate = (DateTime) parcel.readSerializable();
            // Also stored under the wire key so that later copies of the key resolve to this
            // model.
            identityMap.put(identity, model);
        }
        return model;
    }
}

/*
 * Wraps a MyPurchasedContentModel so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which other wrappers can also call with a shared collection. Each record begins with
 * an int identity key. A model already seen in that collection is written as the key alone;
 * otherwise the key is followed by every field in a fixed order that read consumes one for one.
 * Dates travel as Serializable values, so a null date comes back as null.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyPurchasedContentModel$$Parcelable implements Parcelable, ParcelWrapper<MyPurchasedContentModel> {
    private MyPurchasedContentModel contentModel;

    public MyPurchasedContentModel$$Parcelable(MyPurchasedContentModel contentModel) {
        this.contentModel = contentModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means a top-level write emits the full field list rather than
        // a bare back-reference.
        MyPurchasedContentModel$$Parcelable.write(this.contentModel, parcel, flags, new IdentityCollection());
    }

    // Field order must match read()
    public static void write(MyPurchasedContentModel model, Parcel parcel, int flag, IdentityCollection identityMap) {
        // getKey gives -1 for a model not yet recorded in this collection. Any other value means
        // the model was written earlier into the same parcel, so only its key goes out and read
        // returns the earlier instance.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put records the model and returns its new key. On the reading side that key is not yet
        // known, so read rebuilds the model from the fields that follow.
        parcel.writeInt(identityMap.put(model));
        parcel.writeString(model.delivery);
        parcel.writeString(model.product);
        // Ints and strings carry no type tags. Swapping this line with the purchaseId line without
        // changing read would silently exchange the two values: 12 episodes would come back as
        // purchase 12.
        parcel.writeInt(model.episodeCount);
        parcel.writeInt(model.purchaseId);
        parcel.writeString(model.additional);
        parcel.writeString(model.rating);
        parcel.writeInt(model.runtimeInSeconds);
        parcel.writeString(model.title);
        parcel.writeInt(model.episodeNumber);
        parcel.writeString(model.quality);
        parcel.writeString(model.specialState);
        parcel.writeInt(model.playState);
        parcel.writeSerializable(model.serviceStartDate);
        parcel.writeString(model.subTitle);
        parcel.writeString(model.posterUrl);
        parcel.writeString(model.downloadState);
        parcel.writeInt(model.seasonId);
        parcel.writeString(model.episodeInfo);
        parcel.writeString(model.preOrder);
        parcel.writeString(model.availableDevice);
        parcel.writeString(model.acquisition);
        parcel.writeInt(model.category);
        parcel.writeSerializable(model.openDate);
        parcel.writeSerializable(model.serviceEndDate);
    }

    @Override
    public MyPurchasedContentModel getParcel() {
        return this.contentModel;
    }


    /**
     * Android finds this field by the name CREATOR when unparcelling, so it has to stay public,
     * static and named this way.
     */
    public static final Creator<MyPurchasedContentModel$$Parcelable> CREATOR = new Creator<MyPurchasedContentModel$$Parcelable>() {
        @Override
        public MyPurchasedContentModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity collection, mirroring the fresh one used
            // in writeToParcel.
            return new MyPurchasedContentModel$$Parcelable(MyPurchasedContentModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MyPurchasedContentModel$$Parcelable[] newArray(int size) {
            // Only sizes the array; every slot starts null.
            return new MyPurchasedContentModel$$Parcelable[size];
        }
    };


    public static MyPurchasedContentModel read(Parcel parcel, IdentityCollection identityMap) {

        MyPurchasedContentModel model;
        int identity = parcel.readInt();
        // A known key means this instance was already built from this parcel, or is still being
        // built.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means reading the instance led back to
            // itself. The code aborts instead of returning a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyPurchasedContentModel) identityMap.get(identity);
        } else {
            // Reserving a slot before any field is read keeps nested reads in the same collection
            // from taking this key.
            int key = identityMap.reserve();
            model = new MyPurchasedContentModel();
            // Registering the still-empty model first lets a later back-reference to it resolve to
            // this same instance.
            identityMap.put(key, model);
            // Reads must follow write exactly; the first value after the identity key is delivery.
            model.delivery = parcel.readString();
            model.product = parcel.readString();
            model.episodeCount = parcel.readInt();
            model.purchaseId = parcel.readInt();
            model.additional = parcel.readString();
            model.rating = parcel.readString();
            model.runtimeInSeconds = parcel.readInt();
            model.title = parcel.readString();
            model.episodeNumber = parcel.readInt();
            model.quality = parcel.readString();
            model.specialState = parcel.readString();
            model.playState = parcel.readInt();
            model.serviceStartDate = (DateTime) parcel.readSerializable();
            model.subTitle = parcel.readString();
            model.posterUrl = parcel.readString();
            model.downloadState = parcel.readString();
            model.seasonId = parcel.readInt();
            model.episodeInfo = parcel.readString();
            model.preOrder = parcel.readString();
            model.availableDevice = parcel.readString();
            model.acquisition = parcel.readString();
            model.category = parcel.readInt();
            model.openDate = (DateTime) parcel.readSerializable();
            model.serviceEndDate = (DateTime) parcel.readSerializable();
            // The model is also stored under the key that came off the wire, so later occurrences
            // of that key return it.
            identityMap.put(identity, model);
        }
        return model;
    }
}

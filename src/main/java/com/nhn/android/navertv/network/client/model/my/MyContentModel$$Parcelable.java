/*
 * Copies a MyContentModel into an Android Parcel and rebuilds it from one, so the model can be
 * passed as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read, which other wrappers can also call with a shared collection.
 * write emits an identity key and then, for an instance not yet recorded, every field in one fixed
 * order. read consumes exactly that order, so the two field lists must always be changed together.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyContentModel$$Parcelable implements Parcelable, ParcelWrapper<MyContentModel> {
    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private MyContentModel myContentModel;

    public static final Creator<MyContentModel$$Parcelable> CREATOR = new Creator<MyContentModel$$Parcelable>() {
        public MyContentModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read means keys are only resolved within this
            // one parcel.
            return new MyContentModel$$Parcelable(MyContentModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MyContentModel$$Parcelable[] newArray(int size) {
            return new MyContentModel$$Parcelable[size];
        }
    };

    public MyContentModel$$Parcelable(MyContentModel model) {
        this.myContentModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.myContentModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The int argument is accepted for signature parity with other write methods and is not read
     * here.
     */
    public static void write(MyContentModel model, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet recorded in this collection; any other value
        // means it was already written, and only its key is sent.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new key, which read later uses to register
            // the rebuilt object.
            parcel.writeInt(identityMap.put(model));
            // From here each field is written in a fixed order that read mirrors line for line;
            // adding, dropping or moving a field on one side only shifts every later value and
            // corrupts the rebuilt model.
            parcel.writeInt(model.episodeCount);
            parcel.writeInt(model.purchaseId);
            parcel.writeString(model.additional);
            parcel.writeString(model.rating);
            parcel.writeString(model.title);
            parcel.writeInt(model.episodeNumber);
            parcel.writeInt(model.temporaryDownloadHours);
            parcel.writeInt(model.playState);
            parcel.writeString(model.subTitle);
            parcel.writeString(model.posterUrl);
            parcel.writeString(model.downloadState);
            parcel.writeInt(model.seasonId);
            parcel.writeString(model.preOrder);
            parcel.writeString(model.acquisition);
            // The three DateTime fields go through Java serialization and come back via
            // readSerializable and a DateTime cast.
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
            parcel.writeInt(model.category);
            parcel.writeSerializable(model.openDate);
        }
    }

    /**
     * Reads one identity key, then either returns the instance already rebuilt under that key or
     * builds a new model from the fields that follow.
     */
    public static MyContentModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is present but still reserved belongs to an object whose fields are still
            // being read, so meeting it again is a reference cycle that cannot be resolved, and
            // read throws.
            if (!identityMap.isReserved(identity)) {
                return ((MyContentModel) identityMap.get(identity));
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The slot is reserved and bound to the empty model before any field is read, so a
            // nested read that meets this key finds the reservation.
            int reservation = identityMap.reserve();
            MyContentModel model = new MyContentModel();
            identityMap.put(reservation, model);
            model.episodeCount = parcel.readInt();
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
            model.category = parcel.readInt();
            model.openDate = (DateTime) parcel.readSerializable();
            // Registering under the key read from the parcel lets later occurrences of that key
            // return this same instance.
            identityMap.put(identity, model);
            return model;
        }
    }

    public int describeContents() {
        return 0;
    }

    public MyContentModel getParcel() {
        return this.myContentModel;
    }
}

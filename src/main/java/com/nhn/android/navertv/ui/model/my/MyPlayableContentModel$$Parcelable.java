/*
 * Packs a MyPlayableContentModel into an Android Parcel and rebuilds it, wrapping the model so it
 * can go wherever a Parcelable is accepted. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, then write and read walk one fixed field order. Nested usage, detail and
 * download-entity objects go to their own wrappers with the same collection, so an object met
 * twice is written once and only referenced afterwards. read must consume exactly what write
 * produced, in the same sequence: adding or moving a field on one side only shifts every later
 * value and breaks decoding.
 */
package com.nhn.android.navertv.ui.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.db.entity.DownloadEntity$$Parcelable;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel$$Parcelable;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel$$Parcelable;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyPlayableContentModel$$Parcelable implements Parcelable, ParcelWrapper<MyPlayableContentModel> {
    public static final Creator<MyPlayableContentModel$$Parcelable> CREATOR = new Creator<MyPlayableContentModel$$Parcelable>() {
        @Override
        public MyPlayableContentModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so identity keys are only
            // meaningful within this one parcel, matching writeToParcel.
            return new MyPlayableContentModel$$Parcelable(MyPlayableContentModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MyPlayableContentModel$$Parcelable[] newArray(int size) {
            return new MyPlayableContentModel$$Parcelable[size];
        }
    };
    /**
     * The wrapped model: whatever the constructor received, handed back unchanged by getParcel and
     * serialized by writeToParcel.
     */
    private MyPlayableContentModel playableContentModel;

    public MyPlayableContentModel$$Parcelable(MyPlayableContentModel myPlayableContentModel) {
        this.playableContentModel = myPlayableContentModel;
    }

    /**
     * Reads the leading identity int first. If that key already holds an object, the stored
     * instance is returned and nothing else is consumed. Otherwise a slot is reserved, the model
     * is built from the first three flags and its remaining fields are filled in the exact order
     * write emits them.
     */
    public static MyPlayableContentModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means the stream refers to an object whose
            // construction has not finished, which cannot be resolved, so decoding stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyPlayableContentModel) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        boolean additional = true;
        // The three availability flags come first because they are the constructor arguments and
        // must exist before the object does; they pair with the first three ints write emits.
        boolean downloaded = parcel.readInt() == 1;
        boolean streamingAvailable = parcel.readInt() == 1;
        MyPlayableContentModel model = new MyPlayableContentModel(downloaded, streamingAvailable, parcel.readInt() == 1);
        // Registering the new model before nested objects are read lets a nested back-reference to
        // this model resolve to it instead of hitting the reserved check.
        identityCollection.put(reservation, model);
        model.videoDownloadUrl = parcel.readString();
        // Nested models share identityCollection, so an object already rebuilt elsewhere in this
        // parcel is reused rather than duplicated.
        model.usageModel = MyContentUsageModel$$Parcelable.read(parcel, identityCollection);
        model.detailModel = MyContentDetailModel$$Parcelable.read(parcel, identityCollection);
        model.episodeCount = parcel.readInt();
        model.purchaseId = parcel.readInt();
        // readSerializable yields null when write stored a null date, so every DateTime field may
        // come back null.
        model.broadCastDate = (DateTime) parcel.readSerializable();
        String ratingName = parcel.readString();
        // Enums travel as their name(). A null name stays null. A name that no longer exists in
        // the enum makes Enum.valueOf throw IllegalArgumentException, so renaming a constant
        // breaks parcels written before the rename.
        model.rating = ratingName == null ? null : Enum.valueOf(Rating.class, ratingName);
        model.isOverseaPurchasable = parcel.readInt() == 1;
        model.title = parcel.readString();
        String serverDownloadStateName = parcel.readString();
        model.serverDownloadState = serverDownloadStateName == null ? null : Enum.valueOf(ServerDownloadState.class, serverDownloadStateName);
        model.tempDownloadHour = parcel.readInt();
        model.episodeNumber = parcel.readInt();
        model.temporaryDownloadHours = parcel.readInt();
        String playStateName = parcel.readString();
        model.playState = playStateName == null ? null : Enum.valueOf(PlayState.class, playStateName);
        model.dashAvailable = parcel.readInt() == 1;
        model.subTitle = parcel.readString();
        model.posterUrl = parcel.readString();
        model.seasonId = parcel.readInt();
        String acquisitionName = parcel.readString();
        model.acquisition = acquisitionName == null ? null : Enum.valueOf(Acquisition.class, acquisitionName);
        model.isPreOrder = parcel.readInt() == 1;
        model.serviceEndDate = (DateTime) parcel.readSerializable();
        String deliveryName = parcel.readString();
        model.delivery = deliveryName == null ? null : Enum.valueOf(Delivery.class, deliveryName);
        String productName = parcel.readString();
        model.product = productName == null ? null : Enum.valueOf(Product.class, productName);
        model.externalCaption = parcel.readInt() == 1;
        model.temporaryDownloadDays = parcel.readInt();
        model.runtimeInSeconds = parcel.readInt();
        model.epNoExpression = parcel.readString();
        String qualityName = parcel.readString();
        model.quality = qualityName == null ? null : Enum.valueOf(Quality.class, qualityName);
        model.specialState = parcel.readString();
        model.movieOpenDate = (DateTime) parcel.readSerializable();
        model.serviceStartDate = (DateTime) parcel.readSerializable();
        model.episodeInfo = parcel.readString();
        String translationName = parcel.readString();
        model.translation = translationName == null ? null : Enum.valueOf(Translation.class, translationName);
        // Only the int 1 means true. For example 0, or any other value, leaves additional false.
        if (parcel.readInt() != 1) {
            additional = false;
        }
        model.isAdditional = additional;
        model.openDate = (DateTime) parcel.readSerializable();
        String categoryName = parcel.readString();
        model.category = categoryName == null ? null : Enum.valueOf(Category.class, categoryName);
        model.downloadEntity = DownloadEntity$$Parcelable.read(parcel, identityCollection);
        // Stores the finished model under the identity read from the stream, so later references
        // to that key return this instance.
        identityCollection.put(identity, model);
        return model;
    }

    /**
     * An object already written to this parcel is written only as its identity int, which read
     * resolves through the collection. A new object gets its key from put, writes that key first
     * and then every field in the order read expects.
     */
    public static void write(MyPlayableContentModel myPlayableContentModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 is the value the code treats as "not yet seen in this parcel".
        int identity = identityCollection.getKey(myPlayableContentModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int additional = 1;
        parcel.writeInt(identityCollection.put(myPlayableContentModel));
        // The three getters' values are written first so read can pass them straight to the
        // constructor.
        parcel.writeInt(myPlayableContentModel.isDownloaded() ? 1 : 0);
        parcel.writeInt(myPlayableContentModel.isStreamingAvailable() ? 1 : 0);
        parcel.writeInt(myPlayableContentModel.isDownloadAvailable() ? 1 : 0);
        parcel.writeString(myPlayableContentModel.videoDownloadUrl);
        MyContentUsageModel$$Parcelable.write(myPlayableContentModel.usageModel, parcel, flags, identityCollection);
        MyContentDetailModel$$Parcelable.write(myPlayableContentModel.detailModel, parcel, flags, identityCollection);
        parcel.writeInt(myPlayableContentModel.episodeCount);
        parcel.writeInt(myPlayableContentModel.purchaseId);
        parcel.writeSerializable(myPlayableContentModel.broadCastDate);
        // Each enum is written as its name() or as a null string. This null check is what lets
        // read restore null instead of calling valueOf.
        Rating rating = myPlayableContentModel.rating;
        // Declared early but used only when the category is written at the very end.
        String categoryName = null;
        parcel.writeString(rating == null ? null : rating.name());
        parcel.writeInt(myPlayableContentModel.isOverseaPurchasable ? 1 : 0);
        parcel.writeString(myPlayableContentModel.title);
        ServerDownloadState serverDownloadState = myPlayableContentModel.serverDownloadState;
        parcel.writeString(serverDownloadState == null ? null : serverDownloadState.name());
        parcel.writeInt(myPlayableContentModel.tempDownloadHour);
        parcel.writeInt(myPlayableContentModel.episodeNumber);
        parcel.writeInt(myPlayableContentModel.temporaryDownloadHours);
        PlayState playState = myPlayableContentModel.playState;
        parcel.writeString(playState == null ? null : playState.name());
        parcel.writeInt(myPlayableContentModel.dashAvailable ? 1 : 0);
        parcel.writeString(myPlayableContentModel.subTitle);
        parcel.writeString(myPlayableContentModel.posterUrl);
        parcel.writeInt(myPlayableContentModel.seasonId);
        Acquisition acquisition = myPlayableContentModel.acquisition;
        parcel.writeString(acquisition == null ? null : acquisition.name());
        parcel.writeInt(myPlayableContentModel.isPreOrder ? 1 : 0);
        parcel.writeSerializable(myPlayableContentModel.serviceEndDate);
        Delivery delivery = myPlayableContentModel.delivery;
        parcel.writeString(delivery == null ? null : delivery.name());
        Product product = myPlayableContentModel.product;
        parcel.writeString(product == null ? null : product.name());
        parcel.writeInt(myPlayableContentModel.externalCaption ? 1 : 0);
        parcel.writeInt(myPlayableContentModel.temporaryDownloadDays);
        parcel.writeInt(myPlayableContentModel.runtimeInSeconds);
        parcel.writeString(myPlayableContentModel.epNoExpression);
        Quality quality = myPlayableContentModel.quality;
        parcel.writeString(quality == null ? null : quality.name());
        parcel.writeString(myPlayableContentModel.specialState);
        parcel.writeSerializable(myPlayableContentModel.movieOpenDate);
        parcel.writeSerializable(myPlayableContentModel.serviceStartDate);
        parcel.writeString(myPlayableContentModel.episodeInfo);
        Translation translation = myPlayableContentModel.translation;
        parcel.writeString(translation == null ? null : translation.name());
        // The flag is written as 1 or 0, the same encoding read decodes with its readInt check.
        if (!myPlayableContentModel.isAdditional) {
            additional = 0;
        }
        parcel.writeInt(additional);
        parcel.writeSerializable(myPlayableContentModel.openDate);
        Category category = myPlayableContentModel.category;
        if (category != null) {
            categoryName = category.name();
        }
        parcel.writeString(categoryName);
        // The download entity is written last and read last, so any field added after it must be
        // added after it on both sides.
        DownloadEntity$$Parcelable.write(myPlayableContentModel.downloadEntity, parcel, flags, identityCollection);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public MyPlayableContentModel getParcel() {
        return this.playableContentModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call keeps identity keys from leaking between separate
        // parcels.
        write(this.playableContentModel, parcel, flags, new IdentityCollection());
    }
}

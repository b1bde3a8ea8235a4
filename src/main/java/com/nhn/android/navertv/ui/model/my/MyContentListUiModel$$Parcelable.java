/*
 * Writes a MyContentListUiModel to an Android Parcel and rebuilds it, as a Parceler ParcelWrapper.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, and the static write and read
 * methods pass it down, together with DownloadEntity$$Parcelable, so an object reached twice is
 * stored once and later referenced by its integer key. read must consume fields in exactly the
 * order write produces them, because a Parcel is a positional stream with no field names. The
 * isSelected flag is not written, so a rebuilt model always starts unselected.
 */
package com.nhn.android.navertv.ui.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.db.entity.DownloadEntity$$Parcelable;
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

/**
 * Parcelable wrapper for {@link MyContentListUiModel}.
 */
public class MyContentListUiModel$$Parcelable
        implements Parcelable, ParcelWrapper<MyContentListUiModel> {

    /**
     * The wrapped model, supplied by the constructor or by CREATOR, and handed back by getParcel.
     */
    private MyContentListUiModel myContentListUiModel;

    public MyContentListUiModel$$Parcelable(MyContentListUiModel model) {
        myContentListUiModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so keys are numbered from scratch for
        // every parcel.
        write(myContentListUiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(MyContentListUiModel model, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written; a model already in this parcel is
        // written as its key alone, which read resolves from the map.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The newly assigned key is written first, so the reader knows which identity the
            // following fields belong to.
            parcel.writeInt(identityMap.put(model));
            parcel.writeInt(model.episodeCount);
            parcel.writeInt(model.purchaseId);
            // DateTime values go through Java serialization, and read casts them back from
            // readSerializable.
            parcel.writeSerializable(model.broadCastDate);
            // Enums are stored by name(), with null written as a null string; read restores them
            // with Enum.valueOf, which throws IllegalArgumentException for a name the enum no
            // longer has.
            parcel.writeString(model.rating == null ? null : model.rating.name());
            // Booleans are encoded as 1 or 0, and read maps them back with "== 1".
            parcel.writeInt(model.isOverseaPurchasable ? 1 : 0);
            parcel.writeString(model.title);
            parcel.writeString(model.serverDownloadState == null ? null : (model.serverDownloadState).name());
            parcel.writeInt(model.tempDownloadHour);
            parcel.writeInt(model.episodeNumber);
            parcel.writeInt(model.temporaryDownloadHours);
            parcel.writeString(model.playState == null ? null : (model.playState).name());
            parcel.writeInt(model.dashAvailable ? 1 : 0);
            parcel.writeString(model.subTitle);
            parcel.writeString(model.posterUrl);
            parcel.writeInt(model.seasonId);
            parcel.writeString(model.acquisition == null ? null : (model.acquisition).name());
            parcel.writeInt(model.isPreOrder ? 1 : 0);
            parcel.writeSerializable(model.serviceEndDate);
            parcel.writeString(model.delivery == null ? null : (model.delivery).name());
            parcel.writeString(model.product == null ? null : (model.product).name());
            parcel.writeInt(model.externalCaption ? 1 : 0);
            parcel.writeInt(model.temporaryDownloadDays);
            parcel.writeInt(model.runtimeInSeconds);
            parcel.writeString(model.epNoExpression);
            parcel.writeString(model.quality == null ? null : (model.quality).name());
            parcel.writeString(model.specialState);
            parcel.writeSerializable(model.movieOpenDate);
            parcel.writeSerializable(model.serviceStartDate);
            parcel.writeString(model.episodeInfo);
            parcel.writeString(model.translation == null ? null : (model.translation).name());
            parcel.writeInt(model.isAdditional ? 1 : 0);
            parcel.writeSerializable(model.openDate);
            parcel.writeString(model.category == null ? null : (model.category).name());
            // The nested DownloadEntity is written by its own wrapper and shares identityMap, so
            // an entity reached twice is written once; it must stay last to match read.
            DownloadEntity$$Parcelable.write(model.downloadEntity, parcel, flags, identityMap);
        }
    }

    public static MyContentListUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this instance was already built in the same parcel, so the existing
        // object is returned instead of a copy.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the model is still being built
            // higher up the stack, which is a reference loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyContentListUiModel) identityMap.get(identity);
        }
        // The empty model is registered under a reserved key before any field is read, so nested
        // reads that point back to it can resolve.
        int reservation = identityMap.reserve();
        MyContentListUiModel model = new MyContentListUiModel();
        identityMap.put(reservation, model);
        // The field order from here on mirrors write line by line; for example the first two ints
        // after the identity are episodeCount and then purchaseId.
        model.episodeCount = parcel.readInt();
        model.purchaseId = parcel.readInt();
        model.broadCastDate = (DateTime) parcel.readSerializable();
        String ratingName = parcel.readString();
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
        model.isAdditional = parcel.readInt() == 1;
        model.openDate = (DateTime) parcel.readSerializable();
        String categoryName = parcel.readString();
        model.category = categoryName == null ? null : Enum.valueOf(Category.class, categoryName);
        // Read last, matching write, and with the same identityMap so shared entities resolve to
        // one instance.
        model.downloadEntity = DownloadEntity$$Parcelable.read(parcel, identityMap);
        // The finished model is also stored under the key read from the parcel, so later
        // references by that key return it.
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public MyContentListUiModel getParcel() {
        return myContentListUiModel;
    }

    public static final Creator<MyContentListUiModel$$Parcelable> CREATOR
            = new Creator<MyContentListUiModel$$Parcelable>() {
        @Override
        public MyContentListUiModel$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for typed array allocation.
            return new MyContentListUiModel$$Parcelable[size];
        }

        @Override
        public MyContentListUiModel$$Parcelable createFromParcel(Parcel parcel) {
            // Rebuilds the model with a new identity map and wraps it, as the counterpart to
            // writeToParcel.
            return new MyContentListUiModel$$Parcelable(MyContentListUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };
}

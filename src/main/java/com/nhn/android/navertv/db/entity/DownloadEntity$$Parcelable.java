/*
 * Flattens a DownloadEntity into an Android Parcel and rebuilds it, using a Parceler
 * IdentityCollection that tracks the instances already handled in one pass. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. read
 * must consume values in exactly the order write emits them: an identity int, then the fifteen
 * entity fields. An entity already seen in the same pass is written as its identity int alone, and
 * read returns the instance already registered under that id.
 */
package com.nhn.android.navertv.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.ui.model.my.constants.Quality;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one DownloadEntity so it can travel as a Parcelable; getParcel hands back the wrapped
 * instance unchanged.
 */
public class DownloadEntity$$Parcelable implements Parcelable, ParcelWrapper<DownloadEntity> {

    private DownloadEntity downloadEntity;

    public DownloadEntity$$Parcelable(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    @Override
    public DownloadEntity getParcel() {
        return downloadEntity;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper; each parcel is decoded with a fresh
     * identity map, so ids from other parcels never match.
     */
    public static final Creator<DownloadEntity$$Parcelable> CREATOR = new Creator<DownloadEntity$$Parcelable>() {
        @Override
        public DownloadEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new DownloadEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DownloadEntity$$Parcelable[] newArray(int size) {
            return new DownloadEntity$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(downloadEntity, parcel, i, new IdentityCollection());
    }

    /**
     * Returns the entity for the next identity int, reading the fields only when that id has not
     * been seen yet in this pass.
     */
    public static DownloadEntity read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id belongs to an entity whose fields are still being read, so meeting it
            // again means the object graph points back into itself before construction finished.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadEntity) identityMap.get(id);
        }
        // Reserving a slot before reading the fields marks this entity as under construction,
        // which is what the reserved check above relies on.
        int key = identityMap.reserve();
        String uuid = parcel.readString();
        String userId = parcel.readString();
        int purchaseId = parcel.readInt();
        int contentsId = parcel.readInt();
        String fileIdentifier = parcel.readString();
        int fileServiceId = parcel.readInt();
        String qualityName = parcel.readString();
        // A null name stays null, and the constructor then replaces it with Quality.NONE. A name
        // that no longer matches a Quality constant makes Enum.valueOf throw
        // IllegalArgumentException.
        Quality quality = (Quality) (qualityName == null ? null : Enum.valueOf(com.nhn.android.navertv.ui.model.my.constants.Quality.class, qualityName));
        String videoPath = parcel.readString();
        long videoSize = parcel.readLong();
        long audioSize = parcel.readLong();
        // Booleans travel as ints; only 1 reads back as true.
        boolean videoCompleted = parcel.readInt() == 1;
        String subtitlePath = parcel.readString();
        long subtitleSize = parcel.readLong();
        boolean subtitleCompleted = parcel.readInt() == 1;
        boolean widevineContents = parcel.readInt() == 1;

        DownloadEntity downloadEntity = new DownloadEntity(uuid, userId, purchaseId,
                contentsId, fileIdentifier, fileServiceId, quality, videoPath, videoSize, audioSize,  videoCompleted
        , subtitlePath, subtitleSize, subtitleCompleted, widevineContents);

        // Registering under both the reserved key and the written id clears the reservation and
        // lets later occurrences of the id resolve to this same instance.
        identityMap.put(key, downloadEntity);
        identityMap.put(id, downloadEntity);
        return downloadEntity;
    }

    public static void write(DownloadEntity downloadEntity, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an entity not yet written in this pass.
        int identity = identityMap.getKey(downloadEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, and that key is written first so read can register it. For
            // example, the same entity written twice produces the key plus 15 fields, then just
            // the key.
            parcel.writeInt(identityMap.put(downloadEntity));
            parcel.writeString(downloadEntity.getUuid());
            parcel.writeString(downloadEntity.getUserId());
            parcel.writeInt(downloadEntity.getPurchaseId());
            parcel.writeInt(downloadEntity.getContentsId());
            parcel.writeString(downloadEntity.getFileIdentifier());
            parcel.writeInt(downloadEntity.getFileServiceId());
            Quality quality = downloadEntity.getQuality();
            // The constant's name is written, not its ordinal, so reordering Quality constants
            // keeps old parcels readable, but renaming one does not.
            parcel.writeString(quality == null ? null : quality.name());
            parcel.writeString(downloadEntity.getVideoPath());
            parcel.writeLong(downloadEntity.getVideoSize());
            parcel.writeLong(downloadEntity.getAudioSize());
            parcel.writeInt(downloadEntity.isVideoCompleted() ? 1 : 0);
            parcel.writeString(downloadEntity.getSubtitlePath());
            parcel.writeLong(downloadEntity.getSubtitleSize());
            parcel.writeInt(downloadEntity.isSubtitleCompleted() ? 1 : 0);
            parcel.writeInt(downloadEntity.isWidevineContents() ? 1 : 0);
        }
    }
}

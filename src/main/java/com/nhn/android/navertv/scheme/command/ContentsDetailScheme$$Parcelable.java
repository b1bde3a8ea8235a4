/*
 * Carries a ContentsDetailScheme across a Parcel. writeToParcel and the Creator each start a fresh
 * IdentityCollection and then hand off to the static write and read. write records the instance in
 * the registry and emits its key, then the Uri, the detail fields and the inherited used and
 * userId values. read consumes the same values in the same order, so adding or moving a field in
 * one method needs the matching change in the other. An object already seen in the registry is
 * written as its key alone and read back as the same instance.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;
import com.nhn.android.navertv.ui.model.my.constants.Quality;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ContentsDetailScheme$$Parcelable implements Parcelable, ParcelWrapper<ContentsDetailScheme> {
    /**
     * Wrapped instance that writeToParcel serializes and getParcel returns unchanged.
     */
    private ContentsDetailScheme contentsDetailScheme;

    public ContentsDetailScheme$$Parcelable(ContentsDetailScheme contentsDetailScheme) {
        this.contentsDetailScheme = contentsDetailScheme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentsDetailScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(ContentsDetailScheme contentsDetailScheme, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // getKey returns -1 for an instance not yet in the registry; any other value means it was
        // already written earlier in this parcel, so only its key is emitted.
        int identity = parcelRegistry.getKey(contentsDetailScheme);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = parcelRegistry.put(contentsDetailScheme);
            parcel.writeInt(key);
            // The Uri goes first because read needs it to call the constructor before any other
            // field can be assigned.
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(contentsDetailScheme), flags);
            parcel.writeInt(contentsDetailScheme.liquidSeqId);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(contentsDetailScheme.seasonContents ? 1 : 0);
            parcel.writeInt(contentsDetailScheme.resumeTimeInSec);
            parcel.writeString(contentsDetailScheme.subtitleDisplayLanguage);
            // Enums travel by name, with a null string standing for a null field; read turns the
            // name back with Enum.valueOf, which throws IllegalArgumentException if the name is
            // not a constant of that enum.
            parcel.writeString(contentsDetailScheme.episodeOrderBy == null ? null : contentsDetailScheme.episodeOrderBy.name());
            parcel.writeString(contentsDetailScheme.mediaType == null ? null : contentsDetailScheme.mediaType.name());
            parcel.writeInt(contentsDetailScheme.enabledPopup ? 1 : 0);
            parcel.writeFloat(contentsDetailScheme.playSpeed);
            parcel.writeString(contentsDetailScheme.quality != null ? contentsDetailScheme.quality.name() : null);
            // used and userId belong to NScheme and are reached through NScheme$$PackageHelper
            // accessors rather than directly.
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(contentsDetailScheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(contentsDetailScheme));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ContentsDetailScheme read(Parcel parcel, IdentityCollection parcelRegistry) {
        int identity = parcel.readInt();
        // A key already in the registry means the object was read earlier in this parcel; a key
        // that is only reserved means its construction is still under way, which is reported as a
        // loop instead of returning a half-built object.
        if (parcelRegistry.containsKey(identity)) {
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentsDetailScheme) parcelRegistry.get(identity);
        }
        // The key is reserved before the constructor runs and filled as soon as the instance
        // exists, so later lookups of this key find the object while its remaining fields are
        // still being read.
        int key = parcelRegistry.reserve();
        // Fields read after construction replace whatever values the constructor left, so the
        // parcel's values win.
        ContentsDetailScheme contentsDetailScheme = new ContentsDetailScheme((Uri) parcel.readParcelable(ContentsDetailScheme$$Parcelable.class.getClassLoader()));
        parcelRegistry.put(key, contentsDetailScheme);
        contentsDetailScheme.liquidSeqId = parcel.readInt();
        contentsDetailScheme.seasonContents = parcel.readInt() == 1;
        contentsDetailScheme.resumeTimeInSec = parcel.readInt();
        contentsDetailScheme.subtitleDisplayLanguage = parcel.readString();
        String string = parcel.readString();
        contentsDetailScheme.episodeOrderBy = string == null ? null : (EpisodeOrderBy) Enum.valueOf(EpisodeOrderBy.class, string);
        String string2 = parcel.readString();
        contentsDetailScheme.mediaType = string2 == null ? null : (MediaType) Enum.valueOf(MediaType.class, string2);
        contentsDetailScheme.enabledPopup = parcel.readInt() == 1;
        contentsDetailScheme.playSpeed = parcel.readFloat();
        String string3 = parcel.readString();
        contentsDetailScheme.quality = string3 != null ? (Quality) Enum.valueOf(Quality.class, string3) : null;
        NScheme$$PackageHelper.accessNScheme$FS$used(contentsDetailScheme, parcel.readInt() == 1);
        NScheme$$PackageHelper.accessNScheme$FS$userId(contentsDetailScheme, parcel.readString());
        // Stores the finished object under the key read at the start, which is the key the writer
        // emitted.
        parcelRegistry.put(identity, contentsDetailScheme);
        return contentsDetailScheme;
    }

    @Override
    public ContentsDetailScheme getParcel() {
        return contentsDetailScheme;
    }

    /**
     * Entry point Android uses to rebuild the wrapper; each call starts its own registry, so
     * shared identities only span one top-level read.
     */
    public static final Parcelable.Creator<ContentsDetailScheme$$Parcelable> CREATOR = new Parcelable.Creator<ContentsDetailScheme$$Parcelable>() {
        @Override
        public ContentsDetailScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new ContentsDetailScheme$$Parcelable(ContentsDetailScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ContentsDetailScheme$$Parcelable[] newArray(int size) {
            return new ContentsDetailScheme$$Parcelable[size];
        }
    };
}

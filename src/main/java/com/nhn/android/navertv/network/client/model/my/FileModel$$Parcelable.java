/*
 * Wraps a FileModel so it can pass through an Android Parcel with the Parceler runtime.
 * writeToParcel and CREATOR each start with a fresh b instance and pass it to the static write and
 * read methods. Those two methods must handle the fields in the same order: fileServiceId,
 * fileName, size, fileIdentifier, subtitle ids, downloadUrl, isSelected, streamingUrl, fileId,
 * quality. Each record starts with an int tag that comes from the identity collection.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class FileModel$$Parcelable implements Parcelable, n<FileModel> {
    private FileModel fileModel;

    public FileModel$$Parcelable(FileModel fileModel) {
        this.fileModel = fileModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.fileModel, parcel, flags, new b());
    }

    /**
     * If identityCollection.c returns anything other than -1, only that int is written and all
     * fields are skipped.
     */
    public static void write(FileModel model, Parcel parcel, int flags, b identityCollection) {
        int identity = identityCollection.c(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Otherwise the int from identityCollection.e starts the record, and the full field list
        // follows it.
        parcel.writeInt(identityCollection.e(model));
        parcel.writeInt(model.fileServiceId);
        parcel.writeString(model.fileName);
        parcel.writeLong(model.size);
        parcel.writeString(model.fileIdentifier);
        int[] subtitleIds = model.subtitleFileServiceIds;
        // A length of -1 marks a null array, which keeps it apart from an empty array; an empty
        // array writes length 0 and no values.
        if (subtitleIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(subtitleIds.length);
            for (int id : model.subtitleFileServiceIds) {
                parcel.writeInt(id);
            }
        }
        parcel.writeString(model.downloadUrl);
        // The boolean is written as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(model.isSelected ? 1 : 0);
        parcel.writeString(model.streamingUrl);
        parcel.writeInt(model.fileId);
        parcel.writeString(model.quality);
    }

    @Override
    public FileModel getParcel() {
        return this.fileModel;
    }

    public static FileModel read(Parcel parcel, b identityCollection) {
        int[] subtitleIds;
        int identity = parcel.readInt();
        // This branch mirrors the tag-only record that write emits. No fields are read here; the
        // object comes from identityCollection.b, or an exception is thrown when d returns true.
        if (identityCollection.a(identity)) {
            if (!identityCollection.d(identity)) {
                return (FileModel) identityCollection.b(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityCollection.g();
        // The empty FileModel is passed to f along with the int from g before any field is read,
        // and passed again with the read tag at the end.
        FileModel fileModel = new FileModel();
        identityCollection.f(reservation, fileModel);
        fileModel.fileServiceId = parcel.readInt();
        fileModel.fileName = parcel.readString();
        fileModel.size = parcel.readLong();
        fileModel.fileIdentifier = parcel.readString();
        int length = parcel.readInt();
        // Any negative length becomes null again; a length of zero gives an empty array.
        if (length < 0) {
            subtitleIds = null;
        } else {
            subtitleIds = new int[length];
            int i = 0;
            while (i < length) {
                subtitleIds[i] = parcel.readInt();
                i++;
            }
        }
        fileModel.subtitleFileServiceIds = subtitleIds;
        fileModel.downloadUrl = parcel.readString();
        fileModel.isSelected = parcel.readInt() == 1;
        fileModel.streamingUrl = parcel.readString();
        fileModel.fileId = parcel.readInt();
        fileModel.quality = parcel.readString();
        identityCollection.f(identity, fileModel);
        return fileModel;
    }

    public static final Parcelable.Creator<FileModel$$Parcelable> CREATOR = new Parcelable.Creator<FileModel$$Parcelable>() {
        @Override
        public FileModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a new b, so tags from one parcel are not reused
            // for another.
            return new FileModel$$Parcelable(FileModel$$Parcelable.read(parcel, new b()));
        }

        @Override
        public FileModel$$Parcelable[] newArray(int size) {
            return new FileModel$$Parcelable[size];
        }
    };
}

/*
 * Writes a ContentsScheme into a Parcel and reads it back, with the static write and read sharing
 * one IdentityCollection per top-level call. After the instance key and Uri it writes mediaType,
 * then hands productKey to ProductKey$$Parcelable using the same registry, then the inherited used
 * and userId values; read consumes them in that order. Because the registry is shared, a
 * ProductKey or scheme met twice in one parcel is written once and restored as one instance.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;
import com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ContentsScheme$$Parcelable implements Parcelable, ParcelWrapper<ContentsScheme> {
    private ContentsScheme contentsScheme;

    public ContentsScheme$$Parcelable(ContentsScheme contentsScheme) {
        this.contentsScheme = contentsScheme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentsScheme, parcel, flags, new IdentityCollection());
    }

    public static void write(ContentsScheme contentsScheme, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // -1 means the scheme is new to this parcel, so its fields must be written in full.
        int identity = parcelRegistry.getKey(contentsScheme);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = parcelRegistry.put(contentsScheme);
            parcel.writeInt(key);
            parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(contentsScheme), flags);
            parcel.writeString(contentsScheme.mediaType);
            // The nested write shares parcelRegistry, so the ProductKey's identity key comes from
            // the same registry as the scheme's.
            ProductKey$$Parcelable.write(contentsScheme.productKey, parcel, flags, parcelRegistry);
            parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(contentsScheme) ? 1 : 0);
            parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(contentsScheme));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ContentsScheme read(Parcel parcel, IdentityCollection parcelRegistry) {
        int identity = parcel.readInt();
        if (parcelRegistry.containsKey(identity)) {
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentsScheme) parcelRegistry.get(identity);
        }
        int key = parcelRegistry.reserve();
        ContentsScheme contentsScheme = new ContentsScheme((Uri) parcel.readParcelable(ContentsScheme$$Parcelable.class.getClassLoader()));
        // Registering before reading productKey lets a nested read that refers back to this scheme
        // find it instead of hitting the reserved-key loop check.
        parcelRegistry.put(key, contentsScheme);
        contentsScheme.mediaType = parcel.readString();
        // Must consume exactly what ProductKey$$Parcelable.write produced, or every later read is
        // misaligned.
        contentsScheme.productKey = ProductKey$$Parcelable.read(parcel, parcelRegistry);
        NScheme$$PackageHelper.accessNScheme$FS$used(contentsScheme, parcel.readInt() == 1);
        NScheme$$PackageHelper.accessNScheme$FS$userId(contentsScheme, parcel.readString());
        parcelRegistry.put(identity, contentsScheme);
        return contentsScheme;
    }

    @Override
    public ContentsScheme getParcel() {
        return contentsScheme;
    }

    public static final Parcelable.Creator<ContentsScheme$$Parcelable> CREATOR = new Parcelable.Creator<ContentsScheme$$Parcelable>() {
        @Override
        public ContentsScheme$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel call gets a fresh registry.
            return new ContentsScheme$$Parcelable(ContentsScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ContentsScheme$$Parcelable[] newArray(int size) {
            return new ContentsScheme$$Parcelable[size];
        }
    };
}

/*
 * Moves a Kmrb through an Android Parcel as two strings, description then category, preceded by an
 * identity number from an IdentityCollection. MovieInfo$$Parcelable calls the static read and
 * write for each list element and passes in its own collection. The CREATOR and writeToParcel
 * start a fresh collection for a standalone Kmrb.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// - Parcelable 생성
public class Kmrb$$Parcelable implements Parcelable, ParcelWrapper<Kmrb>
{
    private Kmrb kmrb;

    public static final android.os.Parcelable.Creator<Kmrb$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Kmrb$$Parcelable>() {

        public Kmrb$$Parcelable createFromParcel(Parcel parcel) {
            return new Kmrb$$Parcelable(Kmrb$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Kmrb$$Parcelable[] newArray(int i) {
            return new Kmrb$$Parcelable[i];
        }

    };

    public Kmrb$$Parcelable(Kmrb kmrb) {
        this.kmrb = kmrb;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(kmrb, parcel, i, new IdentityCollection());
    }

    public Kmrb getParcel() {
        return kmrb;
    }

    // - read
    public static Kmrb read(Parcel parcel, IdentityCollection map) {
        // An identity already in the collection returns the earlier instance. If that slot is only
        // reserved, the read fails with a loop error.
        int identity = parcel.readInt();
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Kmrb) map.get(identity);
            }
        }
        int copyIdentity = map.reserve();
        Kmrb kmrb = new Kmrb();
        map.put(copyIdentity, kmrb);
        // The raw fields come back as they were written, null included, without going through the
        // getters' blank-to-empty mapping. The order must mirror write: description, then
        // category.
        kmrb.description = parcel.readString();
        kmrb.category = parcel.readString();
        map.put(identity, kmrb);
        return kmrb;
    }

    // - write
    public static void write(Kmrb kmrb, Parcel parcel, int i, IdentityCollection map) {
        // A key other than -1 marks a repeat, so only the number goes out, and the reader resolves
        // it to the same object.
        int identity = map.getKey(kmrb);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The newly assigned identity precedes the two strings, matching the first readInt in
        // read.
        parcel.writeInt(map.put(kmrb));
        parcel.writeString(kmrb.description);
        parcel.writeString(kmrb.category);
    }
}

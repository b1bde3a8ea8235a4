/*
 * Moves a MovieImage through an Android Parcel: an identity number, then the URL string and three
 * ints. The CREATOR and writeToParcel start a fresh IdentityCollection. MovieInfo$$Parcelable
 * calls the static read and write with its shared collection for each image in its list. Every
 * call in one pass must share that collection, so a repeated image is written once and comes back
 * as one instance.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// - Parcelable 생성
public class MovieImage$$Parcelable implements Parcelable, ParcelWrapper<MovieImage>
{
    private MovieImage movieImage;

    public static final android.os.Parcelable.Creator<MovieImage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<MovieImage$$Parcelable>() {

        public MovieImage$$Parcelable createFromParcel(Parcel parcel) {
            return new MovieImage$$Parcelable(MovieImage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MovieImage$$Parcelable[] newArray(int i) {
            return new MovieImage$$Parcelable[i];
        }

    };

    public MovieImage$$Parcelable(MovieImage movieImage) {
        this.movieImage = movieImage;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(movieImage, parcel, i, new IdentityCollection());
    }

    public MovieImage getParcel() {
        return movieImage;
    }

    // - read
    public static MovieImage read(Parcel parcel, IdentityCollection map) {
        // The identity comes first; a number seen before in this pass yields the stored instance,
        // or a loop error if its slot is still reserved.
        int identity = parcel.readInt();
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MovieImage) map.get(identity);
            }
        }
        // Reserving here before the fields are read keeps the reader's numbering in step with the
        // writer, which numbers the instance before writing its fields.
        int copyIdentity = map.reserve();
        MovieImage movieImage = new MovieImage();
        map.put(copyIdentity, movieImage);
        // The order is imageUrl, width, imageNo, height, as in write. Since width and height are
        // both plain ints, swapping their reads would silently exchange them.
        movieImage.imageUrl = parcel.readString();
        movieImage.width = parcel.readInt();
        movieImage.imageNo = parcel.readInt();
        movieImage.height = parcel.readInt();
        map.put(identity, movieImage);
        return movieImage;
    }

    // - write
    public static void write(MovieImage movieImage, Parcel parcel, int i, IdentityCollection map) {
        // -1 means the image is new to this pass. Any other key is written alone as a back
        // reference.
        int identity = map.getKey(movieImage);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(map.put(movieImage));
        parcel.writeString(movieImage.imageUrl);
        parcel.writeInt(movieImage.width);
        parcel.writeInt(movieImage.imageNo);
        parcel.writeInt(movieImage.height);
    }
}

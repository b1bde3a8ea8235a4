/*
 * Moves a MovieVideo through an Android Parcel: an identity number, then the playback time as a
 * float and three strings. The CREATOR and writeToParcel start a fresh IdentityCollection.
 * MovieInfo$$Parcelable calls the static read and write for each video with its shared collection,
 * so a video listed twice is written once and returns as one instance.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// - Parcelable 생성
public class MovieVideo$$Parcelable implements Parcelable, ParcelWrapper<MovieVideo>
{
    private MovieVideo movieVideo;

    public static final android.os.Parcelable.Creator<MovieVideo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<MovieVideo$$Parcelable>()
    {
            public MovieVideo$$Parcelable createFromParcel(Parcel parcel)
            {
                return new MovieVideo$$Parcelable(MovieVideo$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public MovieVideo$$Parcelable[] newArray(int i)
            {
                return new MovieVideo$$Parcelable[i];
            }

    };

    public MovieVideo$$Parcelable(MovieVideo movieVideo)
    {
        this.movieVideo = movieVideo;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(movieVideo, parcel, i, new IdentityCollection());
    }

    public MovieVideo getParcel()
    {
        return movieVideo;
    }

    // - read
    public static MovieVideo read(Parcel parcel, IdentityCollection map)
    {
        // A number already in the collection returns the earlier video. A still-reserved slot
        // signals a loop and throws.
        int identity = parcel.readInt();
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MovieVideo) map.get(identity);
            }
        }
        // The slot is reserved before the fields are read, which keeps the reader's numbering in
        // step with the writer.
        int copyIdentity = map.reserve();
        MovieVideo movieVideo = new MovieVideo();
        map.put(copyIdentity, movieVideo);
        // The order is playbackTime, imageUrl, linkUrl, videoTitle, as in write. A null string
        // written by writeString reads back as null.
        movieVideo.playbackTime = parcel.readFloat();
        movieVideo.imageUrl = parcel.readString();
        movieVideo.linkUrl = parcel.readString();
        movieVideo.videoTitle = parcel.readString();

        map.put(identity, movieVideo);
        return movieVideo;
    }

    // - write
    public static void write(MovieVideo movieVideo, Parcel parcel, int i, IdentityCollection map) {
        // -1 marks a video not yet written in this pass. Any other key is sent alone as a back
        // reference.
        int identity = map.getKey(movieVideo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity number, which is written ahead of the four fields.
        parcel.writeInt(map.put(movieVideo));
        parcel.writeFloat(movieVideo.playbackTime);
        parcel.writeString(movieVideo.imageUrl);
        parcel.writeString(movieVideo.linkUrl);
        parcel.writeString(movieVideo.videoTitle);
    }
}

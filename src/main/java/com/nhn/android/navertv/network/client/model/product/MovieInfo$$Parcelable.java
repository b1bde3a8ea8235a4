/*
 * Writes and rebuilds a MovieInfo, including its three lists, in one Parcel pass. The top-level
 * read or write creates one IdentityCollection and passes that same collection to the MovieVideo,
 * Kmrb and MovieImage wrappers for every element. As a result, an element object shared between
 * positions is written once and comes back as one shared instance. Read and write must keep the
 * same order: release date, cntsSeq, videos, mcode, production year, rating list, star score,
 * evaluator count, images, then the screening flag.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// - Parcelable 생성
public class MovieInfo$$Parcelable implements Parcelable, ParcelWrapper<MovieInfo>
{
    private MovieInfo movieInfo;

    public static final android.os.Parcelable.Creator<MovieInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<MovieInfo$$Parcelable>() {

        public MovieInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new MovieInfo$$Parcelable(MovieInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MovieInfo$$Parcelable[] newArray(int i) {
            return new MovieInfo$$Parcelable[i];
        }

    };

    public MovieInfo$$Parcelable(MovieInfo movieInfo) {
        this.movieInfo = movieInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(movieInfo, parcel, i, new IdentityCollection());
    }

    public MovieInfo getParcel() {
        return movieInfo;
    }

    // - read
    public static MovieInfo read(Parcel parcel, IdentityCollection map) {
        // A known identity returns the MovieInfo already rebuilt in this pass. A still-reserved
        // slot signals a loop and throws.
        int identity = parcel.readInt();
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MovieInfo) map.get(identity);
            }
        }
        // The slot is reserved before any nested element is read, so element identities read below
        // line up with the numbers the writer gave them.
        int copyIdentity = map.reserve();
        MovieInfo movieInfo = new MovieInfo();
        map.put(copyIdentity, movieInfo);

        // The release date goes through Java serialization with writeSerializable, so it is cast
        // back to DateTime here.
        movieInfo.movieReleaseDate = (DateTime) parcel.readSerializable();
        movieInfo.cntsSeq = parcel.readInt();

        java.util.ArrayList<MovieVideo> list;
        // A negative count stands for a null list. A count of 0 gives a new empty ArrayList, so a
        // field that held Collections.emptyList() comes back as a mutable ArrayList.
        int listCount = parcel.readInt();
        if (listCount < 0) {
            list = null;
        } else {
            list = new ArrayList<>(listCount);
            for (int i = 0; i < listCount; i++) {
                // Passing the same map lets a repeated element resolve to the instance already
                // read. For a list [v, v], the writer sends count 2, then v's number and fields,
                // then v's number alone, and this loop adds the same object twice.
                list.add(MovieVideo$$Parcelable.read(parcel, map));
            }
        }
        movieInfo.movieVideos = list;
        movieInfo.mcode = parcel.readInt();
        movieInfo.movieProductionYear = parcel.readInt();

        java.util.ArrayList<Kmrb> arrayList;
        int listCount2 = parcel.readInt();
        if (listCount2 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(listCount2);
            for (int i = 0; i < listCount2; i++) {
                arrayList.add(Kmrb$$Parcelable.read(parcel, map));
            }
        }
        movieInfo.kmrbList = arrayList;
        // Both star values are parcelled as floats, matching writeFloat in write.
        movieInfo.starScore = parcel.readFloat();
        movieInfo.starScoreEvaluatorCount = parcel.readFloat();

        java.util.ArrayList<MovieImage> listImage;
        int imageCount = parcel.readInt();
        if (imageCount < 0) {
            listImage = null;
        } else {
            listImage = new ArrayList<>(imageCount);
            for (int i = 0; i < imageCount; i++) {
                listImage.add(MovieImage$$Parcelable.read(parcel, map));
            }
        }
        movieInfo.movieImages = listImage;

        // The boolean travels as an int: 1 reads as true, and any other value as false.
        int sameTimeScreeningFlag = parcel.readInt();
        movieInfo.sameTimeScreening = sameTimeScreeningFlag == 1;

        // Registers the instance under the number read from the parcel, so later back references
        // in the same pass find it.
        map.put(identity, movieInfo);
        return movieInfo;
    }

    // - write
    public static void write(MovieInfo movieInfo, Parcel parcel, int i, IdentityCollection map) {
        // -1 means this MovieInfo is new to the collection. Otherwise only its number is written,
        // and none of the nested lists.
        int identity = map.getKey(movieInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(map.put(movieInfo));

        parcel.writeSerializable(movieInfo.movieReleaseDate);
        parcel.writeInt(movieInfo.cntsSeq);

        // A null list writes -1 as its count, so the reader restores null rather than an empty
        // list.
        if (movieInfo.movieVideos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movieInfo.movieVideos.size());
            for (MovieVideo extra : movieInfo.movieVideos) {
                // Each element is written with the shared map and the caller's flags. Each
                // element's identity handling therefore spans all three lists.
                MovieVideo$$Parcelable.write(extra, parcel, i, map);
            }
        }

        parcel.writeInt(movieInfo.mcode);
        parcel.writeInt(movieInfo.movieProductionYear);
        if (movieInfo.kmrbList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movieInfo.kmrbList.size());
            for (Kmrb extra1 : movieInfo.kmrbList) {
                Kmrb$$Parcelable.write(extra1, parcel, i, map);
            }
        }

        parcel.writeFloat(movieInfo.starScore);
        parcel.writeFloat(movieInfo.starScoreEvaluatorCount);

        if (movieInfo.movieImages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movieInfo.movieImages.size());
            for (MovieImage extra3 : movieInfo.movieImages) {
                MovieImage$$Parcelable.write(extra3, parcel, i, map);
            }
        }

        // true is written as 1 and false as 0, to suit the reader's == 1 test.
        parcel.writeInt(movieInfo.sameTimeScreening ? 1 : 0);
    }
}

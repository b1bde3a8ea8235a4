/*
 * Parcels a BandwidthInfo as an identity int followed by elapsedMs, bytes and bitrateEstimate, and
 * rebuilds it in the same order. AnalyticsRecord$$Parcelable calls write and read with its own
 * identityMap$$, so the numbering is shared across the record.
 */
package com.nhn.android.navertv.player.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class BandwidthInfo$$Parcelable implements Parcelable, n<BandwidthInfo> {
    private BandwidthInfo bandwidthInfo$$0;

    public static final Creator<BandwidthInfo$$Parcelable> CREATOR = new Creator<BandwidthInfo$$Parcelable>() {
        @Override
        public BandwidthInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new BandwidthInfo$$Parcelable(BandwidthInfo$$Parcelable.read(parcel, new b()));
        }

        @Override
        public BandwidthInfo$$Parcelable[] newArray(int size) {
            return new BandwidthInfo$$Parcelable[size];
        }
    };

    public BandwidthInfo$$Parcelable(BandwidthInfo bandwidthInfo$$2) {
        bandwidthInfo$$0 = bandwidthInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        write(bandwidthInfo$$0, parcel$$, flags, new b());
    }

    /**
     * If the map yields anything but -1, only that int is written; otherwise the int from the
     * map's e precedes the three longs.
     */
    public static void write(BandwidthInfo bandwidthInfoParcel$$, Parcel parcel$$, int flags, b identityMap$$) {
        int identity$$ = identityMap$$.c(bandwidthInfoParcel$$);
        if (identity$$ != -1) {
            parcel$$.writeInt(identity$$);
        } else {
            parcel$$.writeInt(identityMap$$.e(bandwidthInfoParcel$$));
            parcel$$.writeLong(bandwidthInfoParcel$$.elapsedMs);
            parcel$$.writeLong(bandwidthInfoParcel$$.bytes);
            parcel$$.writeLong(bandwidthInfoParcel$$.bitrateEstimate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BandwidthInfo getParcel() {
        return bandwidthInfo$$0;
    }

    /**
     * The three longs are read in write order and passed straight to the constructor, which sets
     * all of the object's state.
     */
    public static BandwidthInfo read(Parcel parcel$$, b identityMap$$) {
        int identity$$ = parcel$$.readInt();
        if (identityMap$$.a(identity$$)) {
            if (identityMap$$.d(identity$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BandwidthInfo) identityMap$$.b(identity$$);
        } else {
            int key$$ = identityMap$$.g();
            long long$$0 = parcel$$.readLong();
            long aLong$$0 = parcel$$.readLong();
            long aLong$$1 = parcel$$.readLong();
            BandwidthInfo bandwidthInfo$$1 = new BandwidthInfo(long$$0, aLong$$0, aLong$$1);
            identityMap$$.f(key$$, bandwidthInfo$$1);
            // The object is stored under both key$$ and the identity read from the parcel.
            identityMap$$.f(identity$$, bandwidthInfo$$1);
            return bandwidthInfo$$1;
        }
    }
}

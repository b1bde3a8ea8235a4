/*
 * Moves an abstract TrackSource through a Parcel. The actual field data is handed off to
 * TrackSource.ParcelsConverter. write and read use the same leading-id framing as the single-track
 * wrapper. After that framing, the converter stores the source as a nested Parcelable produced by
 * Parcels.wrap, so the concrete subclass's own wrapper writes the maps.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;

public class TrackSource$$Parcelable implements Parcelable, ParcelWrapper<TrackSource> {

    private TrackSource trackSource;

    public static final Parcelable.Creator<TrackSource$$Parcelable> CREATOR
            = new Parcelable.Creator<TrackSource$$Parcelable>() {
        @Override
        public TrackSource$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackSource$$Parcelable(read(parcel, new b()));
        }

        @Override
        public TrackSource$$Parcelable[] newArray(int size) {
            return new TrackSource$$Parcelable[size];
        }
    };

    public TrackSource$$Parcelable(TrackSource trackSource) {
        this.trackSource = trackSource;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(trackSource, parcel, flags, new b());
    }

    /**
     * Writes the id, and adds the converter output only when c returned -1.
     */
    public static void write(TrackSource trackSource, Parcel parcel, int flags, b identityMap) {
        int id = identityMap.c(trackSource);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = identityMap.e(trackSource);
            parcel.writeInt(id);
            new TrackSource.ParcelsConverter().toParcel(trackSource, parcel);
        }
    }

    /**
     * Unlike the single-track reader, this takes no g value; only id is paired with the result.
     */
    public static TrackSource read(Parcel parcel, b identityMap) {
        int id = parcel.readInt();
        if (identityMap.a(id)) {
            if (identityMap.d(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable"
                        + " and deseralization cannot continue.  This error is most likely due to using"
                        + " @ParcelConstructor or @ParcelFactory.");
            }
            return (TrackSource) identityMap.b(id);
        }

        // The converter reads the nested Parcelable with TrackSource's class loader, so the
        // subclass wrapper must be loadable through it.
        TrackSource trackSourceInner = new TrackSource.ParcelsConverter().fromParcel(parcel);

        identityMap.f(id, trackSourceInner);

        return trackSourceInner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TrackSource getParcel() {
        return trackSource;
    }
}

/*
 * Writes a TvInfo to a Parcel as an int header followed by its eight fields, and reads them back
 * in the same order. Booleans travel as 1 or 0 and the three dates as Java-serialized DateTime
 * objects. The framework entry points start a fresh b, while the static read and write take a
 * caller's b so the record can be nested.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class TvInfo$$Parcelable
        implements Parcelable, n<TvInfo> {

    public static final Parcelable.Creator<TvInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<TvInfo$$Parcelable>() {
        public TvInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new TvInfo$$Parcelable(TvInfo$$Parcelable.read(parcel, new b()));
        }

        public TvInfo$$Parcelable[] newArray(int size) {
            return new TvInfo$$Parcelable[size];
        }
    };
    private TvInfo tvInfo$$0;

    public TvInfo$$Parcelable(TvInfo tvInfo$$0) {
        this.tvInfo$$0 = tvInfo$$0;
    }

    public int describeContents() {
        return 0;
    }

    public static TvInfo read(Parcel parcel, b identityMap) {
        int identity = parcel.readInt();
        // Instance already known from earlier in this parcel
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TvInfo) identityMap.b(identity);
        }
        // The new TvInfo goes to f under the reservation before its fields are read, and under
        // identity only after all eight fields are read.
        int reservation = identityMap.g();
        TvInfo tvInfo = new TvInfo();
        identityMap.f(reservation, tvInfo);
        tvInfo.broadcastingTotalCount = parcel.readInt();
        // The three dates sit at these exact positions among the ints: broadcastingDate comes
        // between the start date and onair, not next to the end date.
        tvInfo.broadcastingStartDate = (DateTime) parcel.readSerializable();
        tvInfo.broadcastingDate = (DateTime) parcel.readSerializable();
        tvInfo.onair = parcel.readInt() == 1;
        tvInfo.broadcastingEndDate = (DateTime) parcel.readSerializable();
        tvInfo.dssId = parcel.readInt();
        tvInfo.broadcastingFreeCount = parcel.readInt();
        tvInfo.sesnCntsSeq = parcel.readInt();
        identityMap.f(identity, tvInfo);
        return tvInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        TvInfo$$Parcelable.write(this.tvInfo$$0, parcel, flags, new b());
    }

    public static void write(TvInfo tvInfo, Parcel parcel, int flags, b identityMap) {
        int identity = identityMap.c(tvInfo);
        // When c returns -1, the header from e and all fields are written; otherwise only the int
        // from c is written, and read takes its early return.
        if (identity == -1) {
            parcel.writeInt(identityMap.e(tvInfo));
            parcel.writeInt(tvInfo.broadcastingTotalCount);
            parcel.writeSerializable(tvInfo.broadcastingStartDate);
            parcel.writeSerializable(tvInfo.broadcastingDate);
            parcel.writeInt(tvInfo.onair ? 1 : 0);
            parcel.writeSerializable(tvInfo.broadcastingEndDate);
            parcel.writeInt(tvInfo.dssId);
            parcel.writeInt(tvInfo.broadcastingFreeCount);
            parcel.writeInt(tvInfo.sesnCntsSeq);
            return;
        }
        parcel.writeInt(identity);
    }

    public TvInfo getParcel() {
        return this.tvInfo$$0;
    }
}

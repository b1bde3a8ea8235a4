/*
 * Parcels a QualityInfo with the same identity numbering as PlayerAnalytics$$Parcelable. That
 * wrapper calls in here while writing or reading its quality list and passes its own
 * IdentityCollection, so shared entries keep their identity. The record is the object number, the
 * auto flag as an int, the quality name or null, the bitrate, the start time and the end time;
 * read must take them in exactly that order.
 */
package com.nhn.android.navertv.player.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.ui.model.my.constants.Quality;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QualityInfo$$Parcelable implements Parcelable, ParcelWrapper<QualityInfo> {

    private QualityInfo qualityInfo;
    public static final Creator<QualityInfo$$Parcelable> CREATOR = new Creator<QualityInfo$$Parcelable>() {
        public QualityInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new QualityInfo$$Parcelable(QualityInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public QualityInfo$$Parcelable[] newArray(int size) {
            return new QualityInfo$$Parcelable[size];
        }
    };

    public QualityInfo$$Parcelable(QualityInfo qualityInfo) {
        this.qualityInfo = qualityInfo;
    }

    public static QualityInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A number that is reserved but not yet filled means a nested reference looped back to
            // an object still being built; otherwise the existing instance is returned.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (QualityInfo)identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            boolean auto;
            // Only 1 reads as auto; any other int reads as false, matching the 1 or 0 that write
            // puts down.
            if(parcel.readInt() == 1) {
                auto = true;
            } else {
                auto = false;
            }
            Quality quality;
            String qualityName = parcel.readString();
            if(qualityName == null) {
                quality = null;
            } else {
                // Enum.valueOf throws if the name matches no Quality constant.
                quality = Enum.valueOf(Quality.class, qualityName);
            }
            int bitrate = parcel.readInt();
            QualityInfo qualityInfo = new QualityInfo(auto, quality, bitrate);
            // The instance is registered under the reserved slot before the time fields are filled
            // in.
            identityMap.put(reservation, qualityInfo);
            long startTime = parcel.readLong();
            // Overwrites the clock time that the constructor stamped, so the restored record keeps
            // its original start; endTime likewise replaces the constructor's -1 default.
            qualityInfo.startTime = startTime;
            long endTime = parcel.readLong();
            qualityInfo.endTime = endTime;
            identityMap.put(identity, qualityInfo);
            return qualityInfo;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.qualityInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(QualityInfo qualityInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(qualityInfo);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(qualityInfo));
            byte autoFlag;
            if(qualityInfo.isAuto()) {
                autoFlag = 1;
            } else {
                autoFlag = 0;
            }

            // The byte is widened to an int; read tests it for 1.
            parcel.writeInt(autoFlag);
            String qualityName;
            Quality quality = qualityInfo.getPlayedQuality();
            if(quality == null) {
                qualityName = null;
            } else {
                qualityName = quality.name();
            }

            parcel.writeString(qualityName);
            parcel.writeInt(qualityInfo.getBitrate());
            long startTime = qualityInfo.getStartTime();
            parcel.writeLong(startTime);
            long endTime = qualityInfo.getEndTime();
            parcel.writeLong(endTime);
        }
    }

    public int describeContents() {
        return 0;
    }

    public QualityInfo getParcel() {
        return this.qualityInfo;
    }
}

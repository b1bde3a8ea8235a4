/*
 * Moves a PlayerAnalytics through an Android Parcel using Parceler's identity scheme. write puts
 * down an object number, then the source type name, then the quality list, with each entry handed
 * to QualityInfo$$Parcelable.write, then the contents as a Serializable. read must take the same
 * fields in the same order. Both sides share one IdentityCollection per pass, so an object met
 * twice is written only as its number and read back as the same instance. CREATOR and
 * writeToParcel each start a fresh collection, so every top-level parcel stands on its own.
 */
package com.nhn.android.navertv.player.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.player.constants.SourceType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerAnalytics$$Parcelable implements Parcelable, ParcelWrapper<PlayerAnalytics> {

    private PlayerAnalytics playerAnalytics;
    /**
     * Android's entry point for unparcelling; it wraps whatever read rebuilds from a fresh
     * identity collection.
     */
    public static final Creator<PlayerAnalytics$$Parcelable> CREATOR = new Creator<PlayerAnalytics$$Parcelable>() {
        public PlayerAnalytics$$Parcelable createFromParcel(Parcel parcel) {
            return new PlayerAnalytics$$Parcelable(PlayerAnalytics$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PlayerAnalytics$$Parcelable[] newArray(int size) {
            return new PlayerAnalytics$$Parcelable[size];
        }
    };

    public PlayerAnalytics$$Parcelable(PlayerAnalytics playerAnalytics) {
        this.playerAnalytics = playerAnalytics;
    }

    /**
     * A known number means the instance was already rebuilt in this pass, and it is returned as
     * is. A number that is reserved but not yet filled means a nested read pointed back at an
     * object still under construction; that cannot be resolved, so reading stops.
     */
    public static PlayerAnalytics read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PlayerAnalytics)identityMap.get(identity);
            }
        } else {
            // The slot is reserved before any nested reads so that those reads can detect a loop
            // back to this object.
            int reservation = identityMap.reserve();
            SourceType sourceType;
            String sourceTypeName = parcel.readString();
            if(sourceTypeName == null) {
                sourceType = null;
            } else {
                sourceType = Enum.valueOf(SourceType.class, sourceTypeName);
            }
            PlayerAnalytics playerAnalytics = new PlayerAnalytics(sourceType);
            // Registered under the reservation right after construction, so later nested
            // references resolve to this instance instead of tripping the loop check.
            identityMap.put(reservation, playerAnalytics);
            int size = parcel.readInt();
            ArrayList<QualityInfo> qualityInfos;
            // A negative count marks a list that was null when written, matching the -1 that write
            // puts down.
            if(size < 0) {
                qualityInfos = null;
            } else {
                qualityInfos = new ArrayList<QualityInfo>(size);
                for(int index = 0; index < size; ++index) {
                    QualityInfo qualityInfo = QualityInfo$$Parcelable.read(parcel, identityMap);
                    qualityInfos.add(qualityInfo);
                }
            }
            playerAnalytics.setSupportedQualityInfos(qualityInfos);
            playerAnalytics.setContents((Contents)parcel.readSerializable());
            // Recorded again under the number read from the parcel, so later references carrying
            // that number return this same object.
            identityMap.put(identity, playerAnalytics);
            return playerAnalytics;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.playerAnalytics, parcel, flags, new IdentityCollection());
    }

    public static void write(PlayerAnalytics playerAnalytics, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in the current pass.
        int identity = identityMap.getKey(playerAnalytics);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next number, and writing that number first lets read reserve the
            // matching slot before it reads the fields.
            parcel.writeInt(identityMap.put(playerAnalytics));
            String sourceTypeName;
            SourceType sourceType = playerAnalytics.getSourceType();
            if(sourceType == null) {
                sourceTypeName = null;
            } else {
                sourceTypeName = sourceType.name();
            }
            parcel.writeString(sourceTypeName);
            // -1 stands for a null list; otherwise the size comes before the entries, so two
            // qualities write 2 followed by two QualityInfo records.
            if(playerAnalytics.getSupportedQualityInfos() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(playerAnalytics.getSupportedQualityInfos().size());
                for(QualityInfo qualityInfo : playerAnalytics.getSupportedQualityInfos()) {
                    QualityInfo$$Parcelable.write(qualityInfo, parcel, flags, identityMap);
                }
            }
            parcel.writeSerializable(playerAnalytics.getContents());
        }
    }

    public int describeContents() {
        return 0;
    }

    public PlayerAnalytics getParcel() {
        return this.playerAnalytics;
    }
}

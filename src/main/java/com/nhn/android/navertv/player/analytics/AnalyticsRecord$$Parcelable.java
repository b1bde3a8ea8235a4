/*
 * Flattens an AnalyticsRecord into an Android Parcel and rebuilds it field by field, so the record
 * can cross Parcelable boundaries. The static write and read pair hold the actual layout, and read
 * must consume values in exactly the order write emits them. The instance methods and CREATOR only
 * wrap that pair with a fresh identityMap$$. That map is passed on to the nested
 * QualityInfo$$Parcelable and BandwidthInfo$$Parcelable calls, so one map serves the whole object
 * tree of a single write or read.
 */
package com.nhn.android.navertv.player.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.integratedlog.Player;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class AnalyticsRecord$$Parcelable implements Parcelable, n<AnalyticsRecord> {
    /**
     * The wrapped record: writeToParcel serializes it, and getParcel hands it back after CREATOR
     * has rebuilt it.
     */
    private AnalyticsRecord analyticsRecord$$0;

    /**
     * Android's entry point for unparceling. Each createFromParcel starts a new identity map and
     * delegates to read, so the parcel must begin at a record that write produced.
     */
    public static final Creator<AnalyticsRecord$$Parcelable> CREATOR = new Creator<AnalyticsRecord$$Parcelable>() {
        @Override
        public AnalyticsRecord$$Parcelable createFromParcel(Parcel parcel) {
            return new AnalyticsRecord$$Parcelable(AnalyticsRecord$$Parcelable.read(parcel, new b()));
        }

        @Override
        public AnalyticsRecord$$Parcelable[] newArray(int size) {
            return new AnalyticsRecord$$Parcelable[size];
        }
    };

    public AnalyticsRecord$$Parcelable(AnalyticsRecord analyticsRecord$$2) {
        analyticsRecord$$0 = analyticsRecord$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        write(analyticsRecord$$0, parcel$$, flags, new b());
    }

    /**
     * The layout is one int from the map, then recordId, then the remaining fields in a fixed
     * order that read mirrors one for one. Adding, removing or reordering a field here needs the
     * same change in read.
     */
    public static void write(AnalyticsRecord analyticsRecordParcel$$, Parcel parcel$$, int flags, b identityMap$$) {
        int identity$$ = identityMap$$.c(analyticsRecordParcel$$);
        // When the map yields anything but -1 for this record, only that int is written and no
        // field data follows it.
        if (identity$$ != -1) {
            parcel$$.writeInt(identity$$);
        } else {
            // The int written here is what read later takes as identity$$.
            parcel$$.writeInt(identityMap$$.e(analyticsRecordParcel$$));
            // recordId goes first because read needs it to call the AnalyticsRecord constructor
            // before any other field can be set.
            parcel$$.writeInt(analyticsRecordParcel$$.recordId);
            // Lists get a size prefix, with -1 for a null list. Each Long element gets its own
            // marker: -1 for null, or 1 followed by the long. For the list [5, null] the stream is
            // 2, 1, 5L, -1.
            if (analyticsRecordParcel$$.rebufferingElapsedTimeList == null) {
                parcel$$.writeInt(-1);
            } else {
                parcel$$.writeInt(analyticsRecordParcel$$.rebufferingElapsedTimeList.size());
                for (Long elem$$0 : analyticsRecordParcel$$.rebufferingElapsedTimeList) {
                    if (elem$$0 == null) {
                        parcel$$.writeInt(-1);
                    } else {
                        parcel$$.writeInt(1);
                        parcel$$.writeLong(elem$$0);
                    }
                }
            }
            parcel$$.writeLong(analyticsRecordParcel$$.audioDecoderEnabledTimeMs);
            parcel$$.writeInt(analyticsRecordParcel$$.seekingCount);
            if (analyticsRecordParcel$$.playedQualityInfoList == null) {
                parcel$$.writeInt(-1);
            } else {
                parcel$$.writeInt(analyticsRecordParcel$$.playedQualityInfoList.size());
                // Nested elements are written with the same identityMap$$ and flags, so their
                // identities share one numbering with this record.
                for (QualityInfo elem$$1 : analyticsRecordParcel$$.playedQualityInfoList) {
                    QualityInfo$$Parcelable.write(elem$$1, parcel$$, flags, identityMap$$);
                }
            }
            // Booleans travel as the ints 1 or 0; read treats only 1 as true.
            parcel$$.writeInt(analyticsRecordParcel$$.isRecording ? 1 : 0);
            // writeString accepts null and readString gives null back, so playerType and
            // retryCause need no null marker.
            parcel$$.writeString(analyticsRecordParcel$$.playerType);
            parcel$$.writeLong(analyticsRecordParcel$$.bufferingStartTime);
            if (analyticsRecordParcel$$.seekingBufferingElapsedTimeList == null) {
                parcel$$.writeInt(-1);
            } else {
                parcel$$.writeInt(analyticsRecordParcel$$.seekingBufferingElapsedTimeList.size());
                for (Long elem$$2 : analyticsRecordParcel$$.seekingBufferingElapsedTimeList) {
                    if (elem$$2 == null) {
                        parcel$$.writeInt(-1);
                    } else {
                        parcel$$.writeInt(1);
                        parcel$$.writeLong(elem$$2);
                    }
                }
            }
            parcel$$.writeInt(analyticsRecordParcel$$.firstPlayPosition);
            parcel$$.writeLong(analyticsRecordParcel$$.videoDecoderInitializationDurationMs);
            // player goes through Java serialization, so Player must stay Serializable; read casts
            // it back.
            parcel$$.writeSerializable(analyticsRecordParcel$$.player);
            parcel$$.writeLong(analyticsRecordParcel$$.finishTime);
            parcel$$.writeInt(analyticsRecordParcel$$.retryCount);
            parcel$$.writeLong(analyticsRecordParcel$$.audioDecoderInitializedTimeMs);
            if (analyticsRecordParcel$$.bandwidthInfoList == null) {
                parcel$$.writeInt(-1);
            } else {
                parcel$$.writeInt(analyticsRecordParcel$$.bandwidthInfoList.size());
                for (BandwidthInfo elem$$3 : analyticsRecordParcel$$.bandwidthInfoList) {
                    BandwidthInfo$$Parcelable.write(elem$$3, parcel$$, flags, identityMap$$);
                }
            }
            parcel$$.writeLong(analyticsRecordParcel$$.playerExecutionTime);
            parcel$$.writeLong(analyticsRecordParcel$$.videoDecoderInitializedTimeMs);
            parcel$$.writeInt(analyticsRecordParcel$$.droppedFrames);
            parcel$$.writeInt(analyticsRecordParcel$$.lastPlayPosition);
            parcel$$.writeInt(analyticsRecordParcel$$.renderedSuccess ? 1 : 0);
            parcel$$.writeLong(analyticsRecordParcel$$.videoDecoderEnabledTimeMs);
            parcel$$.writeLong(analyticsRecordParcel$$.renderedFirstFrameTime);
            parcel$$.writeString(analyticsRecordParcel$$.retryCause);
            parcel$$.writeLong(analyticsRecordParcel$$.audioDecoderInitializationDurationMs);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AnalyticsRecord getParcel() {
        return analyticsRecord$$0;
    }

    /**
     * Rebuilds a record from the layout that write produces, reading the leading identity int
     * first.
     */
    public static AnalyticsRecord read(Parcel parcel$$, b identityMap$$) {
        int identity$$ = parcel$$.readInt();
        // When the map's a check holds for this identity, no field data follows in the parcel. If
        // the d check also holds, a ParcelerRuntimeException is thrown; otherwise the object the
        // map's b returns is cast and returned.
        if (identityMap$$.a(identity$$)) {
            if (identityMap$$.d(identity$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AnalyticsRecord) identityMap$$.b(identity$$);
        } else {
            // Otherwise the new record is stored under key$$ right after construction. This
            // happens before the nested QualityInfo and BandwidthInfo reads run.
            int key$$ = identityMap$$.g();
            int int$$0 = parcel$$.readInt();
            // The constructor sets defaults and empty lists, but every field is then overwritten
            // from the parcel, including lists that become null when their size was written as -1.
            AnalyticsRecord analyticsRecord$$1 = new AnalyticsRecord(int$$0);
            identityMap$$.f(key$$, analyticsRecord$$1);
            int int$$1 = parcel$$.readInt();
            List<Long> list$$0;
            // A negative size restores a null list. Otherwise the ArrayList is presized and
            // filled, and a negative element marker yields a null Long.
            if (int$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<Long>(int$$1);
                for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                    int int$$3 = parcel$$.readInt();
                    Long longValue$$0 = int$$3 < 0 ? null : parcel$$.readLong();
                    list$$0.add(longValue$$0);
                }
            }
            analyticsRecord$$1.rebufferingElapsedTimeList = list$$0;
            long aLong$$0 = parcel$$.readLong();
            analyticsRecord$$1.audioDecoderEnabledTimeMs = aLong$$0;
            int int$$5 = parcel$$.readInt();
            analyticsRecord$$1.seekingCount = int$$5;
            int int$$6 = parcel$$.readInt();
            List<QualityInfo> list$$1;
            if (int$$6 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<QualityInfo>(int$$6);
                for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
                    QualityInfo qualityInfo$$0 = QualityInfo$$Parcelable.read(parcel$$, identityMap$$);
                    list$$1.add(qualityInfo$$0);
                }
            }
            analyticsRecord$$1.playedQualityInfoList = list$$1;
            // Any int other than 1 reads as false.
            boolean boolean$$0 = parcel$$.readInt() == 1;
            analyticsRecord$$1.isRecording = boolean$$0;
            String string$$0 = parcel$$.readString();
            analyticsRecord$$1.playerType = string$$0;
            long aLong$$1 = parcel$$.readLong();
            analyticsRecord$$1.bufferingStartTime = aLong$$1;
            int int$$8 = parcel$$.readInt();
            List<Long> list$$2;
            if (int$$8 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<Long>(int$$8);
                for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
                    int int$$10 = parcel$$.readInt();
                    Long longValue$$1 = int$$10 < 0 ? null : parcel$$.readLong();
                    list$$2.add(longValue$$1);
                }
            }
            analyticsRecord$$1.seekingBufferingElapsedTimeList = list$$2;
            int int$$12 = parcel$$.readInt();
            analyticsRecord$$1.firstPlayPosition = int$$12;
            long aLong$$2 = parcel$$.readLong();
            analyticsRecord$$1.videoDecoderInitializationDurationMs = aLong$$2;
            // The value from readSerializable is cast to Player; a stream holding any other type
            // throws ClassCastException here.
            analyticsRecord$$1.player = (Player) parcel$$.readSerializable();
            long aLong$$3 = parcel$$.readLong();
            analyticsRecord$$1.finishTime = aLong$$3;
            int int$$13 = parcel$$.readInt();
            analyticsRecord$$1.retryCount = int$$13;
            long aLong$$4 = parcel$$.readLong();
            analyticsRecord$$1.audioDecoderInitializedTimeMs = aLong$$4;
            int int$$14 = parcel$$.readInt();
            List<BandwidthInfo> list$$3;
            if (int$$14 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<BandwidthInfo>(int$$14);
                for (int int$$15 = 0; int$$15 < int$$14; int$$15++) {
                    BandwidthInfo bandwidthInfo$$0 = BandwidthInfo$$Parcelable.read(parcel$$, identityMap$$);
                    list$$3.add(bandwidthInfo$$0);
                }
            }
            analyticsRecord$$1.bandwidthInfoList = list$$3;
            long aLong$$5 = parcel$$.readLong();
            analyticsRecord$$1.playerExecutionTime = aLong$$5;
            long aLong$$6 = parcel$$.readLong();
            analyticsRecord$$1.videoDecoderInitializedTimeMs = aLong$$6;
            int int$$16 = parcel$$.readInt();
            analyticsRecord$$1.droppedFrames = int$$16;
            int int$$17 = parcel$$.readInt();
            analyticsRecord$$1.lastPlayPosition = int$$17;
            boolean boolean$$1 = parcel$$.readInt() == 1;
            analyticsRecord$$1.renderedSuccess = boolean$$1;
            long aLong$$7 = parcel$$.readLong();
            analyticsRecord$$1.videoDecoderEnabledTimeMs = aLong$$7;
            long aLong$$8 = parcel$$.readLong();
            analyticsRecord$$1.renderedFirstFrameTime = aLong$$8;
            String string$$1 = parcel$$.readString();
            analyticsRecord$$1.retryCause = string$$1;
            long aLong$$9 = parcel$$.readLong();
            analyticsRecord$$1.audioDecoderInitializationDurationMs = aLong$$9;
            // Once all fields are set, the record is stored again under the identity read at the
            // start.
            identityMap$$.f(identity$$, analyticsRecord$$1);
            return analyticsRecord$$1;
        }
    }
}

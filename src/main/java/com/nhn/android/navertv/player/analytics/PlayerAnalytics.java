/*
 * Holds analytics for one playback: the source type, whether it is file play, the qualities
 * offered, the records collected and the content descriptor. Both lists are synchronized wrappers.
 * Parceler's bean mode rebuilds the object through the constructor and then the setters.
 */
package com.nhn.android.navertv.player.analytics;

import com.nhn.android.navertv.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.network.client.model.integratedlog.File;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class PlayerAnalytics implements McmsParsable {

    /**
     * Worked out once from the source type at construction and never changed afterwards.
     */
    final boolean       isFilePlay;
    final SourceType    sourceType;
    List<QualityInfo>   supportedQualityInfos = Collections.synchronizedList(new ArrayList<QualityInfo>());
    List<AnalyticsRecord> records = Collections.synchronizedList(new ArrayList<AnalyticsRecord>());
    Contents contents;

    @ParcelConstructor
    public PlayerAnalytics(SourceType sourceType) {
        this.isFilePlay = sourceType.isFile();
        this.sourceType = sourceType;
    }

    public static PlayerAnalytics newPlayerAnalytics(final SourceType sourceType) {
        return new PlayerAnalytics(sourceType);
    }

    public void addRecord(AnalyticsRecord record) {
        records.add(record);
    }

    public Contents getContents() {
        return contents;
    }

    /**
     * Returns the live synchronized list, so a caller that iterates it must hold the list's lock.
     */
    public List<AnalyticsRecord> getRecords() {
        return records;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public List<QualityInfo> getSupportedQualityInfos() {
        return supportedQualityInfos;
    }

    public boolean isFilePlay() {
        return isFilePlay;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    /**
     * Does nothing until contents has been set.
     */
    public void setFile(File file) {
        if(contents != null){
            contents.setFile(file);
        }
    }

    public void setSupportedQualityInfos(List<QualityInfo> qualityInfos) {
        // Copies into the existing synchronized list instead of replacing the field. The list
        // stays synchronized, and later changes to the caller's list do not reach this object.
        supportedQualityInfos.clear();
        supportedQualityInfos.addAll(qualityInfos);
    }
}

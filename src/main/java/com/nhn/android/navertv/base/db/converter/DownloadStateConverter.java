/*
 * Room type converters for ServerDownloadState columns: writes map null to
 * ServerDownloadState.NONE and store its getMcmsValue() String, so a missing state is persisted
 * the same as NONE; reads go through ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState;

public class DownloadStateConverter {
    @TypeConverter
    public static String toMcmsValue(ServerDownloadState downloadState) {
        return (downloadState == null ? ServerDownloadState.NONE : downloadState).getMcmsValue();
    }

    @TypeConverter
    public static ServerDownloadState toDownloadState(String mcmsValue) {
        return ServerDownloadState.ofMcms(mcmsValue);
    }
}

/*
 * Room type converters that store a PlayState column as the Integer from getMcmsValue(); a null
 * PlayState is written as NONE's value, and PlayState.ofMcms decodes reads.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.PlayState;

public class PlayStateConverter {
    @TypeConverter
    public static Integer toMcmsValue(PlayState playState) {
        return (playState == null ? PlayState.NONE : playState).getMcmsValue();
    }

    @TypeConverter
    public static PlayState toPlayState(Integer mcmsValue) {
        return PlayState.ofMcms(mcmsValue);
    }
}

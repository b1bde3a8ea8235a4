/*
 * Room type converters that store a Quality column as the String from getMcmsValue(); null is
 * written as Quality.NONE's value, and Quality.ofMcms decodes reads.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

public class QualityConverter {
    @TypeConverter
    public static String toMcmsValue(Quality quality) {
        return (quality == null ? Quality.NONE : quality).getMcmsValue();
    }

    @TypeConverter
    public static Quality toQuality(String mcmsValue) {
        return Quality.ofMcms(mcmsValue);
    }
}

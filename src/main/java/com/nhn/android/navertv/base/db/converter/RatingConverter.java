/*
 * Room type converters that store a Rating column as the String from getMcmsValue(); null is
 * written as Rating.NONE's value, and Rating.ofMcms decodes reads.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Rating;

public class RatingConverter {
    @TypeConverter
    public static String toMcmsValue(Rating rating) {
        return (rating == null ? Rating.NONE : rating).getMcmsValue();
    }

    @TypeConverter
    public static Rating toRating(String mcmsValue) {
        return Rating.ofMcms(mcmsValue);
    }
}

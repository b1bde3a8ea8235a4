/*
 * Room type converters that store a Translation column as the String from getMcmsValue(); a null
 * Translation is written as NONE's value, and reads go through Translation.ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Translation;

public class TranslationConverter {
    @TypeConverter
    public static String toMcmsValue(Translation translation) {
        return (translation == null ? Translation.NONE : translation).getMcmsValue();
    }

    @TypeConverter
    public static Translation toTranslation(String mcmsValue) {
        return Translation.ofMcms(mcmsValue);
    }
}

/*
 * Room type converters that store a Category column as the Integer from getMcmsValue(); a null
 * Category is written as NONE's value, and reads go through Category.ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Category;

public class CategoryConverter {
    @TypeConverter
    public static Integer toMcmsValue(Category category) {
        return (category == null ? Category.NONE : category).getMcmsValue();
    }

    @TypeConverter
    public static Category toCategory(Integer mcmsValue) {
        return Category.ofMcms(mcmsValue);
    }
}

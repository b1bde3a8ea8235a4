/*
 * Room type converters that store an Acquisition column as the String from getMcmsValue(); null is
 * written as NONE's value, and reads are left wholly to Acquisition.ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition;

public class AcquisitionConverter {
    @TypeConverter
    public static String toMcmsValue(Acquisition acquisition) {
        return (acquisition == null ? Acquisition.NONE : acquisition).getMcmsValue();
    }

    @TypeConverter
    public static Acquisition toAcquisition(String mcmsValue) {
        return Acquisition.ofMcms(mcmsValue);
    }
}

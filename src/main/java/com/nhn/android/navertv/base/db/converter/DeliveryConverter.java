/*
 * Room type converters that store a Delivery column as the String from getMcmsValue(); null is
 * written as Delivery.NONE's value, and reads are delegated to Delivery.ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Delivery;

public class DeliveryConverter {
    @TypeConverter
    public static String toMcmsValue(Delivery delivery) {
        return (delivery == null ? Delivery.NONE : delivery).getMcmsValue();
    }

    @TypeConverter
    public static Delivery toDelivery(String mcmsValue) {
        return Delivery.ofMcms(mcmsValue);
    }
}

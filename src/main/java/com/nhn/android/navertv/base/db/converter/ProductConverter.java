/*
 * Room type converters that store a Product column as the String from getMcmsValue(); null is
 * written as Product.NONE's value, and reads go through Product.ofMcms.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import com.nhn.android.navertv.base.ui.model.my.constants.Product;

public class ProductConverter {
    @TypeConverter
    public static String toMcmsValue(Product product) {
        return (product == null ? Product.NONE : product).getMcmsValue();
    }

    @TypeConverter
    public static Product toProduct(String mcmsValue) {
        return Product.ofMcms(mcmsValue);
    }
}

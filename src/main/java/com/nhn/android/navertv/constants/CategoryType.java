/*
 * Plain enum of four category kinds, GENRE, BRAND, CHANNEL and PRODUCT, with no fields or methods.
 */
package com.nhn.android.navertv.constants;

public enum CategoryType {
    GENRE,
    BRAND,
    CHANNEL,
    PRODUCT;
}

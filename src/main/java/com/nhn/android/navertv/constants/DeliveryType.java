/*
 * Describes the two kinds of delivery information an event can request. Each kind carries a lookup
 * name plus a full-text and a highlight-text string resource. toDeliveryType turns a name back
 * into a constant so callers can fetch both strings.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.StringUtils;

public enum DeliveryType {

    ADDRESS("ADDRESS",
            R.string.event_delivery_address_registration_text,
            R.string.event_delivery_address_registration_highlight_text),
    TELEPHONE("TELEPHONE",
            R.string.event_delivery_phone_registration_text,
            R.string.event_delivery_phone_registration_highlight_text);

    /**
     * Matched by toDeliveryType with a case-sensitive comparison, so "address" does not resolve to
     * ADDRESS.
     */
    private final String typeName;
    @StringRes
    private final int rawTextRes;
    @StringRes
    private final int highlightTextRes;

    DeliveryType(String typeName,
                 @StringRes int rawTextRes,
                 @StringRes int highlightTextRes) {
        this.typeName = typeName;
        this.rawTextRes = rawTextRes;
        this.highlightTextRes = highlightTextRes;
    }


    @StringRes
    public int getHighlightTextRes() {
        return highlightTextRes;
    }

    @StringRes
    public int getRawTextRes() {
        return rawTextRes;
    }

    @Nullable
    public static DeliveryType toDeliveryType(String typeName) {
        // Scans both constants; an unknown name returns null, so callers must check the result
        // before reading its resources.
        for (DeliveryType deliveryType : values()) {
            if (StringUtils.equals(deliveryType.typeName, typeName)) {
                return deliveryType;
            }
        }
        return null;
    }
}

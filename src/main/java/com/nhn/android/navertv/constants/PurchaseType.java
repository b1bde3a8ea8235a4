/*
 * Maps purchase kinds to an index, a label resource and a sell-type string. The lookups build a
 * constant from that string or from a content model, and a static helper gives the label text.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum PurchaseType {
    PURCHASE(0, R.string.purchase, "SALE"),
    RENTAL(1, R.string.rental, "RENT"),
    VOUCHER(2, R.string.membership, "VOUCHER"),
    /**
     * NONE has index -1. Neither lookup below returns it, and it comes only from direct use.
     */
    NONE(-1, R.string.none, "NONE"),
    ;

    int index;
    int strResId;
    String sellType;

    PurchaseType(int idx, int strResId, String sellType) {
        this.index = idx;
        this.strResId = strResId;
        this.sellType = sellType;
    }

    /**
     * The match on sellType ignores case, so "rent" gives RENTAL. Any unmatched string, such as
     * "lease", falls back to PURCHASE rather than NONE.
     */
    @NonNull
    public static PurchaseType of(@NonNull String purchaseType) {
        for (PurchaseType type : values()) {
            if (StringUtils.equalsIgnoreCase(type.sellType, purchaseType)) {
                return type;
            }
        }
        return PURCHASE;
    }

    /**
     * Only a RENTAL_DRM product becomes RENTAL, and every other product becomes PURCHASE. A null
     * product throws NullPointerException in the enum switch.
     */
    public static PurchaseType of(@NonNull ContentUiModel content) {
        switch (content.getProduct()) {
            case RENTAL_DRM:
                return RENTAL;
            default:
                return PURCHASE;
        }
    }

    /**
     * This returns the localized label, not a constant. A null type throws NullPointerException
     * when its field is read.
     */
    public static String of(PurchaseType type) {
        return ResourceUtils.getString(type.strResId);
    }

    public int getIndex() {
        return index;
    }

    public String getSellType() {
        return sellType;
    }

    public boolean isPurchase() {
        return this == PURCHASE;
    }

    public boolean isRental() {
        return this == RENTAL;
    }

    public boolean isVoucher() {
        return this == VOUCHER;
    }
}

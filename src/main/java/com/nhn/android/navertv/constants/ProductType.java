/*
 * Names the product categories used for filtering, each with a numeric code and a string resource
 * for its label.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

import lombok.Getter;

public enum ProductType {
    ALL(0, R.string.full_history),
    MOVIE(1, R.string.movie),
    BROADCASTING(2, R.string.broadcast);

    @StringRes
    int stringRes;

    @Getter
    private final int code;

    ProductType(int code, @StringRes int stringRes) {
        this.code = code;
        this.stringRes = stringRes;
    }

    public String getName() {
        return ResourceUtils.getString(stringRes);
    }

    /**
     * Returns the label text and not the constant name, so a list or concatenation shows the
     * label. Use name() or getCode() for anything that must stay stable.
     */
    public String toString() {

        return this.getName();
    }

}

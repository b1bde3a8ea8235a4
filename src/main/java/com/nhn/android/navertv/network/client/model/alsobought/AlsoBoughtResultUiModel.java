/*
 * Wraps an AlsoBoughtResult marked @NonNull and passes list requests straight to it, so callers
 * get the result's own list object.
 */
package com.nhn.android.navertv.network.client.model.alsobought;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.network.client.model.BaseProduct;

import java.util.List;

public class AlsoBoughtResultUiModel {

    @NonNull
    private final AlsoBoughtResult alsoBoughtResult;

    public AlsoBoughtResultUiModel(@NonNull AlsoBoughtResult alsoBoughtResult) {
        this.alsoBoughtResult = alsoBoughtResult;
    }

    public List<BaseProduct> getAlsoBoughtList() {
        return alsoBoughtResult.getAlsoBoughtList();
    }

}

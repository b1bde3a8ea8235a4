/*
 * Holds the hooks that `NClickBinder` calls on each click. Every method here has an empty body, so
 * by default a click reports nothing.
 */
package com.nhn.android.navertv.base.statistics.ace;

import android.view.View;

import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;

import androidx.annotation.Nullable;

public class NClickEventHelper {

    public void handleViewClickEvent(View view, @Nullable String headerCategory) {
    }

    public void handleProductClickEvent(BaseProduct product, @Nullable String headerCategory) {
    }

    public void handleProductClickEvent(ProductKey productKey, @Nullable String headerCategory) {
    }
}

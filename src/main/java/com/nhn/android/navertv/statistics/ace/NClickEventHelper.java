/*
 * Declares instance hooks for reporting a click on a view or on a product, each with a click code
 * that may be null.
 */
package com.nhn.android.navertv.statistics.ace;

import android.view.View;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.BaseProduct;

public class NClickEventHelper {

    public void handleViewClickEvent(View view, @Nullable String clickCode) {

    }

    public void handleProductClickEvent(BaseProduct product, @Nullable String clickCode) {

    }
}

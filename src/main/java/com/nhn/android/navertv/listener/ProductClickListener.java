/*
 * Callback for a tap on a product, passing the BaseProduct that was clicked.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.network.client.model.BaseProduct;

public interface ProductClickListener {
    void onClick(BaseProduct product);
}

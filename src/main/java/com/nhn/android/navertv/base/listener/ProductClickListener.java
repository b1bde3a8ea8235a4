package com.nhn.android.navertv.base.listener;

import com.nhn.android.navertv.base.network.client.model.BaseProduct;

/**
 * Click callback that receives the BaseProduct of the clicked item.
 */
public interface ProductClickListener {

    void onClick(BaseProduct product);
}

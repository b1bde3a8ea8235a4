/*
 * Wraps a click listener so that each click first reports statistics through `NClickEventHelper`
 * and then reaches the wrapped listener. Each binder is created through `bind` with either a view
 * listener or a product-item listener, never both. The optional key is passed to the helper as the
 * header category.
 */
package com.nhn.android.navertv.base.statistics.ace;

import android.view.View;

import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel;

import androidx.annotation.Nullable;

public class NClickBinder implements View.OnClickListener, OnItemClickListener<BundleProductListItemUiModel> {

    /**
     * May be null, in which case clicks are only forwarded.
     */
    private final NClickEventHelper nClickEventHelper;
    /**
     * Passed unchanged as `headerCategory` to every helper call.
     */
    @Nullable
    private final String key;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private OnItemClickListener<BundleProductListItemUiModel> onItemClickListener;

    /**
     * The item listener stays null here, so item clicks on this binder reach only the helper.
     */
    private NClickBinder(NClickEventHelper nClickEventHelper,
                         @Nullable View.OnClickListener onClickListener,
                         @Nullable String key) {
        this.nClickEventHelper = nClickEventHelper;
        this.onClickListener = onClickListener;
        this.key = key;
    }

    /**
     * The view listener stays null here, so view clicks on this binder reach only the helper.
     */
    private NClickBinder(NClickEventHelper nClickEventHelper,
                         @Nullable OnItemClickListener<BundleProductListItemUiModel> onItemClickListener,
                         @Nullable String key) {
        this.nClickEventHelper = nClickEventHelper;
        this.onItemClickListener = onItemClickListener;
        this.key = key;
    }

    public static NClickBinder bind(NClickEventHelper nClickEventHelper, View.OnClickListener onClickListener) {
        return bind(nClickEventHelper, onClickListener, null);
    }

    public static NClickBinder bind(NClickEventHelper nClickEventHelper, View.OnClickListener onClickListener, String key) {
        return new NClickBinder(nClickEventHelper, onClickListener, key);
    }

    public static NClickBinder bind(NClickEventHelper nClickEventHelper, OnItemClickListener<BundleProductListItemUiModel> onItemClick, String key) {
        return new NClickBinder(nClickEventHelper, onItemClick, key);
    }

    /**
     * Reporting runs before delegation, so the statistic is recorded even if the wrapped listener
     * throws.
     */
    @Override
    public void onClick(View view) {
        if (nClickEventHelper != null) {
            nClickEventHelper.handleViewClickEvent(view, key);
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Reports the item's product key, then forwards the item itself.
     */
    @Override
    public void onClick(BundleProductListItemUiModel item) {
        if (nClickEventHelper != null) {
            nClickEventHelper.handleProductClickEvent(item.getProductKey(), key);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onClick(item);
        }
    }
}

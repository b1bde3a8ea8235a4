/*
 * Wraps either a view click listener or a product click listener so that each click is first
 * reported through NClickEventHelper, tagged with an optional key, and then passed on to the
 * wrapped listener. Each instance comes from one of the bind factories and holds only one kind of
 * listener; the other field stays null, so only the matching onClick forwards anything.
 */
package com.nhn.android.navertv.statistics.ace;

import android.view.View;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;

public class NClickBinder implements View.OnClickListener, ProductClickListener {
    private final NClickEventHelper nClickEventHelper;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private final String key;
    @Nullable
    private ProductClickListener productClickListener;

    /**
     * Binds without a key, so the helper receives null as the key on every click.
     */
    public static NClickBinder bind(NClickEventHelper nClickEventHelper, View.OnClickListener onClickListener) {
        return bind(nClickEventHelper, onClickListener, null);
    }

    public static NClickBinder bind(NClickEventHelper nClickEventHelper, View.OnClickListener onClickListener, String key) {
        return new NClickBinder(nClickEventHelper, onClickListener, key);
    }

    private NClickBinder(NClickEventHelper nClickEventHelper, @Nullable View.OnClickListener onClickListener, @Nullable String key) {
        this.nClickEventHelper = nClickEventHelper;
        this.onClickListener = onClickListener;
        this.key = key;
    }

    public static NClickBinder bind(NClickEventHelper nClickEventHelper, ProductClickListener productClickListener, String key) {
        return new NClickBinder(nClickEventHelper, productClickListener, key);
    }

    private NClickBinder(NClickEventHelper nClickEventHelper, @Nullable ProductClickListener productClickListener, @Nullable String key) {
        this.nClickEventHelper = nClickEventHelper;
        this.productClickListener = productClickListener;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // Reporting runs before the wrapped listener, and each step is skipped when its object is
        // null.
        if (nClickEventHelper != null) {
            nClickEventHelper.handleViewClickEvent(v, key);
        }
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    @Override
    public void onClick(BaseProduct product) {
        // Product clicks follow the same order: report with the stored key first, then forward to
        // the product listener.
        if (nClickEventHelper != null) {
            nClickEventHelper.handleProductClickEvent(product, key);
        }
        if (productClickListener != null) {
            productClickListener.onClick(product);
        }
    }
}

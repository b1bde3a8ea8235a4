/*
 * Wraps one HomeProduct for an event product list and tells list diffing when two entries match.
 */
package com.nhn.android.navertv.network.client.model.event;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

public class EventProductUiModel
        implements UiModel, DiffItem<EventProductUiModel> {

    @NonNull
    private final HomeProduct homeProduct;

    public EventProductUiModel(@NonNull HomeProduct homeProduct) {
        this.homeProduct = homeProduct;
    }

    @NonNull
    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    /**
     * Only the product name counts as content, so a change in any other HomeProduct field is not
     * reported as a content change.
     */
    @Override
    public boolean areContentsTheSame(@NonNull EventProductUiModel newItem) {
        return StringUtils.equals(homeProduct.getProductName(), newItem.getHomeProduct().getProductName());
    }

    /**
     * Two entries are the same item when their product numbers match, whatever their names.
     */
    @Override
    public boolean areItemsTheSame(@NonNull EventProductUiModel newItem) {
        return homeProduct.getProductNo() == newItem.getHomeProduct().getProductNo();
    }

}

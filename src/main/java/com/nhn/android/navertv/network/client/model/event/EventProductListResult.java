/*
 * Holds one page of event products from the JSON key vodAppEventDetailsProducts, read by Gson, and
 * offers it either whole as one UI model or as one model per product.
 */
package com.nhn.android.navertv.network.client.model.event;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.List;

public class EventProductListResult {

    @SerializedName("vodAppEventDetailsProducts")
    List<HomeProduct> homeProductList;

    @SerializedName("countPerPage")
    int countPerPage;

    @SerializedName("start")
    int start;

    @SerializedName("totalCount")
    int totalCount;

    public int getCountPerPage() {
        return countPerPage;
    }

    public List<HomeProduct> getHomeProductList() {
        return homeProductList;
    }

    public int getStart() {
        return start;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Each call wraps this whole result, paging counts included, in a new model.
     */
    public EventProductListResultUiModel toUiModel() {
        return new EventProductListResultUiModel(this);
    }

    /**
     * Returns a new list, which is empty when CollectionUtils.isEmpty accepts homeProductList.
     * Null entries are skipped, so [a, null, b] gives two models in order.
     */
    public List<EventProductUiModel> toUiModelList() {
        List<EventProductUiModel> uiModelList = CollectionUtils.newArrayList();

        if (CollectionUtils.isEmpty(homeProductList)) {
            return uiModelList;
        }

        for (HomeProduct homeProduct : homeProductList) {
            if (homeProduct != null) {
                uiModelList.add(new EventProductUiModel(homeProduct));
            }
        }

        return uiModelList;
    }
}

/*
 * Gson response body carrying recommended HomeProduct items next to the inherited ErrorResult
 * fields.
 */
package com.nhn.android.navertv.network.client.model.recommends;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.Collections;
import java.util.List;

public class RecommendProductResult extends ErrorResult {

    // Default 로 빈 List
    @Expose
    @SerializedName("productList")
    private List<HomeProduct> recommendList = Collections.emptyList();

    /**
     * The default is Collections.emptyList(), which rejects additions. It survives only when the
     * key is absent; an explicit null in the JSON replaces it with null.
     */
    public List<HomeProduct> getRecommendList() {
        return recommendList;
    }
}

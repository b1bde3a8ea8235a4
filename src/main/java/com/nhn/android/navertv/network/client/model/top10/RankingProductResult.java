/*
 * A response extending ErrorResult that holds ranked products under the JSON key "productList".
 * toUiModel pairs it with a media type for display.
 */
package com.nhn.android.navertv.network.client.model.top10;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;

import java.util.Collections;
import java.util.List;

public class RankingProductResult extends ErrorResult {

    @Expose
    @SerializedName("productList")
    private List<HomeProduct> topRankingList = Collections.emptyList();


    public List<HomeProduct> getTopRakingList() {
        return topRankingList;
    }



    public RankingProductResultUiModel toUiModel(@NonNull com.nhn.android.navertv.base.constants.MediaType mediaType) {
        return new RankingProductResultUiModel(mediaType, this);
    }
}

/*
 * Bundles a media type with a ranking result so the two are handled as one value.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.top10.RankingProductResult;

import java.util.List;

public class RankingProductResultUiModel {
    private final MediaType mediaType;
    private final RankingProductResult rankingProductResult;

    public RankingProductResultUiModel(MediaType mediaType, RankingProductResult rankingProductResult) {
        this.mediaType = mediaType;
        this.rankingProductResult = rankingProductResult;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public RankingProductResult getRankingProductResult() {
        return rankingProductResult;
    }

    /**
     * Returns the result's ranking list as is; no trimming to 100 happens here, and a null result
     * makes this call throw.
     */
    public List<HomeProduct> getTop100List() {
        return rankingProductResult.getTopRakingList();
    }
}

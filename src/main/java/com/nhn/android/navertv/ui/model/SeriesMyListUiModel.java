/*
 * Immutable holder that carries a series list result, its purchased quick view and the requested
 * episode number together as one object.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.network.client.model.my.SeriesMyListResult;
import com.nhn.android.navertv.base.ui.model.PurchasedQuickView;

/**
 * 시리즈 다건 조회 정보
 */
public class SeriesMyListUiModel {
	private final SeriesMyListResult seriesMyListResult;
	private final PurchasedQuickView purchasedQuickView;
	private final int requestEpisodeNo;

	public SeriesMyListUiModel(SeriesMyListResult seriesMyListResult, PurchasedQuickView purchasedQuickView, int requestEpisodeNo) {
		this.seriesMyListResult = seriesMyListResult;
		this.purchasedQuickView = purchasedQuickView;
		this.requestEpisodeNo = requestEpisodeNo;
	}

	public PurchasedQuickView getPurchasedQuickView() {
		return purchasedQuickView;
	}

	public int getRequestEpisodeNo() {
		return requestEpisodeNo;
	}

	public SeriesMyListResult getSeriesMyListResult() {
		return seriesMyListResult;
	}

	/**
	 * Returns true only when both references are non-null and the episode number is not -1. A
	 * model built with episode -1 fails this check even when both objects are present, so callers
	 * should test it before reading the getters.
	 */
	public boolean isValid() {
		return seriesMyListResult != null && purchasedQuickView != null && requestEpisodeNo != -1;
	}
}

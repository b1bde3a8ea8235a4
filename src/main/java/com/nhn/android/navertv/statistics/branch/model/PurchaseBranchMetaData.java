/*
 * Holds the identifiers, media type, optional price and episode or season flags for one purchase,
 * built from one of three UI models. Parceler serializes it through its package-private
 * constructor. The factories fill the flags differently depending on whether the source describes
 * an episode or a season.
 */
package com.nhn.android.navertv.statistics.branch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Parceler serializes these package-private fields directly and builds instances through the
 * annotated constructor.
 */
@Parcel
public class PurchaseBranchMetaData {

	int viewSeq;
	int episodeNo;
	MediaType mediaType;
	@Nullable
	PriceInfo priceInfo;
	boolean isEpisode;
	boolean isSeasonContents;
	int seasonViewSeq;

	/**
	 * Parameter order here is the order PurchaseBranchMetaData$$Parcelable reads the values.
	 */
	@ParcelConstructor
	PurchaseBranchMetaData(int viewSeq, int episodeNo, MediaType mediaType, @Nullable PriceInfo priceInfo, boolean isEpisode, boolean isSeasonContents, int seasonViewSeq) {
		this.viewSeq = viewSeq;
		this.episodeNo = episodeNo;
		this.mediaType = mediaType;
		this.priceInfo = priceInfo;
		this.isEpisode = isEpisode;
		this.isSeasonContents = isSeasonContents;
		this.seasonViewSeq = seasonViewSeq;
	}

	/**
	 * Always marks the metadata as an episode that is not season content, and takes the season id
	 * from the caller rather than from the UI model.
	 */
	public static PurchaseBranchMetaData create(@NonNull EpisodeProductAndContextUiModel uiModel, int seasonViewSeq) {
		return new PurchaseBranchMetaData(uiModel.getViewSeq(), uiModel.getEpisodeNo(), uiModel.getMediaType(), uiModel.getPriceInfo(), true, false, seasonViewSeq);
	}

	/**
	 * For episode metadata, keeps the episode number and the parent season id; otherwise episodeNo
	 * is 0 and seasonViewSeq repeats viewSeq. For example, a season product with viewSeq 42 yields
	 * episodeNo 0 and seasonViewSeq 42. The price depends on purchaseType.
	 */
	public static PurchaseBranchMetaData create(@NonNull ProductUiModel productUiModel, @NonNull PurchaseType purchaseType) {
		return new PurchaseBranchMetaData(productUiModel.getViewSeq(),
				productUiModel.isEpisodeMeta() ? productUiModel.getEpisodeNo() : 0,
				productUiModel.getMediaType(),
				productUiModel.getPriceInfo(purchaseType),
				productUiModel.isEpisodeMeta(),
				productUiModel.isSeasonMeta(),
				productUiModel.isEpisodeMeta() ? productUiModel.getSeasonViewSeq() : productUiModel.getViewSeq());
	}

	/**
	 * Like the first factory, but the season id comes from the next-episode model itself.
	 */
	public static PurchaseBranchMetaData create(@NonNull NextEpisodeUiModel uiModel) {
		return new PurchaseBranchMetaData(uiModel.getViewSeq(), uiModel.getEpisodeNo(), uiModel.getMediaType(), uiModel.getPriceInfo(), true, false, uiModel.getSeasonViewSeq());
	}

	public int getEpisodeNo() {
		return episodeNo;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	@Nullable
	public PriceInfo getPriceInfo() {
		return priceInfo;
	}

	public int getSeasonViewSeq() {
		return seasonViewSeq;
	}

	public int getViewSeq() {
		return viewSeq;
	}

	public boolean isEpisode() {
		return isEpisode;
	}

	public boolean isSeasonContents() {
		return isSeasonContents;
	}
}

/*
 * Binds a ranked list of HomeProduct items into pager cells, each showing a poster, a 1-based
 * rank, a rank change, a caption or dubbing badge, a price and a poster badge. The diff treats two
 * items as the same row when their product numbers match, and as unchanged when their names match.
 * A tap on a cell's container goes through OnSingleClickListener and then to the
 * ProductClickListener given at construction.
 */
package com.nhn.android.navertv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

public class ProductMoreListPagerItemAdapter extends BaseRecyclerAdapter<HomeProduct, ProductMoreListPagerItemAdapter.ViewHolder> {

	private final MorePeriodType morePeriodType;
	private final ProductClickListener productClickListener;

	public ProductMoreListPagerItemAdapter(MorePeriodType morePeriodType, ProductClickListener productClickListener) {
		this.morePeriodType = morePeriodType;
		this.productClickListener = productClickListener;
	}
	
	@Override
	protected boolean areItemsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
		// Identity is the product number, so a product whose name changes is updated in place
		// rather than removed and reinserted.
		return oldItem.getProductNo() == newItem.getProductNo();
	}

	@Override
	protected boolean areContentsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
		// Only the name is compared, so two versions with the same name but a different price,
		// poster or rank change count as unchanged contents.
		return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		LayoutRankingProductPagerItemBinding binding = holder.binding;
		// The accessibility type is set before the null check, so even a cell with no item gets
		// it.
		AccessibilityBindingAdapter.setElementType(binding.rankingProductContainer, AccessibilityElementType.VIEW_MORE);
		HomeProduct homeProduct = getItem(position);
		// On a null item the holder keeps whatever it showed from its previous binding.
		if (homeProduct == null) return;

		bindRankingChanged(binding, homeProduct.getRankingChanged());

		// The listener is replaced on every bind so it captures this position's product, not the
		// one a recycled holder showed before.
		binding.rankingProductContainer.setOnClickListener(OnSingleClickListener.wrap(v -> dispatchProductClick(homeProduct, v)));

		binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(homeProduct.getPosterUrl(), PhotoInfra.Size.F180_258));
		// The rank comes from the adapter position, not the product: position 0 shows "1", and
		// position 9 shows "10".
		binding.rankingText.setText(position + 1 + "");
		binding.posterTitle.setText(homeProduct.getProductName() + "");

		// A resource id of 0 means no badge; a background of 0 clears the image and the view is
		// hidden.
		int captionDubbingBadge = homeProduct.getCaptionOrDubbingResForTitleHeadDrawable();
		binding.captionOrDubbingBadge.setBackgroundResource(captionDubbingBadge);
		binding.captionOrDubbingBadge.setVisibility(captionDubbingBadge == 0 ? View.GONE : View.VISIBLE);

		// Products on sale are priced as a purchase and all others as a rental; a null result
		// hides the price views.
		bindContentsPrice(binding, homeProduct.toContentsPrice(homeProduct.isSale() ? PurchaseType.PURCHASE : PurchaseType.RENTAL));
		binding.posterBadge.bind(homeProduct);
	}

	/**
	 * The rank change: an up or down icon and its absolute value, both hidden for no change.
	 */
	private void bindRankingChanged(LayoutRankingProductPagerItemBinding binding, int rankingChanged) {
		boolean isRankingUp = rankingChanged > 0;
		// The icon is picked even for a change of 0, but it is then hidden; a change of -3 shows
		// the down icon with "3", and +2 shows the up icon with "2".
		binding.changeRankImage.setBackgroundResource(isRankingUp ? R.drawable.icon_ranking_up : R.drawable.icon_ranking_down);
		binding.changeRankImage.setVisibility(rankingChanged != 0 ? View.VISIBLE : View.GONE);
		binding.changeRankText.setText(String.valueOf(Math.abs(rankingChanged)));
		binding.changeRankText.setVisibility(rankingChanged != 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * A product without a price shows neither the price label nor the price.
	 */
	private void bindContentsPrice(LayoutRankingProductPagerItemBinding binding, @Nullable ContentsPrice contentsPrice) {
		binding.priceLabel.setVisibility(contentsPrice != null ? View.VISIBLE : View.GONE);
		binding.price.setVisibility(contentsPrice != null ? View.VISIBLE : View.GONE);
		// Text is written only for a real price; when the price is null the old text stays in the
		// views, but they are hidden.
		if (contentsPrice != null) {
			binding.priceLabel.setText(contentsPrice.getPurchaseLabel());
			binding.price.setPrice(contentsPrice.toText(false));
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the item view to itself.
		LayoutRankingProductPagerItemBinding binding =
				LayoutRankingProductPagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ViewHolder(binding);
	}
	
	private void dispatchProductClick(HomeProduct homeProduct, View view) {
		// With no listener the click is dropped.
		if (productClickListener != null) {
			productClickListener.onClick(homeProduct);
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private final LayoutRankingProductPagerItemBinding binding;

		public ViewHolder(LayoutRankingProductPagerItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

}

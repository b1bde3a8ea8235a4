package com.nhn.android.navertv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

/**
 * Shows ranked products in a "more" pager list. The rank shown comes from the adapter position,
 * not from the product.
 */
public class ProductMoreListPagerItemAdapter extends BaseRecyclerAdapter<HomeProduct, ProductMoreListPagerItemAdapter.ViewHolder> {

	private final MorePeriodType morePeriodType;
	private final ProductClickListener productClickListener;

	public ProductMoreListPagerItemAdapter(MorePeriodType morePeriodType, ProductClickListener productClickListener) {
		this.morePeriodType = morePeriodType;
		this.productClickListener = productClickListener;
	}
	
	@Override
	protected boolean areItemsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
		// Two entries are the same row when their product numbers match.
		return oldItem.getProductNo() == newItem.getProductNo();
	}

	@Override
	protected boolean areContentsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
		// Only the name is compared. A change to another field of the same product is not rebound
		// through the diff.
		return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		LayoutRankingProductPagerItemBinding binding = holder.binding;
		binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
		HomeProduct homeProduct = getItem(position);
		// The accessibility type is set before this check, so it is applied even when the item is
		// null.
		if (homeProduct == null) return;

		binding.setRankingChangedValue(homeProduct.getRankingChanged());

		binding.rankingProductContainer.setOnClickListener(OnSingleClickListener.wrap(v -> dispatchProductClick(homeProduct, v)));

		binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(homeProduct.getPosterUrl(), PhotoInfra.Size.F180_258));
		// Evaluated left to right, so the sum comes before the string join. Position 2 shows "3",
		// not "21".
		binding.rankingText.setText(position + 1 + "");
		binding.posterTitle.setText(homeProduct.getProductName() + "");
		
		int adultDrawableResId = homeProduct.getAdultResForTitleHeadDrawable();
		binding.adultTitleBadge.setBackgroundResource(adultDrawableResId);
		// Visibility follows isAdults(), not whether the drawable id is nonzero.
		binding.adultTitleBadge.setVisibility(homeProduct.isAdults() ? View.VISIBLE : View.GONE);

		int captionDubbingBadge = homeProduct.getCaptionOrDubbingResForTitleHeadDrawable();
		binding.captionOrDubbing.setBackgroundResource(captionDubbingBadge);
		// A resource id of 0 means the product has no caption or dubbing badge.
		binding.captionOrDubbing.setVisibility(captionDubbingBadge == 0 ? View.GONE : View.VISIBLE);

		// Products on sale are priced as a purchase. All others are priced as a rental.
		binding.setContentsPrice(homeProduct.toContentsPrice(homeProduct.isSale() ? PurchaseType.PURCHASE : PurchaseType.RENTAL));
		binding.posterBadge.setHomeProduct(homeProduct);

		// Applies the binding variables now rather than on the next frame, so the row is complete
		// before it is measured.
		binding.executePendingBindings();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutRankingProductPagerItemBinding binding =
				DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_ranking_product_pager_item, parent, false);
		return new ViewHolder(binding);
	}
	
	/**
	 * The listener may be null. Clicks are then ignored.
	 */
	private void dispatchProductClick(HomeProduct homeProduct, View view) {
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

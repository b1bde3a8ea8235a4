/*
 * Fills a category grid cell with a product's poster, title and badges, plus either its price or
 * its star rating, and passes taps to an optional product listener. The constructor stores the
 * binding, listener, category and filter, then sets the accessibility type once. bind takes one of
 * two paths. When there is no product or no derivable price, it resets the cell through
 * bindDefault. Otherwise it fills every field from the product and its ContentsPrice. Both paths
 * end with executePendingBindings, so the binding flags reach the views at once rather than on a
 * later binding pass.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder;

public class GridCategoryProductViewHolder extends BindViewHolder<HomeProduct> {
    @NonNull
    private final LayoutCategoryProductItemBinding binding;

    @Nullable
    private final ProductClickListener listener;

    @Nullable
    private final CategoryUiModel category;

    @Nullable
    private final CategoryFilter categoryFilter;

    public GridCategoryProductViewHolder(@NonNull LayoutCategoryProductItemBinding binding,
                                  @Nullable ProductClickListener listener,
                                  @Nullable CategoryUiModel category,
                                  @Nullable CategoryFilter categoryFilter) {

        super(binding);

        this.binding = binding;
        this.listener = listener;
        this.category = category;
        this.categoryFilter = categoryFilter;

        init();
    }

    /**
     * The view argument is ignored, and a null listener turns taps into no-ops.
     */
    private void onProductClicked(HomeProduct homeProduct, View view) {
        if (listener != null) {
            listener.onClick(homeProduct);
        }
    }

    /**
     * Clears every field that bind writes, including the click listener, so a recycled holder
     * shows only the portrait placeholder with no stale text, badges or tap target.
     */
    private void bindDefault() {
        binding.setShowRating(false);
        binding.setShowPrice(false);
        binding.setShowOriginalPrice(false);
        binding.setIsDiscountExist(false);
        binding.priceLabel.setText("");
        binding.price.setPrice("");
        binding.ratingText.setText("");
        binding.originalPrice.setPrice("");

        binding.categoryProductContainer.setOnClickListener(null);

        binding.posterImage.setImageResource(R.drawable.image_placeholder_portrait);
        binding.posterTitle.setText("");
        binding.posterBadge.bind((HomeProduct) null);
        binding.adultPosterBadge.setVisibility(View.GONE);
        binding.captionOrDubbingBadge.setVisibility(View.GONE);

        binding.executePendingBindings();
    }

    /**
     * Runs once from the constructor because this value does not depend on the product bound
     * later.
     */
    private void init() {
        binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
    }

    @Override
    public void bind(@Nullable HomeProduct product) {
        if (product == null) {
            bindDefault();

            return;
        }

        // A product whose price cannot be derived is shown the same way as a null product: an
        // empty placeholder cell with no click listener.
        ContentsPrice price = product.toContentsPrice();
        if (price == null) {
            bindDefault();

            return;
        }

        // Rating and price never show together. Ordering by SCORE shows the rating and hides the
        // price. Otherwise the price shows unless the category is a free-broadcast one. For
        // example, a SCORE order gives rating on and price off. No filter with a free-broadcast
        // category gives both off. No filter and no category gives price on.
        boolean isOrderByScore = (categoryFilter != null && categoryFilter.getOrderType() == CategoryFilter.OrderType.SCORE);
        boolean isShowPrice = !isOrderByScore && !(category != null && category.isFreeBroadcastCategory());

        binding.setShowRating(isOrderByScore);
        binding.setShowPrice(isShowPrice);
        // The original price needs all three conditions: the price is visible, there is a
        // discount, and the original price is above 0. A discount whose original price is 0 shows
        // only the current price.
        binding.setShowOriginalPrice(isShowPrice && price.isDiscount() && price.getOriginalPrice() > 0);
        binding.setIsFree(price.isFree());

        binding.priceLabel.setText(price.getPurchaseLabel());
        binding.price.setPrice(price.toText(false));
        binding.ratingText.setText(StringUtils.applyScore(product.getStarScore()));
        binding.originalPrice.setPrice(price.toOriginalPriceText(false));
        binding.setIsDiscountExist(price.isDiscount());

        // The lambda captures this product, and each bind replaces the listener, so a recycled
        // cell never opens a product it showed earlier.
        binding.categoryProductContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onProductClicked(product, v)));

        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(product.getPosterUrl(), PhotoInfra.Size.F200_286));
        binding.posterTitle.setText(product.getProductName());
        binding.price.setPrice(price.toText(false));

        // A resource id of 0 means no badge. The background is set to 0, which clears it, and the
        // view is hidden. Any other id shows that drawable.
        int adultPosterResID = product.getAdultResForPosterBadge();
        binding.adultPosterBadge.setBackgroundResource(adultPosterResID);
        binding.adultPosterBadge.setVisibility(adultPosterResID == 0 ? View.GONE : View.VISIBLE);

        // The same rule as the adult badge applies here: id 0 hides the caption or dubbing badge.
        int captionOrDubbingResID = product.getCaptionOrDubbingResForPosterBadge();
        binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbingResID);
        binding.captionOrDubbingBadge.setVisibility(captionOrDubbingResID == 0 ? View.GONE : View.VISIBLE);
        binding.posterBadge.bind(product);

        binding.executePendingBindings();
    }
}

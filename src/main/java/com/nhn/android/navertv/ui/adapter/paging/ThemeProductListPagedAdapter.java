/*
 * Shows theme bundle products in a paged vertical list, one row per item, with poster, title,
 * director and actor lines, price, badges and a poster badge. The adapter unwraps each
 * ThemeBundleDetailUiModel to its HomeProduct and hands it to ViewHolder.bind. That bind resets
 * the row through bindDefault whenever the product is null or has no ContentsPrice; otherwise it
 * fills every field and installs a click handler that reports the product. The accessibility type
 * is set once, when the holder is created.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutCategoryProductListItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailUiModel;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.utils.StringUtils;

public class ThemeProductListPagedAdapter extends BasePagedListAdapter<ThemeBundleDetailUiModel, ThemeProductListPagedAdapter.ViewHolder> {
    private final ProductClickListener productClickListener;

    public ThemeProductListPagedAdapter(@NonNull ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ThemeBundleDetailUiModel item = getItem(position);
        // Unloaded positions pass null, which makes the holder fall back to its blank placeholder
        // state.
        holder.bind(item == null ? null : item.getHomeProduct());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutCategoryProductListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_category_product_list_item, parent, false);
        return new ViewHolder(binding, productClickListener);
    }

    /**
     * Static, so it takes the click listener through its constructor instead of reading the
     * adapter's field.
     */
    public static class ViewHolder extends BindViewHolder<HomeProduct> {
        @NonNull
        private final LayoutCategoryProductListItemBinding binding;
        @NonNull
        private final ProductClickListener listener;

        public ViewHolder(@NonNull LayoutCategoryProductListItemBinding binding, @NonNull ProductClickListener listener) {
            super(binding);
            this.binding = binding;
            this.listener = listener;

            init();
        }

        // region Initialize UI and Event Handlers
        private void onProductClicked(HomeProduct homeProduct, View view) {
            listener.onClick(homeProduct);
        }

        /**
         * Resets every view that bind fills, plus the price label, so a recycled holder never
         * shows the previous product. It also removes the click listener so a placeholder row does
         * nothing when tapped.
         */
        private void bindDefault() {
            // query price
            binding.setIsDiscountExist(false);
            // Clears both price variables so the layout's price display has no data to show.
            binding.setContentsPrice(null);

            // Director's Name ("연출:")
            binding.directorsTitle.setVisibility(View.GONE);
            binding.directorsName.setVisibility(View.GONE);
            binding.directorsName.setText("");

            // Actor's Name ("출연:")
            binding.actorsTitle.setVisibility(View.GONE);
            binding.actorsName.setVisibility(View.GONE);
            binding.actorsName.setText("");

            // Price Label ("구입/판매:", "대여:")
            binding.priceLabel.setText("");

            // Click Listener
            binding.rootContainer.setOnClickListener(null);

            // Product Title
            binding.posterImage.setImageResource(R.drawable.image_placeholder_portrait);
            binding.posterTitle.setText("");

            // Price
            binding.price.setPrice("");

            // Poster Badge
            binding.posterBadge.setHomeProduct(null);

            // 뱃지
            binding.adultTitleBadge.setVisibility(View.GONE);
            binding.captionOrDubbing.setVisibility(View.GONE);

            binding.executePendingBindings();
        }

        /**
         * Runs once per holder; bind and bindDefault never change the accessibility type
         * afterwards.
         */
        private void init() {
            // 접근성 - 상세보기
            binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
        }
        // endregion

        // region Bind Data
        @Override
        public void bind(@Nullable HomeProduct item) {
            if (item == null) {
                bindDefault();
                return;
            }

            // A product with no ContentsPrice is drawn as a blank, non-clickable placeholder, the
            // same as a missing item.
            final ContentsPrice price = item.toContentsPrice();

            if (price == null) {
                bindDefault();
                return;
            }

            // query price
            binding.setContentsPrice(price);
            // The discount flag and the ContentsPrice feed the layout's price display through data
            // binding.
            binding.setIsDiscountExist(price.isDiscount());

            // Director's Name ("연출:")
            binding.directorsTitle.setVisibility(StringUtils.isBlank(item.getDirectorNameList()) ? View.GONE : View.VISIBLE);
            binding.directorsName.setVisibility(StringUtils.isBlank(item.getDirectorNameList()) ? View.GONE : View.VISIBLE);
            binding.directorsName.setText(item.getDirectorNameList());

            // Actor's Name ("출연:")
            binding.actorsTitle.setVisibility(StringUtils.isBlank(item.getPersonNameList()) ? View.GONE : View.VISIBLE);
            binding.actorsName.setVisibility(StringUtils.isBlank(item.getPersonNameList()) ? View.GONE : View.VISIBLE);
            binding.actorsName.setText(item.getPersonNameList());

            // Click Listener
            binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(item, view)));

            // Product Image
            binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.getPosterUrl(), PhotoInfra.Size.F200_286));

            // Product Title
            binding.posterTitle.setText(item.getProductName());

            // 성인, 자막/더빙 뱃지
            final int adultRes = item.getAdultResForTitleHeadDrawable();
            binding.adultTitleBadge.setBackgroundResource(adultRes);
            // The background is always set from the resource, but the badge is visible only for
            // adult products.
            binding.adultTitleBadge.setVisibility(item.isAdults() ? View.VISIBLE : View.GONE);

            final int captionOrDubbingRes = item.getCaptionOrDubbingResForTitleHeadDrawable();
            binding.captionOrDubbing.setBackgroundResource(captionOrDubbingRes);
            // A resource id of 0 means there is no caption or dubbing badge, so the view is
            // hidden.
            binding.captionOrDubbing.setVisibility(captionOrDubbingRes == 0 ? View.GONE : View.VISIBLE);

            // Poster Badge
            binding.posterBadge.setHomeProduct(item);

            // Applies the price and discount variables now, so the row is measured with its final
            // content.
            binding.executePendingBindings();
        }
        // endregion
    }
}

/*
 * Lists home products as poster cards whose badges, ranking number and price display depend on the
 * section's MoreType and an optional price exposure override. setItemList scans the new list for
 * discounted products before handing it to the base class, and every bound row reads that one
 * shared flag, so all rows of a list agree on it. bind derives a ContentsPrice from each product
 * and uses it both to pick the poster badge through setPosterBadge and to decide whether the price
 * is shown. Clicks go to the ProductClickListener with the product the row was last bound to.
 */
package com.nhn.android.navertv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutHomeProductItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeProductRecyclerAdapter extends BaseRecyclerAdapter<HomeProduct, HomeProductRecyclerAdapter.ViewHolder> {
    private final MoreType moreType;
    private ExposePriceType exposePriceType;
    private final ProductClickListener productClickListener;
    /**
     * True when the current list is a DISCOUNT or THEME list holding at least one discounted
     * product; recomputed on each setItemList.
     */
    private final AtomicBoolean isExistDiscountProductInItems = new AtomicBoolean(false);

    /**
     * AUTO lets the section type decide whether prices appear, while SHOW and HIDE force it for
     * every row.
     */
    public enum ExposePriceType {
        AUTO, SHOW, HIDE;
    }

    public HomeProductRecyclerAdapter(@NonNull MoreType moreType, @NonNull ProductClickListener productClickListener) {
        this(moreType, productClickListener, ExposePriceType.AUTO);
    }

    public HomeProductRecyclerAdapter(@NonNull MoreType moreType, @NonNull ProductClickListener productClickListener, ExposePriceType exposePriceType) {
        this.moreType = moreType;
        this.productClickListener = productClickListener;
        this.exposePriceType = exposePriceType;
    }

    public void setExposePriceType(ExposePriceType exposePriceType) {
        // Rows are rebound only when the type actually changes, so repeated calls with the same
        // value cause no full refresh.
        if (this.exposePriceType != exposePriceType) {
            this.exposePriceType = exposePriceType;
            notifyDataSetChanged();
        }
    }

    private boolean isShowContentsPrice(MoreType moreType) {
        switch (this.exposePriceType) {
        case SHOW:
            return true;
        case HIDE:
            return false;
        default:
            // In AUTO, price is hidden only for RECENTLY, ENGLISH_WITH_KOREA_SUBTITLES and
            // RECOMMEND sections; a DISCOUNT section, for example, shows it.
            return !(moreType == MoreType.RECENTLY || moreType == MoreType.ENGLISH_WITH_KOREA_SUBTITLES || moreType == MoreType.RECOMMEND);
        }
    }

    @Override
    boolean areContentsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
        // Only the poster URL is compared, so an item whose price or title changed but kept its
        // poster counts as unchanged.
        return StringUtils.equals(oldItem.getPosterUrl(), newItem.getPosterUrl());
    }

    @Override
    boolean areItemsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
        // Items are matched by product name; two products with equal names are treated as the same
        // item.
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutHomeProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.layout_home_product_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void setItemList(@NonNull List<HomeProduct> itemList) {
        // Reset first so a new list without discounts clears a flag left by the previous list, and
        // so other section types always keep it false.
        isExistDiscountProductInItems.set(false);

        if (moreType == MoreType.DISCOUNT || moreType == MoreType.THEME) {
            for (HomeProduct product : itemList) {
                ContentsPrice contentsPrice = product.toContentsPrice();
                if (contentsPrice != null && contentsPrice.isDiscount()) {
                    isExistDiscountProductInItems.set(true);
                }
            }
        }

        // The flag is computed before super.setItemList receives the list, so it is already
        // current when rows bind to the new items.
        super.setItemList(itemList);
    }

    public class ViewHolder extends BindViewHolder<HomeProduct> {
        private final LayoutHomeProductItemBinding binding;

        public ViewHolder(LayoutHomeProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(@Nullable HomeProduct homeProduct) {
            // Rows with no product are not bound. Rows with no price derived from it are bound
            // without price details.
            if (homeProduct == null) {
                return;
            }

            ContentsPrice contentsPrice = homeProduct.toContentsPrice();

            binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);

            binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(homeProduct.getPosterUrl(), PhotoInfra.Size.F260_370));
            binding.posterTitle.setText(homeProduct.getProductName());
            int badgeForPosterBadge = homeProduct.getAdultResForPosterBadge();
            binding.adultPosterBadge.setBackgroundResource(badgeForPosterBadge);
            binding.adultPosterBadge.setVisibility((badgeForPosterBadge != 0 ? View.VISIBLE : View.GONE));

            binding.captionOrDubbing.setBackgroundResource(homeProduct.getCaptionOrDubbingResForPosterBadge());

            // Without a derived price the row falls back to the standard poster badge, and the
            // price is hidden further down.
            if (contentsPrice != null) {
                setPosterBadge(homeProduct, contentsPrice);
            } else {
                binding.recommendBadgeContainer.setVisibility(View.GONE);
                binding.posterBadge.setVisibility(View.VISIBLE);
                binding.posterBadge.setHomeProduct(homeProduct);
            }

            // Rank is the row's adapter position plus one, so position 0 shows "1"; the text is
            // set for every section but visible only in RANKING.
            binding.rankingText.setText("" + (getAdapterPosition() + 1));
            binding.rankingText.setVisibility(moreType != MoreType.RANKING ? View.GONE : View.VISIBLE);

            binding.setIsExistDiscountProductInItems(isExistDiscountProductInItems.get());

            binding.setContentsPrice(contentsPrice);

            // Price needs both a derived ContentsPrice and the exposure rule; even a SHOW override
            // hides it when toContentsPrice returned null.
            binding.setShowContentsPrice(contentsPrice != null && isShowContentsPrice(moreType));

            // The listener is replaced on every bind so a recycled holder reports the product it
            // now shows rather than its previous one.
            binding.homeProductContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onProductClicked(homeProduct, v)));

            binding.executePendingBindings();
        }

        private void onProductClicked(HomeProduct homeProduct, View v) {
            productClickListener.onClick(homeProduct);
        }

        /**
         * Each branch sets both the recommend container and the poster badge, because recycled
         * holders keep the visibility from the row they showed before.
         */
        private void setPosterBadge(@NonNull HomeProduct homeProduct, @NonNull ContentsPrice contentsPrice) {
            if (moreType != MoreType.RECOMMEND) {
                binding.recommendBadgeContainer.setVisibility(View.GONE);
                binding.posterBadge.setVisibility(View.VISIBLE);
                binding.posterBadge.setHomeProduct(homeProduct);
                return;
            }

            // In RECOMMEND sections a price cut wins over reservation: a product that is both gets
            // the price badge with the cut icon. The poster badge becomes INVISIBLE, keeping its
            // space in the layout.
            if (contentsPrice.getPriceInfo().isPriceCut()) {
                binding.recommendBadgeContainer.setVisibility(View.VISIBLE);
                binding.recommendBadgeText.setText(ResourceUtils.getString(R.string.price));
                binding.recommendBadgeText.setVisibility(View.VISIBLE);
                binding.recommendBadgePriceCutIcon.setVisibility(View.VISIBLE);
                binding.posterBadge.setVisibility(View.INVISIBLE);
            } else if (contentsPrice.isReservation()) {
                binding.recommendBadgeContainer.setVisibility(View.VISIBLE);
                binding.recommendBadgeText.setText(ResourceUtils.getString(R.string.reservation));
                binding.recommendBadgeText.setVisibility(View.VISIBLE);
                binding.recommendBadgePriceCutIcon.setVisibility(View.GONE);
                binding.posterBadge.setVisibility(View.INVISIBLE);
            } else {
                binding.recommendBadgeContainer.setVisibility(View.GONE);
                binding.posterBadge.setVisibility(View.VISIBLE);
                binding.posterBadge.setHomeProduct(homeProduct);
            }
        }
    }
}

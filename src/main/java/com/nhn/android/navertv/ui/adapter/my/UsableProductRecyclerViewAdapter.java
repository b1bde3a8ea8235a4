/*
 * Lists the products a coupon can be used on. A header row at position 0 summarizes the coupon,
 * and product rows follow it. getItemViewType uses layout ids as view types, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then feeds myCouponInfo to
 * the header and getItem(position) to product rows. setHeaderItem stores new coupon info and
 * refreshes only row 0. The inner ViewHolder handles product taps by reading the adapter's
 * listener and items.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CouponCategory;
import com.nhn.android.navertv.databinding.LayoutUsableProductHeaderItemBinding;
import com.nhn.android.navertv.databinding.LayoutUsableProductItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.ExtraInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCouponInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.UsableProduct;
import com.nhn.android.navertv.ui.adapter.OffsetRecyclerViewAdapter;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.utils.StringUtils;

public class UsableProductRecyclerViewAdapter extends OffsetRecyclerViewAdapter<UsableProduct, BindViewHolder> {
    /**
     * Null until setHeaderItem is called. While it is null, the header keeps whatever it showed
     * before, because HeaderViewHolder.bind returns early on null.
     */
    @Nullable
    private MyCouponInfo myCouponInfo;

    private final OnItemClickListener<UsableProduct> onItemClickListener;

    public UsableProductRecyclerViewAdapter(@Nullable OnItemClickListener<UsableProduct> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setHeaderItem(@Nullable MyCouponInfo info) {
        myCouponInfo = info;

        // Only the header row depends on this field, so row 0 alone is rebound.
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case R.layout.layout_usable_product_header_item:
                holder.bind(myCouponInfo);
                break;
            case R.layout.layout_usable_product_item:
                holder.bind(getItem(position));
                break;
            default:
        }
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case R.layout.layout_usable_product_header_item:
                return new HeaderViewHolder(LayoutUsableProductHeaderItemBinding.inflate(inflater, parent, false));

            case R.layout.layout_usable_product_item:

                return new ViewHolder(LayoutUsableProductItemBinding.inflate(inflater, parent, false));

            default:
                // Fallback for unknown view types. A bare View does not implement Binder, so this
                // holder's bind does nothing.
                return new StubViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public int getHeaderItemCount() {
        // Declares the single header row that getItemViewType places at position 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.layout_usable_product_header_item;
        }

        return R.layout.layout_usable_product_item;
    }

    /**
     * Static because it reads nothing from the adapter, unlike ViewHolder.
     */
    private static class HeaderViewHolder extends BindViewHolder<MyCouponInfo> {
        final LayoutUsableProductHeaderItemBinding binding;

        HeaderViewHolder(@NonNull LayoutUsableProductHeaderItemBinding binding) {
            super(binding);

            this.binding = binding;
        }

        @Override
        public void bind(@Nullable MyCouponInfo model) {
            // The header needs the coupon, its pack and the pack's use-object list. If any of them
            // is missing, the header keeps its previous text.
            if (model == null
                    || model.getCouponPack() == null
                    || model.getCouponPack().getUseObjectList() == null) {

                return;
            }

            // The count is the size of the use-object list, formatted into the number_of_units
            // string. A list of 3 fills that string's argument with 3.
            String usableTargetCountText = itemView.getContext().getString(
                    R.string.number_of_units,
                    model.getCouponPack().getUseObjectList().size());

            binding.usableTargetCount.setText(usableTargetCountText);

            // CouponCategory joins the display categories into one title, which is then placed
            // into the product_category string.
            String productCategoryText =
                    CouponCategory.toCouponCategoriesTitle(model.getDisplayCategoryList());

            binding.productCategory.setText(
                    itemView.getContext().getString(R.string.product_category, productCategoryText));

            binding.executePendingBindings();
        }
    }

    /**
     * An inner (non-static) class, so clicks can reach the adapter's listener and getItem.
     */
    private class ViewHolder extends BindViewHolder<UsableProduct> {
        final LayoutUsableProductItemBinding binding;

        ViewHolder(@NonNull LayoutUsableProductItemBinding binding) {
            super(binding);

            this.binding = binding;

            this.itemView.setOnClickListener(OnSingleClickListener.wrap(this::onItemClicked));
        }

        private void onItemClicked(View view) {
            // Taps are ignored while the position is NO_POSITION. The item is looked up at click
            // time instead of being captured in bind, so it matches the row's current position.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onClick(getItem(getAdapterPosition()));
            }
        }

        @Override
        public void bind(@Nullable UsableProduct model) {
            final UsableProduct usableProduct = model;
            if (usableProduct == null) {
                return;
            }

            // Suffixes are appended in a fixed order. First comes at most one device suffix, with
            // mobile-only taking precedence over PC-only. Then comes the sale-or-lend text if it
            // is not blank. For example, description D, mobile-only and sale text S give "D
            // (only_mobile text) (S)".
            String useTargetDescriptionText = usableProduct.getUseTargetDescription();

            ExtraInfo extraInfo = usableProduct.getExtraInfo();
            if (extraInfo != null) {
                if (extraInfo.isMobileOnly()) {
                    useTargetDescriptionText = useTargetDescriptionText
                            + " "
                            + "("
                            + itemView.getContext().getString(R.string.only_mobile)
                            + ")";

                } else if (extraInfo.isPcOnly()) {
                    useTargetDescriptionText = useTargetDescriptionText
                            + " "
                            + "("
                            + itemView.getContext().getString(R.string.only_pc)
                            + ")";
                }

                if (StringUtils.isNotBlank(extraInfo.getProductSaleOrLendText())) {
                    useTargetDescriptionText = useTargetDescriptionText
                            + " "
                            + "("
                            + extraInfo.getProductSaleOrLendText()
                            + ")";
                }

                // Only PC-only products are disabled, while mobile-only or unrestricted ones stay
                // enabled. The arrow shows only for an enabled product that also has a non-blank
                // product type.
                boolean isProductInfoAvailable = !extraInfo.isPcOnly();

                itemView.setEnabled(isProductInfoAvailable);
                binding.title.setEnabled(isProductInfoAvailable);
                binding.rightAllow.setVisibility(isProductInfoAvailable && StringUtils.isNotBlank(extraInfo.getProductType()) ?
                        View.VISIBLE :
                        View.GONE);
            } else {
                // Without extra info the row is enabled and the arrow is shown. Both branches set
                // all three views, so a recycled row carries no state over.
                itemView.setEnabled(true);
                binding.title.setEnabled(true);
                binding.rightAllow.setVisibility(View.VISIBLE);
            }

            binding.title.setText(useTargetDescriptionText);

            binding.executePendingBindings();
        }
    }
}

/*
 * Purchase history list adapter with both the empty and network-error holders of the base adapter
 * enabled, one header row holding a product-type filter and a sort button, purchase rows, and one
 * footer row. View types are layout resource IDs. getItemViewTypeEx maps position 0 to the header,
 * the last position to the footer and every other position to a purchase row, and
 * onCreateViewHolderEx and onBindViewHolderEx switch on the same IDs. All clicks, including those
 * from the network error view, go to the one listener passed to the constructor, which receives
 * either the MyPurchasedProduct at the clicked position or a header button event.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.ContentsTag;
import com.nhn.android.navertv.constants.ProductType;
import com.nhn.android.navertv.databinding.LayoutPurchaseHistoryFooterItemBinding;
import com.nhn.android.navertv.databinding.LayoutPurchaseHistoryListItemBinding;
import com.nhn.android.navertv.databinding.LayoutPurchaseHistroyHeaderItemBinding;
import com.nhn.android.navertv.listener.OnPurchaseHistoryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PurchaseHistoryRecyclerViewAdapter extends MyRecyclerViewAdapter<MyPurchasedProduct, BindViewHolder> {

    /**
     * Joda formatters are immutable, so one shared instance serves every row. The output uses
     * zero-padded fields and a 24-hour clock, e.g. 21:05 for 9:05 PM.
     */
    private static final DateTimeFormatter PURCHASE_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm");

    /**
     * Filter shown on the header button; it starts at ALL and changes only through setProductType.
     */
    private ProductType productType = ProductType.ALL;

    @NonNull
    private final OnPurchaseHistoryItemClickListener onPurchaseHistoryItemClickListener;

    public PurchaseHistoryRecyclerViewAdapter(@NonNull final OnPurchaseHistoryItemClickListener listener) {
        // Turns on both the empty holder and the network-error holder of the base adapter.
        super(true, true);
        onPurchaseHistoryItemClickListener = listener;
    }

    @Override
    public int getItemViewTypeEx(int position) {
        // The header and footer counts are fixed at 1 further down, so these checks always pass
        // and only the position decides the type.
        if (getHeaderItemCount() > 0 && position == 0) {
            return R.layout.layout_purchase_histroy_header_item;
        }

        // getItemCount() is the adapter's current count, which includes the empty row in the empty
        // state, so the footer stays last either way.
        if (getFooterItemCount() > 0 && position == getItemCount() - 1) {
            return R.layout.layout_purchase_history_footer_item;
        }

        return R.layout.layout_purchase_history_list_item;
    }

    public void setProductType(@NonNull ProductType productType) {
        this.productType = productType;
        // Position 0 is the header row whenever rows are shown normally, so this rebinds the
        // filter button text.
        notifyItemChanged(0);
    }

    @Override
    public void onBindEmptyViewHolder(@NonNull BindViewHolder holder, int position) {
        StubViewHolder viewHolder = (StubViewHolder) holder;
        // The empty view is bound with isItemEmpty(), which is true only after setHasHeader(true)
        // and with no real items.
        viewHolder.bind(isItemEmpty());
    }

    @Override
    public void onBindErrorViewHolder(@NonNull BindViewHolder holder, int position) {
        StubViewHolder viewHolder = (StubViewHolder) holder;
        viewHolder.bind(null);
    }

    @Override
    public void onBindViewHolderEx(@NonNull BindViewHolder holder, int position) {
        // Footer rows fall to the default branch and are never bound; they show their layout as
        // inflated.
        switch (holder.getItemViewType()) {
            case R.layout.layout_purchase_history_list_item:
                ViewHolder listViewHolder = (ViewHolder) holder;
                listViewHolder.bind(getItem(position));
                break;
            case R.layout.layout_purchase_histroy_header_item:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(productType);
                break;
            default:
                break;
        }
    }

    @Override
    public BindViewHolder onCreateEmptyViewHolder(@NonNull final ViewGroup parent) {
        final EmptyView emptyView = EmptyView.create(parent.getContext(), EmptyView.Type.PURCHASE_HISTORY);
        return new StubViewHolder(emptyView);
    }

    @Override
    public BindViewHolder onCreateErrorViewHolder(@NonNull final ViewGroup parent) {
        final NetworkErrorView networkErrorView = NetworkErrorView.create(parent.getContext());
        // The error view reports its actions to the same listener as the list rows.
        networkErrorView.setListener(onPurchaseHistoryItemClickListener);
        return new StubViewHolder(networkErrorView);
    }

    @Override
    public BindViewHolder onCreateViewHolderEx(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case R.layout.layout_purchase_history_list_item:
                return new ViewHolder(LayoutPurchaseHistoryListItemBinding.inflate(inflater, parent, false));
            case R.layout.layout_purchase_history_footer_item:
                return new FooterViewHolder(LayoutPurchaseHistoryFooterItemBinding.inflate(inflater, parent, false));
            case R.layout.layout_purchase_histroy_header_item:
                return new HeaderViewHolder(LayoutPurchaseHistroyHeaderItemBinding.inflate(inflater, parent, false));
            default:
                // An unknown view type gets a blank stub view instead of failing.
                return new StubViewHolder(new View(parent.getContext()));
        }
    }

    private class ViewHolder extends BindViewHolder<MyPurchasedProduct> {
        private final LayoutPurchaseHistoryListItemBinding binding;

        public ViewHolder(LayoutPurchaseHistoryListItemBinding binding) {
            super(binding);
            this.binding = binding;

            // Both handlers are set once per holder and read the adapter position at click time,
            // so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(OnSingleClickListener.wrap(this::onItemClick));
            binding.purchaseCancelButton.setOnClickListener(OnSingleClickListener.wrap(this::onPurchaseCancelClick));
        }

        private void onItemClick(final View view) {
            // NO_POSITION means the row was removed or the holder has no adapter position yet, so
            // the click is dropped instead of looking up a stale item.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onPurchaseHistoryItemClickListener.onClick(getItem(getAdapterPosition()));
            }
        }

        private void onPurchaseCancelClick(final View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onPurchaseHistoryItemClickListener.onPurchaseCancelButtonClick(getItem(getAdapterPosition()));
            }
        }

        @Override
        public void bind(@Nullable MyPurchasedProduct myPurchasedProduct) {
            // A null item leaves a recycled holder showing the previous row's content.
            if (myPurchasedProduct == null) {
                return;
            }
            binding.title.setText(myPurchasedProduct.getPurchaseHistoryContentTitle());
            binding.price.setText(myPurchasedProduct.getPurchaseHistoryContentPrice());
            binding.tagView.setTagBullets(ContentsTag.build(myPurchasedProduct));
            binding.purchaseDate.setText(PURCHASE_DATE_TIME_FORMATTER.print(myPurchasedProduct.getPurchaseTime()));
            // The rating icon goes to the left of the title, and 0 clears the other three drawable
            // slots.
            binding.title.setCompoundDrawablesWithIntrinsicBounds(myPurchasedProduct.getRatingType().getResId(), 0, 0, 0);
            // GONE rather than INVISIBLE, so rows that cannot be cancelled give up the button's
            // space.
            binding.purchaseCancelButton.setVisibility(myPurchasedProduct.isCancelable() ? View.VISIBLE : View.GONE);
            // Applies the binding immediately so the row is measured with its new content in the
            // current layout pass.
            binding.executePendingBindings();
        }
    }

    private class HeaderViewHolder extends BindViewHolder<ProductType> {
        private final LayoutPurchaseHistroyHeaderItemBinding binding;

        HeaderViewHolder(LayoutPurchaseHistroyHeaderItemBinding binding) {
            super(binding);
            this.binding = binding;
            init();
        }

        private void onContentsFilterClick(final View view) {
            // The filter button view itself is passed to the listener along with the click.
            onPurchaseHistoryItemClickListener.onContentsFilterButtonClick(binding.contentsFilterButton);
        }

        private void onSortClick(final View view) {
            onPurchaseHistoryItemClickListener.onSortButtonClick();
        }

        private void init() {
            binding.contentsFilterButton.setOnClickListener(OnSingleClickListener.wrap(this::onContentsFilterClick));
            binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(this::onSortClick));
        }

        @Override
        public void bind(@Nullable final ProductType productType) {
            if (productType == null) {
                return;
            }
            // Only the filter text depends on the bound value; the sort button's appearance comes
            // from the layout.
            binding.contentsFilterButton.setText(productType.getName());
            binding.executePendingBindings();
        }
    }

    /**
     * The footer's content comes entirely from its layout; the binding is kept, but nothing is
     * bound to it.
     */
    private class FooterViewHolder extends StubViewHolder {
        private final LayoutPurchaseHistoryFooterItemBinding binding;

        FooterViewHolder(LayoutPurchaseHistoryFooterItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    @Override
    public int getHeaderItemCount() {
        return 1;
    }

    @Override
    public int getFooterItemCount() {
        return 1;
    }
}

/*
 * Turns a paged list of search-result models into three kinds of rows: product rows, a sort-filter
 * row and a category header row, chosen by each model's own view type. Clicks go out through the
 * Listener: product rows pass their SearchProduct, the filter row passes the clicked view, and
 * category rows pass the model's search type. The adapter keeps a fixed selected search type and a
 * changeable sort order, which the filter row reads each time it binds. Inserts and removals that
 * start at or before position 25 redraw the whole list instead of sending range notifications.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.databinding.LayoutSearchProductCategoryBinding;
import com.nhn.android.navertv.databinding.LayoutSearchProductItemBinding;
import com.nhn.android.navertv.databinding.LayoutSearchResultFilterItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.search.SearchProduct;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.model.SearchProductUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class SearchResultPagedAdapter extends BasePagedListAdapter<SearchProductUiModel, BindViewHolder<SearchProductUiModel>> {
    /**
     * Threshold for page change notifications: a change starting at any position from 0 to 25
     * forces a full refresh. For example, an insert at 10 redraws everything, while an insert at
     * 50 goes to the base class.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * View type codes returned by the models' getViewType and matched in onCreateViewHolder; any
     * other value falls through to the product row layout.
     */
    public static final int VIEW_TYPE_ITEMS = 0;
    public static final int VIEW_TYPE_FILTERS = 1;
    public static final int VIEW_TYPE_CATEGORY = 2;

    @NonNull
    private final Listener listener;
    /**
     * Compared by identity with each filter model's search type, so a null here matches only
     * models whose search type is also null.
     */
    private final SearchType selectedSearchType;
    private SearchOrderBy selectedSearchOrderBy;

    public SearchResultPagedAdapter(@NonNull Listener listener, @Nullable SearchType selectedSearchType, @NonNull SearchOrderBy selectedSearchOrderBy) {
        this.listener = listener;
        this.selectedSearchType = selectedSearchType;
        this.selectedSearchOrderBy = selectedSearchOrderBy;
    }

    @Override
    public int getItemViewType(int position) {
        // An unloaded placeholder position gives a null item, which maps to the product row type;
        // that holder's bind returns early on null.
        final SearchProductUiModel item = getItem(position);

        return item == null ? VIEW_TYPE_ITEMS : item.getViewType();
    }

    @Override
    protected void onPageItemInserted(int positionStart, int itemCount) {
        // Rows near the top may include the filter and category rows, so the whole list is redrawn
        // rather than shifting a range.
        if (positionStart <= PAGE_SIZE) {
            notifyDataSetChanged();
        } else {
            super.onPageItemInserted(positionStart, itemCount);
        }
    }

    @Override
    protected void onPageItemRemoved(int positionStart, int itemCount) {
        if (positionStart <= PAGE_SIZE) {
            notifyDataSetChanged();
        } else {
            super.onPageItemRemoved(positionStart, itemCount);
        }
    }

    // region Filters
    public void updateSearchOrderBy(@NonNull SearchOrderBy searchOrderBy) {
        this.selectedSearchOrderBy = searchOrderBy;
        // Only position 0 is refreshed. The new order shows right away only if the filter row is
        // at the top; anywhere else it appears the next time that row is bound.
        notifyItemChanged(0); // 필터 정렬 방식의 텍스트만 변경 처리합니다.
    }
    // endregion

    // region Data binding
    @Override
    public void onBindViewHolder(@NonNull BindViewHolder<SearchProductUiModel> holder, int position) {
        // getItem can return null for a position that has not loaded yet, and every holder's bind
        // accepts null.
        holder.bind(getItem(position));
    }
    // endregion

    // region Create ViewHolder
    @NonNull
    @Override
    public BindViewHolder<SearchProductUiModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case inflates its own generated binding without attaching it to the parent, which
        // is what RecyclerView requires.
        switch (viewType) {
            case VIEW_TYPE_FILTERS:
                return new FilterViewHolder(LayoutSearchResultFilterItemBinding.inflate(inflater, parent, false));
            case VIEW_TYPE_CATEGORY:
                return new CategoryViewHolder(LayoutSearchProductCategoryBinding.inflate(inflater, parent, false));
            case VIEW_TYPE_ITEMS:
            default:
                return new ItemViewHolder(LayoutSearchProductItemBinding.inflate(inflater, parent, false));
        }
    }
    // endregion

    public class ItemViewHolder extends BindViewHolder<SearchProductUiModel> {
        private final LayoutSearchProductItemBinding binding;

        ItemViewHolder(LayoutSearchProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 클릭 이벤트 설정
            itemView.setOnClickListener(OnSingleClickListener.wrap(view -> ItemViewHolder.this.onItemClicked(view)));
        }

        // region user interactions
        private void onItemClicked(View view) {
            // check position
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // The holder may be detached or waiting for layout; without this check getItem
                // would be called with NO_POSITION, which is -1.
                return;
            }

            // check data
            final SearchProductUiModel item = getItem(getAdapterPosition());
            if (item == null) {
                return;
            }

            // check valid data
            final SearchProduct searchProduct = item.getSearchProduct();
            if (searchProduct == null) {
                // Category and filter models may carry no SearchProduct, so the listener only ever
                // receives a non-null product.
                return;
            }

            // handle click event
            listener.onClick(searchProduct);
        }
        // endregion

        // region data and UI binding
        @Override
        public void bind(@Nullable SearchProductUiModel item) {
            // check data
            if (item == null || item.getSearchProduct() == null) {
                // Returns without touching any views, so a recycled holder keeps whatever it
                // showed last.
                return;
            }

            // check valid data
            final SearchProduct searchProduct = item.getSearchProduct();

            // binding
            binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
            // Data-binding variables read by the layout; they are applied by
            // executePendingBindings at the end of bind.
            binding.setIsReservation(searchProduct.isReservationPurchase());

            // POSTER & TITLE
            binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(searchProduct.getPosterUrl(), PhotoInfra.Size.F180_258));
            binding.posterTitle.setText(searchProduct.getProductName());

            // 멤버십 지원에 따른 구분선
            binding.runningTimeMembershipSupportSeparator.setVisibility(searchProduct.isSupportVoucher() ? View.VISIBLE : View.GONE);
            binding.membershipSupport.setVisibility(searchProduct.isSupportVoucher() ? View.VISIBLE : View.GONE);

            // 성인, 자막/더빙 뱃지
            final int adultRes = searchProduct.getAdultResForTitleHeadDrawable();
            // The background is always set from the resource, but only adult products make the
            // badge visible.
            binding.adultTitleBadge.setBackgroundResource(adultRes);
            binding.adultTitleBadge.setVisibility(searchProduct.isAdults() ? View.VISIBLE : View.GONE);

            final int captionOrDubbingRes = searchProduct.getCaptionOrDubbingResForTitleHeadDrawable();
            binding.captionOrDubbing.setBackgroundResource(captionOrDubbingRes);
            // A resource id of 0 means there is no caption or dubbing badge, so the view is
            // hidden.
            binding.captionOrDubbing.setVisibility(captionOrDubbingRes == 0 ? View.GONE : View.VISIBLE);

            // SALE TYPE
            if (searchProduct.isSale()) {
                // 캐시 가격정책 형태를 Price Text로 반환합니다.
                final PriceInfo salePrice = searchProduct.getSalePrice();
                // A null sale price gives empty text. Blank text hides both the label and the
                // price, while a free price still shows its text but hides the cash icon.
                final String priceText = salePrice == null ? "" : salePrice.getPriceToText(false);

                binding.salePrice.setPrice(priceText);
                binding.salePrice.setCashIconVisibility((salePrice == null || salePrice.isPriceFree()) ? View.GONE : View.VISIBLE);

                binding.saleTypeText.setVisibility(StringUtils.isBlank(priceText) ? View.GONE : View.VISIBLE);
                binding.salePrice.setVisibility(StringUtils.isBlank(priceText)? View.GONE : View.VISIBLE);
            } else {
                binding.saleTypeText.setVisibility(View.GONE);
                binding.salePrice.setVisibility(View.GONE);
            }

            // 관람등급
            binding.usageAge.setText(SeeingGradeCodeType.of(searchProduct.getSeeingGradeCode()).getDescription());

            // 상영 시간
            binding.runningTime.setText(ResourceUtils.getString(R.string.running_time_mins, searchProduct.getScreeningTimeMinute()));

            // Lending
            if (searchProduct.isLending()) {
                // Follows the same rules as the sale block: a null price hides the label and
                // price, and a free price hides only the icon.
                final PriceInfo lendingPrice = searchProduct.getLendingPrice();
                final String priceText = lendingPrice == null ? "" : lendingPrice.getPriceToText(false);

                binding.lendingPrice.setPrice(priceText);
                binding.lendingPrice.setCashIconVisibility((lendingPrice == null || lendingPrice.isPriceFree()) ? View.GONE : View.VISIBLE);

                binding.lendingTypeText.setVisibility(StringUtils.isBlank(priceText) ? View.GONE : View.VISIBLE);
                binding.lendingPrice.setVisibility(StringUtils.isBlank(priceText)? View.GONE : View.VISIBLE);
            } else {
                binding.lendingTypeText.setVisibility(View.GONE);
                binding.lendingPrice.setVisibility(View.GONE);
            }

            // Poster Badge
            binding.posterBadge.setHomeProduct(searchProduct);

            // Applies the pending binding variables now rather than on the next frame, so the row
            // is measured with its final content.
            binding.executePendingBindings();
        }
        // endregion
    }

    public class FilterViewHolder extends BindViewHolder<SearchProductUiModel> {
        private final LayoutSearchResultFilterItemBinding binding;

        FilterViewHolder(LayoutSearchResultFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 클릭 이벤트를 설정합니다.
            itemView.setOnClickListener(OnSingleClickListener.wrap(listener::onSortFilterClick));
        }

        @Override
        public void bind(@Nullable SearchProductUiModel item) {
            if (item == null) {
                return;
            }

            // 탭에 따른 정렬 방식 표시
            if (item.getSearchType() == selectedSearchType) {
                binding.setSearchOrderBy(selectedSearchOrderBy);
            } else {
                binding.setSearchOrderBy(SearchOrderBy.ACCURACY);
            }

            binding.executePendingBindings();
        }
    }

    public class CategoryViewHolder extends BindViewHolder<SearchProductUiModel> {
        private final LayoutSearchProductCategoryBinding binding;

        CategoryViewHolder(LayoutSearchProductCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 클릭 이벤트를 설정합니다.
            itemView.setOnClickListener(OnSingleClickListener.wrap(view -> CategoryViewHolder.this.onCategoryClicked(view)));
        }

        // region user interactions
        private void onCategoryClicked(View view) {
            // check position
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // check data
            final SearchProductUiModel item = getItem(getAdapterPosition());
            if (item == null) {
                return;
            }

            // handle click event
            listener.onSearchPageClick(item.getSearchType());
        }
        // endregion

        // region data and UI binding
        @Override
        public void bind(@Nullable SearchProductUiModel item) {
            if (item == null) {
                return;
            }

            // binding
            binding.searchResultCategoryLabel.setText(SearchType.getTitle(item.getSearchType(), item.getCategoryItemCount()));

            binding.executePendingBindings();
        }
        // endregion
    }

    /**
     * onClick, inherited from OnItemClickListener, receives the SearchProduct of a clicked product
     * row.
     */
    public interface Listener extends OnItemClickListener<SearchProduct> {
        void onSortFilterClick(View v);

        void onSearchPageClick(SearchType searchType);
    }
}

/*
 * Lists library content, with an optional sort header row at position 0 and, for edit type 101, a
 * footer row at the end; empty and network-error states are created here for the
 * MyRecyclerViewAdapter base. In edit mode there is no header or footer, and rows can be toggled
 * selected; getSelectedItems and isSelectedItems read that selection back. The header shows an
 * item count and the current series order, which starts from preferences and changes through
 * setOrder. One nullable click listener is handed to holders and stub views when they are created,
 * so it must be set before that to reach them.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.annotation.q0;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.SeriesFilter;
import com.nhn.android.navertv.databinding.LayoutLibraryListItemBinding;
import com.nhn.android.navertv.databinding.LayoutLibrarySeriesFooterItemBinding;
import com.nhn.android.navertv.databinding.LayoutMySortHeaderItemBinding;
import com.nhn.android.navertv.listener.LibraryFooterItemClickListener;
import com.nhn.android.navertv.listener.LibraryHeaderItemClickListener;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyContentRecyclerViewAdapter extends MyRecyclerViewAdapter<MyContentListUiModel, BindViewHolder> {

    private final int editType;
    private final boolean editMode;
    private final boolean downloadMode;

    private SeriesFilter order;

    @h0
    private LibraryItemClickListener libraryItemClickListener;

    /**
     * Passes true, and whether editType differs from 102, to the base constructor; downloadMode is
     * the inverse of editMode, so exactly one of the two is true.
     */
    public MyContentRecyclerViewAdapter(int editType, boolean editMode) {
        super(true, editType != 102);
        this.editType = editType;
        this.editMode = editMode;
        this.downloadMode = !editMode;

        // The initial order comes from the saved series-order preference, so the header matches
        // the stored choice until setOrder is called.
        order = SeriesFilter.of(DefaultPreference.INSTANCE.getSeriesOrder());
    }

    /**
     * Returns a new list of the items whose selected flag is set, in list order; an empty item
     * list gives an immutable empty list instead.
     */
    public @g0
    List<MyContentListUiModel> getSelectedItems() {
        List<MyContentListUiModel> itemList = getItems();
        if (CollectionUtils.isEmpty(itemList)) {
            return Collections.emptyList();
        }

        List<MyContentListUiModel> selectedItems = new ArrayList<>();
        for (MyContentListUiModel item : itemList) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * Stops at the first selected item rather than building the whole selection.
     */
    public boolean isSelectedItems() {
        List<MyContentListUiModel> itemList = getItems();
        if (CollectionUtils.isEmpty(itemList)) {
            return false;
        }

        for (MyContentListUiModel item : itemList) {
            if (item.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Toggles the selection of the first item equal to the given one, rather than setting it, so
     * two calls restore the original state; a null argument or an empty list does nothing.
     */
    public void selectItem(@h0 MyContentListUiModel selectedItem) {
        List<MyContentListUiModel> items = getItems();
        if (selectedItem == null || CollectionUtils.isEmpty(items)) {
            return;
        }

        for (int position = 0; position < items.size(); position++) {
            MyContentListUiModel item = items.get(position);
            if (item.equals(selectedItem)) {
                item.setSelected(!item.isSelected());
                // position indexes getItems, while notifyItemChanged expects an adapter position,
                // so the index goes through getOffsetPosition first.
                notifyItemChanged(getOffsetPosition(position));
                break;
            }
        }
    }

    public void setLibraryItemClickListener(@h0 LibraryItemClickListener libraryItemClickListener) {
        this.libraryItemClickListener = libraryItemClickListener;
    }

    /**
     * Only the stored order and the row at position 0 are refreshed; the item order itself is not
     * touched here, and the header picks up the new value when it is rebound.
     */
    public void setOrder(SeriesFilter order) {
        this.order = order;
        notifyItemChanged(0);
    }

    @Override
    public int getHeaderItemCount() {
        return !editMode ? 1 : 0;
    }

    @Override
    public int getFooterItemCount() {
        // The footer appears only when not editing and the edit type is 101, so in edit mode the
        // list has neither header nor footer.
        return !editMode && editType == 101 ? 1 : 0;
    }

    /**
     * Layout ids double as view types, so onCreateViewHolderEx switches on the same values. For
     * example, if getItemCount is 4 with a header and a footer, position 0 is the header, 3 the
     * footer, and 1 and 2 are list rows.
     */
    @Override
    public int getItemViewTypeEx(int position) {
        if (getHeaderItemCount() > 0 && position == 0) {
            return R.layout.layout_my_sort_header_item;
        }
        if (getFooterItemCount() > 0 && position == getItemCount() - 1) {
            return R.layout.layout_library_series_footer_item;
        }

        return R.layout.layout_library_list_item;
    }

    @Override
    public void onBindEmptyViewHolder(@g0 BindViewHolder holder, int position) {
        ((StubViewHolder) holder).bind(isItemEmpty());
    }

    @Override
    public void onBindErrorViewHolder(@g0 BindViewHolder holder, int position) {
        ((StubViewHolder) holder).bind(null);
    }

    @Override
    public void onBindViewHolderEx(@g0 BindViewHolder holder, int position) {
        // Switching on the holder's view type keeps each cast matched to the holder built for that
        // type. The footer needs no binding and falls through to default.
        switch (holder.getItemViewType()) {
            case R.layout.layout_library_list_item:
                ((ViewHolder) holder).bind(getItem(position));
                break;
            // setOrder must run before bind, because bind is what writes the stored order text to
            // the sort button. The count from getRealItemCount decides whether the edit button is
            // shown.
            case R.layout.layout_my_sort_header_item:
                ((HeaderViewHolder) holder).setOrder(order);
                ((HeaderViewHolder) holder).bind(getRealItemCount());
                break;
            default:
                break;
        }
    }

    @Override
    public BindViewHolder onCreateEmptyViewHolder(@g0 ViewGroup parent) {
        // The empty view's type is derived from editType. It gets the listener as it was at
        // creation time, so a later setLibraryItemClickListener does not reach views that already
        // exist.
        EmptyView emptyView = EmptyView.create(parent.getContext(), EmptyView.Type.get(editType));
        emptyView.setListener(libraryItemClickListener);
        return new StubViewHolder(emptyView);
    }

    @Override
    public BindViewHolder onCreateErrorViewHolder(@g0 ViewGroup parent) {
        NetworkErrorView networkErrorView = NetworkErrorView.create(parent.getContext());
        networkErrorView.setListener(libraryItemClickListener);
        return new StubViewHolder(networkErrorView);
    }

    @Override
    public BindViewHolder onCreateViewHolderEx(@g0 ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.layout_my_sort_header_item:
                return new HeaderViewHolder(LayoutMySortHeaderItemBinding.inflate(inflater, parent, false), libraryItemClickListener, editType);
            case R.layout.layout_library_series_footer_item:
                return new FooterViewHolder(LayoutLibrarySeriesFooterItemBinding.inflate(inflater, parent, false), libraryItemClickListener);
            case R.layout.layout_library_list_item:
                return new ViewHolder(LayoutLibraryListItemBinding.inflate(inflater, parent, false), libraryItemClickListener, downloadMode, editMode);
            default:
                break;
        }

        // Unknown view types get a blank stub view instead of failing.
        return new StubViewHolder(new View(parent.getContext()));
    }


    /**
     * Row for one library item. The listener is bound once at creation, while the mode flags and
     * the item are bound on every bind.
     */
    private static class ViewHolder extends BindViewHolder<MyContentListUiModel> {
        private final LayoutLibraryListItemBinding binding;

        @h0
        private final LibraryItemClickListener listener;
        private final boolean downloadMode;
        private final boolean editMode;

        ViewHolder(@g0 LayoutLibraryListItemBinding binding, @h0 LibraryItemClickListener listener, boolean downloadMode, boolean editMode) {
            super(binding);
            this.binding = binding;
            this.listener = listener;

            this.downloadMode = downloadMode;
            this.editMode = editMode;

            init();
        }

        private void init() {
            // A null listener leaves the binding variable unset rather than binding null.
            if (listener != null) {
                binding.setVariable(119, listener);
            }
        }

        @Override
        public void bind(@h0 MyContentListUiModel item) {
            if (item == null) {
                return;
            }

            binding.setVariable(38, downloadMode);
            binding.setVariable(41, editMode);
            binding.setVariable(113, item);
            binding.setVariable(1, AccessibilityElementType.VIEW_MORE);
            binding.executePendingBindings();
        }
    }

    /**
     * Sort header, bound with an item count instead of a model. The edit button shows only when
     * the count is above zero, and for edit type 101 the sort button shows the order text.
     */
    private static class HeaderViewHolder extends BindViewHolder<Integer> {

        private final LayoutMySortHeaderItemBinding binding;

        /**
         * Holds the empty string resource until setOrder is called; init runs in the constructor
         * before any setOrder, so the first text it sets is empty.
         */
        @q0
        private int orderStringRes = R.string.empty_string;

        @h0
        private final LibraryHeaderItemClickListener listener;

        private final int editType;

        HeaderViewHolder(@g0 LayoutMySortHeaderItemBinding binding, @h0 LibraryHeaderItemClickListener listener, int editType) {
            super(binding);
            this.binding = binding;
            this.listener = listener;

            this.editType = editType;

            init();
        }

        private void onEditClick(View v) {
            if (listener != null) {
                listener.onEditButtonClick();
            }
        }

        private void onSortClick(View v) {
            if (listener != null) {
                listener.onSortButtonClick(v);
            }
        }

        private void init() {
            // Both buttons forward clicks through OnSingleClickListener.wrap, and only when a
            // listener was supplied.
            binding.editButton.setOnClickListener(OnSingleClickListener.wrap(this::onEditClick));
            binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(this::onSortClick));

            // Only edit type 101 gets the sorting arrow drawable and the order text; other types
            // keep the sort button as the layout defines it.
            if (editType == 101) {
                binding.sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sub_icon_arrow_sorting, 0);
                binding.sortButton.setText(orderStringRes);
            }
        }

        public void setOrder(SeriesFilter seriesFilter) {
            // DES maps to the recently order text; any other value, including null, maps to the
            // series order text.
            orderStringRes = (seriesFilter == SeriesFilter.DES) ? R.string.order_by_recently : R.string.order_by_series;
        }

        @Override
        public void bind(@h0 Integer itemCount) {
            if (itemCount == null) {
                return;
            }

            // For example, a count of 0 hides the edit button and a count of 3 shows it.
            binding.editButton.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
            if (editType == 101) {
                binding.sortButton.setText(orderStringRes);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Footer with a show-all-series button. onBindViewHolderEx never binds it, so only its click
     * wiring from the constructor applies.
     */
    private static class FooterViewHolder extends StubViewHolder {
        private final LayoutLibrarySeriesFooterItemBinding binding;

        @h0
        private final LibraryFooterItemClickListener listener;

        FooterViewHolder(@g0 LayoutLibrarySeriesFooterItemBinding binding, @h0 LibraryFooterItemClickListener listener) {
            super(binding);
            this.binding = binding;
            this.listener = listener;

            init();
        }

        private void onShowAllSeriesClick(View v) {
            if (listener != null) {
                listener.onAllSeriesShowButtonClick();
            }
        }

        private void init() {
            binding.showAllSeriesButton.setOnClickListener(OnSingleClickListener.wrap(this::onShowAllSeriesClick));
        }
    }
}

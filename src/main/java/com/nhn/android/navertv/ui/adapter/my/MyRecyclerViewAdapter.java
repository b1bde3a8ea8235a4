/*
 * Base RecyclerView adapter that replaces the list with a single loading, network-error or empty
 * row until real data arrives, and fires a load-more callback when scrolling stops at the end of
 * the list. Three flags drive it: loading starts true and is cleared by the first submitList, the
 * connection state is read at construction and again on each submitList, and emptiness follows the
 * submitted list. getItemCount and getItemViewType check the flags in the same order: error first,
 * then loading or empty, then normal rows. onCreateViewHolder and onBindViewHolder route the three
 * built-in view types to overridable hooks and every other type to the subclass's Ex methods,
 * while the scroll listener and data observer are live only between onAttachedToRecyclerView and
 * onDetachedFromRecyclerView.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.OffsetRecyclerViewAdapter;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ViewUtils;

import java.util.List;

public abstract class MyRecyclerViewAdapter<T extends DiffItem<T>, VH extends RecyclerView.ViewHolder> extends OffsetRecyclerViewAdapter<T, VH> {
    /**
     * Rows for the empty state itself, before any enabled header and footer rows are added to it.
     */
    private static final int DEFAULT_EMPTY_COUNT = 1;
    /**
     * Built-in view types. getItemViewTypeEx must return other values, because onCreateViewHolder
     * and onBindViewHolder send 1, 2 and 3 to the loading, empty and error hooks whatever the
     * subclass meant by them.
     */
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPE_ERROR = 3;

    public interface LoadMoreListener {
        /**
         * Receives getRealItemCount() at the moment the end of the list is reached; it is not
         * called while that count is 0.
         */
        void load(int realItemCount);
    }

    /**
     * Fixed at construction. Without the empty holder isEmpty() is always false, and without the
     * error holder a lost connection never replaces the list.
     */
    private final boolean hasEmptyHolder;
    private final boolean hasErrorHolder;
    private boolean hasHeader;
    private boolean hasFooter;

    /**
     * Refreshed only in the constructor and in submitList, so a connection change shows up at the
     * next submit.
     */
    private boolean isNetworkConnected;
    private boolean isLoading;
    private boolean isEmpty;

    public MyRecyclerViewAdapter(final boolean hasEmptyHolder, final boolean hasErrorHolder) {
        this.hasEmptyHolder = hasEmptyHolder;
        this.hasErrorHolder = hasErrorHolder;

        isNetworkConnected = NetworkUtils.isNetworkConnected();
        // Starts in the loading state so the first layout shows one loading row until submitList
        // runs.
        isLoading = true;
        isEmpty = true;
    }

    @Override
    public final int getItemCount() {
        // The error state takes precedence over everything else and collapses the list to its one
        // error row.
        if (isNetworkNotConnected()) {
            return 1;
        }
        if (isEmpty()) {
            return getEmptyItemCount();
        }
        return super.getItemCount();
    }

    /**
     * While loading, the empty state is just the loading row. Afterwards it is the empty row plus
     * any enabled header and footer rows, e.g. header 1 plus footer 1 gives 3 rows.
     */
    private int getEmptyItemCount() {
        if (isLoading) {
            return 1;
        }
        int itemCount = DEFAULT_EMPTY_COUNT;
        if (hasHeader) {
            itemCount += getHeaderItemCount();
        }
        if (hasFooter) {
            itemCount += getFooterItemCount();
        }
        return itemCount;
    }

    @Override
    public final int getItemViewType(final int position) {
        if (isNetworkNotConnected()) {
            return VIEW_TYPE_ERROR;
        }
        // Checked before emptiness, so every position is a loading row while the flag is set.
        if (isLoading()) {
            return VIEW_TYPE_LOADING;
        }
        if (isEmpty()) {
            // In the empty state header and footer keep their own types; with one of each and 3
            // rows, position 0 is the header, 2 the footer and 1 the empty row.
            if (isHeaderViewType(position) || isFooterViewType(position)) {
                return getItemViewTypeEx(position);
            }
            return VIEW_TYPE_EMPTY;
        }
        return getItemViewTypeEx(position);
    }

    public boolean isEmpty() {
        return hasEmptyHolder && isEmpty;
    }

    /**
     * True only for adapters with a header whose real item count is 0; it does not look at the
     * isEmpty flag.
     */
    public boolean isItemEmpty() {
        return hasHeader && getRealItemCount() == 0;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isNetworkNotConnected() {
        return hasErrorHolder && !isNetworkConnected;
    }

    private boolean isHeaderViewType(final int position) {
        return hasHeader && getHeaderItemCount() > 0 && position < getHeaderItemCount();
    }

    private boolean isFooterViewType(final int position) {
        // Footer rows are the last getFooterItemCount() positions of whatever getItemCount()
        // currently returns, so in the empty state they are measured against the shortened count.
        return hasFooter && getFooterItemCount() > 0 && position >= getItemCount() - getFooterItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        // Pairs with onDetachedFromRecyclerView, which removes both in reverse order.
        recyclerView.addOnScrollListener(onScrollListener);
        registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final void onBindViewHolder(@NonNull final VH holder, final int position) {
        // Dispatch uses the holder's own view type, so each holder is bound by the hook that
        // matches how it was created.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LOADING:
                onBindLoadingViewHolder(holder, position);
                break;
            case VIEW_TYPE_EMPTY:
                onBindEmptyViewHolder(holder, position);
                break;
            case VIEW_TYPE_ERROR:
                onBindErrorViewHolder(holder, position);
                break;
            default:
                onBindViewHolderEx(holder, position);
                break;
        }
    }

    public void onBindLoadingViewHolder(@NonNull final VH holder, final int position) {
    }

    public void onBindEmptyViewHolder(@NonNull final VH holder, final int position) {
    }

    public void onBindErrorViewHolder(@NonNull final VH holder, final int position) {
    }

    public abstract void onBindViewHolderEx(@NonNull final VH holder, final int position);

    /**
     * These defaults cast a StubViewHolder to VH, so a subclass whose holder type is not a
     * supertype of StubViewHolder has to override all three.
     */
    public VH onCreateLoadingViewHolder(@NonNull final ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
        return (VH) new StubViewHolder(itemView);
    }

    public VH onCreateEmptyViewHolder(@NonNull final ViewGroup parent) {
        return (VH) new StubViewHolder(new View(parent.getContext()));
    }

    public VH onCreateErrorViewHolder(@NonNull final ViewGroup parent) {
        return (VH) new StubViewHolder(new View(parent.getContext()));
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return onCreateLoadingViewHolder(parent);
            case VIEW_TYPE_ERROR:
                return onCreateErrorViewHolder(parent);
            case VIEW_TYPE_EMPTY:
                return onCreateEmptyViewHolder(parent);
            default:
                return onCreateViewHolderEx(parent, viewType);
        }
    }

    public abstract VH onCreateViewHolderEx(@NonNull final ViewGroup parent, final int viewType);

    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        unregisterAdapterDataObserver(adapterDataObserver);
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    public void setHasFooter(final boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setHasHeader(final boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Nullable
    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(@Nullable final LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void submitList(@Nullable final List<? extends T> list) {
        // Read before the flags change so the removal covers the rows currently shown, e.g. the
        // single loading row on the first submit.
        final int oldItemCount = getItemCount();
        isLoading = false;
        isNetworkConnected = NetworkUtils.isNetworkConnected();
        isEmpty = CollectionUtils.isEmpty(list);
        // An empty result removes every old row at once before the base class handles the list.
        if (isEmpty()) {
            notifyItemRangeRemoved(0, oldItemCount);
        }
        super.submitList(list);
    }

    public abstract int getItemViewTypeEx(int position);

    /**
     * Acts only for LinearLayoutManager. Adding 1 to the last completely visible index makes it
     * comparable to the item count: with 20 items and index 19 fully visible, 20 equals 20, and
     * load runs once scrolling goes idle if ViewUtils.canScrollBottom also returns false.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int itemTotalCount = layoutManager.getItemCount();
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1;

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!ViewUtils.canScrollBottom(recyclerView) && itemTotalCount == lastVisiblePosition) {
                    if (loadMoreListener != null) {
                        final int realItemCount = getRealItemCount();
                        // Nothing is requested while there are no real items, so the loading and
                        // empty states do not trigger paging.
                        if (realItemCount == 0) {
                            return;
                        }
                        loadMoreListener.load(realItemCount);
                    }
                }
            }
        }
    };

    /**
     * Only insertions and removals are handled. The change notifications issued here arrive as
     * change events, which this observer does not override, so they do not loop back into it.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(final int positionStart, final int itemCount) {
            notifyHeaderItemsRangeChanged();
            notifyEmptyItemChanged();
        }

        @Override
        public void onItemRangeRemoved(final int positionStart, final int itemCount) {
            notifyHeaderItemsRangeChanged();
            notifyEmptyItemChanged();
        }

        private void notifyHeaderItemsRangeChanged() {
            // Rebinds the header rows after the data changes so they can reflect the new list;
            // skipped when there are fewer rows than headers.
            if (getHeaderItemCount() > 0 && getItemCount() >= getHeaderItemCount()) {
                notifyItemRangeChanged(0, getHeaderItemCount());
            }
        }

        private void notifyEmptyItemChanged() {
            // In the empty state, rebinds the row at getOffsetPosition(0) so the empty holder is
            // bound again with the new state.
            if (isEmpty()) {
                notifyItemChanged(getOffsetPosition(0));
            }
        }
    };
}

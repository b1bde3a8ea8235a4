/*
 * Wraps an AsyncPagedListDiffer inside an ordinary RecyclerView adapter. submitList hands paged
 * lists to the differ. The differ reports each insert, remove, move and change through the
 * listUpdateCallback to the overridable onPageItem* hooks. By default those hooks pass the
 * positions unchanged to the matching notify* call. Subclasses override the hooks to shift
 * positions or rebind more broadly.
 */
package com.nhn.android.navertv.base.ui.adapter.paging;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.adapter.SimpleDiffItemCallback;
import com.nhn.android.navertv.base.ui.model.DiffItem;

import androidx.annotation.Nullable;

/**
 * Adapter that handles paging itself through an {@link AsyncPagedListDiffer} while acting as a plain
 * {@link RecyclerView.Adapter}. Page updates are forwarded to the overridable onPageItem* callbacks.
 *
 * @param <T>
 * @param <VH>
 */
public abstract class BasePagedListAdapter<T extends DiffItem<T>, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_ITEMS = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Item comparison used by the differ to decide which rows were inserted, removed, moved or
     * changed between two submitted lists.
     */
    private final DiffUtil.ItemCallback<T> diffCallback = new SimpleDiffItemCallback<>();

    /**
     * Each differ update goes through this callback into the protected hooks below, so a subclass
     * can adjust positions before RecyclerView is notified.
     */
    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            onPageItemInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            onPageItemRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            onPageItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            onPageItemChanged(position, count, payload);
        }
    };

    /**
     * Field initializers run in textual order, so diffCallback and listUpdateCallback must stay
     * declared above the config and differ that read them; otherwise those would receive null.
     */
    private final AsyncDifferConfig<T> differConfig = new AsyncDifferConfig.Builder<>(diffCallback).build();

    private final AsyncPagedListDiffer<T> differ = new AsyncPagedListDiffer<>(listUpdateCallback, differConfig);

    protected void onPageItemInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    protected void onPageItemRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    protected void onPageItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        notifyItemRangeChanged(position, count, payload);
    }

    public void submitList(@Nullable final PagedList<T> pagedList) {
        differ.submitList(pagedList);
    }

    @Nullable
    public PagedList<T> getCurrentList() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Follows the differ's count, which is zero while no list has been submitted.
        return differ.getItemCount();
    }

    /**
     * Callers get null for any row the differ cannot return, including a position outside the
     * current list.
     */
    @Nullable
    public T getItem(int position) {
        // Any exception from the differ, such as an out-of-range index, is swallowed and turned
        // into null, so callers only need a null check.
        try {
            return differ.getItem(position);
        } catch (Exception e) {
            return null;
        }
    }
}

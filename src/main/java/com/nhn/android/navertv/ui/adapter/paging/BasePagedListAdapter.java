/*
 * Keeps a paged list inside an AsyncPagedListDiffer and serves a RecyclerView from it. The differ
 * compares each submitted list with the current one off the main thread and reports the changes
 * through listUpdateCallback. That callback forwards every change to the protected onPageItem*
 * hooks, which by default call the matching notify method. Subclasses override these hooks to
 * shift positions or to redraw the whole list. Item count and item lookup also go through the
 * differ, so the differ's current list is the one source of truth.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import androidx.annotation.Nullable;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.adapter.SimpleDiffItemCallback;
import com.nhn.android.navertv.ui.model.DiffItem;

public abstract class BasePagedListAdapter<T extends DiffItem<T>, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_ITEMS  = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;


    /**
     * Compares items through SimpleDiffItemCallback, which works on the DiffItem contract that T
     * is bound to.
     */
    private final DiffUtil.ItemCallback<T> diffCallback = new SimpleDiffItemCallback<>();

    /**
     * Forwards each change the differ reports to an overridable hook, so a subclass can change
     * positions or the kind of notification before the RecyclerView hears about it.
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
     * Field initializers run in textual order, so differConfig and listUpdateCallback must stay
     * above differ; declared after it, they would still be null when the differ is built.
     */
    private final AsyncDifferConfig<T> differConfig = new AsyncDifferConfig.Builder<>(diffCallback)
            .build();

    private final AsyncPagedListDiffer<T> differ = new AsyncPagedListDiffer<>(listUpdateCallback, differConfig);


    /**
     * 현재 PagedList 반환
     *
     * @return 현재 PagedList
     */
    @Nullable
    public PagedList<T> getCurrentList() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Counts only what the differ holds; this is 0 before any list is submitted or after null
        // is submitted.
        return differ.getItemCount();
    }

    /**
     * Returns null for an unloaded placeholder and for any position the differ rejects, so callers
     * must handle null rather than expect an exception.
     */
    @Nullable
    public T getItem(int position) {
        T item = null;

        try {
            // AsyncPagedListDiffer.getItem also tells the PagedList which position is in use, and
            // that is what makes the next pages load as the user scrolls.
            item = differ.getItem(position);
        } catch (Exception ignore) {
        }

        return item;
    }


    protected void onPageItemInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    protected void onPageItemRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        notifyItemRangeChanged(position, count, payload);
    }

    protected void onPageItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 리스트를 비교하고 변경 부분만 반영
     *
     * @param pagedList 새로운 리스트
     */
    public void submitList(@Nullable PagedList<T> pagedList) {
        // Diffing runs in the background and the result arrives later through listUpdateCallback;
        // passing null clears the list.
        differ.submitList(pagedList);
    }

}

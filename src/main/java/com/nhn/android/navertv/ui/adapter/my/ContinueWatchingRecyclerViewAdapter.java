/*
 * Shows continue-watching items in a RecyclerView through data binding, and binds one shared
 * listener into every row. While attached to a RecyclerView, it watches its own data changes and
 * scrolls the list back to the first position whenever items are inserted or moved. It stops
 * watching when detached.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.databinding.LayoutContinueWatchingItemBinding;
import com.nhn.android.navertv.listener.ContinueWatchingItemListener;
import com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;

public class ContinueWatchingRecyclerViewAdapter extends BaseRecyclerViewAdapter<ContinueWatchingItemUiModel, BindViewHolder<ContinueWatchingItemUiModel>> {

    private final ContinueWatchingItemListener listener;
    /**
     * Created on each attach and kept so the same instance can be unregistered on detach; it stays
     * null until the first attach.
     */
    private RecyclerView.i_2 adapterDataObserver;


    public ContinueWatchingRecyclerViewAdapter(ContinueWatchingItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@g0 RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only insert and move events scroll to the top; item changes and removals keep the
        // current scroll position. The observer captures the RecyclerView it was attached to.
        adapterDataObserver = new RecyclerView.i_2() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                recyclerView.scrollToPosition(0);
            }
        };
        registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@g0 RecyclerView recyclerView) {
        // Guards a detach that arrives without a prior attach, when no observer exists yet.
        if (adapterDataObserver != null) {
            unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@g0 BindViewHolder<ContinueWatchingItemUiModel> holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public @g0
    BindViewHolder<ContinueWatchingItemUiModel> onCreateViewHolder(@g0 ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return new ViewHolder(LayoutContinueWatchingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private class ViewHolder extends BindViewHolder<ContinueWatchingItemUiModel> {
        private final LayoutContinueWatchingItemBinding binding;

        ViewHolder(@g0 LayoutContinueWatchingItemBinding binding) {
            super(binding);
            this.binding = binding;

            // The listener is the same for every row, so it is set once when the holder is created
            // rather than on each bind.
            binding.setVariable(119, listener);
        }

        @Override
        public void bind(@h0 ContinueWatchingItemUiModel item) {
            // A null item leaves the row showing whatever it was last bound to.
            if (item == null) {
                return;
            }

            binding.setVariable(113, item);
            binding.setVariable(1, AccessibilityElementType.VIEW_MORE);
            // Applies the new values immediately, so a recycled row does not keep its previous
            // item's data until the next frame.
            binding.executePendingBindings();
        }
    }
}

/*
 * Shows watch-history entries in a RecyclerView, one row per WatchHistoryUiModel, all with one
 * layout. While attached to a list, the adapter watches its own data and scrolls the list to the
 * top whenever items are inserted or moved. The observer is registered on attach and removed on
 * detach. Each row sends a tap on the item to the listener's play callback and a tap on the close
 * button to its close callback.
 */
package com.nhn.android.navertv.base.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.databinding.LayoutWatchHistoryItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener;
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WatchHistoryRecyclerViewAdapter extends BaseRecyclerViewAdapter<WatchHistoryUiModel, BindViewHolder<WatchHistoryUiModel>> {

    /**
     * Passed to OnSingleClickListener.wrap only for the play tap; the close button uses wrap
     * without it.
     */
    public static final long WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS = 1000L;

    /**
     * Null until the adapter is first attached.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    @NonNull
    private final WatchHistoryClickListener listener;

    public WatchHistoryRecyclerViewAdapter(@NonNull WatchHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Keep the newest entries in view when items are added or moved
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Only insertions and moves scroll; changes and removals leave the scroll position
                // as it is.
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
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (adapterDataObserver != null) {
            // The null check covers a detach with no earlier attach.
            unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder<WatchHistoryUiModel> holder, int position) {
        // The item may be null; the holder handles that case by clearing the row's listeners.
        holder.bind(getItem(position));
    }

    @Override
    @NonNull
    public BindViewHolder<WatchHistoryUiModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout; the view is not attached
        // here because RecyclerView adds it itself.
        return new ViewHolder(LayoutWatchHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private class ViewHolder extends BindViewHolder<WatchHistoryUiModel> {
        private final LayoutWatchHistoryItemBinding binding;

        ViewHolder(@NonNull LayoutWatchHistoryItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(@Nullable WatchHistoryUiModel item) {
            // Rows without a content type are not bound, and their click listeners are cleared so
            // no earlier item can be played or removed from this row.
            if (item == null || item.getContentType() == null) {
                binding.watchHistoryItem.setOnClickListener(null);
                binding.closeButton.setOnClickListener(null);
                return;
            }

            binding.setContentType(item.getContentType());

            // Listeners are rebuilt on each bind so that they capture the current item; a recycled
            // row then acts on the entry it now shows.
            binding.watchHistoryItem.setOnClickListener(OnSingleClickListener.wrap(view -> {
                listener.onPlayButtonClick(item);
            }, WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS));


            binding.closeButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
                listener.onCloseButtonClick(item);
            }));

            binding.watchHistoryImage.setImageURI(item.getResizedRepresentThumbnailUrl());
            binding.downloadProgressBar.setProgress(item.getProgress());
            binding.posterTitle.setText(StringUtils.applyCharacterWrap(item.getTitle()));
            binding.subtitle.setText(StringUtils.applyCharacterWrap(item.getSubtitle()));

            // Applies setContentType and the other binding changes at once, so a recycled row does
            // not briefly show its old state.
            binding.executePendingBindings();
        }
    }
}

/*
 * Shows watch history entries as rows with a thumbnail, a progress bar, a title and a subtitle.
 * Each row offers a play tap and a close button. While attached to a RecyclerView, the adapter
 * registers an observer that scrolls that view to position 0 whenever items are inserted or moved,
 * and it unregisters the observer on detach. Every row binds through the inner ViewHolder, whose
 * taps call the required WatchHistoryClickListener with the model captured at bind time.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.databinding.LayoutWatchHistoryItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.WatchHistoryClickListener;
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.utils.StringUtils;

public class WatchHistoryRecyclerViewAdapter extends BaseRecyclerViewAdapter<WatchHistoryUiModel, BindViewHolder<WatchHistoryUiModel>> {
    /**
     * Passed as the second argument to OnSingleClickListener.wrap, for the row's play tap only.
     * The close button uses the one-argument form.
     */
    public static final long WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS = 1000L;

    @NonNull
    private final WatchHistoryClickListener listener;

    @Nullable
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    public WatchHistoryRecyclerViewAdapter(@NonNull WatchHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The observer captures this recyclerView and is kept in the field so detach can remove
        // it. Without unregistering, the adapter would keep the view reachable and keep scrolling
        // it after detach.
        this.registerAdapterDataObserver(adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // The null check covers a detach with no matching attach, when no observer was ever
        // created.
        if (adapterDataObserver != null) {
            this.unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder<WatchHistoryUiModel> holder, int position) {
        // All rows share one view type, so no type switch is needed.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public BindViewHolder<WatchHistoryUiModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType is ignored, because every row uses the same watch history layout.
        return new ViewHolder(LayoutWatchHistoryItemBinding.inflate(inflater, parent, false));
    }

    private class ViewHolder extends BindViewHolder<WatchHistoryUiModel> {
        private final LayoutWatchHistoryItemBinding binding;

        ViewHolder(@NonNull LayoutWatchHistoryItemBinding binding) {
            super(binding);

            this.binding = binding;
        }

        /**
         * Both callbacks receive the model captured when the row was bound, not one looked up by
         * adapter position.
         */
        private void onPlayButtonClicked(WatchHistoryUiModel model, View v) {
            listener.onPlayButtonClick(model);
        }

        private void onCloseButtonClicked(WatchHistoryUiModel model, View v) {
            listener.onCloseButtonClick(model);
        }

        @Override
        public void bind(@Nullable WatchHistoryUiModel model) {
            // Items without a content type are not bound, and their click listeners are cleared so
            // no earlier item can be played or removed from this row.
            if (model == null || model.getContentType() == null) {
                binding.watchHistoryItem.setOnClickListener(null);
                binding.closeButton.setOnClickListener(null);
                return;
            }

            binding.setContentType(model.getContentType());

            // Each bind replaces both listeners, so a recycled row acts only on its current model.
            binding.watchHistoryItem.setOnClickListener(OnSingleClickListener.wrap(
                    v -> onPlayButtonClicked(model, v), WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS));
            binding.closeButton.setOnClickListener(OnSingleClickListener.wrap(v -> onCloseButtonClicked(model, v)));

            binding.watchHistoryImage.setImageURI(model.getResizedRepresentThumbnailUrl());
            binding.downloadProgressBar.setProgress(model.getProgress());

            binding.posterTitle.setText(StringUtils.applyCharacterWrap(model.getTitle()));
            binding.subtitle.setText(StringUtils.applyCharacterWrap(model.getSubtitle()));

            binding.executePendingBindings();
        }
    }
}

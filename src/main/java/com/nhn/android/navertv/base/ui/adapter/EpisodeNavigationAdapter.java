/*
 * Binds episode rows for a slider, tracks which row is selected, and reports clicks and the
 * selected item to the mediator it was given. onSliderIdle stores the new selected position and
 * rebinds both it and the previously selected row. Each bind then records the current selection as
 * the previous one for the next call. The selected row is drawn selected with a medium
 * broadcast-date font, and other rows use the regular font.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.databinding.LayoutEpisodeNavigationItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.base.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.base.utils.DateTimeUtils;

import androidx.annotation.NonNull;

public class EpisodeNavigationAdapter extends BaseRecyclerAdapter<EpisodeNavigationUiModel, EpisodeNavigationAdapter.ViewHolder>
        implements EpisodeNavigationMediator.Actor.Selector {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutEpisodeNavigationItemBinding binding;

        public ViewHolder(LayoutEpisodeNavigationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final EpisodeNavigationMediator episodeNavigationMediator;

    /**
     * Set to selectedPosition on every bind, so the next onSliderIdle knows which row to rebind to
     * clear its old selection.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public EpisodeNavigationAdapter(@NonNull EpisodeNavigationMediator episodeNavigationMediator) {
        this.episodeNavigationMediator = episodeNavigationMediator;
    }

    @Override
    public void onSliderIdle(int position) {
        // Example: the selection moves from 3 to 5, so rows 5 and 3 are rebound; row 3 now binds
        // unselected and row 5 selected.
        selectedPosition = position;
        notifyItemChanged(position);
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull EpisodeNavigationUiModel oldItem, @NonNull EpisodeNavigationUiModel newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull EpisodeNavigationUiModel oldItem, @NonNull EpisodeNavigationUiModel newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutEpisodeNavigationItemBinding binding = holder.binding;
        EpisodeNavigationUiModel item = getItem(position);

        // Placeholder views are hidden and the real text is shown on every bind, so a recycled row
        // always displays content.
        binding.episodeNamePlaceholder.setVisibility(View.INVISIBLE);
        binding.broadcastDatePlaceholder.setVisibility(View.INVISIBLE);
        binding.episodeName.setVisibility(View.VISIBLE);
        binding.broadcastDate.setVisibility(View.VISIBLE);

        binding.setOnClickListener(OnSingleClickListener.wrap(view -> {
            // The position is read at click time rather than captured at bind, so a moved row
            // reports its current index. NO_POSITION means the holder is detached, and the click
            // is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                episodeNavigationMediator.dispatchEpisodeClick(this, pos);
            }
        }));

        binding.episodeName.setText(item.getName());

        // A missing broadcast date shows as empty text instead of being formatted.
        String broadcastDateText = (item.getBroadcastDate() == null)
                ? ""
                : DateTimeUtils.formattedDotShortYearFullDate(item.getBroadcastDate());
        binding.broadcastDate.setText(broadcastDateText);

        // selection
        boolean selected = (position == selectedPosition);
        binding.setSelected(selected);

        // broadcastDate typeface
        Typeface typeface = selected
                ? Font.MEDIUM.toTypeFace(holder.itemView.getContext()) : Font.REGULAR.toTypeFace(holder.itemView.getContext());
        binding.broadcastDate.setTypeface(typeface);

        // selected listener
        if (selected) {
            episodeNavigationMediator.dispatchEpisodeItemSelection(this, item);
        }
        lastSelectedPosition = selectedPosition;

        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LayoutEpisodeNavigationItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_episode_navigation_item, parent, false);

        return new ViewHolder(binding);
    }

}

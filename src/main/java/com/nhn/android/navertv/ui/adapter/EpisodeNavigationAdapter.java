/*
 * Shows episodes as a navigation strip with one highlighted position and reports both clicks and
 * the highlighted episode to an EpisodeNavigationMediator. The mediator moves the highlight by
 * calling onSliderIdle, which records the new position and refreshes it together with the
 * previously highlighted one. Binding the highlighted row styles it and dispatches its episode
 * back to the mediator. Clicks do not change the highlight here; they only pass the holder's
 * adapter position to the mediator.
 */
package com.nhn.android.navertv.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.databinding.LayoutEpisodeNavigationItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.utils.DateTimeUtils;

public class EpisodeNavigationAdapter
        extends BaseRecyclerAdapter<EpisodeNavigationUiModel, EpisodeNavigationAdapter.ViewHolder>
        implements EpisodeNavigationMediator.Actor.Selector {

    private final EpisodeNavigationMediator episodeNavigationMediator;

    /**
     * Stays at NO_POSITION until the first onSliderIdle, so at first no row is highlighted.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Holds the highlighted position as of the last bind, so onSliderIdle can refresh the old
     * highlight.
     */
    private int lastSelectedPosition = selectedPosition;

    public EpisodeNavigationAdapter(@NonNull EpisodeNavigationMediator episodeNavigationMediator) {
        this.episodeNavigationMediator = episodeNavigationMediator;
    }

    @Override
    public void onSliderIdle(int position) {
        selectedPosition = position;
        // Moving from 2 to 5, for example, rebinds row 5 as selected and row 2 as unselected.
        // lastSelectedPosition changes only when a later bind runs.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    boolean areContentsTheSame(@NonNull EpisodeNavigationUiModel oldItem, @NonNull EpisodeNavigationUiModel newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @Override
    boolean areItemsTheSame(@NonNull EpisodeNavigationUiModel oldItem, @NonNull EpisodeNavigationUiModel newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LayoutEpisodeNavigationItemBinding binding = holder.binding;
        final EpisodeNavigationUiModel item = getItem(position);

        // Each bind sets these visibilities explicitly so that the real name and date views are
        // the ones shown.
        binding.episodeNamePlaceholder.setVisibility(View.INVISIBLE);
        binding.broadcastDatePlaceholder.setVisibility(View.INVISIBLE);

        binding.episodeName.setVisibility(View.VISIBLE);
        binding.broadcastDate.setVisibility(View.VISIBLE);

        // The click reads the holder's adapter position when the tap happens, not the position at
        // bind time.
        binding.setOnClickListener(OnSingleClickListener.wrap(view -> handleEpisodeClick(holder, view)));
        binding.episodeName.setText(item.getName());
        // A missing broadcast date shows empty text instead of a formatted date.
        binding.broadcastDate.setText(item.getBroadcastDate() == null ? "" : DateTimeUtils.formattedDotShortYearFullDate(item.getBroadcastDate()));

        final boolean isSelected = position == selectedPosition;
        binding.setSelected(isSelected);

        // Only the date's typeface is set here. The rest of the highlight is left to the binding's
        // selected variable.
        final Font font = isSelected ? Font.MEDIUM : Font.REGULAR;
        final Typeface typeface = font.toTypeFace(holder.itemView.getContext());
        binding.broadcastDate.setTypeface(typeface);

        // Because this runs during bind, the mediator hears about the highlighted episode every
        // time that row is bound, not only when the highlight moves.
        if (isSelected) {
            episodeNavigationMediator.dispatchEpisodeItemSelection(this, item);
        }

        // Runs on every bind, so after a rebind it equals selectedPosition.
        lastSelectedPosition = selectedPosition;
        binding.executePendingBindings();
    }

    private void handleEpisodeClick(@NonNull ViewHolder viewHolder, @NonNull View view) {
        final int position = viewHolder.getAdapterPosition();

        // A holder with no adapter position, for example one being removed, drops the click.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        episodeNavigationMediator.dispatchEpisodeClick(this, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutEpisodeNavigationItemBinding binding = (LayoutEpisodeNavigationItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_episode_navigation_item, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutEpisodeNavigationItemBinding binding;

        public ViewHolder(LayoutEpisodeNavigationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Episode list section with a total count, two sort toggles (most recent and first) and a show-all
 * button. init creates the adapter and wires the clicks. The sort choice is held in
 * selectedEpisodeOrderBy and mirrored in the selected state of both toggles. The
 * OnEpisodeClickListener is kept here for sort and show-all clicks and also handed to the adapter
 * for episode clicks.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewContentsDetailEpisodesInfoBinding;
import com.nhn.android.navertv.listener.OnEpisodeClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.ui.adapter.EpisodeRecyclerAdapter;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;

import java.util.List;

public class ContentsDetailEpisodesInfoView extends ConstraintLayout {

    private ViewContentsDetailEpisodesInfoBinding binding;

    /**
     * Starts as RECENTLY. It changes through setEpisodeOrderBySelect or a toggle click.
     */
    private EpisodeOrderBy selectedEpisodeOrderBy = EpisodeOrderBy.RECENTLY;

    private OnEpisodeClickListener onEpisodeClickListener;

    public ContentsDetailEpisodesInfoView(Context context) {
        super(context);
        init();
    }

    public ContentsDetailEpisodesInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentsDetailEpisodesInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_contents_detail_episodes_info, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_contents_detail_episodes_info, this, true);
        binding.setEpisodeUiModelListAdapter(new EpisodeRecyclerAdapter());

        // Marks the default sort before any click, so the toggles start in step with the field.
        // Every click goes through the single-click wrapper.
        setEpisodeOrderBySelect(selectedEpisodeOrderBy);
        binding.orderByRecently.setOnClickListener(OnSingleClickListener.wrap(orderByClickListener));
        binding.orderByFirst.setOnClickListener(OnSingleClickListener.wrap(orderByClickListener));
        binding.showAllEpisode.setOnClickListener(OnSingleClickListener.wrap(OnSingleClickListener.wrap(v -> onShowAllClick(v))));
    }

    /**
     * Passes the listener to the adapter for per-episode clicks. Without an adapter, nothing
     * happens.
     */
    private void setEpisodeClickListener(OnEpisodeClickListener listener) {
        if (binding.getEpisodeUiModelListAdapter() == null) {
            return;
        }
        ((EpisodeRecyclerAdapter) binding.getEpisodeUiModelListAdapter()).setOnEpisodeClickListener(listener);
    }

    public EpisodeOrderBy getSelectedEpisodeOrderBy() {
        return selectedEpisodeOrderBy;
    }

    public void setClickListener(OnEpisodeClickListener onEpisodeClickListener) {
        this.onEpisodeClickListener = onEpisodeClickListener;
        setEpisodeClickListener(onEpisodeClickListener);
    }

    /**
     * Updates the field and both toggles without notifying the listener. Exactly one toggle ends
     * up selected.
     */
    public void setEpisodeOrderBySelect(@NonNull EpisodeOrderBy orderBy) {
        selectedEpisodeOrderBy = orderBy;

        binding.orderByRecently.setSelected(orderBy == EpisodeOrderBy.RECENTLY);
        binding.orderByFirst.setSelected(orderBy == EpisodeOrderBy.FIRST);
    }

    public void setEpisodes(List<EpisodeProductAndContextUiModel> episodes,
                            PurchaseType purchaseType) {
        // The purchase type reaches the adapter before the new list is bound.
        if (binding.getEpisodeUiModelListAdapter() instanceof EpisodeRecyclerAdapter) {
            ((EpisodeRecyclerAdapter) binding.getEpisodeUiModelListAdapter()).setPurchaseType(purchaseType);
        }

        binding.setEpisodeProductAndContextUiModels(episodes);
    }

    public void setTotalEpisodeCount(int count) {
        binding.totalCount.setText(String.valueOf(count));
    }

    /**
     * When offline, a toast is shown and nothing changes. Any view other than the recently toggle
     * counts as FIRST, and re-tapping the current sort is ignored. The field changes before the
     * listener runs, so getSelectedEpisodeOrderBy already returns the new order inside the
     * callback. The toggles update afterwards.
     */
    private final View.OnClickListener orderByClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            EpisodeOrderBy requestedOrderBy = view.getId() == binding.orderByRecently.getId()
                    ? EpisodeOrderBy.RECENTLY
                    : EpisodeOrderBy.FIRST;

            if (selectedEpisodeOrderBy == requestedOrderBy) {
                return;
            }

            selectedEpisodeOrderBy = requestedOrderBy;

            if (onEpisodeClickListener != null) {
                onEpisodeClickListener.onEpisodeOrderByClick(requestedOrderBy);
            }

            setEpisodeOrderBySelect(requestedOrderBy);
        }
    };

    private void onShowAllClick(View v) {
        onEpisodeClickListener.onShowAllEpisodeClick();
    }

}

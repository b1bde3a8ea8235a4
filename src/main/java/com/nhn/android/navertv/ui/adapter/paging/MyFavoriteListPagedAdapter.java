/*
 * Binds paged favourite-product models into list rows through data binding, and forwards row
 * clicks and paged-list changes to a caller-supplied Listener. onCreateViewHolder inflates the
 * item layout into a ViewHolder that keeps its binding. onBindViewHolder fills that binding, hands
 * the listener to the layout itself and sets a single-click wrapper on the row root. Each insert,
 * remove, move or change callback first runs the base adapter's handling and then calls
 * onPageItemPositionChanged, so the caller learns that bound positions may have shifted.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.ContentDescriptionUtils;
import com.nhn.android.navertv.databinding.LayoutFavoriteListItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 찜 목록 어댑터
 */
public class MyFavoriteListPagedAdapter extends BasePagedListAdapter<FavoriteProductUiModel, MyFavoriteListPagedAdapter.ViewHolder> {

    /**
     * Shared by the row click handler and the four change callbacks, and also given to the binding
     * in onBindViewHolder.
     */
    private final Listener listener;

    public MyFavoriteListPagedAdapter(@NonNull Listener l) {
        listener = l;
    }

    private void handleItemClick(int pos, FavoriteProductUiModel uiModel, View view) {
        if (listener != null) {
            listener.onItemClick(pos, uiModel);
        }
    }

    /**
     * super runs first so the base adapter has dispatched the change before the listener reacts to
     * the new positions; the three callbacks below keep the same order.
     */
    @Override
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        super.onPageItemChanged(position, count, payload);
        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemInserted(int position, int count) {
        super.onPageItemInserted(position, count);
        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemMoved(int fromPosition, int toPosition) {
        super.onPageItemMoved(fromPosition, toPosition);
        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {
        super.onPageItemRemoved(position, count);
        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteProductUiModel uiModel = getItem(position);
        LayoutFavoriteListItemBinding b = holder.binding;

        // For a null item the holder is left exactly as it was last bound, with no reset of its
        // binding or click listener.
        if (uiModel == null) {
            return;
        }

        b.setFavoriteProductUiModel(uiModel);
        b.setPosition(position);
        b.setListener(listener);

        // The lambda captures the position and model at bind time, so a click reports the position
        // from the most recent bind.
        b.getRoot().setOnClickListener(OnSingleClickListener.wrap(view -> handleItemClick(position, uiModel, view)));

        Drawable ratedIconBg = null;
        // A value of -1 means the model has no rating mark; any other value is used as a drawable
        // resource id.
        int ratedRMarkIcon = uiModel.getRatedRMark();

        // The title's content description is updated with the mark before the drawable lookup,
        // including when the mark is -1.
        ContentDescriptionUtils.concatenateHeadDrawableDescription(b.posterTitle, ratedRMarkIcon);
        if (ratedRMarkIcon != -1) {
            ratedIconBg = ResourceUtils.getDrawable(b.rootContainer.getContext(), ratedRMarkIcon);
        }

        b.ratedRIcon.setBackground(ratedIconBg);
        // Visibility follows the drawable rather than the id, so both a -1 mark and a null
        // drawable hide the icon.
        b.ratedRIcon.setVisibility(ratedIconBg != null ? View.VISIBLE : View.GONE);

        // Applies the variables set above right away, so the row shows the new model when it is
        // next measured and drawn.
        b.executePendingBindings();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutFavoriteListItemBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_favorite_list_item,
                parent,
                false
        );

        return new ViewHolder(b);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutFavoriteListItemBinding binding;

        public ViewHolder(LayoutFavoriteListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks to the hosting screen: row clicks arrive at onItemClick, and every paged-list
     * change arrives at onPageItemPositionChanged.
     */
    public interface Listener {

        void onPageItemPositionChanged();

        void onFavoriteUnchecked(int pos, FavoriteProductUiModel uiModel);

        void onItemClick(int pos, FavoriteProductUiModel uiModel);
    }
}

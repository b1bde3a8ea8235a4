/*
 * Shows daily free gift products as rows of poster, title, badges, age rating, running time and
 * gift end date, each inflated from one data-bound layout. The holder attaches its click handler
 * once at creation, and onBindViewHolder fills the views for whichever item currently sits at the
 * position. A click looks up the item at the holder's current position and passes it to the
 * listener given to the constructor. Item identity and content checks are delegated to the gift
 * model itself.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutHomeDailyFreeGiftItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.utils.DisplayUtils;

public class HomeDailyFreeGiftAdapter extends BaseRecyclerAdapter<GiftProductUiModel, HomeDailyFreeGiftAdapter.ViewHolder> {

    private final OnItemClickListener<GiftProductUiModel> onItemClickListener;

    public HomeDailyFreeGiftAdapter(OnItemClickListener<GiftProductUiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both comparison hooks defer to GiftProductUiModel, so what counts as the same item or as
     * unchanged content is decided there.
     */
    @Override
    boolean areContentsTheSame(@NonNull GiftProductUiModel oldItem, @NonNull GiftProductUiModel newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @Override
    boolean areItemsTheSame(@NonNull GiftProductUiModel oldItem, @NonNull GiftProductUiModel newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        LayoutHomeDailyFreeGiftItemBinding binding = viewHolder.binding;
        GiftProductUiModel giftProductUiModel = getItem(position);
        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(giftProductUiModel.getPosterImageUrl(), PhotoInfra.Size.F260_370));
        binding.title.setText(giftProductUiModel.getTitle());
        // Tablets use the poster-badge drawable and phones use the title-head drawable; a resource
        // id of 0 means the product has no such badge.
        int badgeForPosterBadge = DisplayUtils.isTablet() ? giftProductUiModel.getAdultResForPosterBadge() : giftProductUiModel.getAdultResForTitleHeadDrawableRes();
        // setBackgroundResource(0) clears any badge drawable left from a recycled row before the
        // view is hidden.
        binding.adultPosterBadge.setBackgroundResource(badgeForPosterBadge);
        binding.adultPosterBadge.setVisibility((badgeForPosterBadge != 0 ? View.VISIBLE : View.GONE));
        int captionForPosterBadge = DisplayUtils.isTablet() ? giftProductUiModel.getCaptionOrDubbingResForPosterBadge() : giftProductUiModel.getCaptionOrDubbingForTitleHeadDrawableRes();
        binding.captionOrDubbing.setBackgroundResource(captionForPosterBadge);
        binding.captionOrDubbing.setVisibility(captionForPosterBadge != 0 ? View.VISIBLE : View.GONE);
        binding.usageAge.setText(giftProductUiModel.getUsageAge());
        binding.runningTime.setText(giftProductUiModel.getRunningTime());
        binding.endDate.setText(giftProductUiModel.getGiftServiceDateText());

        // Applies the binding's pending changes now instead of on the next frame, so the row shows
        // the new item at once.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutHomeDailyFreeGiftItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_home_daily_free_gift_item, parent, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeDailyFreeGiftItemBinding binding;

        ViewHolder(LayoutHomeDailyFreeGiftItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler is set once per holder rather than on each bind, so it must look up the
            // item at click time.
            binding.getRoot().setOnClickListener(OnSingleClickListener.wrap(view -> handleItemClick(view)));
        }

        private void handleItemClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder has no valid position, for
            // example after its item was removed; such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onClick(getItem(position));
            }
        }
    }
}

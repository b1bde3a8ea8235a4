/*
 * Binds daily free gift products into poster rows and forwards a row click to the listener with
 * the product at that row. Badge resources are chosen by tablet or phone, and a badge is hidden
 * when no resource applies.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.databinding.LayoutHomeDailyFreeGiftItemBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.base.utils.DisplayUtils;

import androidx.annotation.NonNull;

public class HomeDailyFreeGiftAdapter extends BaseRecyclerAdapter<GiftProductUiModel, HomeDailyFreeGiftAdapter.ViewHolder> {

    /**
     * Not static, so the click handler can reach the adapter's listener and getItem. The handler
     * is set once per holder and resolves the position at click time, skipping NO_POSITION when
     * the holder is detached.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeDailyFreeGiftItemBinding binding;

        ViewHolder(LayoutHomeDailyFreeGiftItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(OnSingleClickListener.wrap(view -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(HomeDailyFreeGiftAdapter.this.getItem(pos));
                }
            }));
        }
    }

    private final OnItemClickListener<GiftProductUiModel> onItemClickListener;

    public HomeDailyFreeGiftAdapter(OnItemClickListener<GiftProductUiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected boolean areItemsTheSame(@NonNull GiftProductUiModel oldItem, @NonNull GiftProductUiModel newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull GiftProductUiModel oldItem, @NonNull GiftProductUiModel newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutHomeDailyFreeGiftItemBinding binding = holder.binding;
        GiftProductUiModel item = getItem(position);

        // The poster URL is passed through PhotoInfra with the fixed F260_370 size before loading.
        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.getPosterImageUrl(), PhotoInfra.Size.F260_370));
        binding.title.setText(item.getTitle());

        // Tablets use the poster badge resource and phones the title-head drawable. A value of 0
        // means no badge: it clears the background and hides the view. The caption or dubbing
        // badge below follows the same rule.
        int adultPosterBadgeResource = DisplayUtils.isTablet()
                ? item.getAdultResForPosterBadge() : item.getAdultResForTitleHeadDrawableRes();
        binding.adultPosterBadge.setBackgroundResource(adultPosterBadgeResource);
        binding.adultPosterBadge.setVisibility((adultPosterBadgeResource != 0) ? View.VISIBLE : View.GONE);

        int captionOrDubbingBadgeResource = DisplayUtils.isTablet()
                ? item.getCaptionOrDubbingResForPosterBadge() : item.getCaptionOrDubbingForTitleHeadDrawableRes();
        binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbingBadgeResource);
        binding.captionOrDubbingBadge.setVisibility((captionOrDubbingBadgeResource != 0) ? View.VISIBLE : View.GONE);

        binding.usageAge.setText(item.getUsageAge());
        binding.runningTime.setText(item.getRunningTime());

        // The end date text comes ready-made from the model and is not formatted here.
        binding.endDate.setText(item.getGiftServiceDateText());

        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LayoutHomeDailyFreeGiftItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_home_daily_free_gift_item, parent, false);

        return new ViewHolder(binding);
    }

}

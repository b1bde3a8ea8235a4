/*
 * Lists episode products with their name, broadcast date, synopsis and a button showing either the
 * price or a view label. Whether an episode counts as purchased depends on the current
 * PurchaseType. A row tap goes to onEpisodeItemClick with the holder's adapter position. A button
 * tap goes to the view callback or the purchase callback, based on the purchased state captured at
 * bind time. The listener is optional, and with none set taps are ignored.
 */
package com.nhn.android.navertv.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.LayoutEpisodeListItemBinding;
import com.nhn.android.navertv.listener.OnEpisodeClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.utils.DateTimeUtils;

import org.joda.time.DateTime;

public class EpisodeRecyclerAdapter extends BaseRecyclerAdapter<EpisodeProductAndContextUiModel, EpisodeRecyclerAdapter.ViewHolder> {

    private OnEpisodeClickListener onEpisodeClickListener;
    /**
     * Null until setPurchaseType is called, and passed as-is to isPurchased on every bind.
     */
    private PurchaseType purchaseType;

    private void notifyEpisodeItemClick(EpisodeProductAndContextUiModel item, ViewHolder holder, View view) {
        if (onEpisodeClickListener == null) {
            return;
        }
        // The position is read when the tap happens, so it matches the current layout rather than
        // the layout at bind time.
        onEpisodeClickListener.onEpisodeItemClick(item, holder.getAdapterPosition());
    }

    private void dispatchPurchaseOrViewClick(boolean isPurchased, EpisodeProductAndContextUiModel item, View view) {
        if (onEpisodeClickListener == null) {
            return;
        }

        // Purchased episodes open the view action; any other episode goes to purchase.
        if (isPurchased) {
            onEpisodeClickListener.onEpisodeItemViewClick(item);
        } else {
            onEpisodeClickListener.onEpisodeItemPurchaseClick(item);
        }
    }

    public void setOnEpisodeClickListener(OnEpisodeClickListener listener) {
        onEpisodeClickListener = listener;
    }

    public void setPurchaseType(PurchaseType type) {
        purchaseType = type;
        // Every row is rebound because each row's purchased flag and button text depend on this
        // type.
        notifyDataSetChanged();
    }

    @Override
    boolean areContentsTheSame(@NonNull EpisodeProductAndContextUiModel oldItem, @NonNull EpisodeProductAndContextUiModel newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @Override
    boolean areItemsTheSame(@NonNull EpisodeProductAndContextUiModel oldItem, @NonNull EpisodeProductAndContextUiModel newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LayoutEpisodeListItemBinding binding = holder.binding;

        final Context context = binding.getRoot().getContext();
        final EpisodeProductAndContextUiModel item = getItem(position);
        // Computed once per bind and captured by the button listener below, so a type change takes
        // effect only through the rebind that setPurchaseType triggers.
        final boolean isPurchased = item.isPurchased(purchaseType);

        binding.episodeItemContainer.setOnClickListener(OnSingleClickListener.wrap(view -> notifyEpisodeItemClick(item, holder, view)));

        binding.episodeName.setText(item.getName());

        final DateTime broadcastDate = item.getBroadcastDate();
        // With no broadcast date the view is hidden and its text cleared, so a reused row shows no
        // leftover date.
        if (broadcastDate == null) {
            binding.openDate.setVisibility(View.GONE);
            binding.openDate.setText("");
        } else {
            binding.openDate.setVisibility(View.VISIBLE);
            binding.openDate.setText(DateTimeUtils.formattedDotWithDOW(broadcastDate));
        }

        binding.synopsis.setText(item.getSynopsis());
        binding.setIsPurchased(isPurchased);

        final PriceInfo priceInfo = item.getPriceInfo();
        final String text;
        // Purchased rows show the view label. Other rows show the price text, or an empty string
        // when there is no price info.
        if (isPurchased) {
            text = context.getString(R.string.show);
        } else {
            text = priceInfo != null ? priceInfo.getPriceToText(false) : "";
        }

        // A row counts as free only when it has price info that reports a free price; missing
        // price info counts as not free.
        binding.setIsFree(priceInfo != null && priceInfo.isPriceFree());
        binding.purchasedEpisodeButton.setPrice(text);
        binding.purchasedEpisodeButton.setOnClickListener(OnSingleClickListener.wrap(view -> dispatchPurchaseOrViewClick(isPurchased, item, view)));
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutEpisodeListItemBinding binding = (LayoutEpisodeListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_episode_list_item, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutEpisodeListItemBinding binding;

        ViewHolder(LayoutEpisodeListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

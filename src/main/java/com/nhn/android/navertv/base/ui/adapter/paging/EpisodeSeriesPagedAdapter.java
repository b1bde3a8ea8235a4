/*
 * Shows a paged list of episodes with a selection checkbox on each row, plus a "select all" mode.
 * Purchased episodes can never be selected: they are skipped in counts and cleared by selectAll.
 * selectAll, selectItem and onBindViewHolder change selection flags on the list items themselves.
 * After each change the OnItemSelectionListener receives the all-selected state and the selected
 * count. Row taps and checkbox taps go to OnEpisodeSeriesItemClickListener, and the host is
 * expected to call selectItem back when a checkbox is tapped.
 */
package com.nhn.android.navertv.base.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.databinding.LayoutEpisodeSeriesItemBinding;
import com.nhn.android.navertv.base.listener.OnEpisodeSeriesItemClickListener;
import com.nhn.android.navertv.base.listener.OnItemSelectionListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel;
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class EpisodeSeriesPagedAdapter extends BasePagedListAdapter<EpisodeUiModel, EpisodeSeriesPagedAdapter.ViewHolder> {

    /**
     * selectItem rejects a check once the new count would reach this value. With 29 already
     * selected, checking another gives 30 >= 30, so a toast is shown and nothing changes; single
     * taps therefore stop at 29.
     */
    public static final int MAX_SELECTED_ITEM_COUNT = 30;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutEpisodeSeriesItemBinding binding;

        ViewHolder(LayoutEpisodeSeriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that lets the outer adapter read the holder's private binding.
         */
        static LayoutEpisodeSeriesItemBinding getBinding(ViewHolder instance) {
            return instance.binding;
        }

    }

    private final OnEpisodeSeriesItemClickListener onEpisodeSeriesItemClickListener;
    private final OnItemSelectionListener onItemSelectionListener;

    /**
     * True when every loaded, unpurchased item is selected. selectAll sets it, selectItem
     * recomputes it, and onBindViewHolder reads it to auto-select rows bound later.
     */
    private boolean checkedAllSelected;

    public EpisodeSeriesPagedAdapter(
        @NonNull OnEpisodeSeriesItemClickListener onEpisodeSeriesItemClickListener,
        @NonNull OnItemSelectionListener onItemSelectionListener
    ) {
        this.onEpisodeSeriesItemClickListener = onEpisodeSeriesItemClickListener;
        this.onItemSelectionListener = onItemSelectionListener;
    }

    /**
     * Rebuilds the whole selected list on each call, so the cost grows with the number of loaded
     * items.
     */
    private int getSelectedItemCount() {
        return getSelectedItemList().size();
    }

    /**
     * Null entries, which are not-yet-loaded pages, and purchased episodes are ignored. An empty
     * or null list returns false, while a list holding only nulls or purchased items returns true.
     */
    private boolean isAllSelectedOnLoadPageItems() {
        List<EpisodeUiModel> items = getCurrentList();

        if (CollectionUtils.isEmpty(items)) {
            return false;
        }

        for (EpisodeUiModel episodeUiModel : items) {
            if (episodeUiModel == null) {
                continue;
            }

            if (isPurchasedEpisode(episodeUiModel)) {
                continue;
            }

            if (!episodeUiModel.getSelected()) {
                return false;
            }
        }
        return true;
    }

    private boolean isPurchasedEpisode(@NonNull EpisodeUiModel episodeUiModel) {
        return episodeUiModel.isPurchased();
    }

    /**
     * Returns an unmodifiable snapshot of selected, unpurchased items; when there is no list it
     * returns a fresh empty ArrayList.
     */
    @NonNull
    public List<EpisodeUiModel> getSelectedItemList() {
        List<EpisodeUiModel> selectedItems = new ArrayList<>();
        List<EpisodeUiModel> items = getCurrentList();

        if (CollectionUtils.isEmpty(items)) {
            return selectedItems;
        }

        for (EpisodeUiModel episodeUiModel : items) {
            if (episodeUiModel == null) {
                continue;
            }

            if (isPurchasedEpisode(episodeUiModel)) {
                continue;
            }

            if (episodeUiModel.getSelected()) {
                selectedItems.add(episodeUiModel);
            }
        }
        return Collections.unmodifiableList(selectedItems);
    }

    /**
     * Inserts and removals rebind every visible row instead of a range, so newly arrived pages
     * pass through onBindViewHolder's select-all auto-check.
     */
    @Override
    protected void onPageItemInserted(int position, int count) {
        notifyDataSetChanged();
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {
        notifyDataSetChanged();
    }

    /**
     * Applies the flag to every loaded, unpurchased item and always clears purchased ones. No
     * MAX_SELECTED_ITEM_COUNT cap is applied here, unlike selectItem.
     */
    public void selectAll(boolean selectedAll) {
        List<EpisodeUiModel> items = getCurrentList();

        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (EpisodeUiModel episodeUiModel : items) {
            if (episodeUiModel == null) {
                continue;
            }

            if (isPurchasedEpisode(episodeUiModel)) {
                episodeUiModel.setSelected(false);
            } else {
                episodeUiModel.setSelected(selectedAll);
            }

        }

        // Rebinds every row so all checkboxes reflect the new flags.
        notifyItemRangeChanged(0, getItemCount());

        checkedAllSelected = selectedAll;

        onItemSelectionListener.onAllItemSelected(selectedAll);
        onItemSelectionListener.onSelectedItemCountChanged(getSelectedItemCount());
    }

    /**
     * position must index the current list; an out-of-range value throws from items.get, and a
     * null entry means that page is not loaded yet.
     */
    public void selectItem(int position) {
        List<EpisodeUiModel> items = getCurrentList();

        if (items == null) {
            return;
        }

        EpisodeUiModel item = items.get(position);
        if (item == null) {
            return;
        }

        // Count taken before any toggle; the purchased branch reports it unchanged.
        int selectedCount = getSelectedItemCount();

        // NOTE: 구매 완료 상품 처리
        if (isPurchasedEpisode(item)) {
            // A purchased row is never toggled, but the listener is still refreshed with the
            // current state.
            checkedAllSelected = isAllSelectedOnLoadPageItems();

            onItemSelectionListener.onAllItemSelected(checkedAllSelected);
            onItemSelectionListener.onSelectedItemCountChanged(selectedCount);
            return;
        }

        boolean checked = !item.getSelected();

        // Predicts the count after the toggle: with 3 selected, checking gives 4 and unchecking
        // gives 2.
        selectedCount = checked ? selectedCount + 1 : selectedCount - 1;

        if (checked) {
            // Only new checks are capped; unchecking is always allowed.
            if (selectedCount >= MAX_SELECTED_ITEM_COUNT) {
                NToast.showLong(R.string.error_max_select_item_exceed_to_selected);
                return;
            }
        }

        // The flag is set only after the cap check passes, so a rejected tap leaves the item and
        // the listener untouched.
        item.setSelected(checked);

        notifyItemChanged(position);

        checkedAllSelected = isAllSelectedOnLoadPageItems();

        onItemSelectionListener.onAllItemSelected(checkedAllSelected);
        onItemSelectionListener.onSelectedItemCountChanged(selectedCount);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A null result means an unloaded placeholder or a position the base adapter could not
        // resolve.
        final EpisodeUiModel item = getItem(position);
        LayoutEpisodeSeriesItemBinding binding = ViewHolder.getBinding(holder);

        // Clears click handlers and text so a recycled holder does not act on, or show, the
        // previous episode.
        if (item == null) {
            binding.episodeContainer.setOnClickListener(null);
            binding.selectCheck.setOnClickListener(null);
            binding.episodeBroadcastDate.setText("");
            binding.episodeName.setText("");
            binding.episodePrice.setPrice("");
            binding.episodePrice.setCashIconVisibility(View.GONE);
            binding.episodeSynopsis.setText("");

            binding.selectCheck.setVisibility(View.VISIBLE);
            binding.selectCheck.setSelected(false);
        } else {
            boolean isPurchased = item.isPurchased();

            binding.episodeContainer.setOnClickListener(OnSingleClickListener.wrap(view -> {
                // The adapter position is read at click time because rows shift as pages arrive;
                // NO_POSITION means the holder is no longer attached to a valid row.
                int clickedPosition = holder.getAdapterPosition();
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                onEpisodeSeriesItemClickListener.onShowEpisodeDetail(clickedPosition, item);
            }));

            binding.selectCheck.setOnClickListener(OnSingleClickListener.wrap(view -> {
                int clickedPosition = holder.getAdapterPosition();
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                onEpisodeSeriesItemClickListener.onCheckEpisodeItem(clickedPosition);
            }));


            DateTime broadcastDate = item.getBroadcastDate();
            binding.episodeBroadcastDate.setText(
                broadcastDate == null ? "" : DateTimeUtils.formattedDotWithDOW(broadcastDate));
            binding.episodeName.setText(item.getName());

            PriceInfo priceInfo = item.getPriceInfo();

            // Purchased episodes show the purchase-complete string instead of a price; a missing
            // PriceInfo shows empty text.
            String priceToText = isPurchased ? ResourceUtils.getString(R.string.purchase_complete) :
                (priceInfo == null ? "" : priceInfo.getPriceToText(false));

            binding.setIsFree(priceInfo != null && priceInfo.isPriceFree());
            binding.setIsPurchased(isPurchased);
            binding.setIsSvodOnlyProductWithoutAvailableRights(item.isSvodOnlyProductWithoutAvailableRights());
            binding.episodePrice.setPrice(priceToText);

            binding.episodeSynopsis.setText(StringUtils.unescapeXml(item.getSynopsis()));

            // The view's tag remembers the last loaded URL, so a rebind with the same URL
            // (ignoring case) does not reload the image.
            String prevThumbnailUrl = item.getRepresentThumbnailUrl();
            if (StringUtils.isNotBlank(prevThumbnailUrl)) {
                if (StringUtils.notEqualsIgnoreCase(prevThumbnailUrl, (String)binding.episodeThumbnail.getTag())) {
                    binding.episodeThumbnail.setImageURI(PhotoInfra.getResizeUrl(item.getRepresentThumbnailUrl(),
                        PhotoInfra.Size.W320));
                    binding.episodeThumbnail.setTag(prevThumbnailUrl);
                }
            } else {
                // A blank URL clears both the image and the tag, so the next non-blank URL always
                // loads.
                binding.episodeThumbnail.setImageURI("");
                binding.episodeThumbnail.setTag(null);
            }

            // INVISIBLE rather than GONE keeps the checkbox's space, so purchased rows stay
            // aligned with the others.
            binding.selectCheck.setVisibility(isPurchased ? View.INVISIBLE : View.VISIBLE);

            // 만약 전체 선택 상태에서 새로운 값이 추가되면 자동 체크
            if (checkedAllSelected && getSelectedItemCount() < MAX_SELECTED_ITEM_COUNT - 1) {
                item.setSelected(!isPurchasedEpisode(item));
            }

            binding.selectCheck.setSelected(item.getSelected());
            binding.episodeContainer.setSelected(item.getSelected());
        }

        // Applies the pending binding variables immediately so the row is correct before it is
        // drawn.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutEpisodeSeriesItemBinding episodeSeriesItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_episode_series_item, parent, false);
        return new ViewHolder(episodeSeriesItemBinding);
    }
}

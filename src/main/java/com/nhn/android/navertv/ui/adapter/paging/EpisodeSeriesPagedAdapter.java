/*
 * Lists a series' episodes in purchase-selection mode, where unpurchased episodes can be checked
 * and purchased ones cannot. Selection state lives on the item models themselves. The selected
 * count and the all-selected flag are derived again by scanning the loaded items of the current
 * PagedList each time. Clicks on a row or its check mark only report the adapter position to the
 * click listener. selectItem and selectAll change the selection and then report the all-selected
 * flag and the selected count to the selection listener. checkedAllSelected is shared with
 * binding: while it is true, rows marked as they are bound, which covers pages loaded after
 * select-all.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.LayoutEpisodeSeriesItemBinding;
import com.nhn.android.navertv.listener.OnEpisodeSeriesItemClickListener;
import com.nhn.android.navertv.listener.OnItemSelectionListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 구매 회차를 표시하는 회차 상세 시리즈의 리스트용 페이징 리스트 어댑터
 *
 */
public class EpisodeSeriesPagedAdapter extends BasePagedListAdapter<EpisodeProductAndContextUiModel, EpisodeSeriesPagedAdapter.ViewHolder> {

    /**
     * 회차 선택 개수 제한
     */
    public static final int MAX_SELECTED_ITEM_COUNT = 30;

    private final OnEpisodeSeriesItemClickListener onEpisodeSeriesItemClickListener;
    private final OnItemSelectionListener          onItemSelectionListener;

    private final PurchaseType                     purchaseType;
    /**
     * Set by selectAll and recomputed by selectItem. onBindViewHolder reads it to mark rows as
     * they are bound.
     */
    private       boolean                          checkedAllSelected;

    /**
     * 생성자
     *
     * @param onEpisodeSeriesItemClickListener 회차 리스트 아이템 클릭시 콜백
     * @param onItemSelectionListener          회차 리스트 아이템 선택에 대한 콜백
     * @param purchaseType                     회차 구매 여부 판단에 사용할 구매 타입
     */
    public EpisodeSeriesPagedAdapter(@NonNull OnEpisodeSeriesItemClickListener onEpisodeSeriesItemClickListener,
                                     @NonNull OnItemSelectionListener onItemSelectionListener,
                                     @NonNull PurchaseType purchaseType) {
        this.onEpisodeSeriesItemClickListener = onEpisodeSeriesItemClickListener;
        this.onItemSelectionListener = onItemSelectionListener;
        this.purchaseType = purchaseType;
    }

    private void onEpisodeDetailClicked(ViewHolder holder, EpisodeProductAndContextUiModel data, View view) {
        // Reads the position when the click happens, not when the row was bound. It is NO_POSITION
        // if the row was removed or an update is pending, and in that case the click is dropped.
        final int position = holder.getAdapterPosition();
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        onEpisodeSeriesItemClickListener.onShowEpisodeDetail(position, data);
    }

    private void onEpisodeCheckClicked(ViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // Only the position is passed; the item is looked up again by whoever handles it.
        onEpisodeSeriesItemClickListener.onCheckEpisodeItem(position);
    }

    private int getSelectedItemCount() {
        // Rescans the whole loaded list on every call, so the cost grows with the number of loaded
        // items.
        return getSelectedItemList().size();
    }

    /**
     * Skips null placeholders and purchased episodes. So a list whose loaded items are all
     * purchased counts as all selected, while a null or empty list does not.
     */
    private boolean isAllSelectedOnLoadPageItems() {
        final List<EpisodeProductAndContextUiModel> currentPageList = getCurrentList();
        if (CollectionUtils.isEmpty(currentPageList)) {
            return false;
        }

        for (EpisodeProductAndContextUiModel content : currentPageList) {
            if (content == null || isPurchasedEpisode(content)) {
                continue;
            }

            if (content.getSelected() == false) {
                return false;
            }
        }

        return true;
    }

    private boolean isPurchasedEpisode(@NonNull EpisodeProductAndContextUiModel content) {
        return content.isPurchased(purchaseType);
    }

    /**
     * 선택된 회차 리스트를 반환
     *
     * @return 선택된 회차 리스트
     */
    @NonNull
    public List<EpisodeProductAndContextUiModel> getSelectedItemList() {
        // Collects the loaded, unpurchased, selected items in list order and returns them as an
        // unmodifiable list. The result is empty when nothing is loaded.
        final List<EpisodeProductAndContextUiModel> list = new ArrayList<>();

        final List<EpisodeProductAndContextUiModel> currentPageList = getCurrentList();
        if (CollectionUtils.isEmpty(currentPageList)) {
            return list;
        }

        for (EpisodeProductAndContextUiModel content : currentPageList) {
            if (content == null) {
                continue;
            }

            if (isPurchasedEpisode(content)) {
                continue;
            }

            if (content.getSelected() == false) {
                continue;
            }

            list.add(content);
        }

        return Collections.unmodifiableList(list);
    }

    /**
     * Redraws the whole list instead of the inserted range. Insert and remove both do this, while
     * change and move keep the base range notifications.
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
     * 전체 선택 또는 해제
     *
     * @param selectedAll 전체 선택 = true, 전체 해제 = false
     */
    public void selectAll(boolean selectedAll) {
        // Purchased episodes are always cleared. Null placeholders are skipped here, and those
        // rows pick up the selection later when bound, through checkedAllSelected.
        final List<EpisodeProductAndContextUiModel> currentPageList = getCurrentList();

        if (CollectionUtils.isEmpty(currentPageList)) {
            return;
        }

        for (EpisodeProductAndContextUiModel content : currentPageList) {
            if (content == null) {
                continue;
            }

            if (isPurchasedEpisode(content)) {
                content.setSelected(false);
            } else {
                content.setSelected(selectedAll);
            }

        }

        notifyDataSetChanged();

        this.checkedAllSelected = selectedAll;
        onItemSelectionListener.onAllItemSelected(selectedAll);
        // Reports the count after the change; selecting all with 10 unpurchased loaded items
        // reports 10.
        onItemSelectionListener.onSelectedItemCountChanged(getSelectedItemCount());
    }

    /**
     * 회차 상세 시리즈 리스트 아이템 선택
     *
     * @param position 선택된 위치
     */
    public void selectItem(int position) {
        final List<EpisodeProductAndContextUiModel> currentPageList = getCurrentList();
        if (currentPageList == null) {
            return;
        }

        // Position must be inside the current list, because PagedList.get throws outside it. A
        // null placeholder leaves the selection unchanged.
        final EpisodeProductAndContextUiModel item = currentPageList.get(position);
        if (item == null) {
            return;
        }

        // Count taken before the toggle; it is adjusted by one below instead of scanning again.
        int selectedCount = getSelectedItemCount();

        // Purchased episodes cannot be toggled, but the listeners still get the current state so
        // the UI stays in sync.
        if (isPurchasedEpisode(item)) {
            checkedAllSelected = isAllSelectedOnLoadPageItems();
            onItemSelectionListener.onAllItemSelected(checkedAllSelected);
            onItemSelectionListener.onSelectedItemCountChanged(selectedCount);
            return;
        }

        boolean newSelected = !item.getSelected();

        if (newSelected) {
            selectedCount += 1;
        } else {
            selectedCount -= 1;
        }

        // Only selecting is capped, never deselecting. With 28 selected, the new count 29 passes.
        // With 29 selected, the new count 30 hits the limit, shows the toast and changes nothing,
        // so this method stops at 29.
        if ((newSelected == true) && (selectedCount >= MAX_SELECTED_ITEM_COUNT)) {
            NToast.showLong(R.string.error_max_select_item_exceed_to_selected);
            return;
        }

        item.setSelected(newSelected);
        // Only this row rebinds; the all-selected flag and the count are then refreshed through
        // the listener.
        notifyItemChanged(position);

        checkedAllSelected = isAllSelectedOnLoadPageItems();
        onItemSelectionListener.onAllItemSelected(checkedAllSelected);
        onItemSelectionListener.onSelectedItemCountChanged(selectedCount);

    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeSeriesPagedAdapter.ViewHolder holder, int position) {
        LayoutEpisodeSeriesItemBinding binding = holder.binding;

        // Null means an unloaded placeholder. Its listeners are removed so a recycled view cannot
        // fire clicks carrying an earlier item, and every field is blanked.
        EpisodeProductAndContextUiModel data = getItem(position);

        if (data == null) {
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

            final boolean purchasedEpisode = data.isPurchased(purchaseType);

            // The lambdas capture the holder, so the position used is the one at click time.
            binding.episodeContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onEpisodeDetailClicked(holder, data, v)));
            binding.selectCheck.setOnClickListener(OnSingleClickListener.wrap(v -> onEpisodeCheckClicked(holder, v)));

            DateTime broadcastDate = data.getBroadcastDate();
            binding.episodeBroadcastDate.setText(broadcastDate == null ? "" : DateTimeUtils.formattedDotWithDOW(broadcastDate));
            binding.episodeName.setText(data.getName());

            final PriceInfo priceInfo = data.getPriceInfo();

            String priceText = "";

            // Purchased episodes show the purchase-complete text in place of a price; with no
            // PriceInfo the price is empty.
            if (purchasedEpisode) {
                priceText = ResourceUtils.getString(R.string.purchase_complete);
            } else if (priceInfo != null) {
                priceText = priceInfo.getPriceToText(false);
            }

            binding.setIsFree(priceInfo != null && priceInfo.isPriceFree());
            binding.setIsPurchased(purchasedEpisode);

            binding.episodePrice.setPrice(priceText);

            binding.episodeSynopsis.setText(data.getSynopsis());

            // The thumbnail's tag holds the raw URL last loaded into this view. A recycled view
            // showing the same URL, compared without case, skips reloading. The image actually
            // loaded is the W320-resized form of that URL.
            String imageUrl = data.getRepresentThumbnailUrl();
            if (StringUtils.isNotBlank(imageUrl)) {
                if (StringUtils.notEqualsIgnoreCase(imageUrl, (String) binding.episodeThumbnail.getTag())) {
                    binding.episodeThumbnail.setImageURI(PhotoInfra.getResizeUrl(data.getRepresentThumbnailUrl(), PhotoInfra.Size.W320));
                    binding.episodeThumbnail.setTag(imageUrl);
                }
            } else {
                binding.episodeThumbnail.setImageURI("");
            }

            // INVISIBLE keeps the check mark's space, so purchased and unpurchased rows stay
            // aligned.
            binding.selectCheck.setVisibility(purchasedEpisode ? View.INVISIBLE : View.VISIBLE);

            // While select-all is on, each bound item is marked, selected if unpurchased and
            // cleared if purchased, but only while fewer than 29 items are selected. With 28
            // selected, the next bound row makes 29, and rows bound after that keep their own
            // state. Each check rescans the list during binding.
            if ((checkedAllSelected) && (getSelectedItemCount() < (MAX_SELECTED_ITEM_COUNT - 1))) {
                data.setSelected(!isPurchasedEpisode(data));
            }

            binding.selectCheck.setSelected(data.getSelected());
            binding.episodeContainer.setSelected(data.getSelected());
        }

        // Applies the binding variables, such as isFree and isPurchased, at once so the row is
        // measured with the current data.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public EpisodeSeriesPagedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutEpisodeSeriesItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_episode_series_item,
                parent,
                false
        );

        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutEpisodeSeriesItemBinding binding;

        ViewHolder(LayoutEpisodeSeriesItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}

/*
 * Shows event list items with a thumbnail and a label for how long the event has left. Clicking a
 * loaded item passes its EventItem to the click listener. Placeholder rows get a placeholder image
 * and no click handler.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutEventListItemBinding;
import com.nhn.android.navertv.listener.OnEventItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.event.EventItem;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 이벤트 보기 페이지 Paged List 어댑터
 */
public class EventItemPagedAdapter extends BasePagedListAdapter<EventItemUiModel,EventItemPagedAdapter.ViewHolder> {

    private final OnEventItemClickListener onEventItemClickListener;

    /**
     * 생성자
     *
     * @param onEventItemClickListener 이벤트 리스트 아이템 클릭 콜백
     */
    public EventItemPagedAdapter(@NonNull OnEventItemClickListener onEventItemClickListener) {
        this.onEventItemClickListener = onEventItemClickListener;
    }

    private void onEventItemClicked(EventItem data, View view) {
        onEventItemClickListener.onEventItemClick(data);
    }

    /**
     * Days.daysBetween counts whole days from now to the end time, dropping any part of a day. An
     * end 36 hours away gives 1, shown with the before-n-days text. An end 20 hours away, or an
     * end already past, gives 0 or less and shows the expires-today text. A missing end date shows
     * nothing.
     */
    private String getExpireDateString(@Nullable DateTime endAt) {
        if (endAt == null) {
            return "";
        }

        int remainDays = Days.daysBetween(DateTime.now(), endAt).getDays();

        if (remainDays >= 1) {

            return ResourceUtils.getString(R.string.before_n_day, remainDays);

        } else {

            return ResourceUtils.getString(R.string.will_expire_today);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LayoutEventListItemBinding binding = holder.binding;
        final EventItemUiModel item = getItem(position);

        // Also covers a loaded model without an EventItem. The click listener is removed and the
        // expiry label hidden so a recycled view shows none of its earlier item.
        if (item == null || item.getEventItem() == null) {
            binding.eventItemContainer.setOnClickListener(null);
            binding.eventThumbnail.setImageResource(R.drawable.image_placeholder_portrait);
            binding.expireDate.setVisibility(View.GONE);
        } else {

            EventItem eventItem = item.getEventItem();

            binding.eventItemContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onEventItemClicked(eventItem, v)));
            binding.eventThumbnail.setImageURI(eventItem.getThumbnailUrl());

            binding.expireDate.setVisibility(View.VISIBLE);
            // Computed from the current time at each bind, so the label can change when the row is
            // bound again later.
            binding.expireDate.setText(getExpireDateString(eventItem.getEventEndDate()));
        }

        // Applies pending binding changes at once so the row shows this item's data before it is
        // drawn.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutEventListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_event_list_item, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutEventListItemBinding binding;

        /**
         * 생성자
         *
         * @param binding 뷰 바인딩
         */
        public ViewHolder(@NonNull LayoutEventListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

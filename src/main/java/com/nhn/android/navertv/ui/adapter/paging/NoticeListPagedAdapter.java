/*
 * Shows paged notices as rows in one of three states: a placeholder for a null item, a hidden row
 * for a notice outside its display period, and a filled title and start date otherwise.
 * onBindViewHolder picks the state, using isValidNotice for the period check. A click on a filled
 * row reports the notice type and number to the OnNoticeClickListener given to the constructor.
 * onCreateViewHolder inflates the item layout and keeps its binding in the ViewHolder.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.databinding.LayoutNoticeListItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.notice.NoticeItem;
import com.nhn.android.navertv.network.client.model.notice.NoticeItemUiModel;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 공지 목록을 표시하기 위한 어댑터
 */
public class NoticeListPagedAdapter extends BasePagedListAdapter<NoticeItemUiModel, NoticeListPagedAdapter.ViewHolder> {

    public interface OnNoticeClickListener {
        void onNoticeClick(NoticeType type, int no);
    }

    private final OnNoticeClickListener onNoticeClickListener;

    public NoticeListPagedAdapter(@NonNull OnNoticeClickListener l) {
        onNoticeClickListener = l;
    }

    /**
     * The clicked view is not used; only the notice's type and number are passed on.
     */
    private void handleNoticeClick(NoticeItem item, View view) {
        onNoticeClickListener.onNoticeClick(item.getNoticeType(), item.getNoticeNo());
    }

    /**
     * A notice counts only when both times are set and the current time lies strictly between
     * them. For example, a notice that started yesterday and ends tomorrow shows, one that ended
     * an hour ago does not, and one missing either time never shows.
     */
    private boolean isValidNotice(NoticeItem item) {
        final boolean isStarted = item.getNoticeStartTime() != null && item.getNoticeStartTime().isBeforeNow();
        final boolean isNotEnded = item.getNoticeEndTime() != null && item.getNoticeEndTime().isAfterNow();
        return isStarted && isNotEnded;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeItemUiModel data = getItem(position);
        LayoutNoticeListItemBinding b = holder.binding;

        if (data == null) {
            // 비어있는 객체면 placeholder를 표시한다.
            b.rootContainer.setVisibility(View.VISIBLE);
            // Clearing the click listener stops a recycled holder from keeping the click of the
            // notice it showed before.
            b.rootContainer.setOnClickListener(null);
            b.title.setText("");
            b.titlePlaceholder.setVisibility(View.VISIBLE);
            b.date.setText("");
            b.datePlaceholder.setVisibility(View.VISIBLE);
            b.executePendingBindings();
            return;
        }

        NoticeItem noticeItem = data.getNoticeItem();
        Context context = b.getRoot().getContext();

        // An expired or not-yet-started notice still counts as an item but is drawn as a GONE row,
        // so it takes no space; its listener is cleared for the same recycling reason.
        if (!isValidNotice(noticeItem)) {
            b.rootContainer.setVisibility(View.GONE);
            b.rootContainer.setOnClickListener(null);
            return;
        }

        // Visibility is set back to VISIBLE because a recycled holder may have been hidden earlier
        // by an invalid notice.
        b.rootContainer.setVisibility(View.VISIBLE);
        b.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> handleNoticeClick(noticeItem, view)));

        b.title.setText(noticeItem.getNoticeTitle());
        // The transparent backgrounds and hidden placeholders undo the placeholder state that a
        // recycled holder may still carry.
        b.title.setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
        b.titlePlaceholder.setVisibility(View.GONE);

        // The date shown is the start time, which isValidNotice has already confirmed is non-null.
        b.date.setText(DateTimeUtils.formattedDotFull(noticeItem.getNoticeStartTime()));
        b.date.setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
        b.datePlaceholder.setVisibility(View.GONE);

        // Pushes the pending binding changes into the views before the row is drawn.
        b.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutNoticeListItemBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_notice_list_item,
                parent,
                false);

        return new ViewHolder(b);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutNoticeListItemBinding binding;

        public ViewHolder(@NonNull LayoutNoticeListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

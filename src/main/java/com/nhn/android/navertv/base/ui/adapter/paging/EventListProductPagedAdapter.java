/*
 * Shows event products as a paged list framed by extra rows: a header at 0, a sub-header at 1, the
 * paged items from 2, then one footer row. Every differ update is shifted by the two leading rows
 * before RecyclerView is notified, and getItem shifts back by the same amount. The header and
 * footer bind the event model set through notifyHeaderItemChanged. The sub-header binds the media
 * type with the loaded item count, and each view type gets its own holder.
 */
package com.nhn.android.navertv.base.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.LayoutEventProductFooterBinding;
import com.nhn.android.navertv.base.databinding.LayoutEventProductHeaderBinding;
import com.nhn.android.navertv.base.databinding.LayoutEventProductItemBinding;
import com.nhn.android.navertv.base.databinding.LayoutEventProductSubHeaderBinding;
import com.nhn.android.navertv.base.listener.OnEventDetailPosterImageLoadCallback;
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener;
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResultUiModel;
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel;
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.base.ui.adapter.holder.EventDetailFooterViewHolder;
import com.nhn.android.navertv.base.ui.adapter.holder.EventDetailHeaderViewHolder;
import com.nhn.android.navertv.base.ui.adapter.holder.EventDetailProductListItemViewHolder;
import com.nhn.android.navertv.base.ui.adapter.holder.EventDetailSubHeaderViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class EventListProductPagedAdapter extends BasePagedListAdapter<EventProductDataUiModel, BindViewHolder> {

    /**
     * These constants hide the base class's same-named ones; note that the footer is 20 here, not
     * 2.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_SUB_HEADER = 10;
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 20;

    private final MediaType mediaType;
    private final OnEventDetailProductClickListener onEventDetailProductClickListener;
    private final OnEventDetailPosterImageLoadCallback posterImageLoadCallback;
    private final int maxTextureSize;

    /**
     * Null until notifyHeaderItemChanged is called; the header and footer bind it, and
     * getFooterPosition reads its total count.
     */
    @Nullable
    private EventDetailResultUiModel eventDetailResultUiModel;

    public EventListProductPagedAdapter(@NonNull MediaType mediaType,
                                        @NonNull OnEventDetailProductClickListener onEventDetailProductClickListener,
                                        @NonNull OnEventDetailPosterImageLoadCallback posterImageLoadCallback,
                                        int maxTextureSize) {
        super();
        this.mediaType = mediaType;
        this.onEventDetailProductClickListener = onEventDetailProductClickListener;
        this.posterImageLoadCallback = posterImageLoadCallback;
        this.maxTextureSize = maxTextureSize;
    }

    /**
     * Number of rows before the first paged item; every position translation in this class adds or
     * subtracts it.
     */
    public int getExtraRowCount() {
        return 2;
    }

    private int getHeaderPosition() {
        return 0;
    }

    private int getSubHeaderPosition() {
        return 1;
    }

    /**
     * With totalCount 15 the footer is at 17, the last row of 15 + 3 = 18 rows. It returns -1
     * before the model is set, so then no position is typed as footer.
     */
    public int getFooterPosition() {
        if (eventDetailResultUiModel == null) {
            return -1;
        }

        return eventDetailResultUiModel.getTotalCount() + getExtraRowCount();
    }

    @Override
    public int getItemCount() {
        // Paged items plus the header and sub-header, plus one footer row.
        return super.getItemCount() + getExtraRowCount() + 1;
    }

    /**
     * Only the paged items; the sub-header displays this count.
     */
    public int getRealItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onPageItemInserted(int position, int count) {
        // A differ insert at 0 with count 10 becomes notifyItemRangeInserted(2, 10), just below
        // the sub-header.
        super.onPageItemInserted(position + getExtraRowCount(), count);
    }

    public void notifyHeaderItemChanged(@NotNull EventDetailResultUiModel eventDetailUiModel) {
        this.eventDetailResultUiModel = eventDetailUiModel;

        notifyItemChanged(getHeaderPosition());
    }

    public void notifySubHeaderItemChanged() {
        notifyItemChanged(getSubHeaderPosition());
    }

    @Override
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        super.onPageItemChanged(position + getExtraRowCount(), count, payload);
    }

    @Override
    protected void onPageItemMoved(int fromPosition, int toPosition) {
        super.onPageItemMoved(fromPosition + getExtraRowCount(), toPosition + getExtraRowCount());
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {
        super.onPageItemRemoved(position + getExtraRowCount(), count);
    }

    @Override
    @Nullable
    public EventProductDataUiModel getItem(int position) {
        // Maps adapter position 2 to paged index 0. Header positions give negative indexes, which
        // the base getItem turns into null.
        return super.getItem(position - getExtraRowCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Header and sub-header are checked first, and any row that is not the footer is treated
        // as a product item.
        if (position == getHeaderPosition()) {
            return VIEW_TYPE_HEADER;
        }

        if (position == getSubHeaderPosition()) {
            return VIEW_TYPE_SUB_HEADER;
        }

        if (position == getFooterPosition()) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        // Dispatches on the holder's own view type, so each holder receives the model shape it
        // expects.
        final int viewType = holder.getItemViewType();

        if (viewType == VIEW_TYPE_HEADER) {
            holder.bind(eventDetailResultUiModel);
        } else if (viewType == VIEW_TYPE_SUB_HEADER) {
            // The sub-header receives the media type paired with the number of loaded items.
            holder.bind(Pair.create(mediaType, getRealItemCount()));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            holder.bind(eventDetailResultUiModel);
        } else {
            holder.bind(getItem(position));
        }
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; the header holder also gets the poster load
        // callback and the texture size limit.
        if (viewType == VIEW_TYPE_HEADER) {
            LayoutEventProductHeaderBinding binding =
                LayoutEventProductHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventDetailHeaderViewHolder(binding, posterImageLoadCallback,
                onEventDetailProductClickListener, maxTextureSize);
        } else if (viewType == VIEW_TYPE_SUB_HEADER) {
            LayoutEventProductSubHeaderBinding binding =
                LayoutEventProductSubHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventDetailSubHeaderViewHolder(binding);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            LayoutEventProductFooterBinding binding =
                LayoutEventProductFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventDetailFooterViewHolder(binding, onEventDetailProductClickListener);
        } else {
            LayoutEventProductItemBinding binding =
                LayoutEventProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventDetailProductListItemViewHolder(binding, onEventDetailProductClickListener);
        }
    }

}

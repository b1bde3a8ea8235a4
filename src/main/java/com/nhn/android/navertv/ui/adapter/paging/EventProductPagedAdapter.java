/*
 * Shows event details as one list: a header row at position 0, a sub-header row at position 1, and
 * the paged products from position 2 on. Adapter positions and list indices differ by
 * getExtraRowCount(). Every change the differ reports is shifted up by it before notifying, and
 * getItem shifts down by it before the lookup. The header binds the EventDetailResult stored by
 * notifyHeaderItemChanged. The sub-header binds the media type with the number of loaded products.
 * Other rows bind their product.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.LayoutEventProductHeaderBinding;
import com.nhn.android.navertv.databinding.LayoutEventProductItemBinding;
import com.nhn.android.navertv.databinding.LayoutEventProductSubHeaderBinding;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.event.EventDetailResult;
import com.nhn.android.navertv.network.client.model.event.EventDetailUiModel;
import com.nhn.android.navertv.network.client.model.event.EventProductUiModel;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.EventDetailHeaderViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.EventDetailProductItemViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.EventDetailSubHeaderViewHolder;

import g.a.g_2;

/**
 * 이벤트 상세 제품 Paged List 어댑터 (헤더, 서브 헤더, 제품 아이템)
 */
public class EventProductPagedAdapter extends BasePagedListAdapter<EventProductUiModel,BindViewHolder> {

    /**
     * 이벤트 제품 클릭 콜백을 전달받기 위한 인터페이스 확장
     */
    public interface OnEventProductClickListener extends ProductClickListener {
        /**
         * 배송정보 등록 클릭
         *
         * @param eventId 이벤트 ID
         */
        void onDeliveryInfoRegisterClick(@g_2 String eventId);

        /**
         * 이벤트 결과안내정보 등록 클릭
         * @param eventId 이벤트 ID
         */
        void onEventResultNotifyInfoRegisterClick(@g_2 String eventId);

        /**
         * 스킴링크로 가기
         * @param url 스킴링크 주소
         */
        void onSchemeClicked(@g_2 String url);

        /**
         * 외부링크로 가기
         *
         * @param url 외부링크 주소
         */
        void onExternalLinkClicked(@g_2 String url);

    }

    /**
     * 이벤트 제품 상세조회 Paged List 포스터 이미지 로딩 콜백
     */
    public interface PosterImageLoadCallback {
        /**
         * 이미지 로딩 완료
         */
        void onImageLoadFinish();

        /**
         * 이미지 로딩 실패
         *
         * @param throwable 실패 사유
         */
        void onImageLoadFailure(Throwable throwable);
    }

    /**
     * VIEW_TYPE_HEADER hides the inherited constant of the same name. The three values must stay
     * distinct because getItemViewType and onCreateViewHolder both branch on them.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_SUB_HEADER = 10;

    private final OnEventProductClickListener onEventProductClickListener;
    private final PosterImageLoadCallback posterImageLoadCallback;
    private final MediaType mediaType;

    /**
     * Null until notifyHeaderItemChanged is called, and the header is bound with that null until
     * then.
     */
    @Nullable
    private EventDetailResult eventDetailResult;

    /**
     * Passed only to the header holder.
     */
    private final int maxTextureSize;

    public EventProductPagedAdapter(@NonNull MediaType mediaType,
                                    @NonNull OnEventProductClickListener onEventProductClickListener,
                                    @NonNull PosterImageLoadCallback posterImageLoadCallback,
                                    int maxTextureSize) {
        this.onEventProductClickListener = onEventProductClickListener;
        this.posterImageLoadCallback = posterImageLoadCallback;
        this.maxTextureSize = maxTextureSize;
        this.mediaType = mediaType;
    }

    @Override
    public int getItemCount() {
        // Always two more rows than products: an empty list still shows the header and the
        // sub-header, and 5 products give 7 rows.
        return super.getItemCount() + getExtraRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getHeaderPosition())
            return VIEW_TYPE_HEADER;

        if (position == getSubHeaderPosition())
            return VIEW_TYPE_SUB_HEADER;

        return VIEW_TYPE_ITEM;
    }

    /**
     * Products only, without the two fixed rows; the sub-header shows this number.
     */
    public int getRealItemCount() {
        return super.getItemCount();
    }

    /**
     * Stores the detail result first so the rebind of row 0 reads the new value.
     */
    public void notifyHeaderItemChanged(@g_2 EventDetailUiModel eventDetailUiModel) {
        this.eventDetailResult = eventDetailUiModel.getEventDetailResult();
        notifyItemChanged(getHeaderPosition());
    }

    /**
     * Page changes notify only product positions, so the count shown in row 1 is rebound only
     * through this call or a full refresh.
     */
    public void notifySubHeaderItemChanged() {
        notifyItemChanged(getSubHeaderPosition());
    }

    @Override
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        // The differ reports indices in the product list. An insert of 20 items at 0, for example,
        // becomes notifyItemRangeInserted(2, 20), so products never displace the fixed rows.
        super.onPageItemChanged(position + getExtraRowCount(), count, payload);
    }

    @Override
    protected void onPageItemInserted(int position, int count) {
        super.onPageItemInserted(position + getExtraRowCount(), count);
    }

    @Override
    protected void onPageItemMoved(int fromPosition, int toPosition) {
        super.onPageItemMoved(fromPosition + getExtraRowCount(), toPosition + getExtraRowCount());
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {
        super.onPageItemRemoved(position + getExtraRowCount(), count);
    }

    @Nullable
    @Override
    public EventProductUiModel getItem(int position) {
        // Takes an adapter position, not a list index: position 2 reads product 0. Positions 0 and
        // 1 become -2 and -1, which the base getItem turns into null.
        return super.getItem(position - getExtraRowCount());
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        // Branches on the holder's view type, which was fixed when onCreateViewHolder built it.
        int itemViewType = holder.getItemViewType();

        if (itemViewType == VIEW_TYPE_HEADER) {
            holder.bind(eventDetailResult);
        } else if (itemViewType == VIEW_TYPE_SUB_HEADER) {
            holder.bind(Pair.create(mediaType, getRealItemCount()));
        } else if (itemViewType == VIEW_TYPE_ITEM) {
            holder.bind(getItem(position));
        }

    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The final branch covers VIEW_TYPE_ITEM and any other value, so every type gets a holder.
        if (viewType == VIEW_TYPE_HEADER) {
            LayoutEventProductHeaderBinding binding
                    = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_event_product_header, parent, false);
            return new EventDetailHeaderViewHolder(binding,
                    posterImageLoadCallback,
                    onEventProductClickListener,
                    maxTextureSize);
        } else if (viewType == VIEW_TYPE_SUB_HEADER) {
            LayoutEventProductSubHeaderBinding binding
                    = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_event_product_sub_header, parent, false);
            return new EventDetailSubHeaderViewHolder(binding);
        } else  {
            LayoutEventProductItemBinding binding
                    = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_event_product_item, parent, false);
            return new EventDetailProductItemViewHolder(binding, onEventProductClickListener);
        }
    }

    /**
     * Must equal the number of fixed rows above the products, which sit at getHeaderPosition() and
     * getSubHeaderPosition(). Changing one requires changing the others.
     */
    private int getExtraRowCount() {
        return 2;
    }

    private int getHeaderPosition() {
        return 0;
    }

    private int getSubHeaderPosition() {
        return 1;
    }

}

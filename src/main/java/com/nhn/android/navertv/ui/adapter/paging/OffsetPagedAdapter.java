package com.nhn.android.navertv.ui.adapter.paging;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.model.DiffItem;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * 헤더와 푸터가 있는 PagedAdapter입니다.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\0\n\u0002\b\u0011\b&\u0018\0*\u000e\b\0\u0010\u0002*\b\u0012\u0004\u0012\u00028\u00000\u0001*\b\b\u0001\u0010\u0004*\u00020\u00032\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0005B\u0007\u00a2\u0006\u0004\b\u001f\u0010 J\u001f\u0010\n\u001a\u00020\t2\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\n\u0010\u000bJ\u001f\u0010\f\u001a\u00020\t2\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\f\u0010\u000bJ\u001f\u0010\u000f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\u000f\u0010\u000bJ)\u0010\u0012\u001a\u00020\t2\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u00062\b\u0010\u0011\u001a\u0004\u0018\u00010\u0010H\u0014\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u000f\u0010\u0014\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0017\u0010\u0016\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u0016\u0010\u0017J\r\u0010\u0018\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0018\u0010\u0015J\u0019\u0010\u0019\u001a\u0004\u0018\u00018\u00002\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aR\u0016\u0010\u001c\u001a\u00020\u00068&@&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u0015R\u0016\u0010\u001e\u001a\u00020\u00068&@&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001d\u0010\u0015\u00a8\u0006!"}, d2 = {"Lcom/nhn/android/navertv/ui/adapter/paging/OffsetPagedAdapter;", "Lcom/nhn/android/navertv/ui/model/DiffItem;", "T", "Landroidx/recyclerview/widget/RecyclerView$e0;", "VH", "Lcom/nhn/android/navertv/ui/adapter/paging/BasePagedListAdapter;", "", "position", "count", "Lkotlin/t1;", "onPageItemInserted", "(II)V", "onPageItemRemoved", "fromPosition", "toPosition", "onPageItemMoved", "", "payload", "onPageItemChanged", "(IILjava/lang/Object;)V", "getItemCount", "()I", "getItemViewType", "(I)I", "getRealItemCount", "getItem", "(I)Lcom/nhn/android/navertv/ui/model/DiffItem;", "getFooterCount", "footerCount", "getHeaderCount", "headerCount", "<init>", "()V", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public abstract class OffsetPagedAdapter<T extends DiffItem<T>, VH extends RecyclerView.ViewHolder> extends BasePagedListAdapter<T, VH> {
    public abstract int getFooterCount();

    public abstract int getHeaderCount();

    @Nullable
    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter
    public T getItem(int position) {
        return super.getItem(RangesKt.coerceIn(position - getHeaderCount(), new IntRange(0, Math.max(0, getRealItemCount() - 1))));
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        int realItemCount = getRealItemCount();
        return realItemCount > 0 ? realItemCount + getHeaderCount() + getFooterCount() : realItemCount;
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return 1;
        }
        return position >= getItemCount() - getFooterCount() ? 2 : 0;
    }

    public final int getRealItemCount() {
        return super.getItemCount();
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        super.onPageItemChanged(position + getHeaderCount(), count, payload);
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter
    protected void onPageItemInserted(int position, int count) {
        super.onPageItemInserted(position + getHeaderCount(), count);
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter
    protected void onPageItemMoved(int fromPosition, int toPosition) {
        super.onPageItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
    }

    @Override // com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter
    protected void onPageItemRemoved(int position, int count) {
        super.onPageItemRemoved(position + getHeaderCount(), count);
    }
}

package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 의 Adapter 를 작성할 때 편리하게 사용할 수 있도록 만든 Base Class
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_ITEMS = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private final List<T> itemList;

    public BaseRecyclerAdapter() {
        this.itemList = Collections.synchronizedList(new ArrayList<>());
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * @return List<T> 객체를 반환한다. add/remove 등의 수정은 setItemList() 를 통해 각각의 데이터를 모두 다시 설정할 것을 권장한다.
     * 아래 제시된 방법의 코드는 잘 못된 것이다.
     *
     * <pre>{@code
     *
     * mAdapter.getItemList().addAll(itemList);
     * mAdapter.getItemList().add(item);
     * mAdapter.getItemList().remove(0);
     *
     * }
     * </pre>
     * 리스트를 변경한 경우 {@link #setItemList(List)} 을 실행해야 하는데, 여기서 {@link DiffUtil.Callback callback}을 통해서
     * {@link #areItemsTheSame(Object, Object)} and {@link #areContentsTheSame(Object, Object)}을 검사하여
     * 최종적으로 {@link RecyclerView Adapter} 에 반영을 하는게 올바르다고 판단된다.
     */
    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(@NonNull List<T> itemList) {
        // When the current list is empty, the diff is skipped and all new items are reported as
        // inserted from 0. An empty new list inserts 0 items.
        if (CollectionUtils.isEmpty(this.itemList)) {
            this.itemList.clear();
            this.itemList.addAll(itemList);
            notifyItemRangeInserted(0, itemList.size());
        } else {
            updateList(itemList);
        }
    }

    private void updateList(@NonNull final List<T> newItemList) {
        // The diff reads itemList, so it must be computed before itemList is cleared and refilled
        // below.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents are compared only for pairs already matched as the same item.
                return areItemsTheSame(oldItemPosition, newItemPosition)
                        && BaseRecyclerAdapter.this.areContentsTheSame(itemList.get(oldItemPosition), newItemList.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T o = itemList.get(oldItemPosition);
                T n = newItemList.get(newItemPosition);
                // A null on either side never matches, so the subclass methods only ever receive
                // non-null items.
                return n != null && o != null && BaseRecyclerAdapter.this.areItemsTheSame(o, n);
            }

            @Override
            public int getNewListSize() {
                return newItemList.size();
            }

            @Override
            public int getOldListSize() {
                return itemList.size();
            }
        });

        // The new items are in place before dispatch, so the bind calls triggered by
        // dispatchUpdatesTo read the new data.
        itemList.clear();
        itemList.addAll(newItemList);

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * These are package-private, so only subclasses in this package can implement them.
     */
    abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
}

/*
 * Lists daily free gift products with one header row at the top. getItemCount adds the header only
 * when there are products, getItemViewType marks position 0 as the header, and getItem shifts
 * adapter positions back by the header count before reading the underlying list. The header gets a
 * StubViewHolder that is never bound. Product rows set the model and the click listener as binding
 * variables on their layout.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.databinding.LayoutDailyFreeGiftHeaderBinding;
import com.nhn.android.navertv.databinding.LayoutDailyFreeGiftItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;

import d.g.i.a;

public class DailyFreeGiftAdapter extends BaseRecyclerViewAdapter<GiftProductUiModel, BindViewHolder<GiftProductUiModel>> {

    private final static int VIEW_TYPE_ITEMS = 0;
    private final static int VIEW_TYPE_HEADER = 1;
    private static final int HEADER_POSITION = 0;
    private static final int HEADER_COUNT = 1;


    private final OnItemClickListener<GiftProductUiModel> onItemClickListener;

    public DailyFreeGiftAdapter(OnItemClickListener<GiftProductUiModel> listener) {
        onItemClickListener = listener;
    }

    /**
     * An empty list gives 0 rather than 1, so a header is never shown alone. Five products, for
     * example, give six rows.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        if (count == 0) {
            return 0;
        }

        return count + HEADER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a product row.
        if (getHeaderPosition() == position) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEMS;
        }
    }

    /**
     * Adapter position 1 reads list index 0, position 2 reads index 1, and so on. onBindViewHolder
     * calls this only for product rows.
     */
    @Override
    public GiftProductUiModel getItem(int position) {
        // header 개수만큼 빼서 실제 아이템 위치로 변환한다.
        position = a.c(position - HEADER_COUNT, 0, getItemCount() - 1);
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder<GiftProductUiModel> holder, int position) {
        // Uses the holder's own view type, which onCreateViewHolder fixed for that holder, to
        // decide what to bind.
        final int viewType = holder.getItemViewType();

        switch (viewType) {
            // The header has no data to bind.
            case VIEW_TYPE_HEADER:
                break;

            case VIEW_TYPE_ITEMS:
                final GiftProductUiModel item = getItem(position);
                holder.bind(item);
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public BindViewHolder<GiftProductUiModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new StubViewHolder(LayoutDailyFreeGiftHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_ITEMS:
                return new ItemViewHolder(LayoutDailyFreeGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onItemClickListener);

            default:
                break;
        }

        // default - empty stub holder
        return new StubViewHolder(new View(parent.getContext()));
    }

    /**
     * Fixed at 0, and getItemViewType compares positions against it.
     */
    public int getHeaderPosition() {
        return HEADER_POSITION;
    }

    static class ItemViewHolder extends BindViewHolder<GiftProductUiModel> {

        private final LayoutDailyFreeGiftItemBinding binding;
        private final OnItemClickListener<GiftProductUiModel> onItemClickListener;

        ItemViewHolder(LayoutDailyFreeGiftItemBinding binding, OnItemClickListener<GiftProductUiModel> listener) {
            super(binding.getRoot());
            this.binding = binding;
            onItemClickListener = listener;
        }

        /**
         * executePendingBindings applies the new model at once, so a recycled row does not briefly
         * show the previous product.
         */
        @Override
        public void bind(@Nullable GiftProductUiModel item) {
            binding.setGiftProductUiModel(item);
            binding.setOnItemClickListener(onItemClickListener);
            binding.executePendingBindings();
        }
    }
}

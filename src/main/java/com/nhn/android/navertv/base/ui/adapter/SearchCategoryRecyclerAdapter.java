/*
 * Lists search categories as rows showing each category's name. Clicks on a row go to the
 * OnItemClickListener given at construction, along with that row's CategoryDataUiModel.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.databinding.LayoutSearchCategoryItemBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchCategoryRecyclerAdapter extends BaseRecyclerViewAdapter<CategoryDataUiModel, SearchCategoryRecyclerAdapter.ViewHolder>{

    private final OnItemClickListener<CategoryDataUiModel> onItemClickListener;

    public SearchCategoryRecyclerAdapter(OnItemClickListener<CategoryDataUiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutSearchCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so the id moves with the index rather than staying with
        // the item.
        return position;
    }

    /**
     * Non-static, so the click handler can reach the adapter's getItem and onItemClickListener.
     */
    public class ViewHolder extends BindViewHolder<CategoryDataUiModel> {

        private final LayoutSearchCategoryItemBinding binding;

        public ViewHolder(LayoutSearchCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder, and the position is looked up at click
            // time, so a recycled row reports whichever item it currently shows.
            itemView.setOnClickListener(OnSingleClickListener.wrap(v -> {
                // NO_POSITION means the holder has no current adapter position (for example while
                // being removed), so the click is dropped instead of calling getItem with -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(SearchCategoryRecyclerAdapter.this.getItem(getAdapterPosition()));
                }
            }));
        }

        @Override
        public void bind(@Nullable CategoryDataUiModel categoryDataUiModel) {
            // A null model leaves the row's previous text in place.
            if (categoryDataUiModel == null) {
                return;
            }
            binding.categoryName.setText(categoryDataUiModel.getCategoryName());
            binding.executePendingBindings();
        }
    }
}

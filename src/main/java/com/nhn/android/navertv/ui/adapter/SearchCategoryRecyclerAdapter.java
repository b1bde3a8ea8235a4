/*
 * Lists search categories by name and reports a tap with the tapped Category. Each holder attaches
 * its click listener once, in its constructor, and finds the item from its adapter position at tap
 * time, so rows that moved still report the right category. Item ids are the positions.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.databinding.LayoutSearchCategoryItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;

public class SearchCategoryRecyclerAdapter extends BaseRecyclerViewAdapter<Category, SearchCategoryRecyclerAdapter.ViewHolder> {
	private final OnItemClickListener<Category> onItemClickListener;

	/**
	 * The holder is an inner class so it can reach the adapter's listener and getItem.
	 */
	public class ViewHolder extends BindViewHolder<Category> {
		private final LayoutSearchCategoryItemBinding binding;

		public ViewHolder(LayoutSearchCategoryItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			itemView.setOnClickListener(OnSingleClickListener.wrap(v -> onItemViewClicked(v)));
		}

		private void onItemViewClicked(View v) {
			// The position is NO_POSITION while the row is being removed or waiting for layout;
			// taps then are ignored.
			if (getAdapterPosition() != RecyclerView.NO_POSITION) {
				onItemClickListener.onClick(getItem(getAdapterPosition()));
			}
		}

		@Override
		public void bind(@Nullable Category item) {
			// A null category leaves the row as it was.
			if (item == null) {
				return;
			}
			binding.categoryName.setText(item.getCategoryName());
			binding.executePendingBindings();
		}
	}

	public SearchCategoryRecyclerAdapter(OnItemClickListener<Category> listener) {
		onItemClickListener = listener;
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
		// The id equals the position, so the row at position 3 has id 3 whatever category it
		// holds.
		return position;
	}

}

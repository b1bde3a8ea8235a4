/*
 * Shows recent search strings, one text view per row. Every row's text view gets the same
 * View.OnClickListener given at construction, so that listener receives only the clicked view,
 * with no item or position. The diff matches strings by equality and treats a string as its own
 * content.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutSearchRecentlyItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.StringUtils;

public class SearchRecentlyRecyclerAdapter extends BaseRecyclerAdapter<String, SearchRecentlyRecyclerAdapter.ViewHolder> {

	private final View.OnClickListener onSearchItemClickListener;

	public SearchRecentlyRecyclerAdapter(View.OnClickListener onSearchItemClickListener) {
		this.onSearchItemClickListener = onSearchItemClickListener;
	}

	@Override
	boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		return StringUtils.equals(oldItem, newItem);
	}

	@Override
	boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		// A string has no content apart from itself, so same identity means same contents.
		return areItemsTheSame(oldItem, newItem);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		LayoutSearchRecentlyItemBinding binding = holder.binding;
		String text = getItem(position);
		// Blank or null entries become "" so a recycled row does not keep the previous row's text.
		if (StringUtils.isBlank(text)) {
			text = "";
		}
		binding.searchRecentlyText.setText(text);
		// The constructor's listener is wrapped again on each bind.
		binding.searchRecentlyText.setOnClickListener(OnSingleClickListener.wrap(onSearchItemClickListener));

		binding.executePendingBindings();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutSearchRecentlyItemBinding binding =
				DataBindingUtil.inflate(
						LayoutInflater.from(parent.getContext()),
						R.layout.layout_search_recently_item, parent,
						false);
		return new ViewHolder(binding);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private final LayoutSearchRecentlyItemBinding binding;

		public ViewHolder(LayoutSearchRecentlyItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

		}

	}

}

/*
 * Shows recent search terms as clickable text rows. Diffing compares the strings themselves, and
 * every row shares the single click listener given by the caller, which receives the clicked view.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.LayoutSearchRecentlyItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public class SearchRecentlyRecyclerAdapter extends BaseRecyclerAdapter<String, SearchRecentlyRecyclerAdapter.ViewHolder> {

	private final View.OnClickListener onSearchItemClickListener;

	public SearchRecentlyRecyclerAdapter(View.OnClickListener onSearchItemClickListener) {
		this.onSearchItemClickListener = onSearchItemClickListener;
	}

	@Override
	protected boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		// A string is both its own identity and its own content, so areContentsTheSame reuses this
		// check.
		return StringUtils.equals(oldItem, newItem);
	}

	@Override
	protected boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		return areItemsTheSame(oldItem, newItem);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		LayoutSearchRecentlyItemBinding binding = holder.binding;
		String text = getItem(position);
		// Blank entries are shown as an empty string rather than passed through unchanged.
		binding.searchRecentlyText.setText(StringUtils.isBlank(text) ? "" : text);
		// Only the View goes to the caller's listener; no item or position is attached here.
		binding.searchRecentlyText.setOnClickListener(OnSingleClickListener.wrap(onSearchItemClickListener));
		binding.executePendingBindings();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_search_recently_item, parent, false));
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private final LayoutSearchRecentlyItemBinding binding;

		public ViewHolder(LayoutSearchRecentlyItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}

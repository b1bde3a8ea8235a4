/*
 * Lists autocomplete suggestions and highlights the current search text inside each one, using a
 * medium font and the highlight color. setSearchText must be called before rows bind, because
 * String.contains throws on a null argument. Each row stores its suggestion as the view tag, and
 * one shared listener reads the tag back and forwards non-blank text to SearchItemClickListener.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.databinding.LayoutSearchAutoCompleteItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.SearchItemClickListener;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

public class SearchAutoCompleteResultAdapter extends BaseRecyclerAdapter<String, SearchAutoCompleteResultAdapter.ViewHolder> {


	private final SearchItemClickListener searchItemClickListener;
	private String searchText;

	public SearchAutoCompleteResultAdapter(SearchItemClickListener searchItemClickListener) {
		this.searchItemClickListener = searchItemClickListener;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	@Override
	boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		// With both checks returning false, every diff sees each suggestion as a new row, so each
		// new list removes and reinserts all rows.
		return false;
	}

	@Override
	boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
		return false;
	}

	/**
	 * One listener instance serves every row; it reads the suggestion from the clicked view's tag,
	 * so it needs no position.
	 */
	private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String text = (String) v.getTag();
			// A blank or missing tag is ignored.
			if (StringUtils.isBlank(text)) {
				return;
			}

			searchItemClickListener.onClickSearchItem(text);
		}
	};

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		LayoutSearchAutoCompleteItemBinding binding = holder.binding;
		String text = getItem(position);
		// A blank suggestion returns early, so a recycled view keeps the text, tag and listener it
		// had before.
		if (StringUtils.isBlank(text)) {
			return;
		}

		// For the suggestion "drama show" and the search text "show", the highlighter marks
		// "show"; text without the search text is shown plain.
		if (text.contains(searchText)) {
			TextHighlighter textHighlighter =
					new TextHighlighter.Builder(binding.getRoot().getContext())
							.setRawText(text)
							.addHighlight(
									new TextHighlighter.Highlight.Builder(searchText)
											.setColorResId(R.color.color_search_auto_complete_text_highlight)
											.setFont(Font.MEDIUM)
											.build()
							)
							.build();



			binding.searchAutoCompleteResultText.setText(textHighlighter.get());
		} else {
			binding.searchAutoCompleteResultText.setText(text);
		}


		// The tag must be set before a click can happen, since the shared listener reads the
		// suggestion from it.
		binding.searchAutoCompleteResultText.setTag(text);
		binding.searchAutoCompleteResultText.setOnClickListener(OnSingleClickListener.wrap(onItemClickListener));


		binding.executePendingBindings();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutSearchAutoCompleteItemBinding binding =
				DataBindingUtil.inflate(
						LayoutInflater.from(parent.getContext()),
						R.layout.layout_search_auto_complete_item, parent,
						false);
		return new ViewHolder(binding);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private final LayoutSearchAutoCompleteItemBinding binding;

		public ViewHolder(LayoutSearchAutoCompleteItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

}

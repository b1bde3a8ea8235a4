/*
 * Shows autocomplete suggestions for a search box, with the typed text highlighted inside each
 * suggestion. The caller sets the current query with setSearchText before binding. During binding,
 * each row stores its suggestion as the view tag. A single shared click handler reads that tag
 * back and passes non-blank text to the SearchItemClickListener given at construction.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.databinding.LayoutSearchAutoCompleteItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.SearchItemClickListener;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

import androidx.annotation.NonNull;

public class SearchAutoCompleteResultAdapter extends BaseRecyclerAdapter<String, SearchAutoCompleteResultAdapter.ViewHolder> {

    /**
     * The query to highlight, which may change between binds; a row only reflects a new value once
     * it is rebound.
     */
    private String searchText;
    private final SearchItemClickListener searchItemClickListener;

    /**
     * One shared instance serves every row. The clicked text comes from the view tag set in
     * onBindViewHolder, not from a captured position.
     */
    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = (String) v.getTag();
            // Blank tags are ignored, so the listener never receives an empty search.
            if (StringUtils.isBlank(text)) {
                return;
            }

            searchItemClickListener.onClickSearchItem(text);
        }
    };

    public SearchAutoCompleteResultAdapter(SearchItemClickListener listener) {
        this.searchItemClickListener = listener;
    }

    /**
     * Always reports the two strings as different items, whatever their text.
     */
    @Override
    protected boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return false;
    }

    /**
     * Always reports the contents as different as well, matching areItemsTheSame.
     */
    @Override
    protected boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return false;
    }

    /**
     * Only stores the query; it does not rebind rows that are already shown.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutSearchAutoCompleteItemBinding binding = holder.binding;
        String text = getItem(position);
        // A blank suggestion returns before the text, tag and click handler are set.
        if (StringUtils.isBlank(text)) {
            return;
        }

        // Matching ignores case, so with the query "spider", the suggestion "Spider-Man" takes
        // this branch and is styled with the highlight color resource and Font.MEDIUM.
        if (StringUtils.containsIgnoreCase(text, searchText)) {
            TextHighlighter textHighlighter = new TextHighlighter.Builder(binding.getRoot().getContext())
                    .setRawText(text)
                    .setCaseSensitive(false)
                    .addHighlight(new TextHighlighter.Highlight.Builder(searchText)
                            .setColorResId(R.color.color_search_auto_complete_text_highlight)
                            .setFont(Font.MEDIUM)
                            .build()
                    )
                    .build();
            binding.searchAutoCompleteResultText.setText(textHighlighter.get());
        } else
            binding.searchAutoCompleteResultText.setText(text);

        // The tag is the raw suggestion, not the styled text, so the click handler gets plain
        // text.
        binding.searchAutoCompleteResultText.setTag(text);
        binding.searchAutoCompleteResultText.setOnClickListener(OnSingleClickListener.wrap(onItemClickListener));
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_search_auto_complete_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutSearchAutoCompleteItemBinding binding;

        public ViewHolder(LayoutSearchAutoCompleteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds the header row of a library list. The row has an edit button and a sort button, and the
 * sort button's label comes from either the sort order or the category filter, chosen by the edit
 * type fixed at construction. init attaches both click listeners once, and they forward to an
 * optional LibraryHeaderItemClickListener. bind only updates visibility and text from a HeaderInfo
 * snapshot.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.LibraryFilter;
import com.nhn.android.navertv.databinding.LayoutMySortHeaderItemBinding;
import com.nhn.android.navertv.edit.EditType;
import com.nhn.android.navertv.listener.LibraryHeaderItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;

public class LibraryHeaderViewHolder extends BindViewHolder<LibraryHeaderViewHolder.HeaderInfo> {
    private final LayoutMySortHeaderItemBinding binding;

    @Nullable
    private final LibraryHeaderItemClickListener listener;

    @NonNull
    private final EditType editType;

    public LibraryHeaderViewHolder(@NonNull LayoutMySortHeaderItemBinding binding,
                                   @Nullable LibraryHeaderItemClickListener listener,
                                   @NonNull EditType editType) {

        super(binding);

        this.binding = binding;
        this.listener = listener;
        this.editType = editType;

        init();
    }

    private void onEditButtonClicked(View v) {
        if (listener != null) {
            listener.onEditButtonClick();
        }
    }

    /**
     * Unlike the edit callback, which gets nothing, the sort callback receives the clicked view.
     */
    private void onSortButtonClicked(View v) {
        if (listener != null) {
            listener.onSortButtonClick(v);
        }
    }

    private void init() {
        binding.editButton.setOnClickListener(OnSingleClickListener.wrap(this::onEditButtonClicked));
        binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(this::onSortButtonClicked));
    }

    @Override
    public void bind(@Nullable HeaderInfo headerInfo) {
        // A null header leaves the row exactly as it was last bound.
        if (headerInfo == null) {
            return;
        }

        // With no items there is nothing to edit, so the edit button is removed from the layout
        // rather than merely made invisible.
        binding.editButton.setVisibility(headerInfo.isItemsEmpty ? View.GONE : View.VISIBLE);
        // Series libraries label the button with the current sort, and every other edit type shows
        // the category instead. Only the matching HeaderInfo field is read.
        if (editType instanceof EditType.LibrarySeries) {
            binding.sortButton.setText(headerInfo.sort.getMenuStringResId());
        } else {
            binding.sortButton.setText(headerInfo.category.getMenuStringResId());
        }
        binding.executePendingBindings();
    }

    /**
     * A snapshot that bind reads. Its private fields are readable here because the class is nested
     * inside the holder.
     */
    public static class HeaderInfo {
        private final LibraryFilter.Sort sort;
        private final LibraryFilter.Category category;
        private final boolean isItemsEmpty;

        public HeaderInfo(LibraryFilter.Sort sort, LibraryFilter.Category category, boolean isItemsEmpty) {
            this.sort = sort;
            this.category = category;
            this.isItemsEmpty = isItemsEmpty;
        }
    }
}

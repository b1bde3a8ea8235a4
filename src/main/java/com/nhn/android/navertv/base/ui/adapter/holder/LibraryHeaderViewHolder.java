/*
 * Builds the header row of a library list. It hides the edit button when the list has no items,
 * and it labels the sort button with either the sort order or the category. Which of the two it
 * shows depends on the edit type fixed at construction. Click handlers are attached once, in the
 * constructor, and pass edit and sort taps to an optional listener.
 */
package com.nhn.android.navertv.base.ui.adapter.holder;

import android.view.View;

import com.nhn.android.navertv.base.constants.LibraryFilter;
import com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding;
import com.nhn.android.navertv.base.edit.EditType;
import com.nhn.android.navertv.base.listener.LibraryHeaderItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LibraryHeaderViewHolder extends BindViewHolder<LibraryHeaderViewHolder.HeaderInfo> {
    /**
     * An immutable snapshot of the header state; bind reads its private fields directly, which the
     * nesting allows.
     */
    public static class HeaderInfo {
        private final boolean isItemsEmpty;
        private final LibraryFilter.Sort sort;
        private final LibraryFilter.Category category;

        public HeaderInfo(LibraryFilter.Sort sort, LibraryFilter.Category category, boolean isItemsEmpty) {
            this.sort = sort;
            this.category = category;
            this.isItemsEmpty = isItemsEmpty;
        }
    }

    private final LayoutMySortHeaderItemBinding binding;

    @Nullable
    private final LibraryHeaderItemClickListener listener;

    @NonNull
    private final EditType editType;

    public LibraryHeaderViewHolder(@NonNull LayoutMySortHeaderItemBinding binding, @Nullable LibraryHeaderItemClickListener listener, @NonNull EditType editType) {
        super(binding);
        this.binding = binding;
        this.listener = listener;
        this.editType = editType;
        // Handlers are attached here, once per holder, rather than on every bind; each one checks
        // for a null listener, so taps do nothing when none was given.
        init();
    }

    private void init() {
        binding.editButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onEditButtonClick();
            }
        }));

        binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onSortButtonClick(v);
            }
        }));
    }

    @Override
    public void bind(@Nullable HeaderInfo item) {
        // A null item leaves the row exactly as the last bind set it.
        if (item == null) return;

        binding.editButton.setVisibility(item.isItemsEmpty ? View.GONE : View.VISIBLE);

        // Series libraries show the sort order, others the category
        if (editType instanceof EditType.LibrarySeries) {
            // Only the field that matches the edit type is read, so the other one may be null; the
            // one that is read must not be.
            binding.sortButton.setText(item.sort.getMenuStringResId());
        } else {
            binding.sortButton.setText(item.category.getMenuStringResId());
        }
        // Evaluates pending binding changes right away, so the row is correct before it is drawn.
        binding.executePendingBindings();
    }
}

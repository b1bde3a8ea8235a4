/*
 * Builds the footer row of the series library and wires its show-all-series button to an optional
 * listener, once, at construction. It uses StubViewHolder's binding constructor, so it has no
 * binder and binds no item data.
 */
package com.nhn.android.navertv.base.ui.adapter.holder;

import com.nhn.android.navertv.base.databinding.LayoutLibrarySeriesFooterItemBinding;
import com.nhn.android.navertv.base.listener.LibraryFooterItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LibrarySeriesFooterViewHolder extends StubViewHolder {

    private final LayoutLibrarySeriesFooterItemBinding binding;

    @Nullable
    private final LibraryFooterItemClickListener listener;

    public LibrarySeriesFooterViewHolder(@NonNull LayoutLibrarySeriesFooterItemBinding binding, @Nullable LibraryFooterItemClickListener listener) {
        super(binding);
        this.binding = binding;
        this.listener = listener;
        init();
    }

    private void init() {
        binding.showAllSeriesButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            // The listener is nullable; with none given, taps on the button are ignored.
            if (listener != null) {
                listener.onAllSeriesShowButtonClick();
            }
        }));
    }

}

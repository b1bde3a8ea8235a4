/*
 * Footer row for the library series list. Its only behavior is a show-all-series button that
 * passes taps to an optional listener. It is built through StubViewHolder's binding constructor,
 * which leaves no Binder, so binding a model to it does nothing and the listener set in init is
 * its whole job.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.databinding.LayoutLibrarySeriesFooterItemBinding;
import com.nhn.android.navertv.listener.LibraryFooterItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;

public class LibrarySeriesFooterViewHolder extends StubViewHolder {
    private final LayoutLibrarySeriesFooterItemBinding binding;

    @Nullable
    private final LibraryFooterItemClickListener listener;

    public LibrarySeriesFooterViewHolder(@NonNull LayoutLibrarySeriesFooterItemBinding binding,
                                         @Nullable LibraryFooterItemClickListener listener) {

        super(binding);

        this.binding = binding;
        this.listener = listener;

        init();
    }

    private void onShowAllSeriesClicked(View v) {
        if (listener != null) {
            listener.onAllSeriesShowButtonClick();
        }
    }

    private void init() {
        binding.showAllSeriesButton.setOnClickListener(OnSingleClickListener.wrap(this::onShowAllSeriesClicked));
    }
}

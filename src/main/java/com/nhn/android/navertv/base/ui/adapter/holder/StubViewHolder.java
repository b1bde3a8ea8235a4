/*
 * A holder whose bind passes the item to its root view when that view implements Binder, and
 * otherwise does nothing.
 */
package com.nhn.android.navertv.base.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Only the View constructor can set binder; the ViewBinding constructor leaves it null, so bind is
 * a no-op for holders built from a binding.
 */
public class StubViewHolder extends BindViewHolder {

    public interface Binder<T> {
        void bind(@Nullable T item);
    }

    @Nullable
    private Binder binder;

    public StubViewHolder(@NonNull View itemView) {
        super(itemView);

        // Views that can bind themselves receive the bound item directly
        if (itemView instanceof Binder) {
            binder = (Binder) itemView;
        }
    }

    public StubViewHolder(@NonNull ViewBinding binding) {
        super(binding);
    }

    @Override
    public void bind(@Nullable Object item) {
        if (binder != null) {
            binder.bind(item);
        }
    }
}

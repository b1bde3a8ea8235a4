/*
 * A generic holder whose bind passes the model to the item view when that view implements Binder,
 * and otherwise does nothing.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StubViewHolder extends BindViewHolder {

    public interface Binder<T> {
        void bind(@Nullable T model);
    }

    @Nullable
    private Binder binder;

    public StubViewHolder(@NonNull View itemView) {
        super(itemView);

        if (itemView instanceof Binder) {
            binder = (Binder) itemView;
        }
    }

    @Override
    public void bind(@Nullable Object model) {
        if (binder != null) {
            binder.bind(model);
        }
    }

    /**
     * This constructor leaves binder null, so bind is a no-op for holders built this way.
     */
    public StubViewHolder(@NonNull ViewDataBinding binding) {
        super(binding);
    }
}

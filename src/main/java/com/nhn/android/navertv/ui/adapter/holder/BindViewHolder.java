/*
 * Base for recycler view holders that fill their view from one model of type T; subclasses build
 * it from a root view or a data binding, and bind must accept null.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindViewHolder<T> extends RecyclerView.ViewHolder {

    public BindViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    public BindViewHolder(@NonNull final ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract void bind(@Nullable final T model);

}

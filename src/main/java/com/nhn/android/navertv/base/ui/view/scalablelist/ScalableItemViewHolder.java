/*
 * Base holder for items in ScalableRecyclerView. Only holders that extend it receive the scale
 * factors computed on layout and on horizontal scroll.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public abstract class ScalableItemViewHolder extends RecyclerView.ViewHolder {
    public ScalableItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onItemViewScale(@NotNull View itemView, float scaleX, float scaleY);
}

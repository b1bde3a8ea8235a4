package com.nhn.android.navertv.ui.view.scalablelist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.annotations.NotNull;

/**
 * 아이템이 스케일링(scaling) 되어야 하는 경우 ScalableItemViewHolder를 상속 받는다.
 *
 * 부모 클래스: {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}
 */
abstract public class ScalableItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Creates a new ViewHolder that holds a View of the given layout.
     *
     * @param itemView The View that you want this ViewHolder to hold.
     */
    public ScalableItemViewHolder(@NonNull View itemView) {
        // The list never applies scale to itemView itself. It only passes values to
        // onItemViewScale for each attached child after every layout and horizontal scroll, so
        // subclasses must apply them, and cheaply.
        super(itemView);
    }

    /**
     * ItemView가 Scaling 되었을 경우 호출 됩니다.
     *
     * @param itemView ItemView
     * @param scaleX   X축 스케일 값(Scale value on the X axis)
     * @param scaleY   Y축 스케일 값(Scale value on the Y axis)
     */
    abstract public void onItemViewScale(@NotNull View itemView, float scaleX, float scaleY);
}

/*
 * A RecyclerView that passes its size changes on to its layout manager when that manager is an
 * EpisodeSliderLayoutManager; in every other way it behaves as a plain RecyclerView.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.layoutmanager.EpisodeSliderLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EpisodeNavigationRecyclerView extends RecyclerView {

    public EpisodeNavigationRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EpisodeNavigationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EpisodeNavigationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs first, so the view's own handling of the new size is done before the
        // layout manager is told. Other layout managers get no call.
        super.onSizeChanged(w, h, oldw, oldh);
        final LayoutManager layoutManager = getLayoutManager();

        if (layoutManager instanceof EpisodeSliderLayoutManager) {
            ((EpisodeSliderLayoutManager) layoutManager).onViewSizeChanged(w, h, oldw, oldh);
        }
    }

}

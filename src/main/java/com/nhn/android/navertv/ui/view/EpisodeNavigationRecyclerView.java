/*
 * Handles size changes in the base RecyclerView first and then passes the new and old sizes on to
 * an EpisodeSliderLayoutManager, so that manager sees the size the view already has. With any
 * other layout manager the view behaves like a plain RecyclerView.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.layoutmanager.EpisodeSliderLayoutManager;

/**
 * onSizeChanged 시 레이아웃 매니저가 {@link EpisodeSliderLayoutManager}이면
 * {@link EpisodeSliderLayoutManager#onViewSizeChanged(int, int, int, int)}를 호출하는 RecyclerView입니다.
 */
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
		super.onSizeChanged(w, h, oldw, oldh);
		RecyclerView.LayoutManager layoutManager = getLayoutManager();
		// The instanceof check is also false when no layout manager is set, so nothing is passed
		// on in that case.
		if (layoutManager instanceof EpisodeSliderLayoutManager) {
			((EpisodeSliderLayoutManager) layoutManager).onViewSizeChanged(w, h, oldw, oldh);
		}
	}

}

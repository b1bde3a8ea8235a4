/*
 * Holds the category screen's views (a tab layout, a title bar with back button, a separator line
 * and a view pager) and its one bindable showTitle flag, plus static helpers that inflate or bind
 * R.layout.fragment_category. FragmentCategoryBindingImpl supplies setShowTitle, which marks the
 * flag dirty and schedules a rebind that toggles the title and separator together.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.TitleWithBackView;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentCategoryBinding extends ViewDataBinding {

	@NonNull
	public final ChainTabLayout tabLayout;
	@NonNull
	public final TitleWithBackView titleWithBackView;
	@NonNull
	public final View topSeparatorLine;
	@NonNull
	public final FixedViewPager viewPager;
	/**
	 * Read by the subclass's binding pass; false, the default, hides the title bar and the
	 * separator.
	 */
	@Bindable
	protected boolean mShowTitle;

	protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ChainTabLayout tabLayout
		, TitleWithBackView titleWithBackView
		, View topSeparatorLine
		, FixedViewPager viewPager
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.titleWithBackView = titleWithBackView;
		this.topSeparatorLine = topSeparatorLine;
		this.viewPager = viewPager;
	}

	public boolean getShowTitle() {
		return mShowTitle;
	}
	/**
	 * The getter only reads the stored field; this setter is what marks the flag dirty and
	 * schedules a rebind.
	 */
	public abstract void setShowTitle(boolean ShowTitle);

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object bindingComponent) {
		// Inflates R.layout.fragment_category through the given binding component; attachToRoot
		// decides whether the view is added to root.
		return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object bindingComponent) {
		// Uses a null parent and no attachment, so the caller must add the returned root view.
		return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, null, false, bindingComponent);
	}

	public static FragmentCategoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static  FragmentCategoryBinding bind(@NonNull View view,@Nullable Object bindingComponent) {
		// Binds an existing view of this layout instead of inflating a new one.
		return (FragmentCategoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_category);
	}
}

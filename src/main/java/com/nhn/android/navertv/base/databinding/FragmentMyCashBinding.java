/*
 * Exposes the four views of the fragment_my_cash layout as final fields and provides static
 * factories that produce a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentMyCashBinding extends ViewDataBinding {
  @NonNull
  public final ChainTabLayout tabLayout;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  @NonNull
  public final FixedViewPager viewPager;

  protected FragmentMyCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChainTabLayout tabLayout, TitleWithBackView titleWithBackView, View topSeparatorLine,
      FixedViewPager viewPager) {
    // The subclass passes its local field count, and the views arrive already cast from the mapped
    // binding slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_cash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, as with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_cash, null, false, component);
  }

  public static FragmentMyCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_my_cash tree; the layout id tells the
    // library which binding to build.
    return (FragmentMyCashBinding)bind(component, view, R.layout.fragment_my_cash);
  }
}

/*
 * Binding for the activity_npay layout that exposes one FragmentContainerView. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to their deprecated
 * counterparts. Those counterparts inflate or bind with R.layout.activity_npay and return the
 * subclass instance for that layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityNpayBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never changed; annotated as never null.
   */
  @NonNull
  public final FragmentContainerView npayRootContainer;

  protected ActivityNpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView npayRootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npayRootContainer = npayRootContainer;
  }

  @NonNull
  public static ActivityNpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_npay, null, false, component);
  }

  @NonNull
  public static ActivityNpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_npay, root, attachToRoot, component);
  }

  public static ActivityNpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNpayBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the inherited bind and casts the result to ActivityNpayBinding.
    return (ActivityNpayBinding)bind(component, view, R.layout.activity_npay);
  }
}

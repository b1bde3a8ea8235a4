/*
 * Binding for the activity_delegation layout that exposes its FragmentContainerView as a field.
 * Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_delegation and returns the concrete binding for
 * that layout.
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

public abstract class ActivityDelegationBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; ActivityDelegationBindingImpl passes the layout's root view here.
   */
  @NonNull
  public final FragmentContainerView delegationFragmentContainer;

  protected ActivityDelegationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView delegationFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delegationFragmentContainer = delegationFragmentContainer;
  }

  @NonNull
  public static ActivityDelegationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a view with no parent, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delegation, null, false, component);
  }

  @NonNull
  public static ActivityDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delegation, root, attachToRoot, component);
  }

  public static ActivityDelegationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDelegationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first, then the view and this layout's id, to ViewDataBinding's static
    // bind, and casts the result to this type.
    return (ActivityDelegationBinding)bind(component, view, R.layout.activity_delegation);
  }
}

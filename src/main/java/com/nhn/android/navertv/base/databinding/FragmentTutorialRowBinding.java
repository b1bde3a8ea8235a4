/*
 * Holds the single SimpleDraweeView of the tutorial row layout, plus static factories that create
 * this binding from an existing view or by inflating R.layout.fragment_tutorial_row. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones
 * that take it, which pass the layout id to ViewDataBinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public abstract class FragmentTutorialRowBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView tutorialImage;

  /**
   * tutorialImage is final and set only here; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentTutorialRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView tutorialImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialImage = tutorialImage;
  }

  public static FragmentTutorialRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialRowBinding)bind(component, view, R.layout.fragment_tutorial_row);
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return (FragmentTutorialRowBinding)inflateInternal(inflater, R.layout.fragment_tutorial_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the overload above but without a parent: root is null and attachToRoot
    // is false, so the views come back detached.
    return (FragmentTutorialRowBinding)inflateInternal(inflater, R.layout.fragment_tutorial_row, null, false, component);
  }
}

/*
 * Declares typed, non-null references to the seven views of the tutorial layout, plus static
 * factories that produce a binding either from an existing view (bind) or by inflating
 * R.layout.fragment_tutorial (inflate). A subclass finds the views and passes them to the
 * protected constructor, and because the fields are final they never change afterwards. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.ViewPagerIndicator;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final View loginButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final AppCompatImageView naverLogo;

  @NonNull
  public final View tutorialContentBackground;

  @NonNull
  public final FixedViewPager tutorialViewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it; the view arguments are stored as given.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, View loginButton, TextView loginText, AppCompatImageView naverLogo,
      View tutorialContentBackground, FixedViewPager tutorialViewPager,
      ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.naverLogo = naverLogo;
    this.tutorialContentBackground = tutorialContentBackground;
    this.tutorialViewPager = tutorialViewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this abstract type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; when it is false, root only
    // supplies layout parameters.
    return (FragmentTutorialBinding)inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the inflated views come back
    // detached and without parent layout parameters.
    return (FragmentTutorialBinding)inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }
}

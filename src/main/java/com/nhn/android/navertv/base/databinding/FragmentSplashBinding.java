/*
 * Gives typed access to the splash layout by holding its two views, a status-bar placeholder Space
 * and the Lottie logo view, and offers static factories that inflate or bind
 * R.layout.fragment_splash. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final Space fakeStatusBar;

  @NonNull
  public final LottieAnimationView splashLogo;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space fakeStatusBar, LottieAnimationView splashLogo) {
    // The caller supplies the observed-field count; FragmentSplashBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.splashLogo = splashLogo;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and the root's XML layout params have
    // no parent to resolve against.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view is the one for fragment_splash.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}

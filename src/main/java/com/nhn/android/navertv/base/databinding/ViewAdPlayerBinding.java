/*
 * Declares the data-binding holder for the ad player layout: the back button, the "playing" label,
 * the ad UI containers and the player view. It declares no bindable variables, so the concrete
 * binding only holds view references. The static factories pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which return the binding registered for that layout. The non-deprecated
 * overloads supply DataBindingUtil's default component and then delegate.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callers reach the views through these final fields and construct instances only through the
 * factories below.
 */
public abstract class ViewAdPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View adPlayerBackButton;

  @NonNull
  public final TextView adPlayingTextView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ConstraintLayout adUiRootContainer;

  @NonNull
  public final PlayerView playerView;

  protected ViewAdPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adPlayerBackButton, TextView adPlayingTextView, FrameLayout adUiContainer,
      ConstraintLayout adUiRootContainer, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlayerBackButton = adPlayerBackButton;
    this.adPlayingTextView = adPlayingTextView;
    this.adUiContainer = adUiContainer;
    this.adUiRootContainer = adUiRootContainer;
    this.playerView = playerView;
  }

  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated view_ad_player layout for the cast below to hold.
   */
  public static ViewAdPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ViewAdPlayerBinding>inflateInternal(inflater, R.layout.view_ad_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<ViewAdPlayerBinding>inflateInternal(inflater, R.layout.view_ad_player, null, false, component);
  }

  @Deprecated
  public static ViewAdPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.view_ad_player is a ViewAdPlayerBinding.
    return (ViewAdPlayerBinding)bind(component, view, R.layout.view_ad_player);
  }
}

/*
 * Typed holder for the views of the view_ad_player layout: the protected constructor stores five
 * view references supplied by a subclass, and the static bind and inflate methods pass
 * R.layout.view_ad_player to the data binding library and cast the result back to this type.
 * Overloads without a component argument forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in either bind or inflateInternal.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nhn.android.navertv.R;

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

  /**
   * Only a subclass calls this; the views must already be found in the inflated tree, and
   * _localFieldCount tells the superclass how many observable fields to watch, which the shown
   * subclass sets to zero.
   */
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

  public static ViewAdPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by this layout id, so the cast holds only when the view
    // was inflated from view_ad_player.
    return (ViewAdPlayerBinding)bind(component, view, R.layout.view_ad_player);
  }

  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's XML layout parameters are not
    // applied until the view is added somewhere.
    return (ViewAdPlayerBinding)inflateInternal(inflater, R.layout.view_ad_player, null, false, component);
  }

  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewAdPlayerBinding)inflateInternal(inflater, R.layout.view_ad_player, root, attachToRoot, component);
  }
}

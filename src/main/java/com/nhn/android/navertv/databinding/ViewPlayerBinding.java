/*
 * Holds typed references to six views of the player layout: the video container, the shutter,
 * subtitles, the loading and tutorial views, and the control placeholder. It also offers static
 * entry points that inflate or bind that layout. Every bind and inflate overload funnels into
 * ViewDataBinding's bind or inflateInternal with R.layout.view_player, and fills in
 * DataBindingUtil's default component when none is passed. The concrete subclass supplies the
 * views through the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerLoadingView;
import com.nhn.android.navertv.player.controller.view.PlayerTutorialView;
import com.nhn.android.navertv.player.subtitle.SubtitleView;

public abstract class ViewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View playerControlLayoutPlaceholder;

  @NonNull
  public final PlayerLoadingView playerLoadingView;

  @NonNull
  public final PlayerTutorialView playerTutorialView;

  /**
   * An AspectRatioFrameLayout from the ExoPlayer UI library, which sizes its content to a set
   * aspect ratio.
   */
  @NonNull
  public final AspectRatioFrameLayout playerVideoContainer;

  @NonNull
  public final View shutter;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * The subclass calls this with views it has already located in the inflated tree;
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * the base class.
   */
  protected ViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View playerControlLayoutPlaceholder, PlayerLoadingView playerLoadingView,
      PlayerTutorialView playerTutorialView, AspectRatioFrameLayout playerVideoContainer,
      View shutter, SubtitleView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlLayoutPlaceholder = playerControlLayoutPlaceholder;
    this.playerLoadingView = playerLoadingView;
    this.playerTutorialView = playerTutorialView;
    this.playerVideoContainer = playerVideoContainer;
    this.shutter = shutter;
    this.subtitleView = subtitleView;
  }

  public static ViewPlayerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers without a custom component can bind a
    // view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view tree as the player layout and casts the base-class result to
    // this type.
    return (ViewPlayerBinding)bind(bindingComponent, view, R.layout.view_player);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerBinding)inflateInternal(inflater, R.layout.view_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false for attaching, layout parameters from a parent are not applied,
    // and the caller must add the returned root to a hierarchy itself.
    return (ViewPlayerBinding)inflateInternal(inflater, R.layout.view_player, null, false, bindingComponent);
  }
}

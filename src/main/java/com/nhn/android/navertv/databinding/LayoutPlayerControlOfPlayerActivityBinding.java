/*
 * Holds typed references to the player control views of layout_player_control_of_player_activity:
 * the control layout, a simple control view, a title menu, a completion view and four gesture
 * views (brightness, volume, seek and double tap). It declares no bindable variables. Its static
 * factories either inflate that layout or attach to an existing view, and the short overloads use
 * DataBindingUtil's default component before delegating to the component-taking forms, which call
 * into ViewDataBinding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerBrightnessGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerCompletionControlView;
import com.nhn.android.navertv.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.player.controller.view.PlayerDoubleTapGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerSeekGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerTitleMenuControlView;
import com.nhn.android.navertv.player.controller.view.PlayerVolumeGestureControlView;
import com.nhn.android.navertv.player.controller.view.SimplePlayerControlView;

public abstract class LayoutPlayerControlOfPlayerActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once, in the constructor, from the slots that the
   * subclass maps.
   */
  @NonNull
  public final PlayerBrightnessGestureControlView brightnessGestureControlView;

  @NonNull
  public final PlayerCompletionControlView completionControlView;

  @NonNull
  public final PlayerDoubleTapGestureControlView doubleTapGestureView;

  /**
   * The other control views are listed here alongside this layout, and callers reach each one
   * directly instead of looking it up by id.
   */
  @NonNull
  public final PlayerControlLayout playerControlLayout;

  @NonNull
  public final PlayerSeekGestureControlView seekGestureControlView;

  @NonNull
  public final SimplePlayerControlView simplePlayerControlView;

  @NonNull
  public final PlayerTitleMenuControlView titleMenuControlView;

  @NonNull
  public final PlayerVolumeGestureControlView volumeGestureControlView;

  protected LayoutPlayerControlOfPlayerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      PlayerBrightnessGestureControlView brightnessGestureControlView,
      PlayerCompletionControlView completionControlView,
      PlayerDoubleTapGestureControlView doubleTapGestureView,
      PlayerControlLayout playerControlLayout,
      PlayerSeekGestureControlView seekGestureControlView,
      SimplePlayerControlView simplePlayerControlView,
      PlayerTitleMenuControlView titleMenuControlView,
      PlayerVolumeGestureControlView volumeGestureControlView) {
    // The superclass receives the root and a local field count. The assignments below copy each
    // constructor argument into its same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessGestureControlView = brightnessGestureControlView;
    this.completionControlView = completionControlView;
    this.doubleTapGestureView = doubleTapGestureView;
    this.playerControlLayout = playerControlLayout;
    this.seekGestureControlView = seekGestureControlView;
    this.simplePlayerControlView = simplePlayerControlView;
    this.titleMenuControlView = titleMenuControlView;
    this.volumeGestureControlView = volumeGestureControlView;
  }

  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument form below it are the entry points. Both resolve to
    // inflateInternal with layout_player_control_of_player_activity.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayerControlOfPlayerActivityBinding>inflateInternal(inflater, R.layout.layout_player_control_of_player_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root set to null and attachToRoot set to false, the inflated hierarchy is detached, and
    // the caller must add it to a parent.
    return ViewDataBinding.<LayoutPlayerControlOfPlayerActivityBinding>inflateInternal(inflater, R.layout.layout_player_control_of_player_activity, null, false, component);
  }

  public static LayoutPlayerControlOfPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlOfPlayerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout, because the lookup is keyed by
    // layout_player_control_of_player_activity.
    return (LayoutPlayerControlOfPlayerActivityBinding)bind(component, view, R.layout.layout_player_control_of_player_activity);
  }
}

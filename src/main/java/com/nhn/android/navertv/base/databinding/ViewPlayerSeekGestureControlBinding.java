/*
 * Gives typed access to the four views of the seek gesture layout, and static ways to get an
 * instance by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component. It then
 * forwards to the overload that takes one, which hands R.layout.view_player_seek_gesture_control
 * to ViewDataBinding. A concrete subclass passes the views to the protected constructor, so these
 * final fields are set once and keep the same views for the binding's whole life.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewPlayerSeekGestureControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView seekTimeDeltaText;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final LinearLayout seekTimeTextContainer;

  @NonNull
  public final ConstraintLayout seekTouchLayer;

  /**
   * The subclass passes views into these parameters by position, and the local field count tells
   * the base class how many observable fields it must track.
   */
  protected ViewPlayerSeekGestureControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView seekTimeDeltaText, TextView seekTimeText,
      LinearLayout seekTimeTextContainer, ConstraintLayout seekTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekTimeDeltaText = seekTimeDeltaText;
    this.seekTimeText = seekTimeText;
    this.seekTimeTextContainer = seekTimeTextContainer;
    this.seekTouchLayer = seekTouchLayer;
  }

  @NonNull
  public static ViewPlayerSeekGestureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerSeekGestureControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSeekGestureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters, and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<ViewPlayerSeekGestureControlBinding>inflateInternal(inflater, R.layout.view_player_seek_gesture_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSeekGestureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ViewPlayerSeekGestureControlBinding>inflateInternal(inflater, R.layout.view_player_seek_gesture_control, null, false, component);
  }

  public static ViewPlayerSeekGestureControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerSeekGestureControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ViewPlayerSeekGestureControlBinding)bind(component, view, R.layout.view_player_seek_gesture_control);
  }
}

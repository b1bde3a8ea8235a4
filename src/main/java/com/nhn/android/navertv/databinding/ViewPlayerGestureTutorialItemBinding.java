/*
 * Abstract binding type for the gesture tutorial item layout; it exposes no view fields and no
 * variables. Each static bind and inflate overload without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload that does take one.
 * Those overloads call ViewDataBinding's bind or inflateInternal with this layout's id and cast
 * the result to this type.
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

public abstract class ViewPlayerGestureTutorialItemBinding extends ViewDataBinding {
  protected ViewPlayerGestureTutorialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewPlayerGestureTutorialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {


    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerGestureTutorialItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base class pick this layout's implementation for the given view.
    return (ViewPlayerGestureTutorialItemBinding)bind(bindingComponent, view, R.layout.view_player_gesture_tutorial_item);

  }

  @Deprecated
  @NonNull
  public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout params and the view is returned
    // unattached.
    return (ViewPlayerGestureTutorialItemBinding)inflateInternal(inflater, R.layout.view_player_gesture_tutorial_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return (ViewPlayerGestureTutorialItemBinding)inflateInternal(inflater, R.layout.view_player_gesture_tutorial_item, null, false, bindingComponent);
  }
}

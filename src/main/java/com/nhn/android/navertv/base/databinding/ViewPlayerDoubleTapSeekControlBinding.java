/*
 * Declares the typed binding for the double-tap seek overlay. It holds seven views: backward and
 * forward animation views with their delta labels, a ripple effect view, the animation container
 * and a seek time label. It also holds two bindable booleans, one for whether the effect is in
 * progress and one for the tap side. Subclasses implement the setters, and the getters read the
 * protected fields those setters fill. Static bind and inflate overloads fill in the default
 * component and delegate to ViewDataBinding with this layout id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.DoubleTapRippleEffectView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPlayerDoubleTapSeekControlBinding extends ViewDataBinding {
  @NonNull
  public final View backwardAnimation;

  @NonNull
  public final TextView backwardDelta;

  @NonNull
  public final View forwardAnimation;

  @NonNull
  public final TextView forwardDelta;

  @NonNull
  public final DoubleTapRippleEffectView rippleEffectView;

  @NonNull
  public final ConstraintLayout seekAnimationContainer;

  @NonNull
  public final TextView seekTimeText;

  /**
   * A primitive boolean, so it reads false until a setter assigns it and can never be null.
   */
  @Bindable
  protected boolean mIsDoubleTapEffectInProgress;

  /**
   * Holds the side of the tap as a flag the layout can bind against; it defaults to false.
   */
  @Bindable
  protected boolean mIsLeft;

  /**
   * Assigns each view once into a final field. The backward and forward views are typed only as
   * View, so callers cast them if they need a narrower type.
   */
  protected ViewPlayerDoubleTapSeekControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backwardAnimation, TextView backwardDelta, View forwardAnimation,
      TextView forwardDelta, DoubleTapRippleEffectView rippleEffectView,
      ConstraintLayout seekAnimationContainer, TextView seekTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardAnimation = backwardAnimation;
    this.backwardDelta = backwardDelta;
    this.forwardAnimation = forwardAnimation;
    this.forwardDelta = forwardDelta;
    this.rippleEffectView = rippleEffectView;
    this.seekAnimationContainer = seekAnimationContainer;
    this.seekTimeText = seekTimeText;
  }

  /**
   * Abstract so the implementing binding can mark the value dirty and schedule a rebind instead of
   * only storing it.
   */
  public abstract void setIsDoubleTapEffectInProgress(boolean isDoubleTapEffectInProgress);

  public boolean getIsDoubleTapEffectInProgress() {
    return mIsDoubleTapEffectInProgress;
  }

  public abstract void setIsLeft(boolean isLeft);

  public boolean getIsLeft() {
    return mIsLeft;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ViewPlayerDoubleTapSeekControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerDoubleTapSeekControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this overlay layout for the lookup and cast to succeed.
    return (ViewPlayerDoubleTapSeekControlBinding)ViewDataBinding.bind(component, view, R.layout.view_player_double_tap_seek_control);
  }

  @NonNull
  public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached root with no parent layout params applied.
    return (ViewPlayerDoubleTapSeekControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_seek_control, null, false, component);
  }

  @NonNull
  public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout id fixed to the seek overlay.
    return (ViewPlayerDoubleTapSeekControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_seek_control, root, attachToRoot, component);
  }
}

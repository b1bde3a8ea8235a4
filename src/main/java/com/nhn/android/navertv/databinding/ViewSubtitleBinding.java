/*
 * Gives typed access to the two subtitle text views of the subtitle layout, and provides the
 * static inflate and bind entry points for it. The layout declares no bound values, so an instance
 * only carries the two views once the layout has been inflated or bound.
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
import com.nhn.android.navertv.player.subtitle.SubtitleTextView;

public abstract class ViewSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final SubtitleTextView mainSubtitle;

  @NonNull
  public final SubtitleTextView secondarySubtitle;

  /**
   * Stores the two views a subclass located; the subclass must pass them in this order.
   */
  protected ViewSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubtitleTextView mainSubtitle, SubtitleTextView secondarySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSubtitle = mainSubtitle;
    this.secondarySubtitle = secondarySubtitle;
  }

  /**
   * Uses the default binding component. When attachToParent is false, parent only provides layout
   * parameters.
   */
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewSubtitleBinding>inflateInternal(inflater, R.layout.view_subtitle, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSubtitleBinding>inflateInternal(inflater, R.layout.view_subtitle, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from R.layout.view_subtitle.
   */
  public static ViewSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSubtitleBinding)bind(component, view, R.layout.view_subtitle);
  }
}

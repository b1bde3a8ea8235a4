/*
 * Binds the view_subtitle layout through the Android Data Binding library and exposes its two
 * SubtitleTextView views, a main one and a secondary one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_subtitle. The bind overloads wrap a view that
 * was already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass finds the two views and runs
 * the binding passes.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.subtitle.SubtitleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final SubtitleTextView mainSubtitle;

  @NonNull
  public final SubtitleTextView secondarySubtitle;

  /**
   * Receives views already located in the inflated hierarchy. Both fields are final, so a binding
   * refers to the same two views for its whole lifetime.
   */
  protected ViewSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubtitleTextView mainSubtitle, SubtitleTextView secondarySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSubtitle = mainSubtitle;
    this.secondarySubtitle = secondarySubtitle;
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ViewSubtitleBinding>inflateInternal(inflater, R.layout.view_subtitle, null, false, component);
  }

  public static ViewSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_subtitle, since the layout id
    // passed here selects the binding class.
    return (ViewSubtitleBinding)bind(component, view, R.layout.view_subtitle);
  }
}

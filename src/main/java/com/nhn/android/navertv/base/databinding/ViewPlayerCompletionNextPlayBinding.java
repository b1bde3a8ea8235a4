/*
 * Gives typed access to the cancel text, close view, title text and progress bar of the next-play
 * completion layout. A caller wraps an inflated view with bind or builds a new one with inflate.
 * The short overloads add DataBindingUtil's default component and forward to deprecated overloads,
 * which hand this layout's resource id to the ViewDataBinding base and cast what comes back to
 * this abstract type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPlayerCompletionNextPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoPlayCancelButton;

  @NonNull
  public final View closePlayerButton;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ProgressBar nextPlayProgress;

  /**
   * A concrete subclass supplies the four views after locating them; the base constructor stores
   * the component, root and local field count first.
   */
  protected ViewPlayerCompletionNextPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoPlayCancelButton, View closePlayerButton,
      TextView episodeTitle, ProgressBar nextPlayProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlayCancelButton = autoPlayCancelButton;
    this.closePlayerButton = closePlayerButton;
    this.episodeTitle = episodeTitle;
    this.nextPlayProgress = nextPlayProgress;
  }

  public static ViewPlayerCompletionNextPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionNextPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed before the view because the base bind takes its parameters in that
    // order; the layout id selects the binding to create.
    return (ViewPlayerCompletionNextPlayBinding)bind(component, view, R.layout.view_player_completion_next_play);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, and the binding still refers to the
    // inflated layout's own views.
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached and its layout
    // parameters from the layout file are dropped.
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, null, false, component);
  }
}

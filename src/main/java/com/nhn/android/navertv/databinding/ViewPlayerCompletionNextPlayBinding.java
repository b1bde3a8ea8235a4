/*
 * Holds typed references to the next-play completion layout's views: an auto-play cancel button, a
 * close button, the episode title text and a progress bar. It also offers static bind and inflate
 * entry points for R.layout.view_player_completion_next_play. Each overload without a binding
 * component uses DataBindingUtil's default and forwards to one that takes it. That overload calls
 * ViewDataBinding and casts the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerCompletionNextPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoPlayCancelButton;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View closePlayerButton;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ProgressBar nextPlayProgress;

  /**
   * The subclass passes views it has already located, and each is assigned once to a final field.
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
    // attachToRoot decides whether root becomes the parent of the inflated tree or only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionNextPlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionNextPlayBinding)bind(bindingComponent, view, R.layout.view_player_completion_next_play);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, null, false, bindingComponent);
  }
}

package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

/**
 * Binding for R.layout.view_player_completion_next_play. It exposes the cancel and close buttons,
 * the episode title and the progress bar.
 */
public abstract class ViewPlayerCompletionNextPlayBinding extends ViewDataBinding {
  @l0_2
  public final TextView autoPlayCancelButton;

  @l0_2
  public final View closePlayerButton;

  @l0_2
  public final TextView episodeTitle;

  @l0_2
  public final ProgressBar nextPlayProgress;

  /**
   * Field values come from subclasses. Each subclass casts them from its own mapped view array.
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

  /**
   * Binds an existing view of this layout with the default binding component.
   */
  public static ViewPlayerCompletionNextPlayBinding bind(@l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @l0_2
  public static ViewPlayerCompletionNextPlayBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionNextPlayBinding bind(@l0_2 View view, @n0_2 Object component) {
    // The layout id must be the one the view was inflated from, or the cast to this type fails.
    return (ViewPlayerCompletionNextPlayBinding)bind(component, view, R.layout.view_player_completion_next_play);
  }

  @Deprecated
  @l0_2
  public static ViewPlayerCompletionNextPlayBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot, @n0_2 Object component) {
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, root, attachToRoot, component);
  }

  @l0_2
  public static ViewPlayerCompletionNextPlayBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static ViewPlayerCompletionNextPlayBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 Object component) {
    // No parent and attachToRoot false. The caller adds the root view to a container itself.
    return (ViewPlayerCompletionNextPlayBinding)inflateInternal(inflater, R.layout.view_player_completion_next_play, null, false, component);
  }
}

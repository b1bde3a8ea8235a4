/*
 * Gives typed access to the close image and replay view of the default player-completion layout. A
 * caller either wraps an already inflated view with bind or creates one with inflate. Each short
 * overload supplies DataBindingUtil's default component and forwards to a deprecated overload,
 * which passes this layout's resource id to the ViewDataBinding base and casts the result to this
 * abstract type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPlayerCompletionDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final View playerReplayButton;

  /**
   * Called by a concrete subclass with views it has already looked up; the base constructor
   * records the component, root and local field count before the two views are stored.
   */
  protected ViewPlayerCompletionDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playerCloseButton, View playerReplayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
  }

  public static ViewPlayerCompletionDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, the parameter order the base bind uses, and the layout id
    // tells it which binding to build for the view.
    return (ViewPlayerCompletionDefaultBinding)bind(component, view, R.layout.view_player_completion_default);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPlayerCompletionDefaultBinding)inflateInternal(inflater, R.layout.view_player_completion_default, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the layout
    // root's own layout parameters are not applied.
    return (ViewPlayerCompletionDefaultBinding)inflateInternal(inflater, R.layout.view_player_completion_default, null, false, component);
  }
}

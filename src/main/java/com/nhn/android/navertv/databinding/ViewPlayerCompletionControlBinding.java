/*
 * Exposes the two views of the completion control layout, a child container frame and the
 * next-episode short menu. It also provides the static bind and inflate entry points for
 * R.layout.view_player_completion_control. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. That overload then calls
 * ViewDataBinding.bind or inflateInternal and casts the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerNextEpisodeShortMenuView;

public abstract class ViewPlayerCompletionControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final PlayerNextEpisodeShortMenuView shortMenu;

  /**
   * The subclass locates both views and passes them here; each field is final and set once.
   */
  protected ViewPlayerCompletionControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout childContainer,
      PlayerNextEpisodeShortMenuView shortMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
    this.shortMenu = shortMenu;
  }

  public static ViewPlayerCompletionControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated tree to root; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionControlBinding)bind(bindingComponent, view, R.layout.view_player_completion_control);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionControlBinding)inflateInternal(inflater, R.layout.view_player_completion_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerCompletionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the returned root is unattached and must be added by the
    // caller.
    return (ViewPlayerCompletionControlBinding)inflateInternal(inflater, R.layout.view_player_completion_control, null, false, bindingComponent);
  }
}

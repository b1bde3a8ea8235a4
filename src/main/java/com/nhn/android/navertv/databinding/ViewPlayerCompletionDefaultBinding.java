/*
 * Gives typed access to the default completion layout's close and replay buttons and the static
 * ways to bind or inflate R.layout.view_player_completion_default. Overloads without a binding
 * component supply the default one and forward to the overloads that take one. Those call
 * ViewDataBinding and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerCompletionDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final View playerReplayButton;

  /**
   * Both fields are set once here from views the subclass has already found in the tree.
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
  public static ViewPlayerCompletionDefaultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing tree inflated from the default completion layout.
    return (ViewPlayerCompletionDefaultBinding)bind(bindingComponent, view, R.layout.view_player_completion_default);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionDefaultBinding)inflateInternal(inflater, R.layout.view_player_completion_default, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPlayerCompletionDefaultBinding)inflateInternal(inflater, R.layout.view_player_completion_default, null, false, bindingComponent);
  }
}

/*
 * Declares the typed binding for the trailer screen shown when playback completes. It exposes
 * seven views, among them the close and replay buttons, the purchase title and button, and a Group
 * that covers the trailer views. There are no bindable variables. The bind and inflate overloads
 * add the default component when none is given and delegate to ViewDataBinding with this layout
 * id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only view references live here, so any data for this screen has to be pushed onto the views
 * directly.
 */
public abstract class ViewPlayerCompletionTrailerBinding extends ViewDataBinding {
  @NonNull
  public final TextView otherTrailerViewText;

  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final ImageView playerReplayButton;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView purchaseTitleView;

  /**
   * A ConstraintLayout Group controls visibility for the views it references as a single unit.
   */
  @NonNull
  public final Group trailersGroup;

  @NonNull
  public final RecyclerView trailersRecyclerView;

  /**
   * Each view is assigned once to a final field; the local field count comes from the subclass.
   */
  protected ViewPlayerCompletionTrailerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otherTrailerViewText, ImageView playerCloseButton,
      ImageView playerReplayButton, TextView purchaseButton, TextView purchaseTitleView,
      Group trailersGroup, RecyclerView trailersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherTrailerViewText = otherTrailerViewText;
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
    this.purchaseButton = purchaseButton;
    this.purchaseTitleView = purchaseTitleView;
    this.trailersGroup = trailersGroup;
    this.trailersRecyclerView = trailersRecyclerView;
  }

  /**
   * Binds an already-inflated view, using the default component.
   */
  public static ViewPlayerCompletionTrailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionTrailerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the trailer layout for the lookup and cast to succeed.
    return (ViewPlayerCompletionTrailerBinding)ViewDataBinding.bind(component, view, R.layout.view_player_completion_trailer);
  }

  @NonNull
  public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached and without parent-derived
    // layout params.
    return (ViewPlayerCompletionTrailerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_trailer, null, false, component);
  }

  @NonNull
  public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout id fixed to the trailer screen.
    return (ViewPlayerCompletionTrailerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_trailer, root, attachToRoot, component);
  }
}

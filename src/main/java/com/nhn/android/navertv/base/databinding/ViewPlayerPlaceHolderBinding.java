/*
 * Declares the typed binding for the view_player_place_holder layout: a loading view, a Fresco
 * SimpleDraweeView placeholder image and a play button view, each held in a final field. The
 * static inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. The constructor
 * is protected, so callers get instances from these factories, which return the concrete subclass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerLoadingView;

public abstract class ViewPlayerPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final PlayerLoadingView playerLoadingView;

  @NonNull
  public final SimpleDraweeView playerPlaceHolder;

  @NonNull
  public final View playerPlayButton;

  /**
   * Receives the three views already located in the inflated tree; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ViewPlayerPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerLoadingView playerLoadingView, SimpleDraweeView playerPlaceHolder, View playerPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerLoadingView = playerLoadingView;
    this.playerPlaceHolder = playerPlaceHolder;
    this.playerPlayButton = playerPlayButton;
  }

  @NonNull
  public static ViewPlayerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerPlaceHolderBinding>inflateInternal(inflater, R.layout.view_player_place_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ViewPlayerPlaceHolderBinding>inflateInternal(inflater, R.layout.view_player_place_holder, null, false, component);
  }

  public static ViewPlayerPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerPlaceHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library builds the binding for this layout before the cast.
    return (ViewPlayerPlaceHolderBinding)bind(component, view, R.layout.view_player_place_holder);
  }
}

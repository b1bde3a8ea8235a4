/*
 * Holds the four views of the favorite layout and the bindable isChecked flag, and offers static
 * inflate and bind factories for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts inflate
 * R.layout.view_contents_favorite through ViewDataBinding.inflateInternal, and bind attaches to a
 * view already inflated from it. The implementing class stores mIsChecked and schedules the view
 * update in setIsChecked.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView favoriteButton;

  @NonNull
  public final ConstraintLayout favoriteButtonLayer;

  @NonNull
  public final CheckBox favoriteButtonOsSupported;

  @NonNull
  public final TextView favoriteLabel;

  /**
   * Backing value for getIsChecked; it stays false until setIsChecked is called.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * The implementing class passes 0 for _localFieldCount and supplies the views in the order
   * favoriteButton, favoriteButtonLayer, favoriteButtonOsSupported, favoriteLabel.
   */
  protected ViewContentsFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView favoriteButton, ConstraintLayout favoriteButtonLayer,
      CheckBox favoriteButtonOsSupported, TextView favoriteLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.favoriteButtonLayer = favoriteButtonLayer;
    this.favoriteButtonOsSupported = favoriteButtonOsSupported;
    this.favoriteLabel = favoriteLabel;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContentsFavoriteBinding>inflateInternal(inflater, R.layout.view_contents_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached from any
    // view hierarchy.
    return ViewDataBinding.<ViewContentsFavoriteBinding>inflateInternal(inflater, R.layout.view_contents_favorite, null, false, component);
  }

  public static ViewContentsFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_contents_favorite.
    return (ViewContentsFavoriteBinding)bind(component, view, R.layout.view_contents_favorite);
  }
}

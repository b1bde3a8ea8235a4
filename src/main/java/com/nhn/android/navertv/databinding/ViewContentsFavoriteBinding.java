/*
 * Declares the typed view fields and the isChecked property of the favorite-button layout, with
 * setIsChecked left abstract for ViewContentsFavoriteBindingImpl, which also schedules a rebind.
 * The static inflate and bind overloads all resolve R.layout.view_contents_favorite, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.R;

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
   * Last value given to setIsChecked, returned unchanged by getIsChecked.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * The four views arrive already located and cast by the subclass constructor; this class only
   * keeps the references.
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
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewContentsFavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_favorite, null, false, _bindingComponent);
  }

  @NonNull
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ViewContentsFavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_favorite, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from view_contents_favorite instead of inflating a new one.
   */
  public static ViewContentsFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsFavoriteBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ViewContentsFavoriteBinding)bind(_bindingComponent, view, R.layout.view_contents_favorite);
  }
}

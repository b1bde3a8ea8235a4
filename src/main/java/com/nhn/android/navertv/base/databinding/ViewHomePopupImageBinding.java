/*
 * Binds the view_home_popup_image layout to a typed holder that exposes its one SimpleDraweeView
 * as homePopupImage. Each public bind and inflate entry point supplies the default binding
 * component from DataBindingUtil and forwards to a deprecated overload that takes the component
 * explicitly. Those overloads pass the layout id to ViewDataBinding's bind or inflateInternal and
 * cast the result to this abstract type.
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

public abstract class ViewHomePopupImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView homePopupImage;

  /**
   * Called by the concrete binding with the view it mapped from the layout; _localFieldCount sizes
   * the base class's tracking of observed fields.
   */
  protected ViewHomePopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView homePopupImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePopupImage = homePopupImage;
  }

  public static ViewHomePopupImageBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already attached to this layout root, or creates
    // one if there is none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root, following LayoutInflater's usual
    // rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomePopupImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewHomePopupImageBinding)bind(bindingComponent, view, R.layout.view_home_popup_image);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewHomePopupImageBinding)inflateInternal(inflater, R.layout.view_home_popup_image, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates a detached tree, so the caller must add
    // getRoot() to a parent itself.
    return (ViewHomePopupImageBinding)inflateInternal(inflater, R.layout.view_home_popup_image, null, false, bindingComponent);
  }
}

/*
 * Declares the binding type for the home popup image layout, which holds a single
 * SimpleDraweeView, together with the static entry points that create it. The inflate overloads
 * that take no component use the default component and pass view_home_popup_image to
 * inflateInternal. The bind overloads attach a binding to a view that is already inflated. A
 * concrete subclass provides the binding behaviour.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class ViewHomePopupImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView homePopupImage;

  protected ViewHomePopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView homePopupImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image view is stored once and is final, so it always refers to the view that was mapped
    // when the binding was created.
    this.homePopupImage = homePopupImage;
  }

  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root itself.
    return ViewDataBinding.<ViewHomePopupImageBinding>inflateInternal(inflater, R.layout.view_home_popup_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // used only for layout params.
    return ViewDataBinding.<ViewHomePopupImageBinding>inflateInternal(inflater, R.layout.view_home_popup_image, root, attachToRoot, component);
  }

  public static ViewHomePopupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomePopupImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_home_popup_image, because the layout
    // id decides which concrete binding is created.
    return (ViewHomePopupImageBinding)bind(component, view, R.layout.view_home_popup_image);
  }
}

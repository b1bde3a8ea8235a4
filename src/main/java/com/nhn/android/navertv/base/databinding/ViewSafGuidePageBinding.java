/*
 * Abstract binding for the guide-page layout that holds its description text and guide image. It
 * has no bindable variables, so callers only inflate or bind it and then set content on the two
 * views directly.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewSafGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView guideImage;

  /**
   * Stores the two views the subclass located, after handing root and local field count to
   * ViewDataBinding.
   */
  protected ViewSafGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.guideImage = guideImage;
  }

  @NonNull
  public static ViewSafGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSafGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSafGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the view comes back detached, without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_saf_guide_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewSafGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_saf_guide_page, root, attachToRoot, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ViewSafGuidePageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSafGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_saf_guide_page.
    return (ViewSafGuidePageBinding)bind(component, view, R.layout.view_saf_guide_page);
  }
}

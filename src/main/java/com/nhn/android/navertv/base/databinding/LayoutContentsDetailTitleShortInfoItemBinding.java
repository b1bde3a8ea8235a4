/*
 * Gives typed access to the one TextView of the layout_contents_detail_title_short_info_item
 * layout and creates bindings for that layout. Every inflate and bind overload ends in a
 * ViewDataBinding helper with this one layout resource, and the library's result is cast to this
 * abstract type. Overloads without a component argument pass the one from
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutContentsDetailTitleShortInfoItemBinding extends ViewDataBinding {
  /**
   * The description text view. It is assigned once in the constructor and is never null, so
   * callers can use it without checks.
   */
  @NonNull
  public final TextView infoDescription;

  protected LayoutContentsDetailTitleShortInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDescription = infoDescription;
  }

  @NonNull
  public static LayoutContentsDetailTitleShortInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component. With attachToRoot true the inflated view is added
    // to root at once; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentsDetailTitleShortInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutContentsDetailTitleShortInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_contents_detail_title_short_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentsDetailTitleShortInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentsDetailTitleShortInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container until it is added to one.
    return (LayoutContentsDetailTitleShortInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_contents_detail_title_short_info_item, null, false, component);
  }

  public static LayoutContentsDetailTitleShortInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentsDetailTitleShortInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one; the view is expected
    // to come from this layout.
    return (LayoutContentsDetailTitleShortInfoItemBinding)bind(component, view, R.layout.layout_contents_detail_title_short_info_item);
  }
}

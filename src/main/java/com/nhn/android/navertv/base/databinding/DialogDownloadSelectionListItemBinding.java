/*
 * Holds the quality and size TextViews of one download selection list row as final fields. The
 * static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.dialog_download_selection_list_item. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogDownloadSelectionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView sizeText;

  /**
   * Both view arguments are TextViews, so swapping them compiles but exchanges the quality and
   * size roles.
   */
  protected DialogDownloadSelectionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView qualityText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityText = qualityText;
    this.sizeText = sizeText;
  }

  /**
   * Inflates with no parent, so the row takes no layout params from a list.
   */
  @NonNull
  public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the row to root. A list adapter must pass false, because the list adds
   * the row itself.
   */
  @Deprecated
  @NonNull
  public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadSelectionListItemBinding>inflateInternal(inflater, R.layout.dialog_download_selection_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadSelectionListItemBinding>inflateInternal(inflater, R.layout.dialog_download_selection_list_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout.
   */
  public static DialogDownloadSelectionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadSelectionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDownloadSelectionListItemBinding)bind(component, view, R.layout.dialog_download_selection_list_item);
  }
}

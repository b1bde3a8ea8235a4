/*
 * Holds the six views of the download selection dialog layout as final fields, each assigned once
 * by the constructor a subclass calls with views it has already found. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_download_selection. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogDownloadSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View buttonHorizontalSeparator;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ListView downloadSelectionList;

  @NonNull
  public final View downloadSelectionListSeparator;

  @NonNull
  public final TextView downloadSelectionTitle;

  @NonNull
  public final Button okButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments must come in the
   * declared order, because several share the View or Button type and a swap would compile without
   * error.
   */
  protected DialogDownloadSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonHorizontalSeparator, Button cancelButton, ListView downloadSelectionList,
      View downloadSelectionListSeparator, TextView downloadSelectionTitle, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHorizontalSeparator = buttonHorizontalSeparator;
    this.cancelButton = cancelButton;
    this.downloadSelectionList = downloadSelectionList;
    this.downloadSelectionListSeparator = downloadSelectionListSeparator;
    this.downloadSelectionTitle = downloadSelectionTitle;
    this.okButton = okButton;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadSelectionBinding>inflateInternal(inflater, R.layout.dialog_download_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadSelectionBinding>inflateInternal(inflater, R.layout.dialog_download_selection, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_download_selection instead of inflating a
   * new one.
   */
  public static DialogDownloadSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDownloadSelectionBinding)bind(component, view, R.layout.dialog_download_selection);
  }
}

package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;

/**
 * Binding for layout_file_info_item, exposing its single description TextView.
 */
public abstract class LayoutFileInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileInfoDescription;

  protected LayoutFileInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileInfoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileInfoDescription = fileInfoDescription;
  }

  public static LayoutFileInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is this class.
    return (LayoutFileInfoItemBinding) bind(component, view, R.layout.layout_file_info_item);
  }

  @Deprecated
  @NonNull
  public static LayoutFileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFileInfoItemBinding) inflateInternal(inflater, R.layout.layout_file_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and the caller must add it.
    return (LayoutFileInfoItemBinding) inflateInternal(inflater, R.layout.layout_file_info_item, null, false, component);
  }
}

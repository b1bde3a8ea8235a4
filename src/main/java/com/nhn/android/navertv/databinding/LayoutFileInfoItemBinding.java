/*
 * Exposes the single description text of the file info item layout and supplies static factories
 * that inflate or bind R.layout.layout_file_info_item. The overloads without a component supply
 * l.i() and forward to the deprecated ones, which call inflateInternal or bind and cast the result
 * to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l;

import com.nhn.android.navertv.R;

public abstract class LayoutFileInfoItemBinding extends ViewDataBinding {
  @g0
  public final TextView fileInfoDescription;

  protected LayoutFileInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileInfoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileInfoDescription = fileInfoDescription;
  }

  /**
   * Use this for a view already inflated from this layout. It wraps the existing views rather than
   * creating new ones.
   */
  public static LayoutFileInfoItemBinding bind(@g0 View view) {
    return bind(view, l.i());
  }

  @g0
  public static LayoutFileInfoItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l.i());
  }

  @Deprecated
  public static LayoutFileInfoItemBinding bind(@g0 View view, @h0 Object component) {
    return (LayoutFileInfoItemBinding) bind(component, view, R.layout.layout_file_info_item);
  }

  @Deprecated
  @g0
  public static LayoutFileInfoItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
    return (LayoutFileInfoItemBinding) inflateInternal(inflater, R.layout.layout_file_info_item, root, attachToRoot, component);
  }

  /**
   * This reaches inflateInternal with a null parent and attachToRoot false, so the caller must add
   * the root view to a container itself.
   */
  @g0
  public static LayoutFileInfoItemBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, l.i());
  }

  @Deprecated
  @g0
  public static LayoutFileInfoItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 Object component) {
    return (LayoutFileInfoItemBinding) inflateInternal(inflater, R.layout.layout_file_info_item, null, false, component);
  }
}

/*
 * Gives typed access to the views of the dialog_tag_list layout: two tag lists, a caption text for
 * each list, and a handle bar. A caller gets an instance in one of two ways: bind wraps a view
 * that is already inflated, and the inflate overloads create the view tree. Each overload without
 * a component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. That overload hands the layout id to the data-binding runtime and casts what
 * comes back to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;

public abstract class DialogTagListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryTagRecyclerView;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final RecyclerView genreTagRecyclerView;

  @NonNull
  public final AppCompatTextView genreText;

  @NonNull
  public final View handleBar;

  /**
   * Only subclasses and this package can construct it. The views arrive already looked up, so each
   * field is set once here and never reassigned.
   */
  protected DialogTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countryTagRecyclerView, AppCompatTextView countryText,
      RecyclerView genreTagRecyclerView, AppCompatTextView genreText, View handleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTagRecyclerView = countryTagRecyclerView;
    this.countryText = countryText;
    this.genreTagRecyclerView = genreTagRecyclerView;
    this.genreText = genreText;
    this.handleBar = handleBar;
  }

  /**
   * Uses the default binding component to wrap a view that was already inflated from
   * dialog_tag_list.
   */
  public static DialogTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTagListBinding)bind(component, view, R.layout.dialog_tag_list);
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTagListBinding)inflateInternal(inflater, R.layout.dialog_tag_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is attached to nothing and gets
    // no parent layout params, so the caller must add the root view to a container itself.
    return (DialogTagListBinding)inflateInternal(inflater, R.layout.dialog_tag_list, null, false, component);
  }
}

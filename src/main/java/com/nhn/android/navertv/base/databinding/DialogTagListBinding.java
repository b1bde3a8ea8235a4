/*
 * Abstract view binding for the dialog_tag_list layout that holds the genre and country tag lists,
 * their heading texts and the handle bar as public final fields. Callers get an instance either by
 * inflating the layout or by binding a view already inflated from it. The short factory overloads
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.dialog_tag_list to ViewDataBinding and cast the result. The concrete subclass finds the
 * views and passes them to the constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
   * Subclasses must pass the views in exactly this parameter order; the two list arguments share a
   * type, as do the two text arguments, so a swapped pair would still compile but wire the wrong
   * view to a field.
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

  public static DialogTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the binding found for the view belongs to dialog_tag_list.
    return (DialogTagListBinding)bind(bindingComponent, view, R.layout.dialog_tag_list);
  }

  @Deprecated
  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTagListBinding)inflateInternal(inflater, R.layout.dialog_tag_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must add the returned root view to a
    // container itself.
    return (DialogTagListBinding)inflateInternal(inflater, R.layout.dialog_tag_list, null, false, component);
  }
}

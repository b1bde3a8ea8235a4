/*
 * Gives typed access to eight views of the fragment_edit layout: a delete button, the cancel and
 * delete-info texts, the title container with its two texts, a separator line and the recycler
 * view of editable contents. It declares no bindable variables. Instances come from the static
 * inflate overloads, which pass R.layout.fragment_edit to ViewDataBinding.inflateInternal, or from
 * bind on a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final Button bottomDeleteButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteInfo;

  @NonNull
  public final ConstraintLayout editTitleContainer;

  @NonNull
  public final RecyclerView editableContentsRecyclerView;

  @NonNull
  public final TextView packageTitleTextView;

  @NonNull
  public final TextView titlePostfixTextView;

  @NonNull
  public final View titleSeparatorLine;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass them in
   * exactly this order. Four of them are TextViews, and swapping two of those would still compile.
   */
  protected FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bottomDeleteButton, TextView cancelButton, TextView deleteInfo,
      ConstraintLayout editTitleContainer, RecyclerView editableContentsRecyclerView,
      TextView packageTitleTextView, TextView titlePostfixTextView, View titleSeparatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDeleteButton = bottomDeleteButton;
    this.cancelButton = cancelButton;
    this.deleteInfo = deleteInfo;
    this.editTitleContainer = editTitleContainer;
    this.editableContentsRecyclerView = editableContentsRecyclerView;
    this.packageTitleTextView = packageTitleTextView;
    this.titlePostfixTextView = titlePostfixTextView;
    this.titleSeparatorLine = titleSeparatorLine;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and the caller must place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit, root, attachToRoot, component);
  }

  public static FragmentEditBinding bind(@NonNull View view) {
    // The two-argument form casts the result, which relies on the view coming from fragment_edit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditBinding)bind(component, view, R.layout.fragment_edit);
  }
}

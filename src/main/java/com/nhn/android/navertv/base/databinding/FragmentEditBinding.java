/*
 * Abstract binding for the edit layout, exposing eight views: a title container with a cancel
 * control, package title, title postfix and delete info, a separator line, the list of editable
 * contents and a bottom delete button. It declares no variables, so it carries only view
 * references and factories. Factories without a component take DataBindingUtil's default one and
 * forward to the deprecated overloads. Those ask ViewDataBinding to inflate or bind fragment_edit
 * and cast the resulting concrete binding to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
   * The subclass must pass views in exactly this parameter order, because positions, not names,
   * decide which field each view lands in.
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
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, inflating standalone with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, which then must be
    // non-null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so no container layout params are applied.
    return ViewDataBinding.<FragmentEditBinding>inflateInternal(inflater, R.layout.fragment_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBinding>inflateInternal(inflater, R.layout.fragment_edit, root, attachToRoot, component);
  }

  /**
   * Unlike the inflate overloads, this is not annotated NonNull.
   */
  public static FragmentEditBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (FragmentEditBinding)bind(component, view, R.layout.fragment_edit);
  }
}

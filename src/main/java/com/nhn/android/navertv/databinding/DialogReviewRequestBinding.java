/*
 * Exposes the views of a review request dialog as typed fields: an image view, a title and a
 * description, two text views named as buttons, and two line views. Bindings are made by inflating
 * the layout or by wrapping a view already inflated from it. Every overload ends in the library's
 * bind or inflateInternal for this layout id. Overloads without a component argument pass the
 * default binding component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogReviewRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positvieButton;

  @NonNull
  public final View reviewRequestButtonTopLine;

  @NonNull
  public final View reviewRequestButtonVerticalLine;

  @NonNull
  public final TextView reviewRequestDescription;

  @NonNull
  public final View reviewRequestImg;

  @NonNull
  public final TextView reviewRequestTitle;

  /**
   * Takes views in alphabetical field order. reviewRequestImg is a plain View, so any view class
   * in the layout satisfies it.
   */
  protected DialogReviewRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeButton, TextView positvieButton, View reviewRequestButtonTopLine,
      View reviewRequestButtonVerticalLine, TextView reviewRequestDescription, View reviewRequestImg,
      TextView reviewRequestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positvieButton = positvieButton;
    this.reviewRequestButtonTopLine = reviewRequestButtonTopLine;
    this.reviewRequestButtonVerticalLine = reviewRequestButtonVerticalLine;
    this.reviewRequestDescription = reviewRequestDescription;
    this.reviewRequestImg = reviewRequestImg;
    this.reviewRequestTitle = reviewRequestTitle;
  }

  /**
   * Use only on a view inflated from this layout.
   */
  public static DialogReviewRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated layout to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReviewRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding for this layout id.
    return (DialogReviewRequestBinding)bind(component, view, R.layout.dialog_review_request);
  }

  @Deprecated
  @NonNull
  public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogReviewRequestBinding)inflateInternal(inflater, R.layout.dialog_review_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, which leaves the returned root detached for the caller to place.
    return (DialogReviewRequestBinding)inflateInternal(inflater, R.layout.dialog_review_request, null, false, component);
  }
}

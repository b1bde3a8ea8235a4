/*
 * Holds non-null references to the back and close buttons, their click boundary views, three
 * guidelines, and the title and subtitle text views of the view_title_with_back layout. The
 * private constructor means instances come only from the static bind method, which looks up each
 * view by id under a given root. Inflate first adds the layout's views to a required parent and
 * then binds that parent. A missing view aborts binding with an exception naming the absent id, so
 * a constructed binding has every field set.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the title view with back and close buttons and their click boundaries.
 */
public final class ViewTitleWithBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View backButtonClickBoundary;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View closeButtonClickBoundary;

  @NonNull
  public final Guideline closeButtonGuideLine;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleEndGuideLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewTitleWithBackBinding(@NonNull View rootView, @NonNull View backButton,
      @NonNull View backButtonClickBoundary, @NonNull AppCompatImageView closeButton,
      @NonNull View closeButtonClickBoundary, @NonNull Guideline closeButtonGuideLine,
      @NonNull Guideline startGuideLine, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline titleEndGuideLine) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonClickBoundary = backButtonClickBoundary;
    this.closeButton = closeButton;
    this.closeButtonClickBoundary = closeButtonClickBoundary;
    this.closeButtonGuideLine = closeButtonGuideLine;
    this.startGuideLine = startGuideLine;
    this.subtitle = subtitle;
    this.title = title;
    this.titleEndGuideLine = titleEndGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For bindings made by inflate this is the parent passed in, because the layout's views are
    // inflated into it and the parent is bound.
    return rootView;
  }

  @NonNull
  public static ViewTitleWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", since
    // the views must be attached to it.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the new views to parent, so parent becomes the root that
    // bind searches.
    inflater.inflate(R.layout.view_title_with_back, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleWithBackBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that, after a break, the error path can name the
    // view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on its first null result and skips the
    // constructor. For example, if the title view is absent, id still equals R.id.title when
    // control reaches the error path.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_click_boundary;
      View backButtonClickBoundary = ViewBindings.findChildViewById(rootView, id);
      if (backButtonClickBoundary == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_click_boundary;
      View closeButtonClickBoundary = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClickBoundary == null) {
        break missingId;
      }

      id = R.id.close_button_guide_line;
      Guideline closeButtonGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonGuideLine == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_end_guide_line;
      Guideline titleEndGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (titleEndGuideLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ViewTitleWithBackBinding(rootView, backButton, backButtonClickBoundary, closeButton,
          closeButtonClickBoundary, closeButtonGuideLine, startGuideLine, subtitle, title,
          titleEndGuideLine);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName itself
    // throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

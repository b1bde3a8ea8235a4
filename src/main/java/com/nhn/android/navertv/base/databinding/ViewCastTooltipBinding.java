/*
 * Binds the three child views of the view_cast_tooltip layout (a close button, a text view and an
 * image view) into final fields, so callers reach them without repeated lookups. Callers either
 * inflate the layout through inflate, which ends in bind, or hand an existing root straight to
 * bind. bind checks that each view exists and throws if one is missing. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCastTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tooltipCloseButton;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final AppCompatImageView topAllow;

  private ViewCastTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tooltipCloseButton, @NonNull TextView tooltipTextView,
      @NonNull AppCompatImageView topAllow) {
    this.rootView = rootView;
    this.tooltipCloseButton = tooltipCloseButton;
    this.tooltipTextView = tooltipTextView;
    this.topAllow = topAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated tree is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets parent supply layout params either
    // way; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_cast_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCastTooltipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and falls
    // through to the throw below with id still naming the view that failed.
    missingId: {
      id = R.id.tooltip_close_button;
      AppCompatImageView tooltipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseButton == null) {
        break missingId;
      }

      id = R.id.tooltip_text_view;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.top_allow;
      AppCompatImageView topAllow = ViewBindings.findChildViewById(rootView, id);
      if (topAllow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ViewCastTooltipBinding((ConstraintLayout) rootView, tooltipCloseButton,
          tooltipTextView, topAllow);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

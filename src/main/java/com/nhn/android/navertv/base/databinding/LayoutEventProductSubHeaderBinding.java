/*
 * Binds the two child views of the event product sub-header layout, a text view and a background
 * view, to typed fields under a ConstraintLayout root. Both inflate methods end in bind, which
 * checks each id in order and throws an exception naming the first one that is absent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEventProductSubHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaTypeText;

  @NonNull
  public final View subHeaderBackground;

  private LayoutEventProductSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mediaTypeText, @NonNull View subHeaderBackground) {
    this.rootView = rootView;
    this.mediaTypeText = mediaTypeText;
    this.subHeaderBackground = subHeaderBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the inflated root rather than the parent. parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_event_product_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventProductSubHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the absent view's id. The code after the
    // block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.media_type_text;
      TextView mediaTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeText == null) {
        break missingId;
      }

      id = R.id.sub_header_background;
      View subHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LayoutEventProductSubHeaderBinding((ConstraintLayout) rootView, mediaTypeText,
          subHeaderBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * Binding for the library delete popup. Only the dot text view is looked up, and the root must be
 * a ConstraintLayout.
 */
public final class PopupLibraryDeleteInfoBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final TextView dot;

  private PopupLibraryDeleteInfoBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 TextView dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PopupLibraryDeleteInfoBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PopupLibraryDeleteInfoBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new view, not the parent.
    View root = inflater.inflate(R.layout.popup_library_delete_info, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PopupLibraryDeleteInfoBinding bind(@l0_2 View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = (TextView) c_2.a(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new PopupLibraryDeleteInfoBinding((ConstraintLayout) rootView, dot);
    }
    // Reached only when the dot lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

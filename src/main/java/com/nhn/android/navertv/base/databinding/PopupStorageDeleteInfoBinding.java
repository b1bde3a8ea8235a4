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
 * Binding for the storage delete popup. dot1 is looked up before dot2, so when both are missing
 * the error names dot_1.
 */
public final class PopupStorageDeleteInfoBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final TextView dot1;

  @l0_2
  public final TextView dot2;

  private PopupStorageDeleteInfoBinding(@l0_2 ConstraintLayout rootView, @l0_2 TextView dot1,
      @l0_2 TextView dot2) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PopupStorageDeleteInfoBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PopupStorageDeleteInfoBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new view, not the parent, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.popup_storage_delete_info, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PopupStorageDeleteInfoBinding bind(@l0_2 View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot_1;
      TextView dot1 = (TextView) c_2.a(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = (TextView) c_2.a(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PopupStorageDeleteInfoBinding((ConstraintLayout) rootView, dot1, dot2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

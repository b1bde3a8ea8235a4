/*
 * Holds the root and the single dot text view of the library-delete info popup layout. The inflate
 * overloads inflate the popup and call bind. bind finds the dot view by id, wraps it with the root
 * cast to ConstraintLayout, and throws with the resource name if the dot is absent.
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

public final class PopupLibraryDeleteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dot;

  private PopupLibraryDeleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLibraryDeleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the popup root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLibraryDeleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the popup root whether or not a parent is
    // given. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_library_delete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLibraryDeleteInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The cast requires the popup's root to be a ConstraintLayout.
      return new PopupLibraryDeleteInfoBinding((ConstraintLayout) rootView, dot);
    }
    // Only reached when dot was not found, so id is always R.id.dot here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

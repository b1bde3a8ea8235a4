/*
 * Holds the root and the two dot text views of the storage-delete info popup layout. The inflate
 * overloads inflate the popup and pass the root to bind. bind looks up dot_1 and then dot_2, and
 * throws with the first absent id's resource name. When both are found, it casts the root to
 * ConstraintLayout and builds the holder.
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

public final class PopupStorageDeleteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  private PopupStorageDeleteInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dot1,
      @NonNull TextView dot2) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStorageDeleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStorageDeleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. addView attaches the root when asked, so bind still
    // gets the popup root.
    View root = inflater.inflate(R.layout.popup_storage_delete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStorageDeleteInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot_1;
      TextView dot1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      // Only looked up after dot_1 was found, so a layout missing both reports dot_1.
      TextView dot2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // Both dots are known to be non-null at this point, which matches the @NonNull fields.
      return new PopupStorageDeleteInfoBinding((ConstraintLayout) rootView, dot1, dot2);
    }
    // id holds whichever of dot_1 or dot_2 failed; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

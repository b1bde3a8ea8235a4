/*
 * Binds the free-movie header layout without data binding, giving typed access to its root and its
 * character and title views. inflate always inflates detached and attaches afterwards when asked,
 * so bind receives the layout's own root. bind looks up both children and fails with a
 * NullPointerException that names the first missing id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeMovieHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View character;

  @NonNull
  public final View title;

  private LayoutFreeMovieHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View character, @NonNull View title) {
    this.rootView = rootView;
    this.character = character;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeMovieHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeMovieHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind to cast; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_free_movie_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeMovieHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.character;
      View character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new LayoutFreeMovieHeaderItemBinding((ConstraintLayout) rootView, character, title);
    }
    // id still holds the last id tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

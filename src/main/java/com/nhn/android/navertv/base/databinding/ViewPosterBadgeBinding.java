/*
 * Plain view binding for view_poster_badge, whose root is itself the badge TextView. inflate
 * always inflates detached and then adds the view to the parent when asked. bind casts the root
 * and wraps it, so rootView and badgeTextView are the same object.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewPosterBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView badgeTextView;

  private ViewPosterBadgeBinding(@NonNull TextView rootView, @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps attachment explicit; if attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_poster_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterBadgeBinding bind(@NonNull View rootView) {
    // The parameter is only annotated @NonNull, so a null is checked here; a root that is not a
    // TextView fails with ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the root view itself is the badge text view
    TextView badgeTextView = (TextView) rootView;

    return new ViewPosterBadgeBinding((TextView) rootView, badgeTextView);
  }
}

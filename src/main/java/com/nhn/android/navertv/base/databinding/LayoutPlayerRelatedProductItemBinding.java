/*
 * Holds direct references to the four child views of the related product item layout (a
 * SimpleDraweeView, a PosterBadgeView and two plain Views) under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up each required child by id and builds the object
 * through the private constructor only when all four exist. Otherwise it stops at the first absent
 * one and throws a NullPointerException naming it. The fields are final and set once, so callers
 * read views from them instead of repeating id lookups.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPlayerRelatedProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  private LayoutPlayerRelatedProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adultPosterBadge, @NonNull View captionOrDubbingBadge,
      @NonNull PosterBadgeView posterBadge, @NonNull SimpleDraweeView posterImage) {
    this.rootView = rootView;
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take the root's layout params from parent
    // while still returning the layout's own root. Attaching here would return parent instead, and
    // bind would then search parent and cast it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_player_related_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRelatedProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this fixed order, and id is updated before each lookup. The message
    // after the block therefore names only the first missing one: a layout lacking poster_badge
    // fails there even if poster_image is also gone.
    missingId: {
      id = R.id.adult_poster_badge;
      View adultPosterBadge = ViewBindings.findChildViewById(rootView, id);
      if (adultPosterBadge == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      View captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.poster_badge;
      PosterBadgeView posterBadge = ViewBindings.findChildViewById(rootView, id);
      if (posterBadge == null) {
        break missingId;
      }

      id = R.id.poster_image;
      SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout; any other view type throws ClassCastException
      // here, after all children were found.
      return new LayoutPlayerRelatedProductItemBinding((ConstraintLayout) rootView, adultPosterBadge,
          captionOrDubbingBadge, posterBadge, posterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the summary product grid item layout through view binding, exposing its constraint layout
 * root and the poster, badge, rating and title views inside it. inflate loads the layout and
 * passes the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. A missing child ends the lookup at once and raises a
 * NullPointerException that names its resource. No values are bound here; callers fill in the
 * views themselves.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSummaryProductGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView captionOrDubbingBadge;

  @NonNull
  public final View exclusiveBadge;

  @NonNull
  public final Group exclusiveGroup;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final View ratingStarIcon;

  @NonNull
  public final TextView ratingText;

  /**
   * Refers to the same view as the root, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout summaryProductContainer;

  @NonNull
  public final TextView title;

  private LayoutSummaryProductGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundGradient, @NonNull ImageView captionOrDubbingBadge,
      @NonNull View exclusiveBadge, @NonNull Group exclusiveGroup,
      @NonNull SimpleDraweeView posterImage, @NonNull View ratingStarIcon,
      @NonNull TextView ratingText, @NonNull ConstraintLayout summaryProductContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.exclusiveBadge = exclusiveBadge;
    this.exclusiveGroup = exclusiveGroup;
    this.posterImage = posterImage;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
    this.summaryProductContainer = summaryProductContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lends the root its layout parameters, while the false flag leaves adding it
    // to the block below.
    View root = inflater.inflate(R.layout.layout_summary_product_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryProductGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first child that
    // was missing; a layout lacking rating_text, for example, fails after six successful lookups
    // with that id in the message.
    missingId: {
      id = R.id.background_gradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      ImageView captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.exclusive_badge;
      View exclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBadge == null) {
        break missingId;
      }

      id = R.id.exclusive_group;
      // Group is a ConstraintLayout helper; the typed lookup casts the found view, so a view of
      // another class under this id throws.
      Group exclusiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveGroup == null) {
        break missingId;
      }

      id = R.id.poster_image;
      SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.rating_star_icon;
      View ratingStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarIcon == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up and cannot be
      // missing.
      ConstraintLayout summaryProductContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSummaryProductGridItemBinding((ConstraintLayout) rootView,
          backgroundGradient, captionOrDubbingBadge, exclusiveBadge, exclusiveGroup, posterImage,
          ratingStarIcon, ratingText, summaryProductContainer, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

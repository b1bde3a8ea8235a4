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

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * View binding for a product grid item. Every view below is required; if one is absent, bind
 * throws instead of returning.
 */
public final class LayoutSummaryProductGridItemBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final View backgroundGradient;

  @l0_2
  public final ImageView captionOrDubbingBadge;

  @l0_2
  public final View exclusiveBadge;

  @l0_2
  public final Group exclusiveGroup;

  @l0_2
  public final SimpleDraweeView posterImage;

  @l0_2
  public final View ratingStarIcon;

  @l0_2
  public final TextView ratingText;

  @l0_2
  public final ConstraintLayout summaryProductContainer;

  @l0_2
  public final TextView title;

  private LayoutSummaryProductGridItemBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 View backgroundGradient, @l0_2 ImageView captionOrDubbingBadge,
      @l0_2 View exclusiveBadge, @l0_2 Group exclusiveGroup,
      @l0_2 SimpleDraweeView posterImage, @l0_2 View ratingStarIcon,
      @l0_2 TextView ratingText, @l0_2 ConstraintLayout summaryProductContainer,
      @l0_2 TextView title) {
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
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutSummaryProductGridItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutSummaryProductGridItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is only attached to when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_summary_product_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutSummaryProductGridItemBinding bind(@l0_2 View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. When
    // several are missing, this order decides which one is reported.
    missingId: {
      id = R.id.background_gradient;
      View backgroundGradient = c_2.a(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      ImageView captionOrDubbingBadge = c_2.a(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.exclusive_badge;
      View exclusiveBadge = c_2.a(rootView, id);
      if (exclusiveBadge == null) {
        break missingId;
      }

      id = R.id.exclusive_group;
      Group exclusiveGroup = c_2.a(rootView, id);
      if (exclusiveGroup == null) {
        break missingId;
      }

      id = R.id.poster_image;
      SimpleDraweeView posterImage = c_2.a(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.rating_star_icon;
      View ratingStarIcon = c_2.a(rootView, id);
      if (ratingStarIcon == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = c_2.a(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The root itself serves as the container. It needs no lookup, cannot be missing and leaves
      // id unchanged.
      ConstraintLayout summaryProductContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and summaryProductContainer are the same object.
      return new LayoutSummaryProductGridItemBinding((ConstraintLayout) rootView,
          backgroundGradient, captionOrDubbingBadge, exclusiveBadge, exclusiveGroup, posterImage,
          ratingStarIcon, ratingText, summaryProductContainer, title);
    }
    // The message carries the full resource name, in the form package:id/entry, of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the event product list-item layout to typed final fields, so callers can
 * reach each child without repeated lookups. Both inflate methods end in bind, and a caller can
 * also pass an already inflated root to bind directly. bind looks up each required child by id in
 * a fixed order. It builds the instance only when every lookup succeeds; otherwise it throws an
 * exception naming the first absent id. The instance holds no other state, and getRoot returns the
 * same ConstraintLayout object that rootContainer holds.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEventProductItemBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorsName;

  @NonNull
  public final View actorsNameVerticalSeparator;

  @NonNull
  public final ImageView adultTitleBadge;

  @NonNull
  public final View baseSizeView;

  @NonNull
  public final ImageView captionOrDubbingBadge;

  @NonNull
  public final View exclusiveBadge;

  @NonNull
  public final View listItemBottomPadding;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references in the layout.
   */
  @NonNull
  public final Group offerPriceGroup;

  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final View posterImageEndPadding;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final CashTextView price;

  @NonNull
  public final TextView priceLabel;

  /**
   * This is a ConstraintLayout Barrier, a layout helper placed at the farthest edge of the views
   * it references rather than content to fill.
   */
  @NonNull
  public final Barrier ratingAndActorsBarrier;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final View ratingStarIcon;

  @NonNull
  public final TextView ratingText;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView synopsis;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field is non-null once an instance exists.
   */
  private LayoutEventProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actorsName, @NonNull View actorsNameVerticalSeparator,
      @NonNull ImageView adultTitleBadge, @NonNull View baseSizeView,
      @NonNull ImageView captionOrDubbingBadge, @NonNull View exclusiveBadge,
      @NonNull View listItemBottomPadding, @NonNull Group offerPriceGroup,
      @NonNull CashTextView originalPrice, @NonNull PosterBadgeView posterBadge,
      @NonNull SimpleDraweeView posterImage, @NonNull View posterImageEndPadding,
      @NonNull TextView posterTitle, @NonNull CashTextView price, @NonNull TextView priceLabel,
      @NonNull Barrier ratingAndActorsBarrier, @NonNull Group ratingGroup,
      @NonNull View ratingStarIcon, @NonNull TextView ratingText,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView synopsis) {
    this.rootView = rootView;
    this.actorsName = actorsName;
    this.actorsNameVerticalSeparator = actorsNameVerticalSeparator;
    this.adultTitleBadge = adultTitleBadge;
    this.baseSizeView = baseSizeView;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.exclusiveBadge = exclusiveBadge;
    this.listItemBottomPadding = listItemBottomPadding;
    this.offerPriceGroup = offerPriceGroup;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterImageEndPadding = posterImageEndPadding;
    this.posterTitle = posterTitle;
    this.price = price;
    this.priceLabel = priceLabel;
    this.ratingAndActorsBarrier = ratingAndActorsBarrier;
    this.ratingGroup = ratingGroup;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
    this.rootContainer = rootContainer;
    this.synopsis = synopsis;
  }

  /**
   * Returns the exact view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. LayoutInflater would return the parent if asked to attach, so attaching
    // separately below keeps the returned root as the inflated layout itself.
    View root = inflater.inflate(R.layout.layout_event_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Each call repeats all the lookups, so callers
   * gain by keeping the returned binding rather than binding again.
   */
  @NonNull
  public static LayoutEventProductItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged on failure, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.actors_name;
      // The cast follows the lookup, so a view that has this id but a different type throws
      // ClassCastException here instead of the missing-view exception.
      TextView actorsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorsName == null) {
        break missingId;
      }

      id = R.id.actors_name_vertical_separator;
      View actorsNameVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actorsNameVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.adult_title_badge;
      ImageView adultTitleBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adultTitleBadge == null) {
        break missingId;
      }

      id = R.id.base_size_view;
      View baseSizeView = ViewBindings.findChildViewById(rootView, id);
      if (baseSizeView == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      ImageView captionOrDubbingBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.exclusive_badge;
      View exclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBadge == null) {
        break missingId;
      }

      id = R.id.list_item_bottom_padding;
      View listItemBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomPadding == null) {
        break missingId;
      }

      id = R.id.offer_price_group;
      Group offerPriceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (offerPriceGroup == null) {
        break missingId;
      }

      id = R.id.original_price;
      CashTextView originalPrice = (CashTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.poster_badge;
      PosterBadgeView posterBadge = (PosterBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (posterBadge == null) {
        break missingId;
      }

      id = R.id.poster_image;
      SimpleDraweeView posterImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_image_end_padding;
      View posterImageEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (posterImageEndPadding == null) {
        break missingId;
      }

      id = R.id.poster_title;
      TextView posterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      id = R.id.price;
      CashTextView price = (CashTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.rating_and_actors_barrier;
      Barrier ratingAndActorsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (ratingAndActorsBarrier == null) {
        break missingId;
      }

      id = R.id.rating_group;
      Group ratingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rating_star_icon;
      View ratingStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarIcon == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // This step has no lookup or null check, because the root is reused as rootContainer; it can
      // never lead to the missing-view path.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.synopsis;
      TextView synopsis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (synopsis == null) {
        break missingId;
      }

      // Reached only when all twenty lookups above have returned non-null views.
      return new LayoutEventProductItemBinding((ConstraintLayout) rootView, actorsName,
          actorsNameVerticalSeparator, adultTitleBadge, baseSizeView, captionOrDubbingBadge,
          exclusiveBadge, listItemBottomPadding, offerPriceGroup, originalPrice, posterBadge,
          posterImage, posterImageEndPadding, posterTitle, price, priceLabel,
          ratingAndActorsBarrier, ratingGroup, ratingStarIcon, ratingText, rootContainer, synopsis);
    }
    // Converts the numeric id into its package:type/entry resource name so that the message names
    // the absent view. The lookups run in field order, so when several views are missing, only the
    // first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a free-movie list item: poster, badges, title block, gift
 * date, running time and age texts, a dimmed cover and separators. The inflate overloads inflate
 * detached and attach only when asked, then bind resolves each child by id in a fixed order and
 * builds the holder only if every one is present. The root itself serves as both getRoot() and the
 * container field, so the two always refer to the same ConstraintLayout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeMovieItemBinding implements ViewBinding {
  /**
   * Same object as container, because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView adultTitleBadge;

  @NonNull
  public final SimpleDraweeView captionOrDubbingBadge;

  /**
   * Not looked up by id: it is the layout root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dimmedCover;

  @NonNull
  public final TextView giftDate;

  @NonNull
  public final TextView giftDateBadgeText;

  @NonNull
  public final View horizontalBottomSeparator;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final View productTypeLabelSeparator;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView usageAge;

  private LayoutFreeMovieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView adultTitleBadge, @NonNull SimpleDraweeView captionOrDubbingBadge,
      @NonNull ConstraintLayout container, @NonNull View dimmedCover, @NonNull TextView giftDate,
      @NonNull TextView giftDateBadgeText, @NonNull View horizontalBottomSeparator,
      @NonNull SimpleDraweeView posterImage, @NonNull View productTypeLabelSeparator,
      @NonNull TextView runningTime, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView usageAge) {
    this.rootView = rootView;
    this.adultTitleBadge = adultTitleBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.container = container;
    this.dimmedCover = dimmedCover;
    this.giftDate = giftDate;
    this.giftDateBadgeText = giftDateBadgeText;
    this.horizontalBottomSeparator = horizontalBottomSeparator;
    this.posterImage = posterImage;
    this.productTypeLabelSeparator = productTypeLabelSeparator;
    this.runningTime = runningTime;
    this.title = title;
    this.titleContainer = titleContainer;
    this.usageAge = usageAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.layout_free_movie_item, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent = true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeMovieItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written; if both gift_date and usage_age are absent, the
    // exception names gift_date because the block exits at the first miss.
    missingId: {
      id = R.id.adult_title_badge;
      SimpleDraweeView adultTitleBadge = ViewBindings.findChildViewById(rootView, id);
      if (adultTitleBadge == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      SimpleDraweeView captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      // The root needs no lookup, so it is never reported as missing; a root of another type
      // throws ClassCastException here, but only after both badge lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dimmed_cover;
      View dimmedCover = ViewBindings.findChildViewById(rootView, id);
      if (dimmedCover == null) {
        break missingId;
      }

      id = R.id.gift_date;
      TextView giftDate = ViewBindings.findChildViewById(rootView, id);
      if (giftDate == null) {
        break missingId;
      }

      id = R.id.gift_date_badge_text;
      TextView giftDateBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (giftDateBadgeText == null) {
        break missingId;
      }

      id = R.id.horizontal_bottom_separator;
      View horizontalBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBottomSeparator == null) {
        break missingId;
      }

      id = R.id.poster_image;
      SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.product_type_label_separator;
      View productTypeLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productTypeLabelSeparator == null) {
        break missingId;
      }

      id = R.id.running_time;
      TextView runningTime = ViewBindings.findChildViewById(rootView, id);
      if (runningTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      // The result is cast by assignment, so a view with this id but of another class throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.usage_age;
      TextView usageAge = ViewBindings.findChildViewById(rootView, id);
      if (usageAge == null) {
        break missingId;
      }

      return new LayoutFreeMovieItemBinding((ConstraintLayout) rootView, adultTitleBadge,
          captionOrDubbingBadge, container, dimmedCover, giftDate, giftDateBadgeText,
          horizontalBottomSeparator, posterImage, productTypeLabelSeparator, runningTime, title,
          titleContainer, usageAge);
    }
    // getResourceName turns the remembered numeric id into its resource name for the message; this
    // is reached only through a break, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to every required child of a list-item layout without binding any
 * variables. bind looks up each child id in a fixed order and returns an instance only if all of
 * them exist. Otherwise it throws, naming the first id it could not find. inflate always inflates
 * detached and then attaches manually, so bind always receives the layout's own root.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so the references stay fixed for
 * the lifetime of the binding.
 */
public final class LayoutCategoryProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorsName;

  @NonNull
  public final TextView actorsTitle;

  @NonNull
  public final ImageView adultTitleBadge;

  @NonNull
  public final ImageView captionOrDubbingBadge;

  @NonNull
  public final TextView directorsName;

  @NonNull
  public final TextView directorsTitle;

  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final ConstraintLayout posterTitleContainer;

  @NonNull
  public final CashTextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LayoutCategoryProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actorsName, @NonNull TextView actorsTitle,
      @NonNull ImageView adultTitleBadge, @NonNull ImageView captionOrDubbingBadge,
      @NonNull TextView directorsName, @NonNull TextView directorsTitle,
      @NonNull CashTextView originalPrice, @NonNull PosterBadgeView posterBadge,
      @NonNull SimpleDraweeView posterImage, @NonNull TextView posterTitle,
      @NonNull ConstraintLayout posterTitleContainer, @NonNull CashTextView price,
      @NonNull TextView priceLabel, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.actorsName = actorsName;
    this.actorsTitle = actorsTitle;
    this.adultTitleBadge = adultTitleBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.directorsName = directorsName;
    this.directorsTitle = directorsTitle;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.posterTitleContainer = posterTitleContainer;
    this.price = price;
    this.priceLabel = priceLabel;
    this.rootContainer = rootContainer;
  }

  /**
   * Returns the same object as rootContainer, because bind passes rootView for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, inflate would return the parent instead
    // of the layout root, and bind would search the wrong tree. If attachToParent is true while
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_category_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryProductListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed, which
    // the error message then names.
    int id;
    // Labelled block: a missing child jumps to the throw below. The constructor is reached only
    // when all thirteen lookups succeed.
    missingId: {
      id = R.id.actors_name;
      TextView actorsName = ViewBindings.findChildViewById(rootView, id);
      if (actorsName == null) {
        break missingId;
      }

      id = R.id.actors_title;
      TextView actorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorsTitle == null) {
        break missingId;
      }

      id = R.id.adult_title_badge;
      ImageView adultTitleBadge = ViewBindings.findChildViewById(rootView, id);
      if (adultTitleBadge == null) {
        break missingId;
      }

      id = R.id.caption_or_dubbing_badge;
      ImageView captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.directors_name;
      TextView directorsName = ViewBindings.findChildViewById(rootView, id);
      if (directorsName == null) {
        break missingId;
      }

      id = R.id.directors_title;
      TextView directorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (directorsTitle == null) {
        break missingId;
      }

      id = R.id.original_price;
      CashTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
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

      id = R.id.poster_title;
      TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      id = R.id.poster_title_container;
      ConstraintLayout posterTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterTitleContainer == null) {
        break missingId;
      }

      id = R.id.price;
      CashTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new LayoutCategoryProductListItemBinding((ConstraintLayout) rootView, actorsName,
          actorsTitle, adultTitleBadge, captionOrDubbingBadge, directorsName, directorsTitle,
          originalPrice, posterBadge, posterImage, posterTitle, posterTitleContainer, price,
          priceLabel, rootContainer);
    }
    // Turns the failing numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

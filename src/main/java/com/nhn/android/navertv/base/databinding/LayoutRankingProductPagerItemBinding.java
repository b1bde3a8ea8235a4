/*
 * Keeps typed references to the views of the ranking product pager item layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each required child by ID in a fixed order and either returns a fully populated
 * binding or throws an exception naming the first ID it could not find. getRoot returns the
 * layout's ConstraintLayout root, which bind also stores as rankingProductContainer, so those two
 * fields refer to the same object.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.OutlineTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankingProductPagerItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when built through bind it is the same instance as
   * rankingProductContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final View changeRankImage;

  @NonNull
  public final TextView changeRankText;

  @NonNull
  public final View exclusiveBackgroundGradient;

  @NonNull
  public final View exclusiveBadge;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final CashTextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final View rankingDigitTopGuide;

  /**
   * Not looked up by ID: bind casts the root itself, so changing this view's properties changes
   * the root.
   */
  @NonNull
  public final ConstraintLayout rankingProductContainer;

  @NonNull
  public final OutlineTextView rankingText;

  /**
   * Private, so instances come only from bind, which checks every view argument for null before
   * calling this.
   */
  private LayoutRankingProductPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View captionOrDubbingBadge, @NonNull View changeRankImage,
      @NonNull TextView changeRankText, @NonNull View exclusiveBackgroundGradient,
      @NonNull View exclusiveBadge, @NonNull PosterBadgeView posterBadge,
      @NonNull SimpleDraweeView posterImage, @NonNull TextView posterTitle,
      @NonNull CashTextView price, @NonNull TextView priceLabel, @NonNull View rankingDigitTopGuide,
      @NonNull ConstraintLayout rankingProductContainer, @NonNull OutlineTextView rankingText) {
    this.rootView = rootView;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.changeRankImage = changeRankImage;
    this.changeRankText = changeRankText;
    this.exclusiveBackgroundGradient = exclusiveBackgroundGradient;
    this.exclusiveBadge = exclusiveBadge;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.price = price;
    this.priceLabel = priceLabel;
    this.rankingDigitTopGuide = rankingDigitTopGuide;
    this.rankingProductContainer = rankingProductContainer;
    this.rankingText = rankingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingProductPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingProductPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so the returned view is the item root rather than
    // the parent; the parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_ranking_product_pager_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingProductPagerItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message can name the view
    // that failed.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.caption_or_dubbing_badge;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // ID.
      View captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.change_rank_image;
      View changeRankImage = ViewBindings.findChildViewById(rootView, id);
      if (changeRankImage == null) {
        break missingId;
      }

      id = R.id.change_rank_text;
      TextView changeRankText = ViewBindings.findChildViewById(rootView, id);
      if (changeRankText == null) {
        break missingId;
      }

      id = R.id.exclusive_background_gradient;
      View exclusiveBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.exclusive_badge;
      View exclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBadge == null) {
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

      id = R.id.ranking_digit_top_guide;
      View rankingDigitTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (rankingDigitTopGuide == null) {
        break missingId;
      }

      // The root itself serves as the container; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException rather than the missing-view error.
      ConstraintLayout rankingProductContainer = (ConstraintLayout) rootView;

      // Checks run in a fixed order, so when several views are missing the exception names the
      // first one in this sequence.
      id = R.id.ranking_text;
      OutlineTextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      return new LayoutRankingProductPagerItemBinding((ConstraintLayout) rootView,
          captionOrDubbingBadge, changeRankImage, changeRankText, exclusiveBackgroundGradient,
          exclusiveBadge, posterBadge, posterImage, posterTitle, price, priceLabel,
          rankingDigitTopGuide, rankingProductContainer, rankingText);
    }
    // Turns the numeric ID into its full resource name for a readable message, for example one
    // ending in id/price when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

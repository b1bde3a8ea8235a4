/*
 * Binds the loading placeholder for a ranking product item in the same way as the plain item
 * placeholder, but it requires three child views: description, poster image and title. inflate
 * creates the layout unattached, adds it to the parent only on request, and hands the root to
 * bind. bind checks the children in that order and builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutHomeProductRankingItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingProductRankingDescription;

  @NonNull
  public final ConstraintLayout loadingProductRankingPosterImage;

  @NonNull
  public final ConstraintLayout loadingProductRankingTitle;

  /**
   * Private, so every instance comes from bind after all three children have been found.
   */
  private LayoutHomeProductRankingItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingProductRankingDescription,
      @NonNull ConstraintLayout loadingProductRankingPosterImage,
      @NonNull ConstraintLayout loadingProductRankingTitle) {
    this.rootView = rootView;
    this.loadingProductRankingDescription = loadingProductRankingDescription;
    this.loadingProductRankingPosterImage = loadingProductRankingPosterImage;
    this.loadingProductRankingTitle = loadingProductRankingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeProductRankingItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeProductRankingItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root for bind; the optional
    // addView follows. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_home_product_ranking_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeProductRankingItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, poster image, title, so only the first missing one is
    // reported even when several are absent.
    missingId: {
      id = R.id.loading_product_ranking_description;
      ConstraintLayout loadingProductRankingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductRankingDescription == null) {
        break missingId;
      }

      id = R.id.loading_product_ranking_poster_image;
      ConstraintLayout loadingProductRankingPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductRankingPosterImage == null) {
        break missingId;
      }

      id = R.id.loading_product_ranking_title;
      ConstraintLayout loadingProductRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductRankingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutHomeProductRankingItemLoadingBinding((ConstraintLayout) rootView,
          loadingProductRankingDescription, loadingProductRankingPosterImage,
          loadingProductRankingTitle);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

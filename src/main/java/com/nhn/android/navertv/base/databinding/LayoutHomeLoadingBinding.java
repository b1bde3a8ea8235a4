/*
 * Holds direct references to the placeholder views of the home loading layout, including five
 * nested ranking item loading bindings. inflate always inflates without attaching, adds the view
 * to the parent only when asked, and then passes the root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * id that cannot be found becomes a NullPointerException naming that resource, so a layout edit
 * that drops or renames one of these views fails at bind time instead of later, at the first use
 * of the view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding: it has no dirty flags and no rebinds, only final references set once by
 * bind.
 */
public final class LayoutHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bigBannerLoading;

  @NonNull
  public final View etcLoading;

  @NonNull
  public final LinearLayout homeProductLoadingContainer1;

  @NonNull
  public final LinearLayout homeProductLoadingContainer2;

  /**
   * Each ranking placeholder is held as its own binding, so its inner views are reached through
   * that object rather than through this class.
   */
  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading1;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading2;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading3;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading4;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading5;

  @NonNull
  public final View moreTitleLoading;

  @NonNull
  public final View moreTitleLoading2;

  /**
   * Private, so instances only come from bind, which has already found every argument.
   */
  private LayoutHomeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigBannerLoading, @NonNull View etcLoading,
      @NonNull LinearLayout homeProductLoadingContainer1,
      @NonNull LinearLayout homeProductLoadingContainer2,
      @NonNull LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading1,
      @NonNull LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading2,
      @NonNull LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading3,
      @NonNull LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading4,
      @NonNull LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading5,
      @NonNull View moreTitleLoading, @NonNull View moreTitleLoading2) {
    this.rootView = rootView;
    this.bigBannerLoading = bigBannerLoading;
    this.etcLoading = etcLoading;
    this.homeProductLoadingContainer1 = homeProductLoadingContainer1;
    this.homeProductLoadingContainer2 = homeProductLoadingContainer2;
    this.homeProductRankingItemLoading1 = homeProductRankingItemLoading1;
    this.homeProductRankingItemLoading2 = homeProductRankingItemLoading2;
    this.homeProductRankingItemLoading3 = homeProductRankingItemLoading3;
    this.homeProductRankingItemLoading4 = homeProductRankingItemLoading4;
    this.homeProductRankingItemLoading5 = homeProductRankingItemLoading5;
    this.moreTitleLoading = moreTitleLoading;
    this.moreTitleLoading2 = moreTitleLoading2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent instead of the
    // new view when it attaches. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_loading, parent, false);
    if (attachToParent) {
      // Adds the view by hand, so bind below still receives the inflated root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLoadingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id ends up in the exception below.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id that failed, which
    // skips the return and reaches the throw.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.big_banner_loading;
      View bigBannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (bigBannerLoading == null) {
        break missingId;
      }

      id = R.id.etc_loading;
      View etcLoading = ViewBindings.findChildViewById(rootView, id);
      if (etcLoading == null) {
        break missingId;
      }

      id = R.id.home_product_loading_container1;
      // The cast throws ClassCastException, not the missing-view error, if this id belongs to a
      // view that is not a LinearLayout.
      LinearLayout homeProductLoadingContainer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeProductLoadingContainer1 == null) {
        break missingId;
      }

      id = R.id.home_product_loading_container2;
      LinearLayout homeProductLoadingContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeProductLoadingContainer2 == null) {
        break missingId;
      }

      id = R.id.home_product_ranking_item_loading_1;
      View homeProductRankingItemLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRankingItemLoading1 == null) {
        break missingId;
      }
      // Wraps the found view in the nested ranking placeholder binding before moving on to the
      // next lookup.
      LayoutHomeProductRankingItemLoadingBinding binding_homeProductRankingItemLoading1 = LayoutHomeProductRankingItemLoadingBinding.bind(homeProductRankingItemLoading1);

      id = R.id.home_product_ranking_item_loading_2;
      View homeProductRankingItemLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRankingItemLoading2 == null) {
        break missingId;
      }
      LayoutHomeProductRankingItemLoadingBinding binding_homeProductRankingItemLoading2 = LayoutHomeProductRankingItemLoadingBinding.bind(homeProductRankingItemLoading2);

      id = R.id.home_product_ranking_item_loading_3;
      View homeProductRankingItemLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRankingItemLoading3 == null) {
        break missingId;
      }
      LayoutHomeProductRankingItemLoadingBinding binding_homeProductRankingItemLoading3 = LayoutHomeProductRankingItemLoadingBinding.bind(homeProductRankingItemLoading3);

      id = R.id.home_product_ranking_item_loading_4;
      View homeProductRankingItemLoading4 = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRankingItemLoading4 == null) {
        break missingId;
      }
      LayoutHomeProductRankingItemLoadingBinding binding_homeProductRankingItemLoading4 = LayoutHomeProductRankingItemLoadingBinding.bind(homeProductRankingItemLoading4);

      // Last ranking placeholder; the two title placeholders are checked after all five.
      id = R.id.home_product_ranking_item_loading_5;
      View homeProductRankingItemLoading5 = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRankingItemLoading5 == null) {
        break missingId;
      }
      LayoutHomeProductRankingItemLoadingBinding binding_homeProductRankingItemLoading5 = LayoutHomeProductRankingItemLoadingBinding.bind(homeProductRankingItemLoading5);

      id = R.id.more_title_loading;
      View moreTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleLoading == null) {
        break missingId;
      }

      id = R.id.more_title_loading2;
      View moreTitleLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleLoading2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast needs the layout's top view
      // to be a ConstraintLayout.
      return new LayoutHomeLoadingBinding((ConstraintLayout) rootView, bigBannerLoading,
          etcLoading, homeProductLoadingContainer1, homeProductLoadingContainer2,
          binding_homeProductRankingItemLoading1, binding_homeProductRankingItemLoading2,
          binding_homeProductRankingItemLoading3, binding_homeProductRankingItemLoading4,
          binding_homeProductRankingItemLoading5, moreTitleLoading, moreTitleLoading2);
    }
    // Converts the numeric id to its full resource name; for example, a failed more_title_loading2
    // lookup puts that entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches only other exception types will
    // not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds the views of the other-product item layout by id and holds them as typed fields for direct
 * access. inflate builds the view tree from the layout and passes it to bind. bind fails fast with
 * the missing view's resource name whenever an expected child is absent. The root ConstraintLayout
 * also serves as otherProductContainer.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOtherProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final View membershipIcon;

  @NonNull
  public final ConstraintLayout otherProductContainer;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  /**
   * The constructor is private, so instances only come from bind, after every view has been found.
   */
  private LayoutOtherProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adultPosterBadge, @NonNull View captionOrDubbingBadge,
      @NonNull View membershipIcon, @NonNull ConstraintLayout otherProductContainer,
      @NonNull PosterBadgeView posterBadge, @NonNull SimpleDraweeView posterImage,
      @NonNull TextView posterTitle) {
    this.rootView = rootView;
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.membershipIcon = membershipIcon;
    this.otherProductContainer = otherProductContainer;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so parent supplies
    // layout params either way. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_other_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherProductItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception after the block names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor; only a
    // complete set of views reaches the return.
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

      id = R.id.membership_icon;
      View membershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipIcon == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup is needed and it cannot be missing; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout otherProductContainer = (ConstraintLayout) rootView;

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

      return new LayoutOtherProductItemBinding((ConstraintLayout) rootView, adultPosterBadge,
          captionOrDubbingBadge, membershipIcon, otherProductContainer, posterBadge, posterImage,
          posterTitle);
    }
    // For example, if poster_image is absent, id still holds R.id.poster_image and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the loading placeholder for a product item. inflate builds the layout, optionally adds it
 * to the parent, and passes the root to bind. bind looks up the two required child views by id and
 * wraps them together with the root. If either child is absent, bind throws a NullPointerException
 * that names the missing resource.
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

public final class LayoutHomeProductItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingProductPosterImage;

  @NonNull
  public final ConstraintLayout loadingProductTitle;

  /**
   * Private, so instances come only from bind, which has already checked both children.
   */
  private LayoutHomeProductItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingProductPosterImage,
      @NonNull ConstraintLayout loadingProductTitle) {
    this.rootView = rootView;
    this.loadingProductPosterImage = loadingProductPosterImage;
    this.loadingProductTitle = loadingProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeProductItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeProductItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_product_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeProductItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, which the error message then reports.
    missingId: {
      id = R.id.loading_product_poster_image;
      ConstraintLayout loadingProductPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductPosterImage == null) {
        break missingId;
      }

      id = R.id.loading_product_title;
      ConstraintLayout loadingProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new LayoutHomeProductItemLoadingBinding((ConstraintLayout) rootView,
          loadingProductPosterImage, loadingProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

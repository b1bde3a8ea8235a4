/*
 * View-binding holder for view_invertible_header that looks up five child views by id and exposes
 * them as final fields, with no variables or rebinding. bind checks each id in turn and throws a
 * NullPointerException that names the resource of the first missing view. inflate adds the layout
 * to a required parent and then binds against that parent, so the parent becomes the root that
 * getRoot returns.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

public final class ViewInvertibleHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout alphaBackground;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final Guideline castEndGuideLine;

  @NonNull
  public final View separator;

  @NonNull
  public final TitleWithBackView titleView;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ViewInvertibleHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout alphaBackground, @NonNull MediaRouteButton castButton,
      @NonNull Guideline castEndGuideLine, @NonNull View separator,
      @NonNull TitleWithBackView titleView) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.castButton = castButton;
    this.castEndGuideLine = castEndGuideLine;
    this.separator = separator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvertibleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the failing id, which the
    // code after the block turns into the error message.
    missingId: {
      // Lookups run in this order, so when several views are absent, the first one in this
      // sequence is the one reported.
      id = R.id.alpha_background;
      ConstraintLayout alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }

      id = R.id.cast_button;
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.cast_end_guide_line;
      Guideline castEndGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (castEndGuideLine == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleWithBackView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewInvertibleHeaderBinding(rootView, alphaBackground, castButton,
          castEndGuideLine, separator, titleView);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInvertibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated NonNull, so a null parent fails here with a
    // clear message rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the tree to parent, so the views become children of parent
    // and bind searches from it; getRoot() then returns parent, not the layout's own top view.
    inflater.inflate(R.layout.view_invertible_header, parent);
    return bind(parent);
  }
}

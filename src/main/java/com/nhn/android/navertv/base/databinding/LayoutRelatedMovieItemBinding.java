/*
 * Gives typed access to a related-movie item layout whose root is a ConstraintLayout holding a
 * caption-or-dubbing badge image, a sale/lending type text and a title text. The inflate overloads
 * build the view tree and pass it to bind. bind looks up the three children by id, throws on the
 * first one absent, and reuses the root as relatedMoviesItemContainer.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRelatedMovieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView captionOrDubbingBadge;

  @NonNull
  public final AppCompatTextView relatedMovieSaleLendingType;

  @NonNull
  public final TextView relatedMovieTitle;

  /**
   * This is the same object as rootView, exposed under the layout's own name.
   */
  @NonNull
  public final ConstraintLayout relatedMoviesItemContainer;

  private LayoutRelatedMovieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView captionOrDubbingBadge,
      @NonNull AppCompatTextView relatedMovieSaleLendingType, @NonNull TextView relatedMovieTitle,
      @NonNull ConstraintLayout relatedMoviesItemContainer) {
    this.rootView = rootView;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.relatedMovieSaleLendingType = relatedMovieSaleLendingType;
    this.relatedMovieTitle = relatedMovieTitle;
    this.relatedMoviesItemContainer = relatedMoviesItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params; the view is
    // then added by hand only if asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_related_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedMovieItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so id names the first missing child when the block is left
      // by break.
      id = R.id.caption_or_dubbing_badge;
      AppCompatImageView captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
      if (captionOrDubbingBadge == null) {
        break missingId;
      }

      id = R.id.related_movie_sale_lending_type;
      AppCompatTextView relatedMovieSaleLendingType = ViewBindings.findChildViewById(rootView, id);
      if (relatedMovieSaleLendingType == null) {
        break missingId;
      }

      id = R.id.related_movie_title;
      TextView relatedMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedMovieTitle == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout relatedMoviesItemContainer = (ConstraintLayout) rootView;

      return new LayoutRelatedMovieItemBinding((ConstraintLayout) rootView, captionOrDubbingBadge,
          relatedMovieSaleLendingType, relatedMovieTitle, relatedMoviesItemContainer);
    }
    // Turns the id of the missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

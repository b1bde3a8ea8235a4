/*
 * Exposes the five view handles of the movie info layout, a CollapsedTextView and four text views
 * for director, main actor and their labels. It also provides static helpers that inflate or bind
 * the view_contents_detail_movie_info layout. The class declares no bindable values, so a binding
 * of this layout only wires views. Every overload ends in inflateInternal or bind with that layout
 * id, using the default component when none is passed.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CollapsedTextView;

public abstract class ViewContentsDetailMovieInfoBinding extends ViewDataBinding {
  @NonNull
  public final CollapsedTextView collapsedTextView;

  @NonNull
  public final TextView director;

  @NonNull
  public final TextView mainActor;

  @NonNull
  public final TextView mainActorLabel;

  @NonNull
  public final TextView mainDirectorLabel;

  /**
   * The fields are final and set only here; the implementing class picks which mapped view fills
   * each parameter.
   */
  protected ViewContentsDetailMovieInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsedTextView collapsedTextView, TextView director,
      TextView mainActor, TextView mainActorLabel, TextView mainDirectorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedTextView = collapsedTextView;
    this.director = director;
    this.mainActor = mainActor;
    this.mainActorLabel = mainActorLabel;
    this.mainDirectorLabel = mainDirectorLabel;
  }

  @NonNull
  public static ViewContentsDetailMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentsDetailMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsDetailMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the layout id producing a subclass of this type; any other layout would
    // throw ClassCastException.
    return ((ViewContentsDetailMovieInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_detail_movie_info, null, false, component));
  }

  @NonNull
  @Deprecated
  public static ViewContentsDetailMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewContentsDetailMovieInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_detail_movie_info, root, attachToRoot, component));
  }

  public static ViewContentsDetailMovieInfoBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsDetailMovieInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewContentsDetailMovieInfoBinding)bind(component, view, R.layout.view_contents_detail_movie_info);
  }
}

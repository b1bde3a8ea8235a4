/*
 * Abstract binding for the search category layout, which shows two labelled lists, brand or
 * channel and genre, and also takes a MediaType value. It exposes the header texts and recycler
 * views as public fields and keeps the two raw lists and the media type as bindable state that
 * subclasses turn into view updates. Instances come from the static inflate and bind factories for
 * R.layout.view_search_category_list.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ViewSearchCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandChannelText;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final RecyclerView genresRecyclerView;

  /**
   * Nullable, unlike the other views; the implementation in this package always passes null, so
   * callers must check before use.
   */
  @Nullable
  public final Guideline horizontalCenterGuideLine;

  /**
   * Raw List that may be null; the getter returns this same reference.
   */
  @Bindable
  protected List mBrandChannelList;

  @Bindable
  protected List mGenreList;

  /**
   * May be null; the implementation treats null the same as any value other than MOVIE.
   */
  @Bindable
  protected MediaType mMediaType;

  /**
   * Stores the views the subclass located, after passing root and local field count up.
   */
  protected ViewSearchCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandChannelText, RecyclerView brandRecyclerView, TextView genreText,
      RecyclerView genresRecyclerView, Guideline horizontalCenterGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandChannelText = brandChannelText;
    this.brandRecyclerView = brandRecyclerView;
    this.genreText = genreText;
    this.genresRecyclerView = genresRecyclerView;
    this.horizontalCenterGuideLine = horizontalCenterGuideLine;
  }

  public abstract void setBrandChannelList(@Nullable List BrandChannelList);

  @Nullable
  public List getBrandChannelList() {
    return mBrandChannelList;
  }

  public abstract void setGenreList(@Nullable List GenreList);

  @Nullable
  public List getGenreList() {
    return mGenreList;
  }

  /**
   * A change takes effect on the next binding pass, not inside the setter.
   */
  public abstract void setMediaType(@Nullable MediaType MediaType);

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached view with the default component.
   */
  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_category_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to inflateInternal with this layout's id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_category_list, root, attachToRoot, component);
  }

  public static ViewSearchCategoryListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_search_category_list.
    return (ViewSearchCategoryListBinding)bind(component, view, R.layout.view_search_category_list);
  }
}

/*
 * Declares the abstract binding for R.layout.view_search_category_list. It holds public final
 * references to two TextView and RecyclerView pairs plus an optional Guideline, and three
 * @Bindable fields for a brand-channel list, a genre list and a MediaType. Getters read the
 * protected fields directly, while the setters are abstract so that a subclass can store the
 * value, mark it dirty and request a rebind. The inflate and bind helpers without a component
 * argument fetch DataBindingUtil's default component and forward to deprecated overloads that
 * inflate or bind the fixed layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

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
   * This is nullable because ViewSearchCategoryListBindingImpl passes null here, while
   * ViewSearchCategoryListBindingSw600dpImpl passes a real Guideline.
   */
  @Nullable
  public final Guideline horizontalCenterGuideLine;

  /**
   * These are raw List types; the subclasses read them as List<Object> when they pass them to
   * CommonBindingAdapter.
   */
  @Bindable
  protected List mBrandChannelList;

  @Bindable
  protected List mGenreList;

  @Bindable
  protected MediaType mMediaType;

  /**
   * ViewSearchCategoryListBindingImpl and ViewSearchCategoryListBindingSw600dpImpl both pass 0 for
   * _localFieldCount, so no observable fields are tracked and the setters alone drive rebinds.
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

  @Nullable
  public List getBrandChannelList() {
    return mBrandChannelList;
  }

  /**
   * An implementation must set a dirty bit and request a rebind; assigning mBrandChannelList alone
   * would not reach the views, because executeBindings only runs after a rebind request.
   */
  public abstract void setBrandChannelList(@Nullable List brandChannelList);

  @Nullable
  public List getGenreList() {
    return mGenreList;
  }

  public abstract void setGenreList(@Nullable List genreList);

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  public abstract void setMediaType(@Nullable MediaType mediaType);

  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSearchCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end here, where the layout id is fixed and the chosen
    // component is passed through.
    return ViewDataBinding.<ViewSearchCategoryListBinding>inflateInternal(inflater, R.layout.view_search_category_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchCategoryListBinding>inflateInternal(inflater, R.layout.view_search_category_list, null, false, component);
  }

  @Deprecated
  public static ViewSearchCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ViewSearchCategoryListBinding)bind(component, view, R.layout.view_search_category_list);
  }
}

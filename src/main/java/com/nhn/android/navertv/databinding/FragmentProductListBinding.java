/*
 * Declares the typed handle for the fragment_product_list layout: public final fields expose its
 * views, and four bindable variables hold the values that drive them. The static inflate and bind
 * factories hand inflation, or an already inflated view, to ViewDataBinding with that layout id
 * and return the binding for it. Callers then set the variables through the abstract setters,
 * whose subclass implementation marks what changed and schedules the view updates. The getters
 * only read back the stored fields.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.NestedCoordinatorLayout;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the subclass locates; the annotation records
   * that each one is expected to be non-null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View arrowIcon;

  @NonNull
  public final ConstraintLayout categoryProductFilterContainer;

  @NonNull
  public final TextView categoryProductFilterLabel;

  @NonNull
  public final ConstraintLayout categoryProductHeaderContainer;

  @NonNull
  public final NestedCoordinatorLayout homeRootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View togetherBannerIcon;

  @NonNull
  public final TextView togetherCategoryDescription;

  @NonNull
  public final View togetherCategoryDescriptionBottomLine;

  @NonNull
  public final View togetherMargin;

  @NonNull
  public final TextView totalCategoryProductCount;

  /**
   * Bindable state, written by the subclass setters and read both by the getters below and by the
   * subclass binding pass.
   */
  @Bindable
  protected View.OnClickListener mFilterClickListener;

  @Bindable
  protected boolean mShowBarrierFreeDescription;

  @Bindable
  protected boolean mShowFilter;

  @Bindable
  protected int mTotalItemCount;

  /**
   * Called by the subclass with views it has already located in the inflated layout; the subclass
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View arrowIcon, ConstraintLayout categoryProductFilterContainer,
      TextView categoryProductFilterLabel, ConstraintLayout categoryProductHeaderContainer,
      NestedCoordinatorLayout homeRootContainer, RecyclerView recyclerView, View togetherBannerIcon,
      TextView togetherCategoryDescription, View togetherCategoryDescriptionBottomLine,
      View togetherMargin, TextView totalCategoryProductCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arrowIcon = arrowIcon;
    this.categoryProductFilterContainer = categoryProductFilterContainer;
    this.categoryProductFilterLabel = categoryProductFilterLabel;
    this.categoryProductHeaderContainer = categoryProductHeaderContainer;
    this.homeRootContainer = homeRootContainer;
    this.recyclerView = recyclerView;
    this.togetherBannerIcon = togetherBannerIcon;
    this.togetherCategoryDescription = togetherCategoryDescription;
    this.togetherCategoryDescriptionBottomLine = togetherCategoryDescriptionBottomLine;
    this.togetherMargin = togetherMargin;
    this.totalCategoryProductCount = totalCategoryProductCount;
  }

  /**
   * Abstract so the subclass can flag the change and request a rebind; the getter beside it simply
   * returns the last value stored.
   */
  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

  @Nullable
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  public abstract void setShowBarrierFreeDescription(boolean showBarrierFreeDescription);

  public boolean getShowBarrierFreeDescription() {
    return mShowBarrierFreeDescription;
  }

  public abstract void setShowFilter(boolean showFilter);

  public boolean getShowFilter() {
    return mShowFilter;
  }

  public abstract void setTotalItemCount(int totalItemCount);

  public int getTotalItemCount() {
    return mTotalItemCount;
  }

  /**
   * Convenience overload that supplies the default binding component and delegates to the
   * four-argument inflate.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_product_list through ViewDataBinding; root and attachToRoot have
   * the same meaning as in LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_product_list, using the default
   * binding component.
   */
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}

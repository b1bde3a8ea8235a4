/*
 * Gives typed access to the three views of the recommend-more fragment layout: a RecyclerView, a
 * TitleWithBackView and a separator View. Callers get an instance from the static bind or inflate
 * methods. Each resolves to the base class's bind or inflateInternal with
 * R.layout.fragment_recommend_more and casts the result, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view
 * references through the protected constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentRecommendMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  /**
   * Called by the concrete subclass once the layout's views have been located; the references are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected FragmentRecommendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleWithBackView titleWithBackView, View topSeparatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
  }

  /**
   * Attaches to a view already inflated from fragment_recommend_more, since the two-argument bind
   * casts the result on the assumption of that layout.
   */
  public static FragmentRecommendMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendMoreBinding)bind(component, view, R.layout.fragment_recommend_more);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendMoreBinding)inflateInternal(inflater, R.layout.fragment_recommend_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecommendMoreBinding)inflateInternal(inflater, R.layout.fragment_recommend_more, null, false, component);
  }
}

/*
 * Declares the typed binding for the related-content screen shown when playback completes. It
 * holds six view references from that layout and five bindable values: two item lists, their two
 * adapters and one shared item decoration. Subclasses implement the setters. The getters only read
 * the protected fields those setters fill. The static bind and inflate entry points fill in the
 * default binding component when none is given, then delegate to ViewDataBinding with this
 * layout's resource id and cast the result to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Views are fixed at construction, while the bindable fields change through the abstract setters,
 * so callers set data only through those setters.
 */
public abstract class ViewPlayerCompletionRelatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final ImageView playerReplayButton;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * A raw List with no element type, so nothing here checks what the items are; the subclass's
   * binding step reads it to decide visibility and list contents.
   */
  @Bindable
  protected List mBundleProductList;

  @Bindable
  protected BaseRecyclerViewAdapter mBundleProductListAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected List mRecommendProductList;

  @Bindable
  protected BaseRecyclerAdapter mRecommendProductListAdapter;

  /**
   * Stores each view once into a final field. The views are typed by role, and the subclass picks
   * them out of the mapped view array in its own index order.
   */
  protected ViewPlayerCompletionRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playerCloseButton, ImageView playerReplayButton,
      RecyclerView recommendRecyclerView, TextView recommendTitle, RecyclerView relatedRecyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendTitle = recommendTitle;
    this.relatedRecyclerView = relatedRecyclerView;
    this.title = title;
  }

  /**
   * Declared abstract so the concrete binding can record which value changed and schedule a
   * rebind, instead of only assigning the field.
   */
  public abstract void setBundleProductList(@Nullable List bundleProductList);

  @Nullable
  public List getBundleProductList() {
    return mBundleProductList;
  }

  public abstract void setBundleProductListAdapter(
      @Nullable BaseRecyclerViewAdapter bundleProductListAdapter);

  @Nullable
  public BaseRecyclerViewAdapter getBundleProductListAdapter() {
    return mBundleProductListAdapter;
  }

  /**
   * One decoration object serves both lists, so it must be safe to add to two RecyclerViews at
   * once.
   */
  public abstract void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setRecommendProductList(@Nullable List recommendProductList);

  @Nullable
  public List getRecommendProductList() {
    return mRecommendProductList;
  }

  public abstract void setRecommendProductListAdapter(
      @Nullable BaseRecyclerAdapter recommendProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getRecommendProductListAdapter() {
    return mRecommendProductListAdapter;
  }

  /**
   * Uses the process-wide default component, which may be null when none has been installed.
   */
  public static ViewPlayerCompletionRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionRelatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that is already inflated and casts it, so the view must be
    // the root of this layout or the cast and lookup fail.
    return (ViewPlayerCompletionRelatedBinding)ViewDataBinding.bind(component, view, R.layout.view_player_completion_related);
  }

  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and no attach leaves the root detached, so layout params that would
    // come from a parent are not applied.
    return (ViewPlayerCompletionRelatedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_related, null, false, component);
  }

  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through so its layout params shape the root, and attaches only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout id fixed to this screen.
    return (ViewPlayerCompletionRelatedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_related, root, attachToRoot, component);
  }
}

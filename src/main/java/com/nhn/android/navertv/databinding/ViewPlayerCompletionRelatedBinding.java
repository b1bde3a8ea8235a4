/*
 * Declares the view handles and three bindable values for the related-products completion layout:
 * a list, a list adapter and a horizontal item decoration. It also provides static factories that
 * inflate or bind R.layout.view_player_completion_related through the data binding library. The
 * four view fields are set once by the constructor. The three values change only through their
 * abstract setters, which the shown subclass implements by storing the field, marking a dirty bit
 * and requesting a rebind. Each getter returns the stored reference, null until its setter runs.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewPlayerCompletionRelatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final ImageView playerReplayButton;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Applied to relatedRecyclerView by the subclass's binding pass; null until set.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  /**
   * The raw List drives both the adapter contents and whether the list and its title are shown.
   */
  @Bindable
  protected List mRelatedProductList;

  /**
   * Paired with mRelatedProductList when the subclass binds the recycler view.
   */
  @Bindable
  protected BaseRecyclerAdapter mRelatedProductListAdapter;

  protected ViewPlayerCompletionRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playerCloseButton, ImageView playerReplayButton,
      RecyclerView relatedRecyclerView, TextView title) {
    // The shown subclass passes 0 for _localFieldCount, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
    this.relatedRecyclerView = relatedRecyclerView;
    this.title = title;
  }

  /**
   * The shown implementation stores the value, sets dirty bit 0x4 and requests a rebind, which
   * reapplies the decoration.
   */
  public abstract void setHorizontalItemDecoration(
      @Nullable RecyclerView.ItemDecoration HorizontalItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  /**
   * The shown implementation sets dirty bit 0x1, so the next pass redoes both the visibility and
   * the adapter binding.
   */
  public abstract void setRelatedProductList(@Nullable List RelatedProductList);

  @Nullable
  public List getRelatedProductList() {
    return mRelatedProductList;
  }

  /**
   * The shown implementation sets dirty bit 0x2, and only the adapter binding is rerun with the
   * current list.
   */
  public abstract void setRelatedProductListAdapter(
      @Nullable BaseRecyclerAdapter RelatedProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getRelatedProductListAdapter() {
    return mRelatedProductListAdapter;
  }

  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; when attachToRoot is true the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPlayerCompletionRelatedBinding>inflateInternal(inflater, R.layout.view_player_completion_related, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerCompletionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerCompletionRelatedBinding>inflateInternal(inflater, R.layout.view_player_completion_related, null, false, component);
  }

  public static ViewPlayerCompletionRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionRelatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the related-products layout. DataBindingUtil returns
    // the existing binding if the view already has one.
    return (ViewPlayerCompletionRelatedBinding)bind(component, view, R.layout.view_player_completion_related);
  }
}

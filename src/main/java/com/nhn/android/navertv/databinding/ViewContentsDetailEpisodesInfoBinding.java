/*
 * Declares the typed view handles and the three bindable values for the episode list section, plus
 * static helpers that inflate or bind the view_contents_detail_episodes_info layout. Subclasses
 * supply the setters; the getters here return the protected fields those setters fill. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind overload ends in
 * the library bind call with it. Overloads without a component argument use DataBindingUtil's
 * default component.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewContentsDetailEpisodesInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView broadcastListRecycler;

  @NonNull
  public final TextView orderByFirst;

  @NonNull
  public final TextView orderByRecently;

  @NonNull
  public final View orderBySeparatorLine;

  @NonNull
  public final ConstraintLayout showAllEpisode;

  @NonNull
  public final View showAllEpisodeRightArrow;

  @NonNull
  public final TextView showAllEpisodeText;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCount;

  /**
   * A raw List; the implementing class passes it both to the per-view visibility calls and,
   * together with the adapter, to the recycler setup.
   */
  @Bindable
  protected List mEpisodeProductAndContextUiModels;

  @Bindable
  protected BaseRecyclerAdapter mEpisodeUiModelListAdapter;

  @Bindable
  protected MediaType mMediaType;

  /**
   * The view fields are final and assigned only here; the calling subclass decides which mapped
   * view fills each parameter.
   */
  protected ViewContentsDetailEpisodesInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView broadcastListRecycler, TextView orderByFirst,
      TextView orderByRecently, View orderBySeparatorLine, ConstraintLayout showAllEpisode,
      View showAllEpisodeRightArrow, TextView showAllEpisodeText, TextView total,
      TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastListRecycler = broadcastListRecycler;
    this.orderByFirst = orderByFirst;
    this.orderByRecently = orderByRecently;
    this.orderBySeparatorLine = orderBySeparatorLine;
    this.showAllEpisode = showAllEpisode;
    this.showAllEpisodeRightArrow = showAllEpisodeRightArrow;
    this.showAllEpisodeText = showAllEpisodeText;
    this.total = total;
    this.totalCount = totalCount;
  }

  /**
   * In the implementing class, this setter and the adapter setter each set their own dirty bit and
   * request a rebind.
   */
  public abstract void setEpisodeProductAndContextUiModels(
      @Nullable List episodeProductAndContextUiModels);

  @Nullable
  public List getEpisodeProductAndContextUiModels() {
    return mEpisodeProductAndContextUiModels;
  }

  public abstract void setEpisodeUiModelListAdapter(
      @Nullable BaseRecyclerAdapter episodeUiModelListAdapter);

  @Nullable
  public BaseRecyclerAdapter getEpisodeUiModelListAdapter() {
    return mEpisodeUiModelListAdapter;
  }

  /**
   * The value returned by getMediaType is whatever was last set; no step of executeBindings reads
   * it.
   */
  public abstract void setMediaType(@Nullable MediaType mediaType);

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on this layout id producing a subclass of this type; a mismatch would throw
    // ClassCastException.
    return ((ViewContentsDetailEpisodesInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_detail_episodes_info, null, false, component));
  }

  @NonNull
  @Deprecated
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewContentsDetailEpisodesInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_detail_episodes_info, root, attachToRoot, component));
  }

  public static ViewContentsDetailEpisodesInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsDetailEpisodesInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the same layout id, so the same cast rule applies.
    return (ViewContentsDetailEpisodesInfoBinding)bind(component, view, R.layout.view_contents_detail_episodes_info);
  }
}

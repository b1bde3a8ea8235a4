/*
 * Declares the data-binding class for view_contents_detail_episodes_info, which holds an episode
 * list RecyclerView along with sort-order texts, a total count, a load-more row and a show-all
 * row. A concrete subclass hands all twelve views in through the constructor, and they are kept as
 * final fields. Static bind and inflate overloads resolve through ViewDataBinding with this layout
 * id and cast the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsDetailEpisodesInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodeListRecycler;

  @NonNull
  public final View loadMoreArrow;

  @NonNull
  public final ConstraintLayout loadMoreEpisodes;

  @NonNull
  public final TextView loadMoreText;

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
   * Subclasses must pass views in exactly this order; six parameters are TextView and three are
   * plain View, so swapped arguments would compile and mislabel the fields.
   */
  protected ViewContentsDetailEpisodesInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView episodeListRecycler, View loadMoreArrow,
      ConstraintLayout loadMoreEpisodes, TextView loadMoreText, TextView orderByFirst,
      TextView orderByRecently, View orderBySeparatorLine, ConstraintLayout showAllEpisode,
      View showAllEpisodeRightArrow, TextView showAllEpisodeText, TextView total,
      TextView totalCount) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeListRecycler = episodeListRecycler;
    this.loadMoreArrow = loadMoreArrow;
    this.loadMoreEpisodes = loadMoreEpisodes;
    this.loadMoreText = loadMoreText;
    this.orderByFirst = orderByFirst;
    this.orderByRecently = orderByRecently;
    this.orderBySeparatorLine = orderBySeparatorLine;
    this.showAllEpisode = showAllEpisode;
    this.showAllEpisodeRightArrow = showAllEpisodeRightArrow;
    this.showAllEpisodeText = showAllEpisodeText;
    this.total = total;
    this.totalCount = totalCount;
  }

  public static ViewContentsDetailEpisodesInfoBinding bind(@NonNull View view) {
    // Supplies the default component, so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsDetailEpisodesInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast assumes it
    // extends this class.
    return (ViewContentsDetailEpisodesInfoBinding)bind(component, view, R.layout.view_contents_detail_episodes_info);
  }

  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component while keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the inflated tree detached, with no parent layout params.
    return (ViewContentsDetailEpisodesInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_episodes_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewContentsDetailEpisodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return (ViewContentsDetailEpisodesInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_episodes_info, root, attachToRoot, component);
  }
}

/*
 * Gives typed access to the twenty-three views of the fragment_episode_detail layout. It also
 * declares three bindable values, whose setters a subclass implements: an item decoration, a
 * purchased flag and a play type. The constructor stores each view once in a final field, and the
 * getters return whatever the subclass's setters last stored. Instances are created through the
 * static inflate overloads, which pass R.layout.fragment_episode_detail to
 * ViewDataBinding.inflateInternal, or through bind on a view already inflated from that layout.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.view.CollapsedTextView;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.ContentsCouponView;
import com.nhn.android.navertv.ui.view.ContentsDetailProductPriceInfoView;
import com.nhn.android.navertv.ui.view.ContentsNoticeView;
import com.nhn.android.navertv.ui.view.ContentsPurchaseButtonView;
import com.nhn.android.navertv.ui.view.ContentsPurchasedView;
import com.nhn.android.navertv.ui.view.EpisodeNavigationRecyclerView;
import com.nhn.android.navertv.ui.view.FastScrollerView;
import com.nhn.android.navertv.ui.view.InvertibleHeaderView;
import com.nhn.android.navertv.ui.view.StickyHeaderNestedScrollView;

public abstract class FragmentEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ContentsCouponView contentsCouponView;

  @NonNull
  public final ContentsNoticeView contentsNoticeView;

  @NonNull
  public final ContentsDetailProductPriceInfoView contentsPriceInfoView;

  @NonNull
  public final ConstraintLayout detailInfoTopContainer;

  @NonNull
  public final TextView episodeBroadcastDate;

  @NonNull
  public final ConstraintLayout episodeDetailContainer;

  @NonNull
  public final ConstraintLayout episodeDetailInfoContainer;

  /**
   * Typed as a plain View, so callers get only View methods such as setVisibility without a cast.
   */
  @NonNull
  public final View episodeDetailLoadingContainer;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final View episodeNavigationBottomSeparator;

  /**
   * A custom RecyclerView subclass, unlike the plain RecyclerView type of the decoration field
   * below.
   */
  @NonNull
  public final EpisodeNavigationRecyclerView episodeNavigationRecyclerView;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final View episodeTitleSeparator;

  @NonNull
  public final FastScrollerView fastScroller;

  @NonNull
  public final InvertibleHeaderView invertibleHeaderView;

  /**
   * A FragmentContainerView holds a fragment attached through a FragmentManager, not child views
   * set through this binding.
   */
  @NonNull
  public final FragmentContainerView playerFragmentContainerView;

  @NonNull
  public final ContentsPurchaseButtonView purchaseAndDownloadView;

  @NonNull
  public final ContentsPurchasedView purchasedView;

  /**
   * Both purchased-view lines are plain Views, so only View methods apply to them.
   */
  @NonNull
  public final View purchasedViewBottomLine;

  @NonNull
  public final View purchasedViewTopLine;

  /**
   * The scroll container is exposed so callers can reach it directly.
   */
  @NonNull
  public final StickyHeaderNestedScrollView stickyHeaderNestedScroll;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CollapsedTextView synopsis;

  /**
   * Declared as the general RecyclerView.ItemDecoration, so any decoration subclass can be
   * supplied; the setter accepts null.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalSpacingDecoration;

  /**
   * As a Java boolean it is false until setIsPurchased runs.
   */
  @Bindable
  protected boolean mIsPurchased;

  /**
   * The getter is marked nullable, so callers must handle a missing play type.
   */
  @Bindable
  protected ComposeContentsData.PlayType mPlayType;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass them in
   * exactly this order. Several share a type (five plain Views, three TextViews and three
   * ConstraintLayouts), so a swapped pair would compile and then bind the wrong view.
   */
  protected FragmentEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentsCouponView contentsCouponView, ContentsNoticeView contentsNoticeView,
      ContentsDetailProductPriceInfoView contentsPriceInfoView,
      ConstraintLayout detailInfoTopContainer, TextView episodeBroadcastDate,
      ConstraintLayout episodeDetailContainer, ConstraintLayout episodeDetailInfoContainer,
      View episodeDetailLoadingContainer, TextView episodeName,
      View episodeNavigationBottomSeparator, EpisodeNavigationRecyclerView episodeNavigationRecyclerView,
      TextView episodeTitle, View episodeTitleSeparator, FastScrollerView fastScroller,
      InvertibleHeaderView invertibleHeaderView, FragmentContainerView playerFragmentContainerView,
      ContentsPurchaseButtonView purchaseAndDownloadView, ContentsPurchasedView purchasedView,
      View purchasedViewBottomLine, View purchasedViewTopLine,
      StickyHeaderNestedScrollView stickyHeaderNestedScroll, CommonSwipeRefreshLayout swipeRefresh,
      CollapsedTextView synopsis) {
    // _localFieldCount goes straight to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsCouponView = contentsCouponView;
    this.contentsNoticeView = contentsNoticeView;
    this.contentsPriceInfoView = contentsPriceInfoView;
    this.detailInfoTopContainer = detailInfoTopContainer;
    this.episodeBroadcastDate = episodeBroadcastDate;
    this.episodeDetailContainer = episodeDetailContainer;
    this.episodeDetailInfoContainer = episodeDetailInfoContainer;
    this.episodeDetailLoadingContainer = episodeDetailLoadingContainer;
    this.episodeName = episodeName;
    this.episodeNavigationBottomSeparator = episodeNavigationBottomSeparator;
    this.episodeNavigationRecyclerView = episodeNavigationRecyclerView;
    this.episodeTitle = episodeTitle;
    this.episodeTitleSeparator = episodeTitleSeparator;
    this.fastScroller = fastScroller;
    this.invertibleHeaderView = invertibleHeaderView;
    this.playerFragmentContainerView = playerFragmentContainerView;
    this.purchaseAndDownloadView = purchaseAndDownloadView;
    this.purchasedView = purchasedView;
    this.purchasedViewBottomLine = purchasedViewBottomLine;
    this.purchasedViewTopLine = purchasedViewTopLine;
    this.stickyHeaderNestedScroll = stickyHeaderNestedScroll;
    this.swipeRefresh = swipeRefresh;
    this.synopsis = synopsis;
  }

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalSpacingDecoration() {
    return mHorizontalSpacingDecoration;
  }

  /**
   * Abstract so the concrete class can record the change and request a rebind along with storing
   * the decoration.
   */
  public abstract void setHorizontalSpacingDecoration(@Nullable RecyclerView.ItemDecoration horizontalSpacingDecoration);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  /**
   * The subclass decides which views react to the purchased flag.
   */
  public abstract void setIsPurchased(boolean isPurchased);

  @Nullable
  public ComposeContentsData.PlayType getPlayType() {
    return mPlayType;
  }

  /**
   * The parameter may be null, matching the nullable getter.
   */
  public abstract void setPlayType(@Nullable ComposeContentsData.PlayType playType);

  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and the caller must place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, giving the same detached result as the
    // single-argument form.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_episode_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_episode_detail, root, attachToRoot, component);
  }

  public static FragmentEpisodeDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated; the cast in the two-argument form relies on it coming from
    // fragment_episode_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpisodeDetailBinding)bind(component, view, R.layout.fragment_episode_detail);
  }
}

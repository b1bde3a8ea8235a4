/*
 * Holds typed references to the views of the fragment_episode_detail layout, plus seven bindable
 * state values that drive them. The static inflate overloads build a new view tree from that
 * layout through ViewDataBinding.inflateInternal. The bind overloads instead wrap a view tree that
 * was already inflated from it. The overloads without a component argument delegate to the
 * component-taking variants, passing DataBindingUtil's default component. The constructor assigns
 * every view field once, so those references stay fixed for the binding's life, while state enters
 * only through abstract setters and is read back through plain getters.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.view.CollapsedTextView;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.ContentsCouponView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView;
import com.nhn.android.navertv.base.ui.view.ContentsNoticeView;
import com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView;
import com.nhn.android.navertv.base.ui.view.ContentsPurchasedView;
import com.nhn.android.navertv.base.ui.view.EpisodeNavigationRecyclerView;
import com.nhn.android.navertv.base.ui.view.FastScrollerView;
import com.nhn.android.navertv.base.ui.view.InvertibleHeaderView;
import com.nhn.android.navertv.base.ui.view.MigrationButton;
import com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView;

/**
 * Callers obtain instances through the static inflate and bind methods, since the constructor is
 * protected and the class is abstract.
 */
public abstract class FragmentEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableVouchersDifferentCautionView;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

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
   * A nested binding rather than a view, so the loading layout's own views are reached through
   * this object's fields instead of by id lookup.
   */
  @NonNull
  public final LayoutEpisodeDetailLoadingBinding episodeDetailLoadingContainer;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final View episodeNavigationBottomSeparator;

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

  @NonNull
  public final ContentsMembershipPromotionView membershipPromotionView;

  @NonNull
  public final MigrationButton migrationButton;

  @NonNull
  public final FragmentContainerView playerFragmentContainerView;

  @NonNull
  public final ContentsPurchaseButtonView purchaseAndDownloadView;

  @NonNull
  public final ContentsPurchasedView purchasedView;

  @NonNull
  public final View purchasedViewBottomLine;

  @NonNull
  public final View purchasedViewTopLine;

  /**
   * Typed as the custom sticky-header scroll view rather than a plain ScrollView, so its own API
   * is available without casting.
   */
  @NonNull
  public final StickyHeaderNestedScrollView stickyHeaderNestedScroll;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CollapsedTextView synopsis;

  @Bindable
  protected boolean mHasDifferentAvailableVoucher;

  @Bindable
  protected boolean mHasTvodRights;

  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalSpacingDecoration;

  @Bindable
  protected boolean mIsPurchased;

  @Bindable
  protected boolean mIsValid;

  /**
   * Nullable like the decoration field; a null play type is a legal value that code reading it
   * must handle.
   */
  @Bindable
  protected ComposeContentsData.PlayType mPlayType;

  @Bindable
  protected boolean mShowAsSvod;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and every view
   * argument is stored unchanged in its final field. Because the arguments are positional, a
   * subclass must pass the views in exactly this order, or fields of the same type, such as the
   * three TextViews or the four plain Views, would silently swap.
   */
  protected FragmentEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availableVouchersDifferentCautionView, FragmentContainerView childFragmentContainer,
      ContentsCouponView contentsCouponView, ContentsNoticeView contentsNoticeView,
      ContentsDetailProductPriceInfoView contentsPriceInfoView,
      ConstraintLayout detailInfoTopContainer, TextView episodeBroadcastDate,
      ConstraintLayout episodeDetailContainer, ConstraintLayout episodeDetailInfoContainer,
      LayoutEpisodeDetailLoadingBinding episodeDetailLoadingContainer, TextView episodeName,
      View episodeNavigationBottomSeparator,
      EpisodeNavigationRecyclerView episodeNavigationRecyclerView, TextView episodeTitle,
      View episodeTitleSeparator, FastScrollerView fastScroller,
      InvertibleHeaderView invertibleHeaderView,
      ContentsMembershipPromotionView membershipPromotionView, MigrationButton migrationButton,
      FragmentContainerView playerFragmentContainerView,
      ContentsPurchaseButtonView purchaseAndDownloadView, ContentsPurchasedView purchasedView,
      View purchasedViewBottomLine, View purchasedViewTopLine,
      StickyHeaderNestedScrollView stickyHeaderNestedScroll, CommonSwipeRefreshLayout swipeRefresh,
      CollapsedTextView synopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableVouchersDifferentCautionView = availableVouchersDifferentCautionView;
    this.childFragmentContainer = childFragmentContainer;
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
    this.membershipPromotionView = membershipPromotionView;
    this.migrationButton = migrationButton;
    this.playerFragmentContainerView = playerFragmentContainerView;
    this.purchaseAndDownloadView = purchaseAndDownloadView;
    this.purchasedView = purchasedView;
    this.purchasedViewBottomLine = purchasedViewBottomLine;
    this.purchasedViewTopLine = purchasedViewTopLine;
    this.stickyHeaderNestedScroll = stickyHeaderNestedScroll;
    this.swipeRefresh = swipeRefresh;
    this.synopsis = synopsis;
  }

  public boolean getHasDifferentAvailableVoucher() {
    return mHasDifferentAvailableVoucher;
  }

  /**
   * Has no body here, so any concrete subclass must define how the new value is stored and
   * reflected in the views.
   */
  public abstract void setHasDifferentAvailableVoucher(boolean hasDifferentAvailableVoucher);

  public boolean getHasTvodRights() {
    return mHasTvodRights;
  }

  public abstract void setHasTvodRights(boolean hasTvodRights);

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalSpacingDecoration() {
    return mHorizontalSpacingDecoration;
  }

  public abstract void setHorizontalSpacingDecoration(
      @Nullable RecyclerView.ItemDecoration horizontalSpacingDecoration);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setIsPurchased(boolean isPurchased);

  public boolean getIsValid() {
    return mIsValid;
  }

  public abstract void setIsValid(boolean isValid);

  /**
   * Returns the field as it stands, which is null if no play type has been assigned.
   */
  @Nullable
  public ComposeContentsData.PlayType getPlayType() {
    return mPlayType;
  }

  public abstract void setPlayType(@Nullable ComposeContentsData.PlayType playType);

  public boolean getShowAsSvod() {
    return mShowAsSvod;
  }

  public abstract void setShowAsSvod(boolean showAsSvod);

  /**
   * Passes no parent and attachToRoot false, so the inflated root comes back detached. The caller
   * must add it to a container itself, and root-level layout attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflation as the single-argument form, but with a caller-chosen binding
    // component; the layout resource is always fragment_episode_detail.
    return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root. With false, root
   * only supplies layout parameters for the returned view.
   */
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot untouched, so LayoutInflater's usual rules for those two
    // arguments apply.
    return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, root, attachToRoot, component);
  }

  /**
   * Used when the view hierarchy was already inflated from fragment_episode_detail by other means.
   * The default component is filled in here.
   */
  public static FragmentEpisodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind works from the layout id and returns a general ViewDataBinding, so the
    // result is cast down to this type before being returned.
    return (FragmentEpisodeDetailBinding)bind(component, view, R.layout.fragment_episode_detail);
  }
}

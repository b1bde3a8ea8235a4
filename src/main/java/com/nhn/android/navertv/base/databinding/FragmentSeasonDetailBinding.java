/*
 * Declares the view references and layout variables for the season detail layout,
 * R.layout.fragment_season_detail, plus the static entry points that create or attach a binding
 * for it. A concrete subclass passes each view into the protected constructor, which only stores
 * them in public final fields, and it implements the abstract setters. The getters here just
 * return the protected @Bindable fields that those setters write. Callers obtain an instance
 * through inflate or bind rather than a constructor, then push values through the setters.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.ContentsCouponView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailEpisodesInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailMediaInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsFavoriteView;
import com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView;
import com.nhn.android.navertv.base.ui.view.ContentsNoticeView;
import com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView;
import com.nhn.android.navertv.base.ui.view.InvertibleHeaderView;
import com.nhn.android.navertv.base.ui.view.MigrationButton;
import com.nhn.android.navertv.base.ui.view.PurchaseTypeTabLayout;
import com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Contains no binding logic of its own: the view wiring and the reaction to each setter belong to
 * the concrete subclass.
 */
public abstract class FragmentSeasonDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so for the binding's lifetime it
   * points at the same view instance.
   */
  @NonNull
  public final LinearLayout adBannerContainer;

  @NonNull
  public final View adBannerContainerBottomLine;

  @NonNull
  public final TextView availableVouchersDifferentCautionView;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  @NonNull
  public final View contentAreaHorizontalGuideLine;

  @NonNull
  public final Space contentsDetailBottomSpace;

  @NonNull
  public final ConstraintLayout contentsDetailContainer;

  @NonNull
  public final ConstraintLayout contentsDetailInfoContainer;

  /**
   * A nested binding for an included layout rather than a view, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutContentsDetailLoadingBinding contentsDetailLoadingContainer;

  @NonNull
  public final ContentsDetailMediaInfoView contentsDetailMediaInfoView;

  @NonNull
  public final ContentsDetailTitleInfoView contentsDetailTitleInfoView;

  @NonNull
  public final ContentsCouponView couponView;

  @NonNull
  public final ContentsFavoriteView favoriteView;

  @NonNull
  public final InvertibleHeaderView invertibleHeaderView;

  @NonNull
  public final ContentsMembershipPromotionView membershipPromotionView;

  @NonNull
  public final MigrationButton migrationButton;

  @NonNull
  public final ContentsNoticeView noticeView;

  /**
   * The cast list and the related movie list each have a RecyclerView here and a separate list and
   * adapter among the layout variables below.
   */
  @NonNull
  public final RecyclerView otherMovieCastRecycler;

  @NonNull
  public final TextView otherMovieCastText;

  @NonNull
  public final FragmentContainerView playerFragmentContainerView;

  @NonNull
  public final ContentsDetailProductPriceInfoView productPriceInfoView;

  @NonNull
  public final ContentsPurchaseButtonView purchaseButtonView;

  @NonNull
  public final View purchaseTypeTapLayoutTopLine;

  @NonNull
  public final ContentsDetailEpisodesInfoView purchasedInfoView;

  @NonNull
  public final View purchasedInfoViewBottomDummyView;

  @NonNull
  public final PurchaseTypeTabLayout purchasedTabLayout;

  @NonNull
  public final TextView relatedMovieText;

  @NonNull
  public final ConstraintLayout relatedMovieTextContainer;

  @NonNull
  public final TextView relatedMovieTextPostFix;

  @NonNull
  public final RecyclerView relatedMoviesRecycler;

  /**
   * The two Guidelines are ConstraintLayout positioning helpers that are not drawn.
   */
  @NonNull
  public final Guideline sideEndGuideLine;

  @NonNull
  public final Guideline sideStartGuideLine;

  @NonNull
  public final StickyHeaderNestedScrollView stickyHeaderNestedScroll;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  /**
   * The layout variables are protected so subclass setters can write them. Object ones stay null
   * and boolean ones stay false until their setter runs. The lists are raw List types, so element
   * types are not checked here.
   */
  @Bindable
  protected List mActorsOtherMovieList;

  /**
   * The adapter and the list for the same section are stored separately, and setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected BaseRecyclerViewAdapter mActorsOtherMovieListAdapter;

  @Bindable
  protected boolean mHasDifferentAvailableVoucher;

  @Bindable
  protected boolean mHasNotice;

  @Bindable
  protected boolean mHasSvodRight;

  @Bindable
  protected boolean mHasTvodRights;

  @Bindable
  protected boolean mHasValidEventList;

  @Bindable
  protected HorizontalItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected boolean mIsDiscontinued;

  @Bindable
  protected boolean mIsOfflineModel;

  @Bindable
  protected boolean mIsPurchased;

  /**
   * The type is nested in ComposeContentsData, so callers need that class to name a play type.
   */
  @Bindable
  protected ComposeContentsData.PlayType mPlayType;

  @Bindable
  protected List mRelatedMovieList;

  @Bindable
  protected BaseRecyclerViewAdapter mRelatedMovieListAdapter;

  @Bindable
  protected boolean mShowAsSvod;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged. The views arrive in the same order
   * as the fields. Many share a type, such as TextView, View, RecyclerView or ConstraintLayout, so
   * a subclass that swaps two of them still compiles but binds the wrong views.
   */
  protected FragmentSeasonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adBannerContainer, View adBannerContainerBottomLine,
      TextView availableVouchersDifferentCautionView, FragmentContainerView childFragmentContainer,
      View contentAreaHorizontalGuideLine, Space contentsDetailBottomSpace,
      ConstraintLayout contentsDetailContainer, ConstraintLayout contentsDetailInfoContainer,
      LayoutContentsDetailLoadingBinding contentsDetailLoadingContainer,
      ContentsDetailMediaInfoView contentsDetailMediaInfoView,
      ContentsDetailTitleInfoView contentsDetailTitleInfoView, ContentsCouponView couponView,
      ContentsFavoriteView favoriteView, InvertibleHeaderView invertibleHeaderView,
      ContentsMembershipPromotionView membershipPromotionView, MigrationButton migrationButton,
      ContentsNoticeView noticeView, RecyclerView otherMovieCastRecycler,
      TextView otherMovieCastText, FragmentContainerView playerFragmentContainerView,
      ContentsDetailProductPriceInfoView productPriceInfoView,
      ContentsPurchaseButtonView purchaseButtonView, View purchaseTypeTapLayoutTopLine,
      ContentsDetailEpisodesInfoView purchasedInfoView, View purchasedInfoViewBottomDummyView,
      PurchaseTypeTabLayout purchasedTabLayout, TextView relatedMovieText,
      ConstraintLayout relatedMovieTextContainer, TextView relatedMovieTextPostFix,
      RecyclerView relatedMoviesRecycler, Guideline sideEndGuideLine,
      Guideline sideStartGuideLine, StickyHeaderNestedScrollView stickyHeaderNestedScroll,
      CommonSwipeRefreshLayout swipeRefresh) {
    // The superclass is initialised first; the rest of the constructor only copies references and
    // does not check them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerContainer = adBannerContainer;
    this.adBannerContainerBottomLine = adBannerContainerBottomLine;
    this.availableVouchersDifferentCautionView = availableVouchersDifferentCautionView;
    this.childFragmentContainer = childFragmentContainer;
    this.contentAreaHorizontalGuideLine = contentAreaHorizontalGuideLine;
    this.contentsDetailBottomSpace = contentsDetailBottomSpace;
    this.contentsDetailContainer = contentsDetailContainer;
    this.contentsDetailInfoContainer = contentsDetailInfoContainer;
    this.contentsDetailLoadingContainer = contentsDetailLoadingContainer;
    this.contentsDetailMediaInfoView = contentsDetailMediaInfoView;
    this.contentsDetailTitleInfoView = contentsDetailTitleInfoView;
    this.couponView = couponView;
    this.favoriteView = favoriteView;
    this.invertibleHeaderView = invertibleHeaderView;
    this.membershipPromotionView = membershipPromotionView;
    this.migrationButton = migrationButton;
    this.noticeView = noticeView;
    this.otherMovieCastRecycler = otherMovieCastRecycler;
    this.otherMovieCastText = otherMovieCastText;
    this.playerFragmentContainerView = playerFragmentContainerView;
    this.productPriceInfoView = productPriceInfoView;
    this.purchaseButtonView = purchaseButtonView;
    this.purchaseTypeTapLayoutTopLine = purchaseTypeTapLayoutTopLine;
    this.purchasedInfoView = purchasedInfoView;
    this.purchasedInfoViewBottomDummyView = purchasedInfoViewBottomDummyView;
    this.purchasedTabLayout = purchasedTabLayout;
    this.relatedMovieText = relatedMovieText;
    this.relatedMovieTextContainer = relatedMovieTextContainer;
    this.relatedMovieTextPostFix = relatedMovieTextPostFix;
    this.relatedMoviesRecycler = relatedMoviesRecycler;
    this.sideEndGuideLine = sideEndGuideLine;
    this.sideStartGuideLine = sideStartGuideLine;
    this.stickyHeaderNestedScroll = stickyHeaderNestedScroll;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * How and when the view updates after this call is left to the subclass; the matching getter
   * only reports the stored value.
   */
  public abstract void setActorsOtherMovieList(@Nullable List actorsOtherMovieList);

  /**
   * Returns the last list stored, or null if no setter has run yet.
   */
  @Nullable
  public List getActorsOtherMovieList() {
    return mActorsOtherMovieList;
  }

  public abstract void setActorsOtherMovieListAdapter(
      @Nullable BaseRecyclerViewAdapter actorsOtherMovieListAdapter);

  @Nullable
  public BaseRecyclerViewAdapter getActorsOtherMovieListAdapter() {
    return mActorsOtherMovieListAdapter;
  }

  public abstract void setHasDifferentAvailableVoucher(boolean hasDifferentAvailableVoucher);

  /**
   * Returns false until the subclass setter has stored a value.
   */
  public boolean getHasDifferentAvailableVoucher() {
    return mHasDifferentAvailableVoucher;
  }

  public abstract void setHasNotice(boolean hasNotice);

  public boolean getHasNotice() {
    return mHasNotice;
  }

  public abstract void setHasSvodRight(boolean hasSvodRight);

  public boolean getHasSvodRight() {
    return mHasSvodRight;
  }

  public abstract void setHasTvodRights(boolean hasTvodRights);

  public boolean getHasTvodRights() {
    return mHasTvodRights;
  }

  public abstract void setHasValidEventList(boolean hasValidEventList);

  public boolean getHasValidEventList() {
    return mHasValidEventList;
  }

  public abstract void setHorizontalItemDecoration(
      @Nullable HorizontalItemDecoration horizontalItemDecoration);

  @Nullable
  public HorizontalItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setIsDiscontinued(boolean isDiscontinued);

  public boolean getIsDiscontinued() {
    return mIsDiscontinued;
  }

  public abstract void setIsOfflineModel(boolean isOfflineModel);

  public boolean getIsOfflineModel() {
    return mIsOfflineModel;
  }

  public abstract void setIsPurchased(boolean isPurchased);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  /**
   * Accepts null; what a null play type does to the views depends on the subclass.
   */
  public abstract void setPlayType(@Nullable ComposeContentsData.PlayType playType);

  @Nullable
  public ComposeContentsData.PlayType getPlayType() {
    return mPlayType;
  }

  public abstract void setRelatedMovieList(@Nullable List relatedMovieList);

  @Nullable
  public List getRelatedMovieList() {
    return mRelatedMovieList;
  }

  public abstract void setRelatedMovieListAdapter(
      @Nullable BaseRecyclerViewAdapter relatedMovieListAdapter);

  @Nullable
  public BaseRecyclerViewAdapter getRelatedMovieListAdapter() {
    return mRelatedMovieListAdapter;
  }

  public abstract void setShowAsSvod(boolean showAsSvod);

  public boolean getShowAsSvod() {
    return mShowAsSvod;
  }

  /**
   * Uses DataBindingUtil's default binding component so callers need not supply one.
   */
  @NonNull
  public static FragmentSeasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root; when
    // false root only supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentSeasonDetailBinding>inflateInternal(inflater, R.layout.fragment_season_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentSeasonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonDetailBinding>inflateInternal(inflater, R.layout.fragment_season_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * binding component.
   */
  public static FragmentSeasonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeasonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_season_detail; the layout id passed here
    // tells ViewDataBinding which binding class to build.
    return (FragmentSeasonDetailBinding)bind(component, view, R.layout.fragment_season_detail);
  }
}

/*
 * Holds typed references to the views of the fragment_movie_detail layout, plus the variables its
 * binding expressions read, so a fragment can reach each view and push state without looking views
 * up by id. The static inflate and bind methods are the entry points: they ask the data binding
 * library to inflate the layout, or to wrap an existing view tree, and return an instance of this
 * type whose final view fields the constructor fills. Callers then pass data in through the
 * abstract setters, which a subclass implements. They read it back through the getters, which only
 * return the protected @Bindable fields.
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
import com.nhn.android.navertv.base.network.client.model.product.Product;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.ContentsCouponView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailMediaInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView;
import com.nhn.android.navertv.base.ui.view.ContentsFavoriteView;
import com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView;
import com.nhn.android.navertv.base.ui.view.ContentsNoticeView;
import com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView;
import com.nhn.android.navertv.base.ui.view.ContentsPurchasedView;
import com.nhn.android.navertv.base.ui.view.InvertibleHeaderView;
import com.nhn.android.navertv.base.ui.view.MigrationButton;
import com.nhn.android.navertv.base.ui.view.PurchaseTypeTabLayout;
import com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Abstract, so it is never built directly; an instance comes from inflate or bind, and the
 * subclass behind it supplies the setter bodies.
 */
public abstract class FragmentMovieDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adBannerContainer;

  @NonNull
  public final TextView additionalVideoText;

  @NonNull
  public final RecyclerView additionalVideosRecycler;

  @NonNull
  public final TextView availableVouchersDifferentCautionView;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  /**
   * Typed as a plain View, unlike sideEndGuideLine and sideStartGuideLine, which are
   * ConstraintLayout Guideline objects, so Guideline-only calls are not reachable through this
   * field without a cast.
   */
  @NonNull
  public final View contentAreaHorizontalGuideLine;

  @NonNull
  public final Space contentsDetailBottomSpace;

  @NonNull
  public final ConstraintLayout contentsDetailContainer;

  @NonNull
  public final ConstraintLayout contentsDetailInfoContainer;

  /**
   * A nested binding object for an included layout, not a view: its own views are reached through
   * its fields, and its root view through getRoot().
   */
  @NonNull
  public final LayoutContentsDetailLoadingBinding contentsDetailLoadingContainer;

  @NonNull
  public final ContentsDetailMediaInfoView contentsDetailMediaInfoView;

  @NonNull
  public final View contentsDetailMediaInfoViewBottomLine;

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
  public final View noticeBottomLine;

  @NonNull
  public final ContentsNoticeView noticeView;

  @NonNull
  public final RecyclerView otherMovieCastRecycler;

  @NonNull
  public final TextView otherMovieCastText;

  /**
   * One of two FragmentContainerView hosts in this layout, next to childFragmentContainer, so a
   * fragment transaction must target the right container id.
   */
  @NonNull
  public final FragmentContainerView playerFragmentContainerView;

  @NonNull
  public final ContentsDetailProductPriceInfoView productPriceInfoView;

  @NonNull
  public final View productPriceInfoViewBottomLine;

  @NonNull
  public final ContentsPurchaseButtonView purchaseAndDownloadView;

  @NonNull
  public final View purchasedInfoViewBottomDummyView;

  @NonNull
  public final PurchaseTypeTabLayout purchasedTabLayout;

  @NonNull
  public final ContentsPurchasedView purchasedView;

  @NonNull
  public final View purchasedViewBottomLine;

  @NonNull
  public final TextView relatedMovieText;

  @NonNull
  public final ConstraintLayout relatedMovieTextContainer;

  @NonNull
  public final TextView relatedMovieTextPostFix;

  @NonNull
  public final RecyclerView relatedMoviesRecycler;

  @NonNull
  public final Guideline sideEndGuideLine;

  @NonNull
  public final Guideline sideStartGuideLine;

  @NonNull
  public final StickyHeaderNestedScrollView stickyHeaderNestedScroll;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView trailerText;

  @NonNull
  public final RecyclerView trailersRecycler;

  @NonNull
  public final View trailersRecyclerBottomLine;

  @Bindable
  protected BaseRecyclerViewAdapter mActorsOtherMovieListAdapter;

  /**
   * Typed BaseRecyclerAdapter, unlike the other three adapter variables, which are
   * BaseRecyclerViewAdapter, so an adapter built on the other base type does not fit here.
   */
  @Bindable
  protected BaseRecyclerAdapter mAdditionalContentAdapter;

  /**
   * Raw List: element types are not checked at compile time, so a list with the wrong item type is
   * accepted here and only fails when something reads its elements; the same holds for the other
   * List variables.
   */
  @Bindable
  protected List mAdditionalContents;

  @Bindable
  protected HorizontalItemDecoration mHorizontalItemDecoration;

  /**
   * Primitive boolean flags cannot be null and start as false, so a screen that never calls the
   * setter behaves as if the flag were off.
   */
  @Bindable
  protected boolean mIsAdditional;

  @Bindable
  protected boolean mIsDiscontinued;

  @Bindable
  protected boolean mIsPurchased;

  @Bindable
  protected boolean mIsOfflineModel;

  @Bindable
  protected List mActorsOtherMovieList;

  @Bindable
  protected boolean mShowAsSvod;

  @Bindable
  protected boolean mSupportSvodOnly;

  /**
   * Nullable reference to a ComposeContentsData.PlayType value; null until assigned.
   */
  @Bindable
  protected ComposeContentsData.PlayType mPlayType;

  @Bindable
  protected Product mProduct;

  @Bindable
  protected List mRelatedMovieList;

  @Bindable
  protected BaseRecyclerViewAdapter mRelatedMovieListAdapter;

  @Bindable
  protected List mTrailerList;

  @Bindable
  protected BaseRecyclerViewAdapter mTrailerListAdapter;

  @Bindable
  protected boolean mHasValidEventList;

  @Bindable
  protected boolean mHasNotice;

  @Bindable
  protected boolean mHasDifferentAvailableVoucher;

  /**
   * Receives each view already found in the inflated tree, in the fixed order of this parameter
   * list, and stores it in the field of the same name; only the first three arguments go to
   * ViewDataBinding.
   */
  protected FragmentMovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adBannerContainer, TextView additionalVideoText,
      RecyclerView additionalVideosRecycler, TextView availableVouchersDifferentCautionView,
      FragmentContainerView childFragmentContainer, View contentAreaHorizontalGuideLine,
      Space contentsDetailBottomSpace, ConstraintLayout contentsDetailContainer,
      ConstraintLayout contentsDetailInfoContainer,
      LayoutContentsDetailLoadingBinding contentsDetailLoadingContainer,
      ContentsDetailMediaInfoView contentsDetailMediaInfoView,
      View contentsDetailMediaInfoViewBottomLine,
      ContentsDetailTitleInfoView contentsDetailTitleInfoView, ContentsCouponView couponView,
      ContentsFavoriteView favoriteView, InvertibleHeaderView invertibleHeaderView,
      ContentsMembershipPromotionView membershipPromotionView, MigrationButton migrationButton,
      View noticeBottomLine, ContentsNoticeView noticeView, RecyclerView otherMovieCastRecycler,
      TextView otherMovieCastText, FragmentContainerView playerFragmentContainerView,
      ContentsDetailProductPriceInfoView productPriceInfoView,
      View productPriceInfoViewBottomLine,
      ContentsPurchaseButtonView purchaseAndDownloadView,
      View purchasedInfoViewBottomDummyView, PurchaseTypeTabLayout purchasedTabLayout,
      ContentsPurchasedView purchasedView, View purchasedViewBottomLine, TextView relatedMovieText,
      ConstraintLayout relatedMovieTextContainer, TextView relatedMovieTextPostFix,
      RecyclerView relatedMoviesRecycler, Guideline sideEndGuideLine,
      Guideline sideStartGuideLine, StickyHeaderNestedScrollView stickyHeaderNestedScroll,
      CommonSwipeRefreshLayout swipeRefresh, TextView trailerText,
      RecyclerView trailersRecycler, View trailersRecyclerBottomLine) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track, so it can
    // size its listener storage before any variable is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerContainer = adBannerContainer;
    this.additionalVideoText = additionalVideoText;
    this.additionalVideosRecycler = additionalVideosRecycler;
    this.availableVouchersDifferentCautionView = availableVouchersDifferentCautionView;
    this.childFragmentContainer = childFragmentContainer;
    this.contentAreaHorizontalGuideLine = contentAreaHorizontalGuideLine;
    this.contentsDetailBottomSpace = contentsDetailBottomSpace;
    this.contentsDetailContainer = contentsDetailContainer;
    this.contentsDetailInfoContainer = contentsDetailInfoContainer;
    this.contentsDetailLoadingContainer = contentsDetailLoadingContainer;
    this.contentsDetailMediaInfoView = contentsDetailMediaInfoView;
    this.contentsDetailMediaInfoViewBottomLine = contentsDetailMediaInfoViewBottomLine;
    this.contentsDetailTitleInfoView = contentsDetailTitleInfoView;
    this.couponView = couponView;
    this.favoriteView = favoriteView;
    this.invertibleHeaderView = invertibleHeaderView;
    this.membershipPromotionView = membershipPromotionView;
    this.migrationButton = migrationButton;
    this.noticeBottomLine = noticeBottomLine;
    this.noticeView = noticeView;
    this.otherMovieCastRecycler = otherMovieCastRecycler;
    this.otherMovieCastText = otherMovieCastText;
    this.playerFragmentContainerView = playerFragmentContainerView;
    this.productPriceInfoView = productPriceInfoView;
    this.productPriceInfoViewBottomLine = productPriceInfoViewBottomLine;
    this.purchaseAndDownloadView = purchaseAndDownloadView;
    this.purchasedInfoViewBottomDummyView = purchasedInfoViewBottomDummyView;
    this.purchasedTabLayout = purchasedTabLayout;
    this.purchasedView = purchasedView;
    this.purchasedViewBottomLine = purchasedViewBottomLine;
    this.relatedMovieText = relatedMovieText;
    this.relatedMovieTextContainer = relatedMovieTextContainer;
    this.relatedMovieTextPostFix = relatedMovieTextPostFix;
    this.relatedMoviesRecycler = relatedMoviesRecycler;
    this.sideEndGuideLine = sideEndGuideLine;
    this.sideStartGuideLine = sideStartGuideLine;
    this.stickyHeaderNestedScroll = stickyHeaderNestedScroll;
    this.swipeRefresh = swipeRefresh;
    this.trailerText = trailerText;
    this.trailersRecycler = trailersRecycler;
    this.trailersRecyclerBottomLine = trailersRecyclerBottomLine;
  }

  /**
   * Each setter is abstract, so the subclass decides which views a new value refreshes; every
   * object-typed variable accepts null.
   */
  public abstract void setActorsOtherMovieListAdapter(
      @Nullable BaseRecyclerViewAdapter actorsOtherMovieListAdapter);

  public abstract void setAdditionalContentAdapter(
      @Nullable BaseRecyclerAdapter additionalContentAdapter);

  /**
   * Nothing in this class ties a list to its adapter or decoration: each is set through its own
   * call, and no order between those calls is enforced here.
   */
  public abstract void setAdditionalContents(@Nullable List additionalContents);

  public abstract void setHorizontalItemDecoration(
      @Nullable HorizontalItemDecoration horizontalItemDecoration);

  public abstract void setIsAdditional(boolean isAdditional);

  public abstract void setIsDiscontinued(boolean isDiscontinued);

  public abstract void setIsPurchased(boolean isPurchased);

  public abstract void setIsOfflineModel(boolean isOfflineModel);

  public abstract void setActorsOtherMovieList(@Nullable List actorsOtherMovieList);

  public abstract void setShowAsSvod(boolean showAsSvod);

  public abstract void setSupportSvodOnly(boolean supportSvodOnly);

  public abstract void setPlayType(@Nullable ComposeContentsData.PlayType playType);

  public abstract void setProduct(@Nullable Product product);

  public abstract void setRelatedMovieList(@Nullable List relatedMovieList);

  public abstract void setRelatedMovieListAdapter(
      @Nullable BaseRecyclerViewAdapter relatedMovieListAdapter);

  public abstract void setTrailerList(@Nullable List trailerList);

  public abstract void setTrailerListAdapter(@Nullable BaseRecyclerViewAdapter trailerListAdapter);

  public abstract void setHasValidEventList(boolean hasValidEventList);

  public abstract void setHasNotice(boolean hasNotice);

  public abstract void setHasDifferentAvailableVoucher(boolean hasDifferentAvailableVoucher);

  /**
   * Getters return the stored field as is, with no copy, so a list or adapter obtained here is the
   * same object the binding holds.
   */
  @Nullable
  public BaseRecyclerViewAdapter getActorsOtherMovieListAdapter() {
    return mActorsOtherMovieListAdapter;
  }

  @Nullable
  public BaseRecyclerAdapter getAdditionalContentAdapter() {
    return mAdditionalContentAdapter;
  }

  @Nullable
  public List getAdditionalContents() {
    return mAdditionalContents;
  }

  @Nullable
  public HorizontalItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  /**
   * Returns false until a value is stored, because Java starts boolean fields at false.
   */
  public boolean getIsAdditional() {
    return mIsAdditional;
  }

  public boolean getIsDiscontinued() {
    return mIsDiscontinued;
  }

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  public boolean getIsOfflineModel() {
    return mIsOfflineModel;
  }

  @Nullable
  public List getActorsOtherMovieList() {
    return mActorsOtherMovieList;
  }

  public boolean getShowAsSvod() {
    return mShowAsSvod;
  }

  public boolean getSupportSvodOnly() {
    return mSupportSvodOnly;
  }

  /**
   * Returns null when no play type has been assigned yet, so callers must check before using it.
   */
  @Nullable
  public ComposeContentsData.PlayType getPlayType() {
    return mPlayType;
  }

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @Nullable
  public List getRelatedMovieList() {
    return mRelatedMovieList;
  }

  @Nullable
  public BaseRecyclerViewAdapter getRelatedMovieListAdapter() {
    return mRelatedMovieListAdapter;
  }

  @Nullable
  public List getTrailerList() {
    return mTrailerList;
  }

  @Nullable
  public BaseRecyclerViewAdapter getTrailerListAdapter() {
    return mTrailerListAdapter;
  }

  public boolean getHasValidEventList() {
    return mHasValidEventList;
  }

  public boolean getHasNotice() {
    return mHasNotice;
  }

  public boolean getHasDifferentAvailableVoucher() {
    return mHasDifferentAvailableVoucher;
  }

  /**
   * Convenience form: uses the app-wide default binding component and no parent, so the root view
   * is not attached anywhere and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form, but with a caller-chosen binding component in place of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a standalone tree; the layout id ties this class
    // to fragment_movie_detail and no other layout.
    return ViewDataBinding.<FragmentMovieDetailBinding>inflateInternal(inflater, R.layout.fragment_movie_detail, null, false, component);
  }

  /**
   * Suits onCreateView: the parent supplies layout params, and attachToRoot is normally false
   * there because the fragment manager adds the view itself.
   */
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, with the same meaning they have in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentMovieDetailBinding>inflateInternal(inflater, R.layout.fragment_movie_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_movie_detail instead of inflating a new one,
   * using the default binding component.
   */
  public static FragmentMovieDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_movie_detail tree; the result of the
    // library lookup is cast to this type.
    return (FragmentMovieDetailBinding)bind(component, view, R.layout.fragment_movie_detail);
  }
}

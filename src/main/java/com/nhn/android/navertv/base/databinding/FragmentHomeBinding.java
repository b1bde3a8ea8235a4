/*
 * Gives typed access to the views of the fragment_home layout and holds the values that layout
 * binds, using the androidx data binding library. The static inflate methods inflate
 * R.layout.fragment_home, and the bind methods wrap a view tree already inflated from it. Both
 * paths end in ViewDataBinding, which builds the concrete subclass and passes the resolved views
 * to the protected constructor. Views are public final fields set once in that constructor. Each
 * @Bindable value lives in a protected field that its public getter returns and its abstract
 * setter, written by a subclass, replaces.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.CyberMallOperatorView;
import com.nhn.android.navertv.base.ui.view.HomeFooterBannerView;
import com.nhn.android.navertv.base.ui.view.HomeThemeView;
import com.nhn.android.navertv.base.ui.view.MeasuredViewPager;
import com.nhn.android.navertv.base.ui.view.MoreTitleView;
import com.nhn.android.navertv.base.ui.view.NRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Abstract: the views and stored values live here, but the setters and the work of pushing values
 * into views come from a subclass.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final NRecyclerView bigBannerRecyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View categoryViewMoreArrowIcon;

  @NonNull
  public final ConstraintLayout categoryViewMoreContainer;

  @NonNull
  public final TextView categoryViewMoreText;

  @NonNull
  public final CyberMallOperatorView cybermallOperationView;

  @NonNull
  public final MoreTitleView discountProductsMoreTitleView;

  @NonNull
  public final NRecyclerView discountProductsRecyclerView;

  @NonNull
  public final MeasuredViewPager eventBannerViewPager;

  @NonNull
  public final TextView eventNoticeBadge;

  @NonNull
  public final ConstraintLayout eventNoticeContainer;

  @NonNull
  public final View eventNoticeDot;

  @NonNull
  public final TextView eventNoticeText;

  @NonNull
  public final HomeThemeView firstHomeThemeView;

  @NonNull
  public final NRecyclerView freeBroadcastProductRecyclerView;

  @NonNull
  public final MoreTitleView freeBroadcastProductsMoreTitleView;

  @NonNull
  public final MoreTitleView freeGiftMoreTitleView;

  @NonNull
  public final RecyclerView freeGiftRecyclerView;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final HomeFooterBannerView homeFooterBannerView;

  /**
   * Typed as LayoutHomeLoadingBinding rather than as a view class, so the views under this
   * container are reached through that object's own fields.
   */
  @NonNull
  public final LayoutHomeLoadingBinding homeLoadingContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MoreTitleView recentlyMoreTitleView;

  @NonNull
  public final NRecyclerView recentlyRecyclerView;

  @NonNull
  public final MoreTitleView recommendMoreTitleView;

  @NonNull
  public final NRecyclerView recommendRecyclerView;

  @NonNull
  public final CommonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final HomeThemeView secondHomeThemeView;

  @NonNull
  public final ConstraintLayout themeBundleContainer;

  @NonNull
  public final MoreTitleView thousandProductsMoreTitleView;

  @NonNull
  public final NRecyclerView thousandProductsRecyclerView;

  @NonNull
  public final MoreTitleView topRankingMoreTitleView;

  @NonNull
  public final MeasuredViewPager topRankingViewPager;

  @NonNull
  public final SimpleDraweeView voucherSignUpBanner;

  @Bindable
  protected HomeBigBannerDotIndicator mBigBannerDotIndicator;

  /**
   * Every list here uses the raw List type, so element types are not checked at compile time.
   */
  @Bindable
  protected List mBigBannerItemList;

  @Bindable
  protected BaseRecyclerAdapter mBigBannerItemListAdapter;

  /**
   * A primitive, so it has no null case. It reads false until setCategoryCollapsed is called.
   */
  @Bindable
  protected boolean mCategoryCollapsed;

  @Bindable
  protected List mCategoryItemList;

  @Bindable
  protected BaseRecyclerAdapter mCategoryItemListAdapter;

  @Bindable
  protected OnItemClickListener mCategoryProductClickListener;

  @Bindable
  protected List mDiscountProductList;

  @Bindable
  protected BaseRecyclerAdapter mDiscountProductListAdapter;

  @Bindable
  protected BaseViewPagerAdapter mEventPagerAdapter;

  @Bindable
  protected List mEventPagerItemList;

  @Bindable
  protected List mFreeBroadcastProductList;

  @Bindable
  protected BaseRecyclerAdapter mFreeBroadcastProductListAdapter;

  @Bindable
  protected List mFreeGiftProductList;

  @Bindable
  protected BaseRecyclerAdapter mFreeGiftProductListAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mFreeGiftProductListItemDecoration;

  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected MediaType mMediaType;

  @Bindable
  protected List mRecentlyProductList;

  @Bindable
  protected BaseRecyclerAdapter mRecentlyProductListAdapter;

  @Bindable
  protected List mRecommendProductList;

  @Bindable
  protected BaseRecyclerAdapter mRecommendProductListAdapter;

  /**
   * Also a primitive, defaulting to false, so the notice flag starts off until setShowNotice
   * changes it.
   */
  @Bindable
  protected boolean mShowNotice;

  @Bindable
  protected List mThousandProductList;

  @Bindable
  protected BaseRecyclerAdapter mThousandProductListAdapter;

  @Bindable
  protected BaseViewPagerAdapter mTopRankingPagerAdapter;

  @Bindable
  protected List mTopRankingPagerItemList;

  /**
   * A subclass calls this once the layout's views are resolved. Each view argument is stored in
   * the field of the same name, so a caller must pass them in exactly this parameter order or
   * views land in the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRecyclerView bigBannerRecyclerView, RecyclerView categoryRecyclerView,
      View categoryViewMoreArrowIcon, ConstraintLayout categoryViewMoreContainer,
      TextView categoryViewMoreText, CyberMallOperatorView cybermallOperationView,
      MoreTitleView discountProductsMoreTitleView, NRecyclerView discountProductsRecyclerView,
      MeasuredViewPager eventBannerViewPager, TextView eventNoticeBadge,
      ConstraintLayout eventNoticeContainer, View eventNoticeDot, TextView eventNoticeText,
      HomeThemeView firstHomeThemeView, NRecyclerView freeBroadcastProductRecyclerView,
      MoreTitleView freeBroadcastProductsMoreTitleView, MoreTitleView freeGiftMoreTitleView,
      RecyclerView freeGiftRecyclerView, ConstraintLayout homeContainer,
      HomeFooterBannerView homeFooterBannerView, LayoutHomeLoadingBinding homeLoadingContainer,
      NestedScrollView nestedScrollView, MoreTitleView recentlyMoreTitleView,
      NRecyclerView recentlyRecyclerView, MoreTitleView recommendMoreTitleView,
      NRecyclerView recommendRecyclerView, CommonSwipeRefreshLayout refreshLayout,
      HomeThemeView secondHomeThemeView, ConstraintLayout themeBundleContainer,
      MoreTitleView thousandProductsMoreTitleView, NRecyclerView thousandProductsRecyclerView,
      MoreTitleView topRankingMoreTitleView, MeasuredViewPager topRankingViewPager,
      SimpleDraweeView voucherSignUpBanner) {
    // _localFieldCount sizes the base class's tracking of observable local fields, and it must be
    // set up before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null or type check, so whatever the subclass passes becomes
    // the public field.
    this.bigBannerRecyclerView = bigBannerRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryViewMoreArrowIcon = categoryViewMoreArrowIcon;
    this.categoryViewMoreContainer = categoryViewMoreContainer;
    this.categoryViewMoreText = categoryViewMoreText;
    this.cybermallOperationView = cybermallOperationView;
    this.discountProductsMoreTitleView = discountProductsMoreTitleView;
    this.discountProductsRecyclerView = discountProductsRecyclerView;
    this.eventBannerViewPager = eventBannerViewPager;
    this.eventNoticeBadge = eventNoticeBadge;
    this.eventNoticeContainer = eventNoticeContainer;
    this.eventNoticeDot = eventNoticeDot;
    this.eventNoticeText = eventNoticeText;
    this.firstHomeThemeView = firstHomeThemeView;
    this.freeBroadcastProductRecyclerView = freeBroadcastProductRecyclerView;
    this.freeBroadcastProductsMoreTitleView = freeBroadcastProductsMoreTitleView;
    this.freeGiftMoreTitleView = freeGiftMoreTitleView;
    this.freeGiftRecyclerView = freeGiftRecyclerView;
    this.homeContainer = homeContainer;
    this.homeFooterBannerView = homeFooterBannerView;
    this.homeLoadingContainer = homeLoadingContainer;
    this.nestedScrollView = nestedScrollView;
    this.recentlyMoreTitleView = recentlyMoreTitleView;
    this.recentlyRecyclerView = recentlyRecyclerView;
    this.recommendMoreTitleView = recommendMoreTitleView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.refreshLayout = refreshLayout;
    this.secondHomeThemeView = secondHomeThemeView;
    this.themeBundleContainer = themeBundleContainer;
    this.thousandProductsMoreTitleView = thousandProductsMoreTitleView;
    this.thousandProductsRecyclerView = thousandProductsRecyclerView;
    this.topRankingMoreTitleView = topRankingMoreTitleView;
    this.topRankingViewPager = topRankingViewPager;
    this.voucherSignUpBanner = voucherSignUpBanner;
  }

  @Nullable
  public HomeBigBannerDotIndicator getBigBannerDotIndicator() {
    return mBigBannerDotIndicator;
  }

  @Nullable
  public List getBigBannerItemList() {
    return mBigBannerItemList;
  }

  @Nullable
  public BaseRecyclerAdapter getBigBannerItemListAdapter() {
    return mBigBannerItemListAdapter;
  }

  public boolean getCategoryCollapsed() {
    return mCategoryCollapsed;
  }

  @Nullable
  public List getCategoryItemList() {
    return mCategoryItemList;
  }

  @Nullable
  public BaseRecyclerAdapter getCategoryItemListAdapter() {
    return mCategoryItemListAdapter;
  }

  @Nullable
  public OnItemClickListener getCategoryProductClickListener() {
    return mCategoryProductClickListener;
  }

  @Nullable
  public List getDiscountProductList() {
    return mDiscountProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getDiscountProductListAdapter() {
    return mDiscountProductListAdapter;
  }

  @Nullable
  public BaseViewPagerAdapter getEventPagerAdapter() {
    return mEventPagerAdapter;
  }

  @Nullable
  public List getEventPagerItemList() {
    return mEventPagerItemList;
  }

  @Nullable
  public List getFreeBroadcastProductList() {
    return mFreeBroadcastProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getFreeBroadcastProductListAdapter() {
    return mFreeBroadcastProductListAdapter;
  }

  @Nullable
  public List getFreeGiftProductList() {
    return mFreeGiftProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getFreeGiftProductListAdapter() {
    return mFreeGiftProductListAdapter;
  }

  @Nullable
  public RecyclerView.ItemDecoration getFreeGiftProductListItemDecoration() {
    return mFreeGiftProductListItemDecoration;
  }

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  @Nullable
  public List getRecentlyProductList() {
    return mRecentlyProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getRecentlyProductListAdapter() {
    return mRecentlyProductListAdapter;
  }

  @Nullable
  public List getRecommendProductList() {
    return mRecommendProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getRecommendProductListAdapter() {
    return mRecommendProductListAdapter;
  }

  public boolean getShowNotice() {
    return mShowNotice;
  }

  @Nullable
  public List getThousandProductList() {
    return mThousandProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getThousandProductListAdapter() {
    return mThousandProductListAdapter;
  }

  @Nullable
  public BaseViewPagerAdapter getTopRankingPagerAdapter() {
    return mTopRankingPagerAdapter;
  }

  @Nullable
  public List getTopRankingPagerItemList() {
    return mTopRankingPagerItemList;
  }

  public abstract void setBigBannerDotIndicator(
      @Nullable HomeBigBannerDotIndicator bigBannerDotIndicator);

  public abstract void setBigBannerItemList(@Nullable List bigBannerItemList);

  public abstract void setBigBannerItemListAdapter(
      @Nullable BaseRecyclerAdapter bigBannerItemListAdapter);

  /**
   * Takes a primitive, so there is no null case, and passing false matches the starting value.
   */
  public abstract void setCategoryCollapsed(boolean categoryCollapsed);

  public abstract void setCategoryItemList(@Nullable List categoryItemList);

  public abstract void setCategoryItemListAdapter(
      @Nullable BaseRecyclerAdapter categoryItemListAdapter);

  public abstract void setCategoryProductClickListener(
      @Nullable OnItemClickListener categoryProductClickListener);

  public abstract void setDiscountProductList(@Nullable List discountProductList);

  public abstract void setDiscountProductListAdapter(
      @Nullable BaseRecyclerAdapter discountProductListAdapter);

  public abstract void setEventPagerAdapter(@Nullable BaseViewPagerAdapter eventPagerAdapter);

  public abstract void setEventPagerItemList(@Nullable List eventPagerItemList);

  public abstract void setFreeBroadcastProductList(@Nullable List freeBroadcastProductList);

  public abstract void setFreeBroadcastProductListAdapter(
      @Nullable BaseRecyclerAdapter freeBroadcastProductListAdapter);

  public abstract void setFreeGiftProductList(@Nullable List freeGiftProductList);

  public abstract void setFreeGiftProductListAdapter(
      @Nullable BaseRecyclerAdapter freeGiftProductListAdapter);

  public abstract void setFreeGiftProductListItemDecoration(
      @Nullable RecyclerView.ItemDecoration freeGiftProductListItemDecoration);

  public abstract void setHorizontalItemDecoration(
      @Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  public abstract void setMediaType(@Nullable MediaType mediaType);

  public abstract void setRecentlyProductList(@Nullable List recentlyProductList);

  public abstract void setRecentlyProductListAdapter(
      @Nullable BaseRecyclerAdapter recentlyProductListAdapter);

  public abstract void setRecommendProductList(@Nullable List recommendProductList);

  public abstract void setRecommendProductListAdapter(
      @Nullable BaseRecyclerAdapter recommendProductListAdapter);

  public abstract void setShowNotice(boolean showNotice);

  public abstract void setThousandProductList(@Nullable List thousandProductList);

  public abstract void setThousandProductListAdapter(
      @Nullable BaseRecyclerAdapter thousandProductListAdapter);

  public abstract void setTopRankingPagerAdapter(
      @Nullable BaseViewPagerAdapter topRankingPagerAdapter);

  public abstract void setTopRankingPagerItemList(@Nullable List topRankingPagerItemList);

  /**
   * The usual entry point: it inflates fragment_home with the app's default binding component. As
   * with LayoutInflater, attachToRoot has effect only when root is non-null. Otherwise root, if
   * given, just supplies layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set app-wide through DataBindingUtil, which may be
    // null. The deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Though deprecated, this is the shared implementation for the overload above, so any change to
   * how the layout is inflated belongs here.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the resulting tree. The explicit type
    // argument lets the result come back as FragmentHomeBinding without a cast.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * For callers with no parent at hand. It delegates to the component overload, which inflates
   * without a root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent. The caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected static ViewDataBinding.bind does the lookup for this layout id and returns the
    // base type, hence the cast to FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

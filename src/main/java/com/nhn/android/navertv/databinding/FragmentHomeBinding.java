/*
 * Binds the home screen layout fragment_home to code. It keeps final references to 33 of that
 * layout's views and declares 27 bindable variables: ten item lists, ten adapters, two item
 * decorations, a dot indicator, a media type, a more-button listener and two boolean flags. Each
 * variable has an abstract setter and a plain getter, so a subclass supplies what setting a value
 * does, while the getters only read the protected fields. Callers get an instance from the static
 * inflate or bind methods, which pass the layout id to ViewDataBinding and cast the result, and
 * then set the variables.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.listener.MoreButtonClickListener;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.CyberMallOperatorView;
import com.nhn.android.navertv.ui.view.HomeFooterBannerView;
import com.nhn.android.navertv.ui.view.HomeThemeView;
import com.nhn.android.navertv.ui.view.MeasuredViewPager;
import com.nhn.android.navertv.ui.view.MoreTitleView;
import com.nhn.android.navertv.ui.view.NRecyclerView;

import java.util.List;

/**
 * Being abstract, it can't be built directly. Instances come from the static factories at the end,
 * and callers reach views through the public fields and data through the setters and getters.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * All 33 view fields are public and final and are assigned only in the constructor, so a
   * binding's view references never change after construction. The NonNull marks declare that none
   * of them is null.
   */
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

  /**
   * One of the two MeasuredViewPager fields, with topRankingViewPager. They are the only pagers
   * among the view fields and line up by name with the two BaseViewPagerAdapter variables.
   */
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

  @NonNull
  public final View homeLoadingContainer;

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

  /**
   * The bindable variables are protected so a subclass can write them, and the getters read them
   * back. Until written they hold Java defaults: null for references and false for the two
   * booleans.
   */
  @Bindable
  protected HomeBigBannerDotIndicator mBigBannerDotIndicator;

  /**
   * A raw List with no element type, as are all ten list variables. Nothing in this class checks
   * the elements, so their types are left to the code that sets the list and the adapter that
   * shows it.
   */
  @Bindable
  protected List mBigBannerItemList;

  /**
   * Eight BaseRecyclerAdapter variables serve the recycler sections and two BaseViewPagerAdapter
   * variables serve the pagers. Each list variable has a same-named adapter variable, but this
   * class does not connect the two.
   */
  @Bindable
  protected BaseRecyclerAdapter mBigBannerItemListAdapter;

  /**
   * A primitive boolean, so unlike the reference variables it has no null state; a new binding
   * starts with it false, and the same holds for mShowNotice.
   */
  @Bindable
  protected boolean mCategoryCollapsed;

  @Bindable
  protected List mCategoryItemList;

  @Bindable
  protected BaseRecyclerAdapter mCategoryItemListAdapter;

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

  /**
   * There are two separate decorations. This one is named for the free-gift list alone, while
   * mHorizontalItemDecoration is not tied to any view by this class.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mFreeGiftProductListItemDecoration;

  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected MediaType mMediaType;

  @Bindable
  protected MoreButtonClickListener mMoreClickListener;

  @Bindable
  protected List mRecentlyProductList;

  @Bindable
  protected BaseRecyclerAdapter mRecentlyProductListAdapter;

  @Bindable
  protected List mRecommendProductList;

  @Bindable
  protected BaseRecyclerAdapter mRecommendProductListAdapter;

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
   * Takes each view already resolved from the layout and stores it, configuring none of them. Many
   * parameters share a type, including seven MoreTitleView and six NRecyclerView, so the order a
   * subclass passes them in must match this list exactly; a swapped pair would still compile but
   * would wire the wrong view to the field.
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
      HomeFooterBannerView homeFooterBannerView, View homeLoadingContainer,
      NestedScrollView nestedScrollView, MoreTitleView recentlyMoreTitleView,
      NRecyclerView recentlyRecyclerView, MoreTitleView recommendMoreTitleView,
      NRecyclerView recommendRecyclerView, CommonSwipeRefreshLayout refreshLayout,
      HomeThemeView secondHomeThemeView, ConstraintLayout themeBundleContainer,
      MoreTitleView thousandProductsMoreTitleView, NRecyclerView thousandProductsRecyclerView,
      MoreTitleView topRankingMoreTitleView, MeasuredViewPager topRankingViewPager) {
    // The super call must come first. It hands over the binding component, the root view and the
    // count of observable local fields that the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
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
  }

  /**
   * Each variable pairs an abstract setter with a getter. The setter's effect on the views belongs
   * to the subclass, and the getter returns the field as it stands, so it only reads back a set
   * value if the subclass writes that field.
   */
  public abstract void setBigBannerDotIndicator(@Nullable HomeBigBannerDotIndicator bigBannerDotIndicator);

  @Nullable
  public HomeBigBannerDotIndicator getBigBannerDotIndicator() {
    return mBigBannerDotIndicator;
  }

  public abstract void setBigBannerItemList(@Nullable List bigBannerItemList);

  @Nullable
  public List getBigBannerItemList() {
    return mBigBannerItemList;
  }

  public abstract void setBigBannerItemListAdapter(@Nullable BaseRecyclerAdapter bigBannerItemListAdapter);

  @Nullable
  public BaseRecyclerAdapter getBigBannerItemListAdapter() {
    return mBigBannerItemListAdapter;
  }

  public abstract void setCategoryCollapsed(boolean categoryCollapsed);

  /**
   * Named get rather than is, and returns false until the field is written.
   */
  public boolean getCategoryCollapsed() {
    return mCategoryCollapsed;
  }

  public abstract void setCategoryItemList(@Nullable List categoryItemList);

  @Nullable
  public List getCategoryItemList() {
    return mCategoryItemList;
  }

  public abstract void setCategoryItemListAdapter(@Nullable BaseRecyclerAdapter categoryItemListAdapter);

  @Nullable
  public BaseRecyclerAdapter getCategoryItemListAdapter() {
    return mCategoryItemListAdapter;
  }

  public abstract void setDiscountProductList(@Nullable List discountProductList);

  @Nullable
  public List getDiscountProductList() {
    return mDiscountProductList;
  }

  public abstract void setDiscountProductListAdapter(@Nullable BaseRecyclerAdapter discountProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getDiscountProductListAdapter() {
    return mDiscountProductListAdapter;
  }

  public abstract void setEventPagerAdapter(@Nullable BaseViewPagerAdapter eventPagerAdapter);

  @Nullable
  public BaseViewPagerAdapter getEventPagerAdapter() {
    return mEventPagerAdapter;
  }

  public abstract void setEventPagerItemList(@Nullable List eventPagerItemList);

  @Nullable
  public List getEventPagerItemList() {
    return mEventPagerItemList;
  }

  public abstract void setFreeBroadcastProductList(@Nullable List freeBroadcastProductList);

  @Nullable
  public List getFreeBroadcastProductList() {
    return mFreeBroadcastProductList;
  }

  public abstract void setFreeBroadcastProductListAdapter(@Nullable BaseRecyclerAdapter freeBroadcastProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getFreeBroadcastProductListAdapter() {
    return mFreeBroadcastProductListAdapter;
  }

  public abstract void setFreeGiftProductList(@Nullable List freeGiftProductList);

  @Nullable
  public List getFreeGiftProductList() {
    return mFreeGiftProductList;
  }

  public abstract void setFreeGiftProductListAdapter(@Nullable BaseRecyclerAdapter freeGiftProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getFreeGiftProductListAdapter() {
    return mFreeGiftProductListAdapter;
  }

  public abstract void setFreeGiftProductListItemDecoration(@Nullable RecyclerView.ItemDecoration freeGiftProductListItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getFreeGiftProductListItemDecoration() {
    return mFreeGiftProductListItemDecoration;
  }

  public abstract void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setMediaType(@Nullable MediaType mediaType);

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  /**
   * Nullable, so the binding can exist with no listener for the more buttons on the section
   * titles.
   */
  public abstract void setMoreClickListener(@Nullable MoreButtonClickListener moreClickListener);

  @Nullable
  public MoreButtonClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  public abstract void setRecentlyProductList(@Nullable List recentlyProductList);

  @Nullable
  public List getRecentlyProductList() {
    return mRecentlyProductList;
  }

  public abstract void setRecentlyProductListAdapter(@Nullable BaseRecyclerAdapter recentlyProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getRecentlyProductListAdapter() {
    return mRecentlyProductListAdapter;
  }

  public abstract void setRecommendProductList(@Nullable List recommendProductList);

  @Nullable
  public List getRecommendProductList() {
    return mRecommendProductList;
  }

  public abstract void setRecommendProductListAdapter(@Nullable BaseRecyclerAdapter recommendProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getRecommendProductListAdapter() {
    return mRecommendProductListAdapter;
  }

  public abstract void setShowNotice(boolean showNotice);

  public boolean getShowNotice() {
    return mShowNotice;
  }

  public abstract void setThousandProductList(@Nullable List thousandProductList);

  @Nullable
  public List getThousandProductList() {
    return mThousandProductList;
  }

  public abstract void setThousandProductListAdapter(@Nullable BaseRecyclerAdapter thousandProductListAdapter);

  @Nullable
  public BaseRecyclerAdapter getThousandProductListAdapter() {
    return mThousandProductListAdapter;
  }

  public abstract void setTopRankingPagerAdapter(@Nullable BaseViewPagerAdapter topRankingPagerAdapter);

  @Nullable
  public BaseViewPagerAdapter getTopRankingPagerAdapter() {
    return mTopRankingPagerAdapter;
  }

  public abstract void setTopRankingPagerItemList(@Nullable List topRankingPagerItemList);

  @Nullable
  public List getTopRankingPagerItemList() {
    return mTopRankingPagerItemList;
  }

  /**
   * A deprecated overload that takes an explicit binding component. ViewDataBinding.bind resolves
   * the binding for the view against the fragment_home layout id, and the cast assumes the view
   * was inflated from that layout.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to inflation. With attachToRoot false, the returned
    // binding's root view is not added to root, and root only shapes its layout parameters.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * The simplest entry point: no parent, not attached, default component. It routes through the
   * deprecated two-argument overload below.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so no container's layout parameters apply and
    // the view comes back detached.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view that is already inflated. It uses the default component and the deprecated bind
   * overload above, with the same cast.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Connects this module to the data binding runtime. collectDependencies reports the mappers of the
 * baseAdapters, base and cs packages, and convertBrIdToString turns BR IDs back into property
 * names. The module registers no layouts of its own, because INTERNAL_LAYOUT_ID_LOOKUP and
 * InnerLayoutIdLookup stay empty. As a result, both getDataBinder overloads return null and
 * getLayoutId returns 0 for any tag, so bindings for real layouts come from the dependency
 * mappers. All tables are static and are built at class initialization, so every instance shares
 * them.
 */
package com.nhn.android.navertv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads only static state, so one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource ID to this module's internal index. It is created empty and never
   * written, so get returns the default 0 for every ID.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding three mappers, and capacity 3 matches that count. The
    // runtime follows these to find bindings for layouts defined in the listed packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nhn.android.navertv.base.DataBinderMapperImpl());
    result.add(new com.nhn.android.navertv.feature.cs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a layout with a single root view. The lookup yields 0 for every ID, so
   * the tag check is not entered and null is returned, which tells the caller that this mapper
   * does not own the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive entry marks a layout as owned here. 0, the default for a missing key, means
    // the layout is not owned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout needs a tag on its root to be matched to a binding. A missing tag throws
      // instead of returning null, which would look like "not owned".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Overload for layouts with several root views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read from an
    // empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null and 0 is returned. The null check avoids a
    // NullPointerException from unboxing when a tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 74 gives "isAPI30OrAbove" and 0 gives "_all". An ID outside 0 to 189, such as 190 or -1, has
    // no entry, so SparseArray.get returns null, and that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The JVM initializes this nested holder class, and so runs the puts below, only on first access
   * to sKeys, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps keys sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(190);

    static {
      sKeys.put(0, "_all");
      // Keys are inserted in ascending order, so each put lands after every existing key and no
      // earlier entry has to shift.
      sKeys.put(1, "accessibilityElementType");
      sKeys.put(2, "actorsOtherMovieList");
      sKeys.put(3, "actorsOtherMovieListAdapter");
      sKeys.put(4, "additionalContentAdapter");
      sKeys.put(5, "additionalContents");
      sKeys.put(6, "bigBannerDotIndicator");
      sKeys.put(7, "bigBannerItemList");
      sKeys.put(8, "bigBannerItemListAdapter");
      sKeys.put(9, "boxBackground");
      sKeys.put(10, "brandChannelList");
      sKeys.put(11, "brightnessValue");
      sKeys.put(12, "bundleProductList");
      sKeys.put(13, "bundleProductListAdapter");
      sKeys.put(14, "cashEnoughType");
      sKeys.put(15, "categoryCollapsed");
      sKeys.put(16, "categoryItemList");
      sKeys.put(17, "categoryItemListAdapter");
      sKeys.put(18, "categoryProductClickListener");
      sKeys.put(19, "characterVisible");
      sKeys.put(20, "chargingCash");
      sKeys.put(21, "collapsed");
      sKeys.put(22, "containerClickListener");
      sKeys.put(23, "contentType");
      sKeys.put(24, "contentsPrice");
      sKeys.put(25, "couponDiscountType");
      sKeys.put(26, "couponExceedConstraintSize");
      sKeys.put(27, "couponList");
      sKeys.put(28, "couponListAdapter");
      sKeys.put(29, "discountProductList");
      sKeys.put(30, "discountProductListAdapter");
      sKeys.put(31, "downloadCouponUiModel");
      sKeys.put(32, "downloadMode");
      sKeys.put(33, "downloadedContents");
      sKeys.put(34, "editMode");
      sKeys.put(35, "enableCustomView");
      sKeys.put(36, "eventListItemDecoration");
      sKeys.put(37, "eventPagerAdapter");
      sKeys.put(38, "eventPagerItemList");
      sKeys.put(39, "favoriteMetaType");
      sKeys.put(40, "favoriteProductUiModel");
      sKeys.put(41, "filterClickListener");
      sKeys.put(42, "freeBroadcastProductList");
      sKeys.put(43, "freeBroadcastProductListAdapter");
      sKeys.put(44, "freeGiftProductList");
      sKeys.put(45, "freeGiftProductListAdapter");
      sKeys.put(46, "freeGiftProductListItemDecoration");
      sKeys.put(47, "freeMovieItemDecoration");
      sKeys.put(48, "genreList");
      sKeys.put(49, "hasApplicationInfo");
      sKeys.put(50, "hasCashChargeProduct");
      sKeys.put(51, "hasCoupon");
      sKeys.put(52, "hasCustomView");
      sKeys.put(53, "hasDifferentAvailableVoucher");
      sKeys.put(54, "hasDownloadContents");
      sKeys.put(55, "hasEventWinnerList");
      sKeys.put(56, "hasFirstLowestPrice");
      sKeys.put(57, "hasMore");
      sKeys.put(58, "hasMoreGivenCash");
      sKeys.put(59, "hasMoreGivenCoupons");
      sKeys.put(60, "hasNotice");
      sKeys.put(61, "hasOfferPrice");
      sKeys.put(62, "hasOpenDate");
      sKeys.put(63, "hasOriginPrice");
      sKeys.put(64, "hasPriceDown");
      sKeys.put(65, "hasReservation");
      sKeys.put(66, "hasSecondLowestPrice");
      sKeys.put(67, "hasSelectedItem");
      sKeys.put(68, "hasSvodRight");
      sKeys.put(69, "hasTvodRights");
      sKeys.put(70, "hasValidEventList");
      sKeys.put(71, "horizontalItemDecoration");
      sKeys.put(72, "horizontalSpacingDecoration");
      sKeys.put(73, "insufficientCash");
      sKeys.put(74, "isAPI30OrAbove");
      sKeys.put(75, "isAdditional");
      sKeys.put(76, "isBuffering");
      sKeys.put(77, "isCastLoading");
      sKeys.put(78, "isCasting");
      sKeys.put(79, "isChecked");
      sKeys.put(80, "isCollapsed");
      sKeys.put(81, "isDiscontinued");
      sKeys.put(82, "isDiscountCategory");
      sKeys.put(83, "isDiscountExist");
      sKeys.put(84, "isDoubleTapEffectInProgress");
      sKeys.put(85, "isExclusive");
      sKeys.put(86, "isExistDiscountProductInItems");
      sKeys.put(87, "isFree");
      sKeys.put(88, "isFullyDiscountRate");
      sKeys.put(89, "isGivenCoupon");
      sKeys.put(90, "isGivenFreeCash");
      sKeys.put(91, "isLargeIcon");
      sKeys.put(92, "isLeft");
      sKeys.put(93, "isMultiplePurchaseProduct");
      sKeys.put(94, "isNetworkConnected");
      sKeys.put(95, "isOfflineModel");
      sKeys.put(96, "isPopularBroadcastListLoadComplete");
      sKeys.put(97, "isPopularMovieListLoadComplete");
      sKeys.put(98, "isPriceFree");
      sKeys.put(99, "isPurchased");
      sKeys.put(100, "isQuickViewVisible");
      sKeys.put(101, "isReservation");
      sKeys.put(102, "isRoundedIcon");
      sKeys.put(103, "isSearchResultLoadComplete");
      sKeys.put(104, "isSeason");
      sKeys.put(105, "isSeasonContents");
      sKeys.put(106, "isShowEmptyView");
      sKeys.put(107, "isSvodOnlyProductWithoutAvailableRights");
      sKeys.put(108, "isValid");
      sKeys.put(109, "kmrb");
      sKeys.put(110, "kmrbList");
      sKeys.put(111, "krmbItemDecoration");
      sKeys.put(112, "krmbListAdapter");
      sKeys.put(113, "layoutState");
      sKeys.put(114, "listener");
      sKeys.put(115, "maxVolumeValue");
      sKeys.put(116, "mediaType");
      sKeys.put(117, "myContent");
      sKeys.put(118, "myDataLoadStatus");
      sKeys.put(119, "myViewModel");
      sKeys.put(120, "onCheckClickListener");
      sKeys.put(121, "onClickListener");
      sKeys.put(122, "onItemClickListener");
      sKeys.put(123, "onMenuClickListener");
      sKeys.put(124, "openDate");
      sKeys.put(125, "packageMediaType");
      sKeys.put(126, "pagedList");
      sKeys.put(127, "pagedListAdapter");
      sKeys.put(128, "playType");
      sKeys.put(129, "playerTutorialItem");
      sKeys.put(130, "popularBroadcastList");
      sKeys.put(131, "popularItemList");
      sKeys.put(132, "popularMovieList");
      sKeys.put(133, "position");
      sKeys.put(134, "product");
      sKeys.put(135, "productList");
      sKeys.put(136, "purchaseType");
      sKeys.put(137, "purchased");
      sKeys.put(138, "rankingProductList");
      sKeys.put(139, "rankingProductListAdapter");
      sKeys.put(140, "ratingValue");
      sKeys.put(141, "recentSearchQueryList");
      sKeys.put(142, "recentSearchQueryListAdapter");
      sKeys.put(143, "recently");
      sKeys.put(144, "recentlyProductList");
      sKeys.put(145, "recentlyProductListAdapter");
      sKeys.put(146, "recommendProductList");
      sKeys.put(147, "recommendProductListAdapter");
      sKeys.put(148, "registrationText");
      sKeys.put(149, "relatedMovieList");
      sKeys.put(150, "relatedMovieListAdapter");
      sKeys.put(151, "remainDisplayDateTime");
      sKeys.put(152, "searchAutoCompleteResultList");
      sKeys.put(153, "searchAutoCompleteResultListAdapter");
      sKeys.put(154, "searchResultPagerAdapter");
      sKeys.put(155, "searchResultPagerItemList");
      sKeys.put(156, "searchResultVerticalItemDecoration");
      sKeys.put(157, "searchType");
      sKeys.put(158, "selected");
      sKeys.put(159, "selectedMenu");
      sKeys.put(160, "showAsSvod");
      sKeys.put(161, "showCancelButton");
      sKeys.put(162, "showCheckBox");
      sKeys.put(163, "showContentsPrice");
      sKeys.put(164, "showDescription");
      sKeys.put(165, "showDiscount");
      sKeys.put(166, "showEmptyView");
      sKeys.put(167, "showMessage");
      sKeys.put(168, "showNegativeButton");
      sKeys.put(169, "showNeutralButton");
      sKeys.put(170, "showNotice");
      sKeys.put(171, "showOnlySingleItem");
      sKeys.put(172, "showOriginalPrice");
      sKeys.put(173, "showPositiveButton");
      sKeys.put(174, "showPoster");
      sKeys.put(175, "showPrice");
      sKeys.put(176, "showRating");
      sKeys.put(177, "showSearchOrderBy");
      sKeys.put(178, "showTitle");
      sKeys.put(179, "showTopIcon");
      sKeys.put(180, "supportMembership");
      sKeys.put(181, "supportSvodOnly");
      sKeys.put(182, "thousandProductList");
      sKeys.put(183, "thousandProductListAdapter");
      sKeys.put(184, "topRankingPagerAdapter");
      sKeys.put(185, "topRankingPagerItemList");
      sKeys.put(186, "trailerList");
      sKeys.put(187, "trailerListAdapter");
      sKeys.put(188, "verticalItemDecoration");
      // Each key and string must equal the matching BR constant, as BR.volumeValue is 189 here.
      // Otherwise convertBrIdToString reports the wrong name for that ID.
      sKeys.put(189, "volumeValue");
    }
  }

  /**
   * Tag-to-layout-ID table for getLayoutId. It is created with capacity 0 and never filled, so
   * every lookup misses.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

/*
 * Maps this module's four binding layouts to their binding classes and translates between ids,
 * names and tags for data binding. getDataBinder turns a layout resource id into a small internal
 * code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId goes from a tag
 * string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into
 * its variable name through InnerBrLookup. collectDependencies lists two further mappers to be
 * consulted alongside this one.
 */
package com.nhn.android.navertv.feature.cs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.feature.cs.databinding.ActivityCustomerInquiryBindingImpl;
import com.nhn.android.navertv.feature.cs.databinding.FragmentCustomerInquiryBindingImpl;
import com.nhn.android.navertv.feature.cs.databinding.FragmentRequestContentsBindingImpl;
import com.nhn.android.navertv.feature.cs.databinding.LayoutAttachedFileItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and only read after class initialization, so instances carry no state of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 to mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERINQUIRY = 1;

  private static final int LAYOUT_FRAGMENTCUSTOMERINQUIRY = 2;

  private static final int LAYOUT_FRAGMENTREQUESTCONTENTS = 3;

  private static final int LAYOUT_LAYOUTATTACHEDFILEITEM = 4;

  /**
   * Maps each R.layout id to its internal code; the capacity of 4 fits the four entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_inquiry, LAYOUT_ACTIVITYCUSTOMERINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_inquiry, LAYOUT_FRAGMENTCUSTOMERINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_contents, LAYOUT_FRAGMENTREQUESTCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_attached_file_item, LAYOUT_LAYOUTATTACHEDFILEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, fails the > 0 test and ends at the null return below,
    // without any exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and a binding is built only when it equals the expected
      // string for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is treated as an error rather than as unknown, so
        // this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERINQUIRY: {
          // The tag must match exactly. A view tagged "layout/activity_customer_inquiry_0" gets an
          // ActivityCustomerInquiryBindingImpl, while any other string, even another layout's tag,
          // reaches the throw below.
          if ("layout/activity_customer_inquiry_0".equals(tag)) {
            return new ActivityCustomerInquiryBindingImpl(component, view);
          }
          // The message carries the received tag so the mismatched view can be traced.
          throw new IllegalArgumentException("The tag for activity_customer_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERINQUIRY: {
          if ("layout/fragment_customer_inquiry_0".equals(tag)) {
            return new FragmentCustomerInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTCONTENTS: {
          if ("layout/fragment_request_contents_0".equals(tag)) {
            return new FragmentRequestContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTATTACHEDFILEITEM: {
          if ("layout/layout_attached_file_item_0".equals(tag)) {
            return new LayoutAttachedFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attached_file_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside the four in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is touched, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the same null-tag rule as the single-view
      // overload applies.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every known layout falls through to the null return. None of the
      // four layouts is built through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag that is missing from the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_request_contents_0" gives R.layout.fragment_request_contents.
    // The null check before unboxing makes a miss return 0 instead of throwing a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 189, so unknown ids come back as null,
    // while id 189 returns "volumeValue".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the base module's package, listed after the library one.
    result.add(new com.nhn.android.navertv.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, it is filled only when convertBrIdToString first
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 190 equals the number of ids put, 0 through 189.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(190);

    static {
      // Each entry repeats a BR constant with its name. An id here that differed from BR would
      // make convertBrIdToString return the wrong name.
      sKeys.put(0, "_all");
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
      // Last entry, matching BR.volumeValue at 189.
      sKeys.put(189, "volumeValue");
    }
  }

  /**
   * Initialized lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag,
   * since a null tag returns before this class is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
     * ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each key must equal the string tested in the matching getDataBinder case so that lookups
      // in both directions agree.
      sKeys.put("layout/activity_customer_inquiry_0", R.layout.activity_customer_inquiry);
      sKeys.put("layout/fragment_customer_inquiry_0", R.layout.fragment_customer_inquiry);
      sKeys.put("layout/fragment_request_contents_0", R.layout.fragment_request_contents);
      sKeys.put("layout/layout_attached_file_item_0", R.layout.layout_attached_file_item);
    }
  }
}

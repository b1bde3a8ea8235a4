package com.nhn.android.navertv.base;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this package. The id-to-name table sits in a nested holder class, so its
 * static block runs the first time InnerBrLookup itself is used, not when this class loads. The
 * JVM runs that initialization once and lets no thread see it half-filled.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps data binding variable ids to their names.
    private static class InnerBrLookup {
        /**
         * The capacity of 190 equals the number of entries below (ids 0 through 189), so the
         * backing arrays never grow while the table is filled. Adding a variable means raising
         * this number too, or the array reallocates on the extra put. The table is only filled in
         * the static block, and a lookup of an id with no entry returns null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(190);

        static {
            // Id 0 is the data binding "_all" id, which stands for every property at once in a
            // change notification, not a named variable. It must stay at 0 and stay first.
            sKeys.put(0, "_all");
            // From here the ids rise by one, following the names in code-point order, so uppercase
            // sorts before lowercase ("isAPI30OrAbove" comes before "isAdditional"). Inserting a
            // new name in the middle shifts every later id by one. Each number must match the id
            // the binding classes use for that variable; a mismatch makes lookups return a
            // different variable's name. Because each key is larger than the last, every put
            // appends at the end of the SparseArray's sorted keys, so nothing is shifted or
            // binary-searched into place. A repeated key would silently overwrite the earlier
            // name.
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
            // This is the highest id, 189, which gives 190 entries and matches the capacity given
            // above.
            sKeys.put(189, "volumeValue");
        }
    }
}

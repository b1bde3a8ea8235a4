/*
 * Assigns each data binding variable name a fixed int id, counting up from 0 with no gaps in
 * code-point order of the names. The highest id is 189, so there are 190 names. The numbers and
 * names match, entry for entry, the InnerBrLookup table in DataBinderMapperImpl, whose
 * convertBrIdToString turns an id back into its name. Ids are positional, so adding or removing
 * one name shifts every later id, and both tables have to shift together or names and ids drift
 * apart.
 */
package com.nhn.android.navertv.feature.cs;

/**
 * Holds only static final int constants. As compile-time constants, their values are inlined into
 * any code that reads them, so code compiled against older numbers keeps those numbers until it is
 * recompiled.
 */
public class BR {
    /**
     * Sorts first because the underscore's code point is below every lowercase letter that begins
     * the other names. The data binding library treats id 0 as a change to every property at once.
     */
    public static final int _all = 0;
    /**
     * First ordinary name, so it takes 1; every constant below is exactly one more than the one
     * above it.
     */
    public static final int accessibilityElementType = 1;
    public static final int actorsOtherMovieList = 2;
    public static final int actorsOtherMovieListAdapter = 3;
    public static final int additionalContentAdapter = 4;
    public static final int additionalContents = 5;
    public static final int bigBannerDotIndicator = 6;
    /**
     * A name that is a prefix of another sorts directly before it. That is why each list name and
     * its Adapter name sit on consecutive ids, as 7 and 8 do here.
     */
    public static final int bigBannerItemList = 7;
    public static final int bigBannerItemListAdapter = 8;
    public static final int boxBackground = 9;
    public static final int brandChannelList = 10;
    public static final int brightnessValue = 11;
    public static final int bundleProductList = 12;
    public static final int bundleProductListAdapter = 13;
    public static final int cashEnoughType = 14;
    public static final int categoryCollapsed = 15;
    public static final int categoryItemList = 16;
    public static final int categoryItemListAdapter = 17;
    public static final int categoryProductClickListener = 18;
    public static final int characterVisible = 19;
    public static final int chargingCash = 20;
    public static final int collapsed = 21;
    public static final int containerClickListener = 22;
    public static final int contentType = 23;
    public static final int contentsPrice = 24;
    public static final int couponDiscountType = 25;
    public static final int couponExceedConstraintSize = 26;
    public static final int couponList = 27;
    public static final int couponListAdapter = 28;
    public static final int discountProductList = 29;
    public static final int discountProductListAdapter = 30;
    public static final int downloadCouponUiModel = 31;
    public static final int downloadMode = 32;
    public static final int downloadedContents = 33;
    public static final int editMode = 34;
    public static final int enableCustomView = 35;
    public static final int eventListItemDecoration = 36;
    public static final int eventPagerAdapter = 37;
    public static final int eventPagerItemList = 38;
    public static final int favoriteMetaType = 39;
    public static final int favoriteProductUiModel = 40;
    public static final int filterClickListener = 41;
    public static final int freeBroadcastProductList = 42;
    public static final int freeBroadcastProductListAdapter = 43;
    public static final int freeGiftProductList = 44;
    public static final int freeGiftProductListAdapter = 45;
    public static final int freeGiftProductListItemDecoration = 46;
    public static final int freeMovieItemDecoration = 47;
    public static final int genreList = 48;
    /**
     * The has-prefixed names fill the unbroken run 49 through 70, ending at hasValidEventList.
     */
    public static final int hasApplicationInfo = 49;
    public static final int hasCashChargeProduct = 50;
    public static final int hasCoupon = 51;
    public static final int hasCustomView = 52;
    public static final int hasDifferentAvailableVoucher = 53;
    public static final int hasDownloadContents = 54;
    public static final int hasEventWinnerList = 55;
    public static final int hasFirstLowestPrice = 56;
    /**
     * hasMore (57) comes before hasMoreGivenCash (58) and hasMoreGivenCoupons (59), which split
     * after hasMoreGivenC because a precedes o.
     */
    public static final int hasMore = 57;
    public static final int hasMoreGivenCash = 58;
    public static final int hasMoreGivenCoupons = 59;
    public static final int hasNotice = 60;
    public static final int hasOfferPrice = 61;
    public static final int hasOpenDate = 62;
    public static final int hasOriginPrice = 63;
    public static final int hasPriceDown = 64;
    public static final int hasReservation = 65;
    public static final int hasSecondLowestPrice = 66;
    public static final int hasSelectedItem = 67;
    public static final int hasSvodRight = 68;
    public static final int hasTvodRights = 69;
    public static final int hasValidEventList = 70;
    public static final int horizontalItemDecoration = 71;
    public static final int horizontalSpacingDecoration = 72;
    public static final int insufficientCash = 73;
    /**
     * isAPI30OrAbove (74) comes before isAdditional (75) because ordering is by code point and
     * uppercase P sorts below lowercase d. A case-insensitive sort would swap the two.
     */
    public static final int isAPI30OrAbove = 74;
    public static final int isAdditional = 75;
    public static final int isBuffering = 76;
    public static final int isCastLoading = 77;
    public static final int isCasting = 78;
    public static final int isChecked = 79;
    /**
     * isCollapsed (80), collapsed (21) and categoryCollapsed (15) are three separate ids, so a
     * change signalled under one of them is not a change to the other two.
     */
    public static final int isCollapsed = 80;
    public static final int isDiscontinued = 81;
    public static final int isDiscountCategory = 82;
    public static final int isDiscountExist = 83;
    public static final int isDoubleTapEffectInProgress = 84;
    public static final int isExclusive = 85;
    public static final int isExistDiscountProductInItems = 86;
    public static final int isFree = 87;
    public static final int isFullyDiscountRate = 88;
    public static final int isGivenCoupon = 89;
    public static final int isGivenFreeCash = 90;
    public static final int isLargeIcon = 91;
    public static final int isLeft = 92;
    public static final int isMultiplePurchaseProduct = 93;
    public static final int isNetworkConnected = 94;
    public static final int isOfflineModel = 95;
    public static final int isPopularBroadcastListLoadComplete = 96;
    public static final int isPopularMovieListLoadComplete = 97;
    public static final int isPriceFree = 98;
    public static final int isPurchased = 99;
    public static final int isQuickViewVisible = 100;
    public static final int isReservation = 101;
    public static final int isRoundedIcon = 102;
    public static final int isSearchResultLoadComplete = 103;
    public static final int isSeason = 104;
    public static final int isSeasonContents = 105;
    /**
     * isShowEmptyView (106) and showEmptyView (166) are likewise distinct ids, placed far apart
     * because one sorts among the is-names and the other among the show-names.
     */
    public static final int isShowEmptyView = 106;
    public static final int isSvodOnlyProductWithoutAvailableRights = 107;
    public static final int isValid = 108;
    /**
     * kmrb, kmrbList and krmbItemDecoration run 109 to 111 because m precedes r at the second
     * letter. Each spelling is its own key and must match the lookup table exactly.
     */
    public static final int kmrb = 109;
    public static final int kmrbList = 110;
    public static final int krmbItemDecoration = 111;
    public static final int krmbListAdapter = 112;
    public static final int layoutState = 113;
    public static final int listener = 114;
    public static final int maxVolumeValue = 115;
    public static final int mediaType = 116;
    public static final int myContent = 117;
    public static final int myDataLoadStatus = 118;
    public static final int myViewModel = 119;
    public static final int onCheckClickListener = 120;
    public static final int onClickListener = 121;
    public static final int onItemClickListener = 122;
    public static final int onMenuClickListener = 123;
    public static final int openDate = 124;
    public static final int packageMediaType = 125;
    public static final int pagedList = 126;
    public static final int pagedListAdapter = 127;
    public static final int playType = 128;
    public static final int playerTutorialItem = 129;
    public static final int popularBroadcastList = 130;
    public static final int popularItemList = 131;
    public static final int popularMovieList = 132;
    public static final int position = 133;
    public static final int product = 134;
    public static final int productList = 135;
    /**
     * purchaseType (136) sorts before purchased (137) because, after the shared prefix purchase,
     * uppercase T is below lowercase d.
     */
    public static final int purchaseType = 136;
    public static final int purchased = 137;
    public static final int rankingProductList = 138;
    public static final int rankingProductListAdapter = 139;
    public static final int ratingValue = 140;
    public static final int recentSearchQueryList = 141;
    public static final int recentSearchQueryListAdapter = 142;
    public static final int recently = 143;
    public static final int recentlyProductList = 144;
    public static final int recentlyProductListAdapter = 145;
    public static final int recommendProductList = 146;
    public static final int recommendProductListAdapter = 147;
    public static final int registrationText = 148;
    public static final int relatedMovieList = 149;
    public static final int relatedMovieListAdapter = 150;
    public static final int remainDisplayDateTime = 151;
    public static final int searchAutoCompleteResultList = 152;
    public static final int searchAutoCompleteResultListAdapter = 153;
    public static final int searchResultPagerAdapter = 154;
    public static final int searchResultPagerItemList = 155;
    public static final int searchResultVerticalItemDecoration = 156;
    public static final int searchType = 157;
    public static final int selected = 158;
    public static final int selectedMenu = 159;
    public static final int showAsSvod = 160;
    public static final int showCancelButton = 161;
    public static final int showCheckBox = 162;
    public static final int showContentsPrice = 163;
    public static final int showDescription = 164;
    public static final int showDiscount = 165;
    public static final int showEmptyView = 166;
    public static final int showMessage = 167;
    public static final int showNegativeButton = 168;
    public static final int showNeutralButton = 169;
    public static final int showNotice = 170;
    public static final int showOnlySingleItem = 171;
    public static final int showOriginalPrice = 172;
    public static final int showPositiveButton = 173;
    public static final int showPoster = 174;
    public static final int showPrice = 175;
    public static final int showRating = 176;
    public static final int showSearchOrderBy = 177;
    public static final int showTitle = 178;
    public static final int showTopIcon = 179;
    public static final int supportMembership = 180;
    public static final int supportSvodOnly = 181;
    public static final int thousandProductList = 182;
    public static final int thousandProductListAdapter = 183;
    public static final int topRankingPagerAdapter = 184;
    public static final int topRankingPagerItemList = 185;
    public static final int trailerList = 186;
    public static final int trailerListAdapter = 187;
    public static final int verticalItemDecoration = 188;
    /**
     * Highest id. InnerBrLookup is sized for 190 entries, exactly 0 through 189, so a name sorting
     * after this one becomes 190 and both tables must grow by one.
     */
    public static final int volumeValue = 189;
}

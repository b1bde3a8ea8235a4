/*
 * Resolves the data binding objects for this package's layouts: a resource layout id and an
 * inflated root view (or an array of root views) come in, and a new instance of the matching
 * binding class goes out. INTERNAL_LAYOUT_ID_LOOKUP turns the R.layout id into a dense internal id
 * from 1 to 190. getDataBinder splits those ids into blocks of 50 and hands each block to one
 * internalGetViewDataBinding helper, which checks the root view's tag before building the binding.
 * getLayoutId works the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. The internal ids, the LAYOUT_ constants, the case labels and the static puts must
 * all agree number for number.
 */
package com.nhn.android.navertv.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nhn.android.navertv.base.databinding.ActivityDelegationBindingImpl;
import com.nhn.android.navertv.base.databinding.ActivityMainBindingImpl;
import com.nhn.android.navertv.base.databinding.ActivityNpayBindingImpl;
import com.nhn.android.navertv.base.databinding.CardBigBannerBindingImpl;
import com.nhn.android.navertv.base.databinding.CardEmptyBindingImpl;
import com.nhn.android.navertv.base.databinding.CardHomeFooterBindingImpl;
import com.nhn.android.navertv.base.databinding.CardSingleThemeBundleBindingImpl;
import com.nhn.android.navertv.base.databinding.CardSvodRankingBindingImpl;
import com.nhn.android.navertv.base.databinding.CardSvodWatchHistoryBindingImpl;
import com.nhn.android.navertv.base.databinding.CardTagListBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogCaptionControlBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogCashPurchasedBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogColorfulBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogConfirmBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogConnectedExternalDisplayBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogDeviceFullLayoutBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogDeviceFullListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogDownloadCouponBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogDownloadSelectionBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogDownloadSelectionListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogFirstPurchasedBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogLoadingBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogPaymentGuideBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogPaymentListBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogPurchaseBenefitBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogPurchaseLoadingBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogReviewRequestBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogSdCardAccessGrantGuideBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogSimpleBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogSimpleOnBoardingBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogStorageSyncBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogTagListBindingImpl;
import com.nhn.android.navertv.base.databinding.DialogVolumeControlBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentBillingBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCashChargeBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCashChargedListBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCategoryBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCategoryPagerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCategoryProductBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCategoryProductPagerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentComposeCastControllerBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCouponAddBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentCouponDetailBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentDailyFreeGiftBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentEditBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentEpisodeDetailBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentEpisodeSeriesBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentEventListBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentEventMenuBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentFreeCashAddBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentHomeBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentHomeMenuBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentLibraryBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentLibrarySeriesBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentMembershipBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentMovieDetailBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentMyBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentMyCashBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentMyFavoriteBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentNoticeDetailBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentNpayBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentPreviewPlayerBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentPurchaseHistoryBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentRecommendMoreBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSearchBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSearchPagerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSearchResultBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSearchResultPagerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSeasonDetailBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSetAlarmBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSettingBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentSplashBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentStorageBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentTagProductListBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentThemeProductListBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentTopRankingPagerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentTutorialBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentTutorialRowBindingImpl;
import com.nhn.android.navertv.base.databinding.FragmentTvodRankingListBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutAdditionalVideoItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutAppUpdateBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCaptionItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCategoryItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductHorizontalItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutChinaCategoryBannerBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutChinaCategoryBannerBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.LayoutContentsDetailTitleShortInfoItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutContentsDetailTitleShortInfoRatingItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCouponFooterItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutCouponListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutEpisodeListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutEpisodeNavigationItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutEpisodeSeriesItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutEventListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutFavoriteFilterBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutFavoriteListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutHomeBigBannerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutHomeDailyFreeGiftItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutHomeDailyFreeGiftItemBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.LayoutHomeProductItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutHomeThemeProductItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutLibraryListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutLibrarySeriesFooterItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutMembershipHomeLoadingBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutMoreProductGridItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutOrderTypeFilterBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutPaymentCardItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutPlayerControlBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutPlayerControlOfPopupServiceBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutPurchaseHistoryFooterItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutRecommendProductGridItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutRecommendProductItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSearchAutoCompleteItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSearchCategoryItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSearchProductItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSearchRecentlyItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSearchResultPopularItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSummaryProductListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutSvodRankingItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutTagBrowseItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutTagItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutTogetherBannerBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutTogetherBannerBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.LayoutTrailerContentsItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutTrailerPlayerItemBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutWatchHistoryItemBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewAdPlayerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewAnimatableSearchInputBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCashTextBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewChargeCashItemBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCollapsedTextBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsDetailEpisodesInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsDetailMediaInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsDetailProductPriceInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsDetailTitleInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsFavoriteBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsMembershipPromotionViewBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsPurchaseButtonBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewContentsPurchasedBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCountProgressBarBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCustomSnackBarExpandedBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCustomSnackBarSpacingBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewDeliveryInfoRegisterBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewEmptyBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewEventWinnerInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewExpandedCastControllerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewExpandedCastControllerBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.ViewFastScrollerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewHomePopupImageBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewHomePopupTextBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewHomeThemeBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewKmrbBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewKmrbListItemBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewLoadingDotIndicatorBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMembershipOnBoardingBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMembershipPosterBadgeBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMembershipSubscribeButtonBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMigrationButtonBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMiniCastControllerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMoreTitleBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMyCashWithVoucherLayerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMyCashWithVoucherLayerBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.ViewNetworkErrorBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewNtoastBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerBrightnessControlBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionDefaultBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPlayBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPlayBindingLandImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPurchaseBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPurchaseBindingLandImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionRelatedBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionTrailerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerDoubleTapSeekControlBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerGestureTutorialItemBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerLoadingBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerPlaceHolderBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerSeekGestureControlBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerSeekPreviewBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerTutorialBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerVolumeControlBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPopupWindowBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPosterBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPreviewPlayerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPriceDescriptionBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPurchaseTypeTabBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPurchaseUsageGuideBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewRecentSearchQueryBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSafGuidePageBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSearchCategoryListBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSearchCategoryListBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.ViewSettingRowBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewStorageFooterBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSubtitleBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewTabmenuBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewTitleSwitchBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewUsableCouponListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps all of its state in static tables, so instances carry nothing of their own. The runtime
 * calls getDataBinder with a resource id and a root view, getLayoutId with a tag, and
 * convertBrIdToString with a variable id. Each of these calls only reads the tables, which are
 * filled once by static initializers and never changed afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an
   * unknown resource id, and getDataBinder treats any value not above 0 as a layout it does not
   * handle. The ids follow the alphabetical order of the layout names with no gaps. Inserting a
   * layout in the middle therefore shifts every later id and every place that repeats it: these
   * constants, the static block, the case labels and the View[] overload.
   */
  private static final int LAYOUT_ACTIVITYDELEGATION = 1;
  /**
   * activity_main gets 2; a resource id that maps here goes to internalGetViewDataBinding0,
   * because (2 - 1) / 50 = 0 under integer division.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYNPAY = 3;
  /**
   * Card layouts take ids 4 to 10, right after the three activity layouts. All of them fall in
   * block 0 of getDataBinder's routing, since (10 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CARDBIGBANNER = 4;
  private static final int LAYOUT_CARDEMPTY = 5;
  private static final int LAYOUT_CARDHOMEFOOTER = 6;
  private static final int LAYOUT_CARDSINGLETHEMEBUNDLE = 7;
  private static final int LAYOUT_CARDSVODRANKING = 8;
  private static final int LAYOUT_CARDSVODWATCHHISTORY = 9;
  private static final int LAYOUT_CARDTAGLIST = 10;
  /**
   * Dialog layouts take ids 11 to 33. Each has a single layout file and a binding class that takes
   * one root view.
   */
  private static final int LAYOUT_DIALOGCAPTIONCONTROL = 11;
  private static final int LAYOUT_DIALOGCASHPURCHASED = 12;
  private static final int LAYOUT_DIALOGCOLORFUL = 13;
  private static final int LAYOUT_DIALOGCONFIRM = 14;
  private static final int LAYOUT_DIALOGCONNECTEDEXTERNALDISPLAY = 15;
  /**
   * Ids 16 and 17 belong to two separate layouts with their own binding classes; neither is a
   * variant of the other, even though their names share a prefix.
   */
  private static final int LAYOUT_DIALOGDEVICEFULLLAYOUT = 16;
  private static final int LAYOUT_DIALOGDEVICEFULLLISTITEM = 17;
  private static final int LAYOUT_DIALOGDOWNLOADCOUPON = 18;
  private static final int LAYOUT_DIALOGDOWNLOADSELECTION = 19;
  private static final int LAYOUT_DIALOGDOWNLOADSELECTIONLISTITEM = 20;
  private static final int LAYOUT_DIALOGFIRSTPURCHASED = 21;
  private static final int LAYOUT_DIALOGLOADING = 22;
  private static final int LAYOUT_DIALOGPAYMENTGUIDE = 23;
  private static final int LAYOUT_DIALOGPAYMENTLIST = 24;
  private static final int LAYOUT_DIALOGPURCHASEBENEFIT = 25;
  private static final int LAYOUT_DIALOGPURCHASELOADING = 26;
  private static final int LAYOUT_DIALOGREVIEWREQUEST = 27;
  private static final int LAYOUT_DIALOGSDCARDACCESSGRANTGUIDE = 28;
  private static final int LAYOUT_DIALOGSIMPLE = 29;
  private static final int LAYOUT_DIALOGSIMPLEONBOARDING = 30;
  private static final int LAYOUT_DIALOGSTORAGESYNC = 31;
  private static final int LAYOUT_DIALOGTAGLIST = 32;
  private static final int LAYOUT_DIALOGVOLUMECONTROL = 33;
  /**
   * Fragment layouts start here at 34 and run to 79, crossing the first block boundary between 50
   * and 51.
   */
  private static final int LAYOUT_FRAGMENTBILLING = 34;
  private static final int LAYOUT_FRAGMENTCASHCHARGE = 35;
  private static final int LAYOUT_FRAGMENTCASHCHARGEDLIST = 36;
  private static final int LAYOUT_FRAGMENTCATEGORY = 37;
  private static final int LAYOUT_FRAGMENTCATEGORYPAGERITEM = 38;
  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCT = 39;
  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCTPAGERITEM = 40;
  private static final int LAYOUT_FRAGMENTCOMPOSECASTCONTROLLER = 41;
  private static final int LAYOUT_FRAGMENTCOUPONADD = 42;
  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 43;
  private static final int LAYOUT_FRAGMENTDAILYFREEGIFT = 44;
  private static final int LAYOUT_FRAGMENTEDIT = 45;
  private static final int LAYOUT_FRAGMENTEPISODEDETAIL = 46;
  private static final int LAYOUT_FRAGMENTEPISODESERIES = 47;
  private static final int LAYOUT_FRAGMENTEVENTLIST = 48;
  private static final int LAYOUT_FRAGMENTEVENTMENU = 49;
  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while 51
   * gives 50 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTFREECASHADD = 50;
  /**
   * First id of the second block, handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTHOME = 51;
  private static final int LAYOUT_FRAGMENTHOMEMENU = 52;
  private static final int LAYOUT_FRAGMENTLIBRARY = 53;
  private static final int LAYOUT_FRAGMENTLIBRARYSERIES = 54;
  private static final int LAYOUT_FRAGMENTMEMBERSHIP = 55;
  private static final int LAYOUT_FRAGMENTMOVIEDETAIL = 56;
  /**
   * Ids 57, 58 and 59 are three different layouts whose names share a prefix. The exact string
   * comparison in the helper keeps the tag of one from building another's binding.
   */
  private static final int LAYOUT_FRAGMENTMY = 57;
  private static final int LAYOUT_FRAGMENTMYCASH = 58;
  private static final int LAYOUT_FRAGMENTMYFAVORITE = 59;
  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 60;
  private static final int LAYOUT_FRAGMENTNPAY = 61;
  private static final int LAYOUT_FRAGMENTPREVIEWPLAYER = 62;
  private static final int LAYOUT_FRAGMENTPURCHASEHISTORY = 63;
  private static final int LAYOUT_FRAGMENTRECOMMENDMORE = 64;
  private static final int LAYOUT_FRAGMENTSEARCH = 65;
  private static final int LAYOUT_FRAGMENTSEARCHPAGERITEM = 66;
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 67;
  private static final int LAYOUT_FRAGMENTSEARCHRESULTPAGERITEM = 68;
  private static final int LAYOUT_FRAGMENTSEASONDETAIL = 69;
  private static final int LAYOUT_FRAGMENTSETALARM = 70;
  private static final int LAYOUT_FRAGMENTSETTING = 71;
  private static final int LAYOUT_FRAGMENTSPLASH = 72;
  private static final int LAYOUT_FRAGMENTSTORAGE = 73;
  private static final int LAYOUT_FRAGMENTTAGPRODUCTLIST = 74;
  private static final int LAYOUT_FRAGMENTTHEMEPRODUCTLIST = 75;
  private static final int LAYOUT_FRAGMENTTOPRANKINGPAGERITEM = 76;
  private static final int LAYOUT_FRAGMENTTUTORIAL = 77;
  private static final int LAYOUT_FRAGMENTTUTORIALROW = 78;
  /**
   * Id 79 is the last fragment layout; the next prefix group begins at 80.
   */
  private static final int LAYOUT_FRAGMENTTVODRANKINGLIST = 79;
  /**
   * Layouts prefixed layout_ take ids 80 to 125, which spans blocks 1 and 2.
   */
  private static final int LAYOUT_LAYOUTADDITIONALVIDEOITEM = 80;
  private static final int LAYOUT_LAYOUTAPPUPDATE = 81;
  private static final int LAYOUT_LAYOUTCAPTIONITEM = 82;
  private static final int LAYOUT_LAYOUTCATEGORYITEM = 83;
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTHORIZONTALITEM = 84;
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTITEM = 85;
  /**
   * One internal id stands for every resource variant of a layout. The default and layout-sw600dp
   * files of this layout share id 86 and are told apart only by the root view's tag inside the
   * helper.
   */
  private static final int LAYOUT_LAYOUTCHINACATEGORYBANNER = 86;
  private static final int LAYOUT_LAYOUTCONTENTSDETAILTITLESHORTINFOITEM = 87;
  private static final int LAYOUT_LAYOUTCONTENTSDETAILTITLESHORTINFORATINGITEM = 88;
  private static final int LAYOUT_LAYOUTCOUPONFOOTERITEM = 89;
  private static final int LAYOUT_LAYOUTCOUPONLISTITEM = 90;
  private static final int LAYOUT_LAYOUTEPISODELISTITEM = 91;
  private static final int LAYOUT_LAYOUTEPISODENAVIGATIONITEM = 92;
  private static final int LAYOUT_LAYOUTEPISODESERIESITEM = 93;
  private static final int LAYOUT_LAYOUTEVENTLISTITEM = 94;
  private static final int LAYOUT_LAYOUTFAVORITEFILTER = 95;
  private static final int LAYOUT_LAYOUTFAVORITELISTITEM = 96;
  private static final int LAYOUT_LAYOUTHOMEBIGBANNERITEM = 97;
  /**
   * Id 98 is another layout with both a default and a layout-sw600dp file behind a single internal
   * id.
   */
  private static final int LAYOUT_LAYOUTHOMEDAILYFREEGIFTITEM = 98;
  private static final int LAYOUT_LAYOUTHOMEPRODUCTITEM = 99;
  /**
   * Last id of block 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTHOMETHEMEPRODUCTITEM = 100;
  /**
   * First id of block 2, handled by internalGetViewDataBinding2 since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTLIBRARYLISTITEM = 101;
  private static final int LAYOUT_LAYOUTLIBRARYSERIESFOOTERITEM = 102;
  private static final int LAYOUT_LAYOUTMEMBERSHIPHOMELOADING = 103;
  private static final int LAYOUT_LAYOUTMOREPRODUCTGRIDITEM = 104;
  private static final int LAYOUT_LAYOUTMYSORTHEADERITEM = 105;
  /**
   * One of the ids whose binding class is built from an array of root views. The View[] overload
   * of getDataBinder has a case for it, and the single-view path wraps the view in a one-element
   * array.
   */
  private static final int LAYOUT_LAYOUTORDERTYPEFILTER = 106;
  private static final int LAYOUT_LAYOUTPAYMENTCARDITEM = 107;
  /**
   * Id 108 also uses a View[] binding, while its neighbour 109 takes a single view.
   */
  private static final int LAYOUT_LAYOUTPLAYERCONTROL = 108;
  private static final int LAYOUT_LAYOUTPLAYERCONTROLOFPOPUPSERVICE = 109;
  private static final int LAYOUT_LAYOUTPURCHASEHISTORYFOOTERITEM = 110;
  private static final int LAYOUT_LAYOUTRECOMMENDPRODUCTGRIDITEM = 111;
  private static final int LAYOUT_LAYOUTRECOMMENDPRODUCTITEM = 112;
  private static final int LAYOUT_LAYOUTSEARCHAUTOCOMPLETEITEM = 113;
  private static final int LAYOUT_LAYOUTSEARCHCATEGORYITEM = 114;
  private static final int LAYOUT_LAYOUTSEARCHPRODUCTITEM = 115;
  private static final int LAYOUT_LAYOUTSEARCHRECENTLYITEM = 116;
  private static final int LAYOUT_LAYOUTSEARCHRESULTPOPULARITEM = 117;
  private static final int LAYOUT_LAYOUTSUMMARYPRODUCTLISTITEM = 118;
  private static final int LAYOUT_LAYOUTSVODRANKINGITEM = 119;
  private static final int LAYOUT_LAYOUTTAGBROWSEITEM = 120;
  private static final int LAYOUT_LAYOUTTAGITEM = 121;
  /**
   * Id 122 covers a default and a layout-sw600dp file.
   */
  private static final int LAYOUT_LAYOUTTOGETHERBANNER = 122;
  private static final int LAYOUT_LAYOUTTRAILERCONTENTSITEM = 123;
  private static final int LAYOUT_LAYOUTTRAILERPLAYERITEM = 124;
  private static final int LAYOUT_LAYOUTWATCHHISTORYITEM = 125;
  /**
   * View layouts, prefixed view_, take ids 126 to 190; most of the View[] bindings are in this
   * range.
   */
  private static final int LAYOUT_VIEWADPLAYER = 126;
  private static final int LAYOUT_VIEWANIMATABLESEARCHINPUT = 127;
  private static final int LAYOUT_VIEWCASHTEXT = 128;
  private static final int LAYOUT_VIEWCHARGECASHITEM = 129;
  private static final int LAYOUT_VIEWCOLLAPSEDTEXT = 130;
  private static final int LAYOUT_VIEWCONTENTSDETAILEPISODESINFO = 131;
  private static final int LAYOUT_VIEWCONTENTSDETAILMEDIAINFO = 132;
  private static final int LAYOUT_VIEWCONTENTSDETAILPRODUCTPRICEINFO = 133;
  private static final int LAYOUT_VIEWCONTENTSDETAILTITLEINFO = 134;
  private static final int LAYOUT_VIEWCONTENTSFAVORITE = 135;
  private static final int LAYOUT_VIEWCONTENTSMEMBERSHIPPROMOTIONVIEW = 136;
  private static final int LAYOUT_VIEWCONTENTSPURCHASEBUTTON = 137;
  private static final int LAYOUT_VIEWCONTENTSPURCHASED = 138;
  private static final int LAYOUT_VIEWCOUNTPROGRESSBAR = 139;
  private static final int LAYOUT_VIEWCUSTOMSNACKBAREXPANDED = 140;
  private static final int LAYOUT_VIEWCUSTOMSNACKBARSPACING = 141;
  private static final int LAYOUT_VIEWDELIVERYINFOREGISTER = 142;
  private static final int LAYOUT_VIEWEMPTY = 143;
  private static final int LAYOUT_VIEWEVENTWINNERINFO = 144;
  /**
   * Id 145 covers a default and a layout-sw600dp file, and both of its binding classes take
   * View[].
   */
  private static final int LAYOUT_VIEWEXPANDEDCASTCONTROLLER = 145;
  private static final int LAYOUT_VIEWFASTSCROLLER = 146;
  private static final int LAYOUT_VIEWHOMEPOPUPIMAGE = 147;
  private static final int LAYOUT_VIEWHOMEPOPUPTEXT = 148;
  private static final int LAYOUT_VIEWHOMETHEME = 149;
  /**
   * Last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWKMRB = 150;
  /**
   * From here to 190 the constants are used by name as case labels in internalGetViewDataBinding3.
   * Within that helper, a constant and its label cannot drift apart.
   */
  private static final int LAYOUT_VIEWKMRBLISTITEM = 151;
  private static final int LAYOUT_VIEWLOADINGDOTINDICATOR = 152;
  private static final int LAYOUT_VIEWMEMBERSHIPONBOARDING = 153;
  private static final int LAYOUT_VIEWMEMBERSHIPPOSTERBADGE = 154;
  private static final int LAYOUT_VIEWMEMBERSHIPSUBSCRIBEBUTTON = 155;
  private static final int LAYOUT_VIEWMIGRATIONBUTTON = 156;
  private static final int LAYOUT_VIEWMINICASTCONTROLLER = 157;
  private static final int LAYOUT_VIEWMORETITLE = 158;
  /**
   * Id 159 covers a default and a layout-sw600dp file, and both of its bindings take a single
   * view.
   */
  private static final int LAYOUT_VIEWMYCASHWITHVOUCHERLAYER = 159;
  private static final int LAYOUT_VIEWNETWORKERROR = 160;
  private static final int LAYOUT_VIEWNTOAST = 161;
  private static final int LAYOUT_VIEWPLAYERBRIGHTNESSCONTROL = 162;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONDEFAULT = 163;
  /**
   * Ids 164 and 165 each cover a default and a layout-land file. The root tag chooses between the
   * plain binding class and the Land one.
   */
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONNEXTPLAY = 164;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONNEXTPURCHASE = 165;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONRELATED = 166;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONTRAILER = 167;
  private static final int LAYOUT_VIEWPLAYERDOUBLETAPSEEKCONTROL = 168;
  private static final int LAYOUT_VIEWPLAYERGESTURETUTORIALITEM = 169;
  private static final int LAYOUT_VIEWPLAYERLOADING = 170;
  private static final int LAYOUT_VIEWPLAYERPLACEHOLDER = 171;
  private static final int LAYOUT_VIEWPLAYERSEEKGESTURECONTROL = 172;
  private static final int LAYOUT_VIEWPLAYERSEEKPREVIEW = 173;
  private static final int LAYOUT_VIEWPLAYERTUTORIAL = 174;
  private static final int LAYOUT_VIEWPLAYERVOLUMECONTROL = 175;
  private static final int LAYOUT_VIEWPOPUPWINDOW = 176;
  private static final int LAYOUT_VIEWPOSTER = 177;
  private static final int LAYOUT_VIEWPREVIEWPLAYER = 178;
  private static final int LAYOUT_VIEWPRICEDESCRIPTION = 179;
  private static final int LAYOUT_VIEWPURCHASETYPETAB = 180;
  private static final int LAYOUT_VIEWPURCHASEUSAGEGUIDE = 181;
  private static final int LAYOUT_VIEWRECENTSEARCHQUERY = 182;
  private static final int LAYOUT_VIEWSAFGUIDEPAGE = 183;
  /**
   * Id 184 is the last layout with a layout-sw600dp file.
   */
  private static final int LAYOUT_VIEWSEARCHCATEGORYLIST = 184;
  private static final int LAYOUT_VIEWSETTINGROW = 185;
  private static final int LAYOUT_VIEWSTORAGEFOOTER = 186;
  private static final int LAYOUT_VIEWSUBTITLE = 187;
  private static final int LAYOUT_VIEWTABMENU = 188;
  private static final int LAYOUT_VIEWTITLESWITCH = 189;
  /**
   * Highest internal id. It routes to block 3 because (190 - 1) / 50 = 3, so getDataBinder's
   * switch needs no case beyond 3 while this stays the top value.
   */
  private static final int LAYOUT_VIEWUSABLECOUPONLIST = 190;

  /**
   * Maps an R.layout resource id to the internal id above and is sized for the 190 entries it
   * holds. SparseIntArray.get returns 0 for a key that was never put, and getDataBinder reads that
   * 0 as "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

    static {
        // Runs once when the class is initialized, before any getDataBinder call can read the
        // table. Keys are R.layout ids and values are internal ids written as literals. Each value
        // must equal the matching LAYOUT_ constant; otherwise the layout is routed to another
        // layout's case, fails that case's tag check and throws IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delegation, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);
        // activity_npay gets 3, matching LAYOUT_ACTIVITYNPAY, and is handled by block 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_npay, 3);
        // card_big_banner gets 4, the first card layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_big_banner, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_empty, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_home_footer, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_single_theme_bundle, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_svod_ranking, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_svod_watch_history, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_tag_list, 10);
        // dialog_caption_control gets 11, the first dialog layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_caption_control, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_purchased, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_colorful, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connected_external_display, 15);
        // dialog_device_full_layout and dialog_device_full_list_item are separate layouts with ids
        // 16 and 17, not variants of one resource.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_full_layout, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_full_list_item, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_coupon, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_selection, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_selection_list_item, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_purchased, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_guide, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_list, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_benefit, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_loading, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_request, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sd_card_access_grant_guide, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_on_boarding, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_sync, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tag_list, 32);
        // dialog_volume_control gets 33, the last dialog layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_volume_control, 33);
        // fragment_billing gets 34, the first fragment layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_charge, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_charged_list, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_pager_item, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_product, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_product_pager_item, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_cast_controller, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_add, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_detail, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_free_gift, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_detail, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_series, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_menu, 49);
        // Last entry of block 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_cash_add, 50);
        // fragment_home gets 51, the first value handled by internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_menu, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_series, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_detail, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_cash, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_detail, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_npay, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_player, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_history, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_more, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pager_item, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_pager_item, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_detail, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_alarm, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_product_list, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_product_list, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_ranking_pager_item, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_row, 78);
        // fragment_tvod_ranking_list gets 79, closing the fragment group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tvod_ranking_list, 79);
        // layout_additional_video_item gets 80, the first layout_ entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_video_item, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_update, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caption_item, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_item, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_product_horizontal_item, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_product_item, 85);
        // One put covers both the default and the layout-sw600dp file of this layout, because the
        // platform gives both files one R.layout id. InnerLayoutIdLookup, by contrast, holds one
        // entry per tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_china_category_banner, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contents_detail_title_short_info_item, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contents_detail_title_short_info_rating_item, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_footer_item, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_list_item, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_episode_list_item, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_episode_navigation_item, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_episode_series_item, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_list_item, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite_filter, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite_list_item, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_big_banner_item, 97);
        // Another layout with two files and one entry here; the case for id 98 checks both tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_daily_free_gift_item, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_product_item, 99);
        // Value 100 closes block 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_theme_product_item, 100);
        // Value 101 opens block 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_library_list_item, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_library_series_footer_item, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_membership_home_loading, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_product_grid_item, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_sort_header_item, 105);
        // layout_order_type_filter, id 106, is the first layout whose binding is also reachable
        // through the View[] overload of getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_type_filter, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_card_item, 107);
        // layout_player_control, id 108, also has a case in the View[] overload.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_control, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_control_of_popup_service, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_history_footer_item, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_product_grid_item, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_product_item, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_auto_complete_item, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_category_item, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_product_item, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_recently_item, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result_popular_item, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_summary_product_list_item, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_svod_ranking_item, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_browse_item, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_item, 121);
        // layout_together_banner has a layout-sw600dp file too; both files resolve to internal id
        // 122.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_together_banner, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trailer_contents_item, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trailer_player_item, 124);
        // layout_watch_history_item gets 125, the last layout_ entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watch_history_item, 125);
        // view_ad_player gets 126, the first view_ entry and a View[] binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ad_player, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_animatable_search_input, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cash_text, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_charge_cash_item, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsed_text, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_detail_episodes_info, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_detail_media_info, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_detail_product_price_info, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_detail_title_info, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_favorite, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_membership_promotion_view, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_purchase_button, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contents_purchased, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_count_progress_bar, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_snack_bar_expanded, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_snack_bar_spacing, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_info_register, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_winner_info, 144);
        // Two files share id 145 here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expanded_cast_controller, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fast_scroller, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_popup_image, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_popup_text, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_theme, 149);
        // Value 150 closes block 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kmrb, 150);
        // Value 151 opens block 3, the block whose helper uses the LAYOUT_ constants as case
        // labels.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kmrb_list_item, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_dot_indicator, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_on_boarding, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_poster_badge, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_subscribe_button, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_migration_button, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mini_cast_controller, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_title, 158);
        // Id 159 covers both a default and a layout-sw600dp file.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_cash_with_voucher_layer, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_network_error, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ntoast, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_brightness_control, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_default, 163);
        // Ids 164 and 165 each cover both a default and a layout-land file.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_next_play, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_next_purchase, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_related, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_trailer, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_double_tap_seek_control, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_gesture_tutorial_item, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_loading, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_place_holder, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_seek_gesture_control, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_seek_preview, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_tutorial, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_volume_control, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_window, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poster, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preview_player, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price_description, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purchase_type_tab, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purchase_usage_guide, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_search_query, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_saf_guide_page, 183);
        // Id 184 has default and layout-sw600dp files and is also one of the View[] layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_category_list, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_row, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_storage_footer, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subtitle, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tabmenu, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_switch, 189);
        // Last put. The table now holds 190 entries, matching its initial size.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_usable_coupon_list, 190);
    }

  /**
   * Handles internal ids 1 to 50, each of which has a single layout file and a binding class that
   * takes one root view. For a known id it compares the root tag with the one tag string that
   * layout's file carries. A match builds a new binding from the component and the view; any other
   * tag throws IllegalArgumentException quoting the received value. An id outside 1 to 50 matches
   * no case and gets null, but getDataBinder's block routing never sends such an id here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels are literal numbers equal to the LAYOUT_ constants; for example, 1 is
    // LAYOUT_ACTIVITYDELEGATION.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag could not throw
        // NullPointerException here, and getDataBinder already rejects a null tag before calling.
        // A tag that is not a String, such as an Integer, makes equals return false and reaches
        // the throw below.
        if ("layout/activity_delegation_0".equals(tag)) {
          // A new binding is created on every call; this class caches none.
          return new ActivityDelegationBindingImpl(component, view);
        }
        // Thrown when activity_delegation's resource id comes with a root view tagged for another
        // file. A tag of layout/activity_main_0, for example, gives the message "The tag for
        // activity_delegation is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_delegation is invalid. Received: " + tag);
      }
      // Id 2, routed here since (2 - 1) / 50 = 0.
      case 2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 3, the last activity layout.
      case 3: {
        if ("layout/activity_npay_0".equals(tag)) {
          return new ActivityNpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_npay is invalid. Received: " + tag);
      }
      // Id 4, the first card layout. Like every case in this helper, its binding takes the single
      // view directly.
      case 4: {
        if ("layout/card_big_banner_0".equals(tag)) {
          return new CardBigBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_big_banner is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/card_empty_0".equals(tag)) {
          return new CardEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_empty is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/card_home_footer_0".equals(tag)) {
          return new CardHomeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_home_footer is invalid. Received: " + tag);
      }
      // Id 7. The expected tag is the same string InnerLayoutIdLookup uses as its key for this
      // layout, so getLayoutId and this check agree on which tag belongs to
      // card_single_theme_bundle.
      case 7: {
        if ("layout/card_single_theme_bundle_0".equals(tag)) {
          return new CardSingleThemeBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_single_theme_bundle is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/card_svod_ranking_0".equals(tag)) {
          return new CardSvodRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_svod_ranking is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/card_svod_watch_history_0".equals(tag)) {
          return new CardSvodWatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_svod_watch_history is invalid. Received: " + tag);
      }
      // Id 10, the last card layout.
      case 10: {
        if ("layout/card_tag_list_0".equals(tag)) {
          return new CardTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_tag_list is invalid. Received: " + tag);
      }
      // Id 11, the first dialog layout.
      case 11: {
        if ("layout/dialog_caption_control_0".equals(tag)) {
          return new DialogCaptionControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_caption_control is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_cash_purchased_0".equals(tag)) {
          return new DialogCashPurchasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cash_purchased is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dialog_colorful_0".equals(tag)) {
          return new DialogColorfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_colorful is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_connected_external_display_0".equals(tag)) {
          return new DialogConnectedExternalDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connected_external_display is invalid. Received: " + tag);
      }
      // Ids 16 and 17 are distinct layouts, each with its own binding class and its own tag.
      case 16: {
        if ("layout/dialog_device_full_layout_0".equals(tag)) {
          return new DialogDeviceFullLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_full_layout is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dialog_device_full_list_item_0".equals(tag)) {
          return new DialogDeviceFullListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_full_list_item is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_download_coupon_0".equals(tag)) {
          return new DialogDownloadCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_coupon is invalid. Received: " + tag);
      }
      // Ids 19 and 20 are likewise separate layouts; a list-item tag sent with the dialog's
      // resource id would fail here.
      case 19: {
        if ("layout/dialog_download_selection_0".equals(tag)) {
          return new DialogDownloadSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_selection is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_download_selection_list_item_0".equals(tag)) {
          return new DialogDownloadSelectionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_selection_list_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_first_purchased_0".equals(tag)) {
          return new DialogFirstPurchasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_purchased is invalid. Received: " + tag);
      }
      // Id 22; the tag names the layout file in the default resource directory, which is the only
      // file this layout has.
      case 22: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_payment_guide_0".equals(tag)) {
          return new DialogPaymentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_guide is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_payment_list_0".equals(tag)) {
          return new DialogPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_purchase_benefit_0".equals(tag)) {
          return new DialogPurchaseBenefitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_benefit is invalid. Received: " + tag);
      }
      // Id 26. A tag of a similarly named layout such as dialog_purchase_benefit is rejected
      // because equals compares the whole string.
      case 26: {
        if ("layout/dialog_purchase_loading_0".equals(tag)) {
          return new DialogPurchaseLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_loading is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_review_request_0".equals(tag)) {
          return new DialogReviewRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_review_request is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_sd_card_access_grant_guide_0".equals(tag)) {
          return new DialogSdCardAccessGrantGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sd_card_access_grant_guide is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_simple_on_boarding_0".equals(tag)) {
          return new DialogSimpleOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_on_boarding is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_storage_sync_0".equals(tag)) {
          return new DialogStorageSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_storage_sync is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_tag_list_0".equals(tag)) {
          return new DialogTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tag_list is invalid. Received: " + tag);
      }
      // Id 33, the last dialog layout.
      case 33: {
        if ("layout/dialog_volume_control_0".equals(tag)) {
          return new DialogVolumeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_volume_control is invalid. Received: " + tag);
      }
      // Id 34, the first fragment layout in this block.
      case 34: {
        if ("layout/fragment_billing_0".equals(tag)) {
          return new FragmentBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_cash_charge_0".equals(tag)) {
          return new FragmentCashChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_charge is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_cash_charged_list_0".equals(tag)) {
          return new FragmentCashChargedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_charged_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_category_pager_item_0".equals(tag)) {
          return new FragmentCategoryPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_pager_item is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_category_product_0".equals(tag)) {
          return new FragmentCategoryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_product is invalid. Received: " + tag);
      }
      // Id 40, a pager-item layout, handled exactly like the others.
      case 40: {
        if ("layout/fragment_category_product_pager_item_0".equals(tag)) {
          return new FragmentCategoryProductPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_product_pager_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_compose_cast_controller_0".equals(tag)) {
          return new FragmentComposeCastControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose_cast_controller is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_coupon_add_0".equals(tag)) {
          return new FragmentCouponAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_add is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_coupon_detail_0".equals(tag)) {
          return new FragmentCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_daily_free_gift_0".equals(tag)) {
          return new FragmentDailyFreeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_free_gift is invalid. Received: " + tag);
      }
      // Id 45; as in every case here, a wrong tag ends the call with an exception instead of
      // returning null.
      case 45: {
        if ("layout/fragment_edit_0".equals(tag)) {
          return new FragmentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_episode_detail_0".equals(tag)) {
          return new FragmentEpisodeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episode_detail is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_episode_series_0".equals(tag)) {
          return new FragmentEpisodeSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episode_series is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_event_menu_0".equals(tag)) {
          return new FragmentEventMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_menu is invalid. Received: " + tag);
      }
      // Id 50, the last case this helper can receive: (50 - 1) / 50 = 0.
      case 50: {
        if ("layout/fragment_free_cash_add_0".equals(tag)) {
          return new FragmentFreeCashAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cash_add is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. With block routing that would be an id outside 1
    // to 50, which getDataBinder does not send.
    return null;
  }

  /**
   * Maps a layout id and tag to the matching generated view binding for a range of
   * fragment and layout resources.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent mComponent,
      View view, int internalId, Object tag) {
    // Handles internal ids 51 to 100, each with a binding class that takes one root view. The
    // parameter mComponent plays the same role as component in the other helpers and is passed
    // unchanged to every constructor.
    switch (internalId) {
      // Id 51, LAYOUT_FRAGMENTHOME; (51 - 1) / 50 = 1 routes it here.
      case  51 : {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  52 : {
        if ("layout/fragment_home_menu_0".equals(tag)) {
          return new FragmentHomeMenuBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
      }
      case  53 : {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  54 : {
        if ("layout/fragment_library_series_0".equals(tag)) {
          return new FragmentLibrarySeriesBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_series is invalid. Received: " + tag);
      }
      case  55 : {
        if ("layout/fragment_membership_0".equals(tag)) {
          return new FragmentMembershipBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership is invalid. Received: " + tag);
      }
      case  56 : {
        if ("layout/fragment_movie_detail_0".equals(tag)) {
          return new FragmentMovieDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_detail is invalid. Received: " + tag);
      }
      // fragment_my, fragment_my_cash and fragment_my_favorite are separate layouts with ids 57,
      // 58 and 59. The exact equals check keeps a tag of one from building another's binding.
      case  57 : {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  58 : {
        if ("layout/fragment_my_cash_0".equals(tag)) {
          return new FragmentMyCashBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_cash is invalid. Received: " + tag);
      }
      case  59 : {
        if ("layout/fragment_my_favorite_0".equals(tag)) {
          return new FragmentMyFavoriteBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
      }
      case  60 : {
        if ("layout/fragment_notice_detail_0".equals(tag)) {
          return new FragmentNoticeDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
      }
      // Id 61; its tag and its InnerLayoutIdLookup key are the same string.
      case  61 : {
        if ("layout/fragment_npay_0".equals(tag)) {
          return new FragmentNpayBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_npay is invalid. Received: " + tag);
      }
      case  62 : {
        if ("layout/fragment_preview_player_0".equals(tag)) {
          return new FragmentPreviewPlayerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_player is invalid. Received: " + tag);
      }
      case  63 : {
        if ("layout/fragment_purchase_history_0".equals(tag)) {
          return new FragmentPurchaseHistoryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
      }
      case  64 : {
        if ("layout/fragment_recommend_more_0".equals(tag)) {
          return new FragmentRecommendMoreBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_more is invalid. Received: " + tag);
      }
      case  65 : {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  66 : {
        if ("layout/fragment_search_pager_item_0".equals(tag)) {
          return new FragmentSearchPagerItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pager_item is invalid. Received: " + tag);
      }
      // Ids 67 and 68 are a layout and its pager item, not variants; each has its own case and
      // tag.
      case  67 : {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  68 : {
        if ("layout/fragment_search_result_pager_item_0".equals(tag)) {
          return new FragmentSearchResultPagerItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_pager_item is invalid. Received: " + tag);
      }
      case  69 : {
        if ("layout/fragment_season_detail_0".equals(tag)) {
          return new FragmentSeasonDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_season_detail is invalid. Received: " + tag);
      }
      case  70 : {
        if ("layout/fragment_set_alarm_0".equals(tag)) {
          return new FragmentSetAlarmBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_alarm is invalid. Received: " + tag);
      }
      case  71 : {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  72 : {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  73 : {
        if ("layout/fragment_storage_0".equals(tag)) {
          return new FragmentStorageBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
      }
      case  74 : {
        if ("layout/fragment_tag_product_list_0".equals(tag)) {
          return new FragmentTagProductListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_product_list is invalid. Received: " + tag);
      }
      case  75 : {
        if ("layout/fragment_theme_product_list_0".equals(tag)) {
          return new FragmentThemeProductListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_product_list is invalid. Received: " + tag);
      }
      case  76 : {
        if ("layout/fragment_top_ranking_pager_item_0".equals(tag)) {
          return new FragmentTopRankingPagerItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_ranking_pager_item is invalid. Received: " + tag);
      }
      case  77 : {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  78 : {
        if ("layout/fragment_tutorial_row_0".equals(tag)) {
          return new FragmentTutorialRowBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_row is invalid. Received: " + tag);
      }
      // Id 79, the last fragment layout.
      case  79 : {
        if ("layout/fragment_tvod_ranking_list_0".equals(tag)) {
          return new FragmentTvodRankingListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tvod_ranking_list is invalid. Received: " + tag);
      }
      // Id 80, the first layout_ layout.
      case  80 : {
        if ("layout/layout_additional_video_item_0".equals(tag)) {
          return new LayoutAdditionalVideoItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_additional_video_item is invalid. Received: " + tag);
      }
      case  81 : {
        if ("layout/layout_app_update_0".equals(tag)) {
          return new LayoutAppUpdateBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_update is invalid. Received: " + tag);
      }
      case  82 : {
        if ("layout/layout_caption_item_0".equals(tag)) {
          return new LayoutCaptionItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_caption_item is invalid. Received: " + tag);
      }
      case  83 : {
        if ("layout/layout_category_item_0".equals(tag)) {
          return new LayoutCategoryItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_item is invalid. Received: " + tag);
      }
      case  84 : {
        if ("layout/layout_category_product_horizontal_item_0".equals(tag)) {
          return new LayoutCategoryProductHorizontalItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_product_horizontal_item is invalid. Received: " + tag);
      }
      case  85 : {
        if ("layout/layout_category_product_item_0".equals(tag)) {
          return new LayoutCategoryProductItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_product_item is invalid. Received: " + tag);
      }
      // Id 86 covers two files. layout-sw600dp is the Android resource directory for screens whose
      // smallest width is at least 600dp. The root view carries the tag of whichever file the
      // platform inflated, and that tag picks the binding class. The two strings differ, so
      // testing the sw600dp tag first does not change which branch wins.
      case  86 : {
        // A tag from the layout-sw600dp file builds LayoutChinaCategoryBannerBindingSw600dpImpl.
        if ("layout-sw600dp/layout_china_category_banner_0".equals(tag)) {
          return new LayoutChinaCategoryBannerBindingSw600dpImpl(mComponent, view);
        }
        // A tag from the default-directory file builds the plain class.
        if ("layout/layout_china_category_banner_0".equals(tag)) {
          return new LayoutChinaCategoryBannerBindingImpl(mComponent, view);
        }
        // Neither tag matched. The message names the layout but not which directory was expected.
        throw new IllegalArgumentException("The tag for layout_china_category_banner is invalid. Received: " + tag);
      }
      case  87 : {
        if ("layout/layout_contents_detail_title_short_info_item_0".equals(tag)) {
          return new LayoutContentsDetailTitleShortInfoItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_contents_detail_title_short_info_item is invalid. Received: " + tag);
      }
      case  88 : {
        if ("layout/layout_contents_detail_title_short_info_rating_item_0".equals(tag)) {
          return new LayoutContentsDetailTitleShortInfoRatingItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_contents_detail_title_short_info_rating_item is invalid. Received: " + tag);
      }
      case  89 : {
        if ("layout/layout_coupon_footer_item_0".equals(tag)) {
          return new LayoutCouponFooterItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_footer_item is invalid. Received: " + tag);
      }
      case  90 : {
        if ("layout/layout_coupon_list_item_0".equals(tag)) {
          return new LayoutCouponListItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_list_item is invalid. Received: " + tag);
      }
      case  91 : {
        if ("layout/layout_episode_list_item_0".equals(tag)) {
          return new LayoutEpisodeListItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_episode_list_item is invalid. Received: " + tag);
      }
      // Id 92; like its neighbours, its binding is built from the single root view.
      case  92 : {
        if ("layout/layout_episode_navigation_item_0".equals(tag)) {
          return new LayoutEpisodeNavigationItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_episode_navigation_item is invalid. Received: " + tag);
      }
      case  93 : {
        if ("layout/layout_episode_series_item_0".equals(tag)) {
          return new LayoutEpisodeSeriesItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_episode_series_item is invalid. Received: " + tag);
      }
      case  94 : {
        if ("layout/layout_event_list_item_0".equals(tag)) {
          return new LayoutEventListItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_list_item is invalid. Received: " + tag);
      }
      case  95 : {
        if ("layout/layout_favorite_filter_0".equals(tag)) {
          return new LayoutFavoriteFilterBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite_filter is invalid. Received: " + tag);
      }
      case  96 : {
        if ("layout/layout_favorite_list_item_0".equals(tag)) {
          return new LayoutFavoriteListItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite_list_item is invalid. Received: " + tag);
      }
      case  97 : {
        if ("layout/layout_home_big_banner_item_0".equals(tag)) {
          return new LayoutHomeBigBannerItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_big_banner_item is invalid. Received: " + tag);
      }
      // Id 98 has default and layout-sw600dp files. Here the default tag is tested first, the
      // reverse of id 86, which makes no difference because at most one of the two strings can
      // equal the tag.
      case  98 : {
        if ("layout/layout_home_daily_free_gift_item_0".equals(tag)) {
          return new LayoutHomeDailyFreeGiftItemBindingImpl(mComponent, view);
        }
        // Tablet-width variant of id 98.
        if ("layout-sw600dp/layout_home_daily_free_gift_item_0".equals(tag)) {
          return new LayoutHomeDailyFreeGiftItemBindingSw600dpImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_daily_free_gift_item is invalid. Received: " + tag);
      }
      case  99 : {
        if ("layout/layout_home_product_item_0".equals(tag)) {
          return new LayoutHomeProductItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_product_item is invalid. Received: " + tag);
      }
      // Id 100, the last id this helper accepts.
      case  100 : {
        if ("layout/layout_home_theme_product_item_0".equals(tag)) {
          return new LayoutHomeThemeProductItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_theme_product_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which block routing does not send here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150. Unlike the first two helpers, some binding classes here take
   * an array of root views. For those, the single view is wrapped as a one-element array, so the
   * binding gets the same kind of input it would get from the View[] overload of getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Literal labels 101 to 150 must stay equal to the LAYOUT_ constants and to the values in the
    // static block.
    switch(internalId) {
      // Id 101 routes here because (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/layout_library_list_item_0".equals(tag)) {
          return new LayoutLibraryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_library_list_item is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/layout_library_series_footer_item_0".equals(tag)) {
          return new LayoutLibrarySeriesFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_library_series_footer_item is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/layout_membership_home_loading_0".equals(tag)) {
          return new LayoutMembershipHomeLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_membership_home_loading is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/layout_more_product_grid_item_0".equals(tag)) {
          return new LayoutMoreProductGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_product_grid_item is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/layout_my_sort_header_item_0".equals(tag)) {
          return new LayoutMySortHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_sort_header_item is invalid. Received: " + tag);
      }
      // Id 106, the first case in this class whose binding takes View[]. The same layout has case
      // 106 in the View[] overload, where the whole array is passed.
      case  106: {
        if ("layout/layout_order_type_filter_0".equals(tag)) {
          // new View[]{view} is an array of length 1 that holds only the root view.
          return new LayoutOrderTypeFilterBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_order_type_filter is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/layout_payment_card_item_0".equals(tag)) {
          return new LayoutPaymentCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_card_item is invalid. Received: " + tag);
      }
      // Id 108, another View[] binding.
      case  108: {
        if ("layout/layout_player_control_0".equals(tag)) {
          return new LayoutPlayerControlBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_player_control is invalid. Received: " + tag);
      }
      // Id 109 is a separate layout from 108 and takes a single view, even though the names
      // overlap.
      case  109: {
        if ("layout/layout_player_control_of_popup_service_0".equals(tag)) {
          return new LayoutPlayerControlOfPopupServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_control_of_popup_service is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/layout_purchase_history_footer_item_0".equals(tag)) {
          return new LayoutPurchaseHistoryFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase_history_footer_item is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/layout_recommend_product_grid_item_0".equals(tag)) {
          return new LayoutRecommendProductGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_product_grid_item is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/layout_recommend_product_item_0".equals(tag)) {
          return new LayoutRecommendProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_product_item is invalid. Received: " + tag);
      }
      // Id 113; a single-view binding, so it has no case in the View[] overload.
      case  113: {
        if ("layout/layout_search_auto_complete_item_0".equals(tag)) {
          return new LayoutSearchAutoCompleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_auto_complete_item is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/layout_search_category_item_0".equals(tag)) {
          return new LayoutSearchCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_category_item is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/layout_search_product_item_0".equals(tag)) {
          return new LayoutSearchProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_item is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/layout_search_recently_item_0".equals(tag)) {
          return new LayoutSearchRecentlyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_recently_item is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/layout_search_result_popular_item_0".equals(tag)) {
          return new LayoutSearchResultPopularItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_result_popular_item is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/layout_summary_product_list_item_0".equals(tag)) {
          return new LayoutSummaryProductListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_summary_product_list_item is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/layout_svod_ranking_item_0".equals(tag)) {
          return new LayoutSvodRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_svod_ranking_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/layout_tag_browse_item_0".equals(tag)) {
          return new LayoutTagBrowseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_browse_item is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/layout_tag_item_0".equals(tag)) {
          return new LayoutTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_item is invalid. Received: " + tag);
      }
      // Id 122 has default and layout-sw600dp files, and the sw600dp tag is checked first, as for
      // 86.
      case  122: {
        if ("layout-sw600dp/layout_together_banner_0".equals(tag)) {
          // Tablet-width variant of id 122.
          return new LayoutTogetherBannerBindingSw600dpImpl(component, view);
        }
        if ("layout/layout_together_banner_0".equals(tag)) {
          return new LayoutTogetherBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_together_banner is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/layout_trailer_contents_item_0".equals(tag)) {
          return new LayoutTrailerContentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trailer_contents_item is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/layout_trailer_player_item_0".equals(tag)) {
          return new LayoutTrailerPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trailer_player_item is invalid. Received: " + tag);
      }
      // Id 125, the last layout_ layout.
      case  125: {
        if ("layout/layout_watch_history_item_0".equals(tag)) {
          return new LayoutWatchHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_history_item is invalid. Received: " + tag);
      }
      // Id 126, the first view_ layout; its binding takes View[].
      case  126: {
        if ("layout/view_ad_player_0".equals(tag)) {
          return new ViewAdPlayerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ad_player is invalid. Received: " + tag);
      }
      // Id 127 takes the single view, unlike its neighbours 126 and 128. Which form each layout
      // uses is fixed by its binding class constructor, so a new case must use the form its class
      // expects.
      case  127: {
        if ("layout/view_animatable_search_input_0".equals(tag)) {
          return new ViewAnimatableSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_animatable_search_input is invalid. Received: " + tag);
      }
      // Id 128, a View[] binding with a matching case in the overload.
      case  128: {
        if ("layout/view_cash_text_0".equals(tag)) {
          return new ViewCashTextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_cash_text is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/view_charge_cash_item_0".equals(tag)) {
          return new ViewChargeCashItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_charge_cash_item is invalid. Received: " + tag);
      }
      // Ids 130 to 139 all build their bindings from a wrapped one-element array, and all of them
      // reappear in the View[] overload.
      case  130: {
        if ("layout/view_collapsed_text_0".equals(tag)) {
          return new ViewCollapsedTextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_collapsed_text is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/view_contents_detail_episodes_info_0".equals(tag)) {
          return new ViewContentsDetailEpisodesInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_detail_episodes_info is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/view_contents_detail_media_info_0".equals(tag)) {
          return new ViewContentsDetailMediaInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_detail_media_info is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/view_contents_detail_product_price_info_0".equals(tag)) {
          return new ViewContentsDetailProductPriceInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_detail_product_price_info is invalid. Received: " + tag);
      }
      // Id 134; one of four consecutive contents-detail views (131 to 134), each with its own
      // binding and tag.
      case  134: {
        if ("layout/view_contents_detail_title_info_0".equals(tag)) {
          return new ViewContentsDetailTitleInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_detail_title_info is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/view_contents_favorite_0".equals(tag)) {
          return new ViewContentsFavoriteBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_favorite is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/view_contents_membership_promotion_view_0".equals(tag)) {
          return new ViewContentsMembershipPromotionViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_membership_promotion_view is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/view_contents_purchase_button_0".equals(tag)) {
          return new ViewContentsPurchaseButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_purchase_button is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/view_contents_purchased_0".equals(tag)) {
          return new ViewContentsPurchasedBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_contents_purchased is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/view_count_progress_bar_0".equals(tag)) {
          return new ViewCountProgressBarBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_count_progress_bar is invalid. Received: " + tag);
      }
      // Ids 140 and 141 take a single view and have no case in the View[] overload.
      case  140: {
        if ("layout/view_custom_snack_bar_expanded_0".equals(tag)) {
          return new ViewCustomSnackBarExpandedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_snack_bar_expanded is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/view_custom_snack_bar_spacing_0".equals(tag)) {
          return new ViewCustomSnackBarSpacingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_snack_bar_spacing is invalid. Received: " + tag);
      }
      // Id 142 is a View[] binding again.
      case  142: {
        if ("layout/view_delivery_info_register_0".equals(tag)) {
          return new ViewDeliveryInfoRegisterBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_delivery_info_register is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/view_event_winner_info_0".equals(tag)) {
          return new ViewEventWinnerInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_event_winner_info is invalid. Received: " + tag);
      }
      // Id 145 has default and layout-sw600dp files, and both binding classes take View[]. The
      // default tag is checked first.
      case  145: {
        if ("layout/view_expanded_cast_controller_0".equals(tag)) {
          return new ViewExpandedCastControllerBindingImpl(component, new View[]{view});
        }
        // Tablet-width variant, also wrapped in a one-element array.
        if ("layout-sw600dp/view_expanded_cast_controller_0".equals(tag)) {
          return new ViewExpandedCastControllerBindingSw600dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_expanded_cast_controller is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_fast_scroller_0".equals(tag)) {
          return new ViewFastScrollerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_fast_scroller is invalid. Received: " + tag);
      }
      // Ids 147 to 150 take a single view.
      case  147: {
        if ("layout/view_home_popup_image_0".equals(tag)) {
          return new ViewHomePopupImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_popup_image is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_home_popup_text_0".equals(tag)) {
          return new ViewHomePopupTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_popup_text is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_home_theme_0".equals(tag)) {
          return new ViewHomeThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_theme is invalid. Received: " + tag);
      }
      // Id 150 is the last case here: (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/view_kmrb_0".equals(tag)) {
          return new ViewKmrbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kmrb is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 190. This is the only helper whose case labels are the LAYOUT_
   * constants instead of literals; the values are the same, so routing works as in the other
   * helpers. Changing one of these constants changes only this switch, so the static block, the
   * View[] overload and the constant must be kept in step by hand.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switching on these names compiles because they are static final int constants.
    switch(internalId) {
      // LAYOUT_VIEWKMRBLISTITEM equals 151, and (151 - 1) / 50 = 3.
      case  LAYOUT_VIEWKMRBLISTITEM: {
        if ("layout/view_kmrb_list_item_0".equals(tag)) {
          return new ViewKmrbListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kmrb_list_item is invalid. Received: " + tag);
      }
      // 152, a View[] binding.
      case  LAYOUT_VIEWLOADINGDOTINDICATOR: {
        if ("layout/view_loading_dot_indicator_0".equals(tag)) {
          return new ViewLoadingDotIndicatorBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_loading_dot_indicator is invalid. Received: " + tag);
      }
      // 153, also a View[] binding present in the overload.
      case  LAYOUT_VIEWMEMBERSHIPONBOARDING: {
        if ("layout/view_membership_on_boarding_0".equals(tag)) {
          return new ViewMembershipOnBoardingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_membership_on_boarding is invalid. Received: " + tag);
      }
      // 154 takes a single view and so has no case in the View[] overload.
      case  LAYOUT_VIEWMEMBERSHIPPOSTERBADGE: {
        if ("layout/view_membership_poster_badge_0".equals(tag)) {
          return new ViewMembershipPosterBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_membership_poster_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERSHIPSUBSCRIBEBUTTON: {
        if ("layout/view_membership_subscribe_button_0".equals(tag)) {
          return new ViewMembershipSubscribeButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_membership_subscribe_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMIGRATIONBUTTON: {
        if ("layout/view_migration_button_0".equals(tag)) {
          return new ViewMigrationButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_migration_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMINICASTCONTROLLER: {
        if ("layout/view_mini_cast_controller_0".equals(tag)) {
          return new ViewMiniCastControllerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_mini_cast_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORETITLE: {
        if ("layout/view_more_title_0".equals(tag)) {
          return new ViewMoreTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_title is invalid. Received: " + tag);
      }
      // 159 has a default and a layout-sw600dp file. Both binding classes take a single view, so
      // neither appears in the View[] overload.
      case  LAYOUT_VIEWMYCASHWITHVOUCHERLAYER: {
        if ("layout/view_my_cash_with_voucher_layer_0".equals(tag)) {
          return new ViewMyCashWithVoucherLayerBindingImpl(component, view);
        }
        // Tablet-width variant of 159.
        if ("layout-sw600dp/view_my_cash_with_voucher_layer_0".equals(tag)) {
          return new ViewMyCashWithVoucherLayerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_cash_with_voucher_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNETWORKERROR: {
        if ("layout/view_network_error_0".equals(tag)) {
          return new ViewNetworkErrorBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
      }
      // 161 takes the single view.
      case  LAYOUT_VIEWNTOAST: {
        if ("layout/view_ntoast_0".equals(tag)) {
          return new ViewNtoastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ntoast is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERBRIGHTNESSCONTROL: {
        if ("layout/view_player_brightness_control_0".equals(tag)) {
          return new ViewPlayerBrightnessControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_brightness_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERCOMPLETIONDEFAULT: {
        if ("layout/view_player_completion_default_0".equals(tag)) {
          return new ViewPlayerCompletionDefaultBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_default is invalid. Received: " + tag);
      }
      // 164 has a default and a layout-land file; layout-land is the Android resource directory
      // used in landscape orientation. The Land tag is tested first, and since both strings cannot
      // equal the same tag, the order has no effect.
      case  LAYOUT_VIEWPLAYERCOMPLETIONNEXTPLAY: {
        if ("layout-land/view_player_completion_next_play_0".equals(tag)) {
          // The landscape binding is wrapped in a one-element array, like the default one.
          return new ViewPlayerCompletionNextPlayBindingLandImpl(component, new View[]{view});
        }
        if ("layout/view_player_completion_next_play_0".equals(tag)) {
          return new ViewPlayerCompletionNextPlayBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_next_play is invalid. Received: " + tag);
      }
      // 165 has the same kind of file pair as 164, but the default tag is tested first.
      case  LAYOUT_VIEWPLAYERCOMPLETIONNEXTPURCHASE: {
        if ("layout/view_player_completion_next_purchase_0".equals(tag)) {
          return new ViewPlayerCompletionNextPurchaseBindingImpl(component, new View[]{view});
        }
        // Landscape variant of 165.
        if ("layout-land/view_player_completion_next_purchase_0".equals(tag)) {
          return new ViewPlayerCompletionNextPurchaseBindingLandImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_next_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERCOMPLETIONRELATED: {
        if ("layout/view_player_completion_related_0".equals(tag)) {
          return new ViewPlayerCompletionRelatedBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_related is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERCOMPLETIONTRAILER: {
        if ("layout/view_player_completion_trailer_0".equals(tag)) {
          return new ViewPlayerCompletionTrailerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_trailer is invalid. Received: " + tag);
      }
      // 168 takes a single view.
      case  LAYOUT_VIEWPLAYERDOUBLETAPSEEKCONTROL: {
        if ("layout/view_player_double_tap_seek_control_0".equals(tag)) {
          return new ViewPlayerDoubleTapSeekControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_double_tap_seek_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERGESTURETUTORIALITEM: {
        if ("layout/view_player_gesture_tutorial_item_0".equals(tag)) {
          return new ViewPlayerGestureTutorialItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_gesture_tutorial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERLOADING: {
        if ("layout/view_player_loading_0".equals(tag)) {
          return new ViewPlayerLoadingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_loading is invalid. Received: " + tag);
      }
      // 171 and 172 take a single view.
      case  LAYOUT_VIEWPLAYERPLACEHOLDER: {
        if ("layout/view_player_place_holder_0".equals(tag)) {
          return new ViewPlayerPlaceHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_place_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERSEEKGESTURECONTROL: {
        if ("layout/view_player_seek_gesture_control_0".equals(tag)) {
          return new ViewPlayerSeekGestureControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_seek_gesture_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERSEEKPREVIEW: {
        if ("layout/view_player_seek_preview_0".equals(tag)) {
          return new ViewPlayerSeekPreviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_seek_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERTUTORIAL: {
        if ("layout/view_player_tutorial_0".equals(tag)) {
          return new ViewPlayerTutorialBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERVOLUMECONTROL: {
        if ("layout/view_player_volume_control_0".equals(tag)) {
          return new ViewPlayerVolumeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_volume_control is invalid. Received: " + tag);
      }
      // 176 to 180 are five consecutive View[] bindings, each with a case in the overload.
      case  LAYOUT_VIEWPOPUPWINDOW: {
        if ("layout/view_popup_window_0".equals(tag)) {
          return new ViewPopupWindowBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_popup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOSTER: {
        if ("layout/view_poster_0".equals(tag)) {
          return new ViewPosterBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREVIEWPLAYER: {
        if ("layout/view_preview_player_0".equals(tag)) {
          return new ViewPreviewPlayerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_preview_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRICEDESCRIPTION: {
        if ("layout/view_price_description_0".equals(tag)) {
          return new ViewPriceDescriptionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_price_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPURCHASETYPETAB: {
        if ("layout/view_purchase_type_tab_0".equals(tag)) {
          return new ViewPurchaseTypeTabBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_purchase_type_tab is invalid. Received: " + tag);
      }
      // 181 takes a single view.
      case  LAYOUT_VIEWPURCHASEUSAGEGUIDE: {
        if ("layout/view_purchase_usage_guide_0".equals(tag)) {
          return new ViewPurchaseUsageGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_usage_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECENTSEARCHQUERY: {
        if ("layout/view_recent_search_query_0".equals(tag)) {
          return new ViewRecentSearchQueryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_recent_search_query is invalid. Received: " + tag);
      }
      // 183 takes a single view.
      case  LAYOUT_VIEWSAFGUIDEPAGE: {
        if ("layout/view_saf_guide_page_0".equals(tag)) {
          return new ViewSafGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_saf_guide_page is invalid. Received: " + tag);
      }
      // 184 has default and layout-sw600dp files, and both bindings take View[].
      case  LAYOUT_VIEWSEARCHCATEGORYLIST: {
        if ("layout/view_search_category_list_0".equals(tag)) {
          return new ViewSearchCategoryListBindingImpl(component, new View[]{view});
        }
        if ("layout-sw600dp/view_search_category_list_0".equals(tag)) {
          return new ViewSearchCategoryListBindingSw600dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGROW: {
        if ("layout/view_setting_row_0".equals(tag)) {
          return new ViewSettingRowBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_setting_row is invalid. Received: " + tag);
      }
      // 186 takes a single view, between the View[] bindings 185 and 187.
      case  LAYOUT_VIEWSTORAGEFOOTER: {
        if ("layout/view_storage_footer_0".equals(tag)) {
          return new ViewStorageFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_storage_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBTITLE: {
        if ("layout/view_subtitle_0".equals(tag)) {
          return new ViewSubtitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABMENU: {
        if ("layout/view_tabmenu_0".equals(tag)) {
          return new ViewTabmenuBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tabmenu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLESWITCH: {
        if ("layout/view_title_switch_0".equals(tag)) {
          return new ViewTitleSwitchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_title_switch is invalid. Received: " + tag);
      }
      // 190, the highest id: (190 - 1) / 50 = 3.
      case  LAYOUT_VIEWUSABLECOUPONLIST: {
        if ("layout/view_usable_coupon_list_0".equals(tag)) {
          return new ViewUsableCouponListBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_usable_coupon_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 190.
    return null;
  }

  /**
   * Returns the other mappers the data binding runtime is to consult alongside this one; here that
   * is only the data binding library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance on each call. The fully qualified name is required because that class has the
    // same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a data binding variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use initializes InnerBrLookup's table. Ids 0 to 189 have names; any other id, for
    // example 190 or -1, gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }
  /**
   * Resolves one inflated root view to its binding by converting the resource id, validating the
   * tag and dispatching to a block helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 when the resource id was never put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids above 0 go further; otherwise the method returns null without reading the tag.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and its resource directory. It lets one internal
      // id choose between the default, layout-sw600dp and layout-land bindings.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a file, so it fails here with RuntimeException
      // rather than with IllegalArgumentException in a helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50; for example, 37 gives (37 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100; for example, 100 gives 99 / 50 = 1 under integer division.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150; for example, 126 gives 125 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 190; for example, 190 gives 189 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown resource ids. Every known id falls in one of the four blocks, and
    // each helper has a case for every id in its block that either returns or throws.
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id, the reverse direction of getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that table is not built for
    // it.
    if (tag == null) {
      return 0;
    }
    // The key includes the resource directory. The layout/ tag and a layout-sw600dp/ or
    // layout-land/ tag of the same layout both map to one R.layout id, which
    // INTERNAL_LAYOUT_ID_LOOKUP then turns into one internal id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null, which is reported as 0; otherwise the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings whose classes take several root views, identifying the layout by the tag of
   * the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view path, so both overloads agree on internal ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are passed to the binding
      // without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known resource id, a tagless first view throws even when its layout has no case
        // below, for example id 1.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the full internal id rather than a block number. Only 46 layouts have a View[]
      // binding, and a known layout without one, for example id 1, matches no case and gets null.
      switch(localizedLayoutId) {
        // Id 106. Here the whole array reaches the constructor, whereas the single-view path wraps
        // one view.
        case  106: {
          if ("layout/layout_order_type_filter_0".equals(tag)) {
            return new LayoutOrderTypeFilterBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_order_type_filter is invalid. Received: " + tag);
        }
        // Id 108; the same layout and tag as the single-view case, but the array is passed as
        // given.
        case  108: {
          if ("layout/layout_player_control_0".equals(tag)) {
            return new LayoutPlayerControlBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_player_control is invalid. Received: " + tag);
        }
        // Id 126, the first view_ layout with a View[] binding.
        case  126: {
          if ("layout/view_ad_player_0".equals(tag)) {
            return new ViewAdPlayerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ad_player is invalid. Received: " + tag);
        }
        // Id 128; id 127 in between has no case here because its binding takes one view.
        case  128: {
          if ("layout/view_cash_text_0".equals(tag)) {
            return new ViewCashTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_cash_text is invalid. Received: " + tag);
        }
        // Ids 130 to 139 appear here in an unbroken run, matching their wrapped-array cases in
        // internalGetViewDataBinding2.
        case  130: {
          if ("layout/view_collapsed_text_0".equals(tag)) {
            return new ViewCollapsedTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_collapsed_text is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/view_contents_detail_episodes_info_0".equals(tag)) {
            return new ViewContentsDetailEpisodesInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_detail_episodes_info is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/view_contents_detail_media_info_0".equals(tag)) {
            return new ViewContentsDetailMediaInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_detail_media_info is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/view_contents_detail_product_price_info_0".equals(tag)) {
            return new ViewContentsDetailProductPriceInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_detail_product_price_info is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/view_contents_detail_title_info_0".equals(tag)) {
            return new ViewContentsDetailTitleInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_detail_title_info is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/view_contents_favorite_0".equals(tag)) {
            return new ViewContentsFavoriteBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_favorite is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/view_contents_membership_promotion_view_0".equals(tag)) {
            return new ViewContentsMembershipPromotionViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_membership_promotion_view is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/view_contents_purchase_button_0".equals(tag)) {
            return new ViewContentsPurchaseButtonBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_purchase_button is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/view_contents_purchased_0".equals(tag)) {
            return new ViewContentsPurchasedBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_contents_purchased is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/view_count_progress_bar_0".equals(tag)) {
            return new ViewCountProgressBarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_count_progress_bar is invalid. Received: " + tag);
        }
        // Id 142; ids 140 and 141 are skipped because their bindings take a single view.
        case  142: {
          if ("layout/view_delivery_info_register_0".equals(tag)) {
            return new ViewDeliveryInfoRegisterBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_delivery_info_register is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/view_event_winner_info_0".equals(tag)) {
            return new ViewEventWinnerInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_event_winner_info is invalid. Received: " + tag);
        }
        // Id 145 accepts both its default and its layout-sw600dp tag here too, with the default
        // checked first.
        case  145: {
          if ("layout/view_expanded_cast_controller_0".equals(tag)) {
            return new ViewExpandedCastControllerBindingImpl(bindingComponent, views);
          }
          // Tablet-width variant of 145, built from the full array.
          if ("layout-sw600dp/view_expanded_cast_controller_0".equals(tag)) {
            return new ViewExpandedCastControllerBindingSw600dpImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_expanded_cast_controller is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/view_fast_scroller_0".equals(tag)) {
            return new ViewFastScrollerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_fast_scroller is invalid. Received: " + tag);
        }
        // Id 152; 147 to 151 are single-view bindings and have no case here.
        case  152: {
          if ("layout/view_loading_dot_indicator_0".equals(tag)) {
            return new ViewLoadingDotIndicatorBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_loading_dot_indicator is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/view_membership_on_boarding_0".equals(tag)) {
            return new ViewMembershipOnBoardingBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_membership_on_boarding is invalid. Received: " + tag);
        }
        // Id 155; 154 is skipped for the same reason.
        case  155: {
          if ("layout/view_membership_subscribe_button_0".equals(tag)) {
            return new ViewMembershipSubscribeButtonBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_membership_subscribe_button is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/view_migration_button_0".equals(tag)) {
            return new ViewMigrationButtonBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_migration_button is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/view_mini_cast_controller_0".equals(tag)) {
            return new ViewMiniCastControllerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_mini_cast_controller is invalid. Received: " + tag);
        }
        // Id 160; 158 and 159 have no case here.
        case  160: {
          if ("layout/view_network_error_0".equals(tag)) {
            return new ViewNetworkErrorBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/view_player_completion_default_0".equals(tag)) {
            return new ViewPlayerCompletionDefaultBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_default is invalid. Received: " + tag);
        }
        // Id 164: the layout-land tag is tested first, then the default one.
        case  164: {
          if ("layout-land/view_player_completion_next_play_0".equals(tag)) {
            return new ViewPlayerCompletionNextPlayBindingLandImpl(bindingComponent, views);
          }
          if ("layout/view_player_completion_next_play_0".equals(tag)) {
            return new ViewPlayerCompletionNextPlayBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_next_play is invalid. Received: " + tag);
        }
        // Id 165: the default tag is tested first, then layout-land.
        case  165: {
          if ("layout/view_player_completion_next_purchase_0".equals(tag)) {
            return new ViewPlayerCompletionNextPurchaseBindingImpl(bindingComponent, views);
          }
          if ("layout-land/view_player_completion_next_purchase_0".equals(tag)) {
            return new ViewPlayerCompletionNextPurchaseBindingLandImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_next_purchase is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/view_player_completion_related_0".equals(tag)) {
            return new ViewPlayerCompletionRelatedBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_related is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/view_player_completion_trailer_0".equals(tag)) {
            return new ViewPlayerCompletionTrailerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_trailer is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/view_player_gesture_tutorial_item_0".equals(tag)) {
            return new ViewPlayerGestureTutorialItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_gesture_tutorial_item is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/view_player_loading_0".equals(tag)) {
            return new ViewPlayerLoadingBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_loading is invalid. Received: " + tag);
        }
        // Id 173; 171 and 172 take a single view and are not listed.
        case  173: {
          if ("layout/view_player_seek_preview_0".equals(tag)) {
            return new ViewPlayerSeekPreviewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_seek_preview is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/view_player_tutorial_0".equals(tag)) {
            return new ViewPlayerTutorialBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_tutorial is invalid. Received: " + tag);
        }
        // Id 176; 175 takes a single view and is not listed.
        case  176: {
          if ("layout/view_popup_window_0".equals(tag)) {
            return new ViewPopupWindowBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_popup_window is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/view_poster_0".equals(tag)) {
            return new ViewPosterBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_poster is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/view_preview_player_0".equals(tag)) {
            return new ViewPreviewPlayerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_preview_player is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/view_price_description_0".equals(tag)) {
            return new ViewPriceDescriptionBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_price_description is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/view_purchase_type_tab_0".equals(tag)) {
            return new ViewPurchaseTypeTabBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_purchase_type_tab is invalid. Received: " + tag);
        }
        // Id 182; 181 is not listed.
        case  182: {
          if ("layout/view_recent_search_query_0".equals(tag)) {
            return new ViewRecentSearchQueryBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_recent_search_query is invalid. Received: " + tag);
        }
        // Id 184: the default tag is tested first, then layout-sw600dp.
        case  184: {
          if ("layout/view_search_category_list_0".equals(tag)) {
            return new ViewSearchCategoryListBindingImpl(bindingComponent, views);
          }
          if ("layout-sw600dp/view_search_category_list_0".equals(tag)) {
            return new ViewSearchCategoryListBindingSw600dpImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_search_category_list is invalid. Received: " + tag);
        }
        // Id 185; 186 is not listed, so a View[] call for it returns null.
        case  185: {
          if ("layout/view_setting_row_0".equals(tag)) {
            return new ViewSettingRowBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_setting_row is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/view_subtitle_0".equals(tag)) {
            return new ViewSubtitleBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_subtitle is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/view_tabmenu_0".equals(tag)) {
            return new ViewTabmenuBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_tabmenu is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/view_title_switch_0".equals(tag)) {
            return new ViewTitleSwitchBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_title_switch is invalid. Received: " + tag);
        }
        // Id 190, the last View[] case.
        case  190: {
          if ("layout/view_usable_coupon_list_0".equals(tag)) {
            return new ViewUsableCouponListBindingImpl(bindingComponent, views);
          }
          // As in the single-view path, a wrong tag throws here rather than returning null.
          throw new IllegalArgumentException("The tag for view_usable_coupon_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is unknown or when its layout has no View[] binding.
    return null;
  }

  /**
   * Data binding mapper for this package. The id-to-name table sits in a nested holder class, so its
   * static block runs the first time InnerBrLookup itself is used, not when this class loads. The
   * JVM runs that initialization once and lets no thread see it half-filled.
   */
    // Maps data binding variable ids to their names.
    private static class InnerBrLookup {
        /**
         * Maps variable ids 0 to 189 to their names; the capacity of 190 matches the number of
         * entries.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(190);

        static {
            // Id 0 is _all. The names after it run in character-code order, so isAPI30OrAbove (id
            // 74) comes before isAdditional (id 75) because uppercase letters sort before
            // lowercase ones.
            sKeys.put(0, "_all");
            // The ids are dense from 0, so the position of a name in this list equals its id.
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
            // Id 73; convertBrIdToString(73) returns insufficientCash.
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
            // This table records only names; it says nothing about which layouts declare a
            // variable.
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
            // Last entry, id 189; convertBrIdToString(189) returns volumeValue.
            sKeys.put(189, "volumeValue");
        }
    }

  /**
   * Maps a tag string to its R.layout id and is used only by getLayoutId. Its table is built the
   * first time getLayoutId looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 198 is the 190 layouts plus one extra key for each of the 8 layouts with a
     * second file: ids 86, 98, 122, 145, 159, 164, 165 and 184.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(198);

    static {
      // Keys must be exactly the strings the helpers compare tags against; a key that differed
      // would let getLayoutId and getDataBinder disagree about the same tag.
      sKeys.put("layout/activity_delegation_0", R.layout.activity_delegation);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_npay_0", R.layout.activity_npay);
      sKeys.put("layout/card_big_banner_0", R.layout.card_big_banner);
      sKeys.put("layout/card_empty_0", R.layout.card_empty);
      sKeys.put("layout/card_home_footer_0", R.layout.card_home_footer);
      sKeys.put("layout/card_single_theme_bundle_0", R.layout.card_single_theme_bundle);
      sKeys.put("layout/card_svod_ranking_0", R.layout.card_svod_ranking);
      sKeys.put("layout/card_svod_watch_history_0", R.layout.card_svod_watch_history);
      sKeys.put("layout/card_tag_list_0", R.layout.card_tag_list);
      sKeys.put("layout/dialog_caption_control_0", R.layout.dialog_caption_control);
      sKeys.put("layout/dialog_cash_purchased_0", R.layout.dialog_cash_purchased);
      sKeys.put("layout/dialog_colorful_0", R.layout.dialog_colorful);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_connected_external_display_0", R.layout.dialog_connected_external_display);
      sKeys.put("layout/dialog_device_full_layout_0", R.layout.dialog_device_full_layout);
      sKeys.put("layout/dialog_device_full_list_item_0", R.layout.dialog_device_full_list_item);
      sKeys.put("layout/dialog_download_coupon_0", R.layout.dialog_download_coupon);
      sKeys.put("layout/dialog_download_selection_0", R.layout.dialog_download_selection);
      sKeys.put("layout/dialog_download_selection_list_item_0", R.layout.dialog_download_selection_list_item);
      sKeys.put("layout/dialog_first_purchased_0", R.layout.dialog_first_purchased);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_payment_guide_0", R.layout.dialog_payment_guide);
      sKeys.put("layout/dialog_payment_list_0", R.layout.dialog_payment_list);
      sKeys.put("layout/dialog_purchase_benefit_0", R.layout.dialog_purchase_benefit);
      sKeys.put("layout/dialog_purchase_loading_0", R.layout.dialog_purchase_loading);
      sKeys.put("layout/dialog_review_request_0", R.layout.dialog_review_request);
      sKeys.put("layout/dialog_sd_card_access_grant_guide_0", R.layout.dialog_sd_card_access_grant_guide);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/dialog_simple_on_boarding_0", R.layout.dialog_simple_on_boarding);
      sKeys.put("layout/dialog_storage_sync_0", R.layout.dialog_storage_sync);
      sKeys.put("layout/dialog_tag_list_0", R.layout.dialog_tag_list);
      sKeys.put("layout/dialog_volume_control_0", R.layout.dialog_volume_control);
      sKeys.put("layout/fragment_billing_0", R.layout.fragment_billing);
      sKeys.put("layout/fragment_cash_charge_0", R.layout.fragment_cash_charge);
      sKeys.put("layout/fragment_cash_charged_list_0", R.layout.fragment_cash_charged_list);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_pager_item_0", R.layout.fragment_category_pager_item);
      sKeys.put("layout/fragment_category_product_0", R.layout.fragment_category_product);
      sKeys.put("layout/fragment_category_product_pager_item_0", R.layout.fragment_category_product_pager_item);
      sKeys.put("layout/fragment_compose_cast_controller_0", R.layout.fragment_compose_cast_controller);
      sKeys.put("layout/fragment_coupon_add_0", R.layout.fragment_coupon_add);
      sKeys.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_daily_free_gift_0", R.layout.fragment_daily_free_gift);
      sKeys.put("layout/fragment_edit_0", R.layout.fragment_edit);
      sKeys.put("layout/fragment_episode_detail_0", R.layout.fragment_episode_detail);
      sKeys.put("layout/fragment_episode_series_0", R.layout.fragment_episode_series);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_event_menu_0", R.layout.fragment_event_menu);
      // Block boundaries do not matter here; this map is keyed by tag and holds no internal ids.
      sKeys.put("layout/fragment_free_cash_add_0", R.layout.fragment_free_cash_add);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_menu_0", R.layout.fragment_home_menu);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_library_series_0", R.layout.fragment_library_series);
      sKeys.put("layout/fragment_membership_0", R.layout.fragment_membership);
      sKeys.put("layout/fragment_movie_detail_0", R.layout.fragment_movie_detail);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_cash_0", R.layout.fragment_my_cash);
      sKeys.put("layout/fragment_my_favorite_0", R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_notice_detail_0", R.layout.fragment_notice_detail);
      sKeys.put("layout/fragment_npay_0", R.layout.fragment_npay);
      sKeys.put("layout/fragment_preview_player_0", R.layout.fragment_preview_player);
      sKeys.put("layout/fragment_purchase_history_0", R.layout.fragment_purchase_history);
      sKeys.put("layout/fragment_recommend_more_0", R.layout.fragment_recommend_more);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_pager_item_0", R.layout.fragment_search_pager_item);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_result_pager_item_0", R.layout.fragment_search_result_pager_item);
      sKeys.put("layout/fragment_season_detail_0", R.layout.fragment_season_detail);
      sKeys.put("layout/fragment_set_alarm_0", R.layout.fragment_set_alarm);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_storage_0", R.layout.fragment_storage);
      sKeys.put("layout/fragment_tag_product_list_0", R.layout.fragment_tag_product_list);
      sKeys.put("layout/fragment_theme_product_list_0", R.layout.fragment_theme_product_list);
      sKeys.put("layout/fragment_top_ranking_pager_item_0", R.layout.fragment_top_ranking_pager_item);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_row_0", R.layout.fragment_tutorial_row);
      sKeys.put("layout/fragment_tvod_ranking_list_0", R.layout.fragment_tvod_ranking_list);
      sKeys.put("layout/layout_additional_video_item_0", R.layout.layout_additional_video_item);
      sKeys.put("layout/layout_app_update_0", R.layout.layout_app_update);
      sKeys.put("layout/layout_caption_item_0", R.layout.layout_caption_item);
      sKeys.put("layout/layout_category_item_0", R.layout.layout_category_item);
      sKeys.put("layout/layout_category_product_horizontal_item_0", R.layout.layout_category_product_horizontal_item);
      sKeys.put("layout/layout_category_product_item_0", R.layout.layout_category_product_item);
      // Two keys, one value: both files of layout_china_category_banner resolve to the same
      // R.layout id.
      sKeys.put("layout-sw600dp/layout_china_category_banner_0", R.layout.layout_china_category_banner);
      sKeys.put("layout/layout_china_category_banner_0", R.layout.layout_china_category_banner);
      sKeys.put("layout/layout_contents_detail_title_short_info_item_0", R.layout.layout_contents_detail_title_short_info_item);
      sKeys.put("layout/layout_contents_detail_title_short_info_rating_item_0", R.layout.layout_contents_detail_title_short_info_rating_item);
      sKeys.put("layout/layout_coupon_footer_item_0", R.layout.layout_coupon_footer_item);
      sKeys.put("layout/layout_coupon_list_item_0", R.layout.layout_coupon_list_item);
      sKeys.put("layout/layout_episode_list_item_0", R.layout.layout_episode_list_item);
      sKeys.put("layout/layout_episode_navigation_item_0", R.layout.layout_episode_navigation_item);
      sKeys.put("layout/layout_episode_series_item_0", R.layout.layout_episode_series_item);
      sKeys.put("layout/layout_event_list_item_0", R.layout.layout_event_list_item);
      sKeys.put("layout/layout_favorite_filter_0", R.layout.layout_favorite_filter);
      sKeys.put("layout/layout_favorite_list_item_0", R.layout.layout_favorite_list_item);
      sKeys.put("layout/layout_home_big_banner_item_0", R.layout.layout_home_big_banner_item);
      // Both tags of layout_home_daily_free_gift_item resolve to one id.
      sKeys.put("layout-sw600dp/layout_home_daily_free_gift_item_0", R.layout.layout_home_daily_free_gift_item);
      sKeys.put("layout/layout_home_daily_free_gift_item_0", R.layout.layout_home_daily_free_gift_item);
      sKeys.put("layout/layout_home_product_item_0", R.layout.layout_home_product_item);
      sKeys.put("layout/layout_home_theme_product_item_0", R.layout.layout_home_theme_product_item);
      sKeys.put("layout/layout_library_list_item_0", R.layout.layout_library_list_item);
      sKeys.put("layout/layout_library_series_footer_item_0", R.layout.layout_library_series_footer_item);
      sKeys.put("layout/layout_membership_home_loading_0", R.layout.layout_membership_home_loading);
      sKeys.put("layout/layout_more_product_grid_item_0", R.layout.layout_more_product_grid_item);
      sKeys.put("layout/layout_my_sort_header_item_0", R.layout.layout_my_sort_header_item);
      sKeys.put("layout/layout_order_type_filter_0", R.layout.layout_order_type_filter);
      sKeys.put("layout/layout_payment_card_item_0", R.layout.layout_payment_card_item);
      sKeys.put("layout/layout_player_control_0", R.layout.layout_player_control);
      sKeys.put("layout/layout_player_control_of_popup_service_0", R.layout.layout_player_control_of_popup_service);
      sKeys.put("layout/layout_purchase_history_footer_item_0", R.layout.layout_purchase_history_footer_item);
      sKeys.put("layout/layout_recommend_product_grid_item_0", R.layout.layout_recommend_product_grid_item);
      sKeys.put("layout/layout_recommend_product_item_0", R.layout.layout_recommend_product_item);
      sKeys.put("layout/layout_search_auto_complete_item_0", R.layout.layout_search_auto_complete_item);
      sKeys.put("layout/layout_search_category_item_0", R.layout.layout_search_category_item);
      sKeys.put("layout/layout_search_product_item_0", R.layout.layout_search_product_item);
      sKeys.put("layout/layout_search_recently_item_0", R.layout.layout_search_recently_item);
      sKeys.put("layout/layout_search_result_popular_item_0", R.layout.layout_search_result_popular_item);
      sKeys.put("layout/layout_summary_product_list_item_0", R.layout.layout_summary_product_list_item);
      sKeys.put("layout/layout_svod_ranking_item_0", R.layout.layout_svod_ranking_item);
      sKeys.put("layout/layout_tag_browse_item_0", R.layout.layout_tag_browse_item);
      sKeys.put("layout/layout_tag_item_0", R.layout.layout_tag_item);
      // Both tags of layout_together_banner resolve to one id.
      sKeys.put("layout-sw600dp/layout_together_banner_0", R.layout.layout_together_banner);
      sKeys.put("layout/layout_together_banner_0", R.layout.layout_together_banner);
      sKeys.put("layout/layout_trailer_contents_item_0", R.layout.layout_trailer_contents_item);
      sKeys.put("layout/layout_trailer_player_item_0", R.layout.layout_trailer_player_item);
      sKeys.put("layout/layout_watch_history_item_0", R.layout.layout_watch_history_item);
      sKeys.put("layout/view_ad_player_0", R.layout.view_ad_player);
      sKeys.put("layout/view_animatable_search_input_0", R.layout.view_animatable_search_input);
      sKeys.put("layout/view_cash_text_0", R.layout.view_cash_text);
      sKeys.put("layout/view_charge_cash_item_0", R.layout.view_charge_cash_item);
      sKeys.put("layout/view_collapsed_text_0", R.layout.view_collapsed_text);
      sKeys.put("layout/view_contents_detail_episodes_info_0", R.layout.view_contents_detail_episodes_info);
      sKeys.put("layout/view_contents_detail_media_info_0", R.layout.view_contents_detail_media_info);
      sKeys.put("layout/view_contents_detail_product_price_info_0", R.layout.view_contents_detail_product_price_info);
      sKeys.put("layout/view_contents_detail_title_info_0", R.layout.view_contents_detail_title_info);
      sKeys.put("layout/view_contents_favorite_0", R.layout.view_contents_favorite);
      sKeys.put("layout/view_contents_membership_promotion_view_0", R.layout.view_contents_membership_promotion_view);
      sKeys.put("layout/view_contents_purchase_button_0", R.layout.view_contents_purchase_button);
      sKeys.put("layout/view_contents_purchased_0", R.layout.view_contents_purchased);
      sKeys.put("layout/view_count_progress_bar_0", R.layout.view_count_progress_bar);
      sKeys.put("layout/view_custom_snack_bar_expanded_0", R.layout.view_custom_snack_bar_expanded);
      sKeys.put("layout/view_custom_snack_bar_spacing_0", R.layout.view_custom_snack_bar_spacing);
      sKeys.put("layout/view_delivery_info_register_0", R.layout.view_delivery_info_register);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_event_winner_info_0", R.layout.view_event_winner_info);
      // Both tags of view_expanded_cast_controller resolve to one id.
      sKeys.put("layout-sw600dp/view_expanded_cast_controller_0", R.layout.view_expanded_cast_controller);
      sKeys.put("layout/view_expanded_cast_controller_0", R.layout.view_expanded_cast_controller);
      sKeys.put("layout/view_fast_scroller_0", R.layout.view_fast_scroller);
      sKeys.put("layout/view_home_popup_image_0", R.layout.view_home_popup_image);
      sKeys.put("layout/view_home_popup_text_0", R.layout.view_home_popup_text);
      sKeys.put("layout/view_home_theme_0", R.layout.view_home_theme);
      sKeys.put("layout/view_kmrb_0", R.layout.view_kmrb);
      sKeys.put("layout/view_kmrb_list_item_0", R.layout.view_kmrb_list_item);
      sKeys.put("layout/view_loading_dot_indicator_0", R.layout.view_loading_dot_indicator);
      sKeys.put("layout/view_membership_on_boarding_0", R.layout.view_membership_on_boarding);
      sKeys.put("layout/view_membership_poster_badge_0", R.layout.view_membership_poster_badge);
      sKeys.put("layout/view_membership_subscribe_button_0", R.layout.view_membership_subscribe_button);
      sKeys.put("layout/view_migration_button_0", R.layout.view_migration_button);
      sKeys.put("layout/view_mini_cast_controller_0", R.layout.view_mini_cast_controller);
      sKeys.put("layout/view_more_title_0", R.layout.view_more_title);
      // Both tags of view_my_cash_with_voucher_layer resolve to one id.
      sKeys.put("layout-sw600dp/view_my_cash_with_voucher_layer_0", R.layout.view_my_cash_with_voucher_layer);
      sKeys.put("layout/view_my_cash_with_voucher_layer_0", R.layout.view_my_cash_with_voucher_layer);
      sKeys.put("layout/view_network_error_0", R.layout.view_network_error);
      sKeys.put("layout/view_ntoast_0", R.layout.view_ntoast);
      sKeys.put("layout/view_player_brightness_control_0", R.layout.view_player_brightness_control);
      sKeys.put("layout/view_player_completion_default_0", R.layout.view_player_completion_default);
      // The layout-land and default tags of view_player_completion_next_play resolve to one id.
      sKeys.put("layout-land/view_player_completion_next_play_0", R.layout.view_player_completion_next_play);
      sKeys.put("layout/view_player_completion_next_play_0", R.layout.view_player_completion_next_play);
      // Same pairing for view_player_completion_next_purchase.
      sKeys.put("layout-land/view_player_completion_next_purchase_0", R.layout.view_player_completion_next_purchase);
      sKeys.put("layout/view_player_completion_next_purchase_0", R.layout.view_player_completion_next_purchase);
      sKeys.put("layout/view_player_completion_related_0", R.layout.view_player_completion_related);
      sKeys.put("layout/view_player_completion_trailer_0", R.layout.view_player_completion_trailer);
      sKeys.put("layout/view_player_double_tap_seek_control_0", R.layout.view_player_double_tap_seek_control);
      sKeys.put("layout/view_player_gesture_tutorial_item_0", R.layout.view_player_gesture_tutorial_item);
      sKeys.put("layout/view_player_loading_0", R.layout.view_player_loading);
      sKeys.put("layout/view_player_place_holder_0", R.layout.view_player_place_holder);
      sKeys.put("layout/view_player_seek_gesture_control_0", R.layout.view_player_seek_gesture_control);
      sKeys.put("layout/view_player_seek_preview_0", R.layout.view_player_seek_preview);
      sKeys.put("layout/view_player_tutorial_0", R.layout.view_player_tutorial);
      sKeys.put("layout/view_player_volume_control_0", R.layout.view_player_volume_control);
      sKeys.put("layout/view_popup_window_0", R.layout.view_popup_window);
      sKeys.put("layout/view_poster_0", R.layout.view_poster);
      sKeys.put("layout/view_preview_player_0", R.layout.view_preview_player);
      sKeys.put("layout/view_price_description_0", R.layout.view_price_description);
      sKeys.put("layout/view_purchase_type_tab_0", R.layout.view_purchase_type_tab);
      sKeys.put("layout/view_purchase_usage_guide_0", R.layout.view_purchase_usage_guide);
      sKeys.put("layout/view_recent_search_query_0", R.layout.view_recent_search_query);
      sKeys.put("layout/view_saf_guide_page_0", R.layout.view_saf_guide_page);
      // Both tags of view_search_category_list resolve to one id, the last such pair.
      sKeys.put("layout-sw600dp/view_search_category_list_0", R.layout.view_search_category_list);
      sKeys.put("layout/view_search_category_list_0", R.layout.view_search_category_list);
      sKeys.put("layout/view_setting_row_0", R.layout.view_setting_row);
      sKeys.put("layout/view_storage_footer_0", R.layout.view_storage_footer);
      sKeys.put("layout/view_subtitle_0", R.layout.view_subtitle);
      sKeys.put("layout/view_tabmenu_0", R.layout.view_tabmenu);
      sKeys.put("layout/view_title_switch_0", R.layout.view_title_switch);
      // Last of the 198 keys.
      sKeys.put("layout/view_usable_coupon_list_0", R.layout.view_usable_coupon_list);
    }
  }
}

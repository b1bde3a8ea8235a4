package com.nhn.android.navertv.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.k_2;
import androidx.databinding.l_2;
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

/**
 * Resolves a layout id, plus the tag on the root view of an inflated layout, to the binding class
 * for that layout. The id decides which layout is expected. The tag decides which resource variant
 * of it was actually inflated.
 */
public class DataBinderMapperImpl extends k_2 {

  /**
   * Maps a layout id and tag to the matching generated view binding for a range of
   * fragment and layout resources.
   */
  private final ViewDataBinding internalGetViewDataBinding1(l_2 mComponent,
      View view, int internalId, Object tag) {
    // This switch covers ids 51 to 100, one case per layout. An id outside that range skips every
    // case and reaches the null return below instead of throwing. So a null result means the id is
    // not handled here, while an exception means the id is known but the view's tag does not
    // match.
    switch (internalId) {
      // Every case follows the same rule: the tag must equal the full string exactly, including
      // the "layout/" folder prefix and the trailing "_0", or no binding is built. The call is
      // made on the literal, so a null tag never causes a NullPointerException; equals returns
      // false and control reaches the throw, whose message then reads "Received: null".
      case  51 : {
        if ("layout/fragment_home_0".equals(tag)) {
          // mComponent and view go to the binding constructor unchanged, and this method checks
          // neither for null. Any such check has to happen in the caller or in the binding itself.
          return new FragmentHomeBindingImpl(mComponent, view);
        }
        // Throwing here rather than returning null means no FragmentHomeBindingImpl is built over
        // a view whose tag names some other layout. A caller that gets a binding back from a case
        // in this range knows the tag matched.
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
      case  79 : {
        if ("layout/fragment_tvod_ranking_list_0".equals(tag)) {
          return new FragmentTvodRankingListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tvod_ranking_list is invalid. Received: " + tag);
      }
      // From here on the ids name layout_ resources instead of fragment_ ones, but the matching
      // rule is the same: one exact tag per case, otherwise an IllegalArgumentException.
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
      case  86 : {
        // This layout has two variants. A "layout-sw600dp/" tag selects the Sw600dp binding, and
        // the plain "layout/" tag selects the default one. Android chooses which resource to
        // inflate from the device's smallest screen width, and the tag on the root view records
        // that choice. The two tags differ, so at most one branch can match, and the order of the
        // checks does not change the result.
        if ("layout-sw600dp/layout_china_category_banner_0".equals(tag)) {
          return new LayoutChinaCategoryBannerBindingSw600dpImpl(mComponent, view);
        }
        if ("layout/layout_china_category_banner_0".equals(tag)) {
          return new LayoutChinaCategoryBannerBindingImpl(mComponent, view);
        }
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
      case  98 : {
        // Same two-variant rule as case 86, but with the plain tag checked first. Because the two
        // tags are distinct strings, this order has no effect. Adding another qualified variant of
        // this layout needs its own tag check here, or views inflated from it will throw.
        if ("layout/layout_home_daily_free_gift_item_0".equals(tag)) {
          return new LayoutHomeDailyFreeGiftItemBindingImpl(mComponent, view);
        }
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
      // Case 100 is the top of the range this method handles. A new case needs an id not already
      // used, since Java rejects duplicate labels within one switch. It also needs its exact tag
      // string and an import for its binding class.
      case  100 : {
        if ("layout/layout_home_theme_product_item_0".equals(tag)) {
          return new LayoutHomeThemeProductItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_theme_product_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, because every case inside the range either returns
    // or throws and none falls through to here. Callers must read null as "not handled by this
    // method", never as a usable binding.
    return null;
  }

}

package com.nhn.android.navertv.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Generated data binder mapper. The helper below picks and builds the binding
 * implementation for a layout id, checking the layout tag and falling back to
 * null for unknown ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for a layout id from 101 to 150. The id picks the implementation class, and
   * the tag on the inflated root view must then match that layout exactly. If the id matches but
   * the tag does not, the method throws instead of binding the view with the wrong class. Ids
   * outside the range fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch is keyed on internalId alone. Adding a layout means adding both a new case number
    // and its expected tag string. Reusing a case number is a compile error, so two layouts can
    // never share an id here.
    switch(internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag never causes a NullPointerException
        // here. It just fails the match and reaches the IllegalArgumentException below, which
        // prints "null". The "_0" suffix is part of the expected string and must match as well.
        if ("layout/layout_library_list_item_0".equals(tag)) {
          return new LayoutLibraryListItemBindingImpl(component, view);
        }
        // Throwing keeps a tag mismatch separate from an unknown id, which returns null at the end
        // of the method. The message includes the tag actually found on the view, so a view
        // inflated from some other layout can be told apart from one with no tag.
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
      case  106: {
        if ("layout/layout_order_type_filter_0".equals(tag)) {
          // This implementation's constructor takes a View array, so the single root view is
          // wrapped in a one-element array. Many cases below do the same, while the rest pass the
          // view directly. Each case must follow the constructor of its own class, because the two
          // forms do not compile against each other.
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
      case  108: {
        if ("layout/layout_player_control_0".equals(tag)) {
          return new LayoutPlayerControlBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_player_control is invalid. Received: " + tag);
      }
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
      case  122: {
        // This id accepts two tags. The tag from the sw600dp resource folder picks the Sw600dp
        // implementation, and the tag from the default folder picks the plain one. Both checks are
        // exact comparisons of different strings, so swapping their order would not change which
        // class a tag maps to.
        if ("layout-sw600dp/layout_together_banner_0".equals(tag)) {
          return new LayoutTogetherBannerBindingSw600dpImpl(component, view);
        }
        if ("layout/layout_together_banner_0".equals(tag)) {
          return new LayoutTogetherBannerBindingImpl(component, view);
        }
        // Reached for a null tag, or for a tag from neither the default nor the sw600dp folder,
        // even though the id itself is valid.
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
      case  125: {
        if ("layout/layout_watch_history_item_0".equals(tag)) {
          return new LayoutWatchHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_history_item is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/view_ad_player_0".equals(tag)) {
          return new ViewAdPlayerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ad_player is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/view_animatable_search_input_0".equals(tag)) {
          return new ViewAnimatableSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_animatable_search_input is invalid. Received: " + tag);
      }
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
      case  145: {
        // Follows the same two-folder rule as layout_together_banner, but checks the default tag
        // first. Only exact equality decides the result, so either order gives the same class for
        // a given tag. A new folder variant would need its own check here before the throw.
        if ("layout/view_expanded_cast_controller_0".equals(tag)) {
          return new ViewExpandedCastControllerBindingImpl(component, new View[]{view});
        }
        if ("layout-sw600dp/view_expanded_cast_controller_0".equals(tag)) {
          return new ViewExpandedCastControllerBindingSw600dpImpl(component, new View[]{view});
        }
        // Reached for a null tag, or for a tag from neither the default nor the sw600dp folder.
        throw new IllegalArgumentException("The tag for view_expanded_cast_controller is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_fast_scroller_0".equals(tag)) {
          return new ViewFastScrollerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_fast_scroller is invalid. Received: " + tag);
      }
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
      case  150: {
        if ("layout/view_kmrb_0".equals(tag)) {
          return new ViewKmrbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kmrb is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, because every case either returns a binding or
    // throws. A null result therefore always means the id is not handled here, never a bad tag.
    return null;
  }

}

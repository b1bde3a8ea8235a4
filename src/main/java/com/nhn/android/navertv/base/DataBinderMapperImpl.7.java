package com.nhn.android.navertv.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nhn.android.navertv.base.databinding.LayoutOrderTypeFilterBindingImpl;
import com.nhn.android.navertv.base.databinding.LayoutPlayerControlBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewAdPlayerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewCashTextBindingImpl;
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
import com.nhn.android.navertv.base.databinding.ViewDeliveryInfoRegisterBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewEmptyBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewEventWinnerInfoBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewExpandedCastControllerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewExpandedCastControllerBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.ViewFastScrollerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewLoadingDotIndicatorBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMembershipOnBoardingBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMembershipSubscribeButtonBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMigrationButtonBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewMiniCastControllerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewNetworkErrorBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionDefaultBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPlayBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPlayBindingLandImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPurchaseBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPurchaseBindingLandImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionRelatedBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionTrailerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerGestureTutorialItemBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerLoadingBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerSeekPreviewBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPlayerTutorialBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPopupWindowBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPosterBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPreviewPlayerBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPriceDescriptionBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewPurchaseTypeTabBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewRecentSearchQueryBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSearchCategoryListBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSearchCategoryListBindingSw600dpImpl;
import com.nhn.android.navertv.base.databinding.ViewSettingRowBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewSubtitleBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewTabmenuBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewTitleSwitchBindingImpl;
import com.nhn.android.navertv.base.databinding.ViewUsableCouponListBindingImpl;
import java.util.HashMap;

/**
 * Turns a layout resource id and its inflated root views into the matching generated binding. The
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number for the switch. The
 * first root view's tag then selects between resource variants of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the local number that getDataBinder switches on. The 190 is only
   * an initial capacity, and the array grows if more entries are put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  private static class InnerLayoutIdLookup {
    /**
     * As a static field of a nested holder class, this map is created only when
     * InnerLayoutIdLookup is first used, not when DataBinderMapperImpl loads. The 198 is an
     * initial capacity: HashMap rounds it up to 256 buckets, which hold 192 entries at the default
     * 0.75 load factor before the first resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(198);
  }

  /**
   * This overload takes an array of root views and reads only the tag of views[0]. A null result
   * means this mapper does not handle the request: the array is null or empty, or the layout id
   * has no case here. A mapped id with a missing or unrecognised tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard must come before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id missing from the
    // lookup fails the check below, skips the switch and ends at the final null return. Local
    // numbers in the lookup must therefore be 1 or more; a 0 or negative value would be treated
    // the same as an unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which resource folder and file the views were inflated from, such as
      // "layout/..." versus "layout-land/..." or "layout-sw600dp/...". One layout id can have
      // several variants, each with its own binding class, and only this tag tells them apart.
      final Object tag = views[0].getTag();
      // For a layout id this mapper does map, an untagged root is an error rather than a null
      // result. Without the tag the variant cannot be chosen, and returning null would report the
      // layout as unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A local number that has no case here falls out of the switch and returns null, exactly
      // like an id the lookup does not hold. Adding a number to the lookup without a matching case
      // therefore fails silently.
      switch(localizedLayoutId) {
        case  106: {
          // This is an exact equals against a String literal. A tag of another type, or one with a
          // different folder prefix or suffix, does not match and reaches the throw below instead
          // of returning null.
          if ("layout/layout_order_type_filter_0".equals(tag)) {
            return new LayoutOrderTypeFilterBindingImpl(bindingComponent, views);
          }
          // The message names the layout and includes the tag actually received, so a mismatched
          // variant or file can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for layout_order_type_filter is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/layout_player_control_0".equals(tag)) {
            return new LayoutPlayerControlBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_player_control is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/view_ad_player_0".equals(tag)) {
            return new ViewAdPlayerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ad_player is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/view_cash_text_0".equals(tag)) {
            return new ViewCashTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_cash_text is invalid. Received: " + tag);
        }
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
        case  145: {
          if ("layout/view_expanded_cast_controller_0".equals(tag)) {
            return new ViewExpandedCastControllerBindingImpl(bindingComponent, views);
          }
          // Two variants share this layout id, the default folder and sw600dp, and each has its
          // own binding class. Both checks are exact string matches against distinct literals, so
          // their order does not decide which one wins.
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
        case  164: {
          // Here the landscape variant is tested first, while case 165 tests the default first.
          // Since each tag equals at most one literal, the order has no effect on the result.
          if ("layout-land/view_player_completion_next_play_0".equals(tag)) {
            return new ViewPlayerCompletionNextPlayBindingLandImpl(bindingComponent, views);
          }
          if ("layout/view_player_completion_next_play_0".equals(tag)) {
            return new ViewPlayerCompletionNextPlayBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_player_completion_next_play is invalid. Received: " + tag);
        }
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
        case  182: {
          if ("layout/view_recent_search_query_0".equals(tag)) {
            return new ViewRecentSearchQueryBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_recent_search_query is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/view_search_category_list_0".equals(tag)) {
            return new ViewSearchCategoryListBindingImpl(bindingComponent, views);
          }
          // The sw600dp variant of this layout needs its own binding class, chosen only by the
          // folder prefix in the tag.
          if ("layout-sw600dp/view_search_category_list_0".equals(tag)) {
            return new ViewSearchCategoryListBindingSw600dpImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_search_category_list is invalid. Received: " + tag);
        }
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
        case  190: {
          if ("layout/view_usable_coupon_list_0".equals(tag)) {
            return new ViewUsableCouponListBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_usable_coupon_list is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for layout ids the lookup does not hold and for local numbers with no case
    // in the switch.
    return null;
  }

}

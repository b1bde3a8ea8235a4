package com.nhn.android.navertv.base;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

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

/**
 * Data binder mapper that turns a layout id into the matching generated
 * binding, checking the view's layout tag before creating it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an id from 1 to 50 to a new binding for one layout, but only after the view's tag
   * confirms that the view was inflated from that layout. Ids follow the alphabetical order of
   * layout names: activity_delegation is 1, dialog_simple is 29 and fragment_free_cash_add is 50.
   * The caller has to number layouts the same way. If the numbering drifts, the tag check turns
   * the mismatch into an IllegalArgumentException rather than a binding of the wrong class over
   * the view.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next one.
    // The braces only keep each case's code separate. Each call builds a new binding object;
    // nothing is cached or reused between calls for the same view.
    switch(internalId) {
      // Numbering starts at 1, so there is no case 0 and an id of 0 falls through to the null
      // return.
      case 1: {
        // Calling equals on the literal means a null tag reaches the exception below instead of
        // causing a NullPointerException. A tag that is not a String also fails equals and throws.
        // The match is exact, so only the "_0" form of the tag is accepted for each layout. A tag
        // such as "layout/activity_delegation_1" fails here even though the layout name is right.
        if ("layout/activity_delegation_0".equals(tag)) {
          return new ActivityDelegationBindingImpl(component, view);
        }
        // A known id with a wrong tag is treated as a caller error, not as a miss. The message
        // names the layout this case expects and echoes the tag it received. For example, a view
        // tagged "layout/dialog_simple_0" passed with id 30 reports "The tag for
        // dialog_simple_on_boarding is invalid. Received: layout/dialog_simple_0". A null tag
        // prints as "Received: null".
        throw new IllegalArgumentException("The tag for activity_delegation is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_npay_0".equals(tag)) {
          return new ActivityNpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_npay is invalid. Received: " + tag);
      }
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
      case 10: {
        if ("layout/card_tag_list_0".equals(tag)) {
          return new CardTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_tag_list is invalid. Received: " + tag);
      }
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
      case 16: {
        if ("layout/dialog_device_full_layout_0".equals(tag)) {
          return new DialogDeviceFullLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_full_layout is invalid. Received: " + tag);
      }
      case 17: {
        // Cases 16 and 17 have names that share the prefix dialog_device_full_l. A view from one
        // of these layouts passed with the other's id throws, naming the layout that id expects.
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
      case 19: {
        if ("layout/dialog_download_selection_0".equals(tag)) {
          return new DialogDownloadSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_selection is invalid. Received: " + tag);
      }
      case 20: {
        // Cases 19 and 20 have names where one is a prefix of the other. Because equals compares
        // the whole string, the tag "layout/dialog_download_selection_0" never satisfies this
        // case, and this case's tag never satisfies case 19.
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
        // dialog_simple_on_boarding follows dialog_simple (case 29) because a name sorts after its
        // own prefix. A dialog_simple view passed with id 30 throws here rather than being bound
        // as the on-boarding layout.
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
      case 33: {
        if ("layout/dialog_volume_control_0".equals(tag)) {
          return new DialogVolumeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_volume_control is invalid. Received: " + tag);
      }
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
        // fragment_cash_charge (case 35) is a prefix of fragment_cash_charged_list. The exact
        // comparison keeps the two apart, and in the ordering the shorter name comes first.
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
        // Case 37 (fragment_category), case 38 and case 39 (fragment_category_product) all share
        // one prefix. Their tags differ only after that prefix, and each case accepts only its own
        // full tag.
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
      case 40: {
        // Case 40 extends the name in case 39 with _pager_item. The strict order of these
        // neighbouring ids depends on that alphabetical ordering: "pa" sorts before "pr", and a
        // shorter name sorts before any longer name that begins with it.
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
      case 50: {
        if ("layout/fragment_free_cash_add_0".equals(tag)) {
          return new FragmentFreeCashAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cash_add is invalid. Received: " + tag);
      }
    }
    // Only ids outside 1 to 50, including 0 and negative values, reach this line. They get null
    // rather than an exception, so callers must check for null as well as catch the exception
    // thrown for a bad tag.
    return null;
  }

}

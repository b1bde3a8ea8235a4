package com.nhn.android.navertv.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a platform layout id to this class's internal id, from 1 to 190. SparseIntArray.get
   * returns 0 for a missing key, so 0 is kept to mean "not a layout of this module" and no
   * internal id may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  /**
   * Internal ids 151 to 190 make up the fourth block of 50, because (151 - 1) / 50 = 3 and (190 -
   * 1) / 50 = 3. Only internalGetViewDataBinding3 can build them. An id above 200 would fall
   * outside every helper.
   */
  private static final int LAYOUT_VIEWKMRBLISTITEM = 151;

  private static final int LAYOUT_VIEWLOADINGDOTINDICATOR = 152;

  private static final int LAYOUT_VIEWMEMBERSHIPONBOARDING = 153;

  private static final int LAYOUT_VIEWMEMBERSHIPPOSTERBADGE = 154;

  private static final int LAYOUT_VIEWMEMBERSHIPSUBSCRIBEBUTTON = 155;

  private static final int LAYOUT_VIEWMIGRATIONBUTTON = 156;

  private static final int LAYOUT_VIEWMINICASTCONTROLLER = 157;

  private static final int LAYOUT_VIEWMORETITLE = 158;

  private static final int LAYOUT_VIEWMYCASHWITHVOUCHERLAYER = 159;

  private static final int LAYOUT_VIEWNETWORKERROR = 160;

  private static final int LAYOUT_VIEWNTOAST = 161;

  private static final int LAYOUT_VIEWPLAYERBRIGHTNESSCONTROL = 162;

  private static final int LAYOUT_VIEWPLAYERCOMPLETIONDEFAULT = 163;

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

  private static final int LAYOUT_VIEWSEARCHCATEGORYLIST = 184;

  private static final int LAYOUT_VIEWSETTINGROW = 185;

  private static final int LAYOUT_VIEWSTORAGEFOOTER = 186;

  private static final int LAYOUT_VIEWSUBTITLE = 187;

  private static final int LAYOUT_VIEWTABMENU = 188;

  private static final int LAYOUT_VIEWTITLESWITCH = 189;

  private static final int LAYOUT_VIEWUSABLECOUPONLIST = 190;

  /**
   * Builds the binding for internal ids 151 to 200. The view tag must be exactly "<resource
   * folder>/<layout name>_0". A known id with any other tag throws IllegalArgumentException. An id
   * that no case matches returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWKMRBLISTITEM: {
        if ("layout/view_kmrb_list_item_0".equals(tag)) {
          // Some bindings take the root view itself and others a one-element View array. The shape
          // passed must match that binding's constructor, so changing it here alone will not
          // compile.
          return new ViewKmrbListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kmrb_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGDOTINDICATOR: {
        if ("layout/view_loading_dot_indicator_0".equals(tag)) {
          return new ViewLoadingDotIndicatorBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_loading_dot_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERSHIPONBOARDING: {
        if ("layout/view_membership_on_boarding_0".equals(tag)) {
          return new ViewMembershipOnBoardingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_membership_on_boarding is invalid. Received: " + tag);
      }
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
      // This layout has a default variant and a layout-sw600dp variant for screens at least 600dp
      // wide at their smallest. The tag, not the id, picks the binding class, so both variants
      // share one internal id.
      case  LAYOUT_VIEWMYCASHWITHVOUCHERLAYER: {
        if ("layout/view_my_cash_with_voucher_layer_0".equals(tag)) {
          return new ViewMyCashWithVoucherLayerBindingImpl(component, view);
        }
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
      case  LAYOUT_VIEWPLAYERCOMPLETIONNEXTPLAY: {
        // The layout-land tag is tested before the default here, and in the reverse order for the
        // next-purchase case. The tags are distinct exact strings, so the order does not change
        // the result.
        if ("layout-land/view_player_completion_next_play_0".equals(tag)) {
          return new ViewPlayerCompletionNextPlayBindingLandImpl(component, new View[]{view});
        }
        if ("layout/view_player_completion_next_play_0".equals(tag)) {
          return new ViewPlayerCompletionNextPlayBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_completion_next_play is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERCOMPLETIONNEXTPURCHASE: {
        if ("layout/view_player_completion_next_purchase_0".equals(tag)) {
          return new ViewPlayerCompletionNextPurchaseBindingImpl(component, new View[]{view});
        }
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
      case  LAYOUT_VIEWSAFGUIDEPAGE: {
        if ("layout/view_saf_guide_page_0".equals(tag)) {
          return new ViewSafGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_saf_guide_page is invalid. Received: " + tag);
      }
      // As with the voucher layer, the sw600dp variant gets its own binding class under the same
      // internal id.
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
      case  LAYOUT_VIEWUSABLECOUPONLIST: {
        if ("layout/view_usable_coupon_list_0".equals(tag)) {
          return new ViewUsableCouponListBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_usable_coupon_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 151 to 200 that has no case, which is 191 to 200 today.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added. Each mapper returned here is also
    // consulted for layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Translates a BR id into its property name through InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent from the lookup and yields 0. That gives null below,
    // so a dependency mapper can handle it instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed to belong here. Foreign views are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException. A present but unrecognised tag throws
      // IllegalArgumentException inside the helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 keeps each multiple of 50 in its own block. Id 50 gives 49 / 50 = 0 and id
        // 51 gives 50 / 50 = 1, while id 50 without the subtraction would land in block 1. Id 151
        // gives 150 / 50 = 3 and goes to internalGetViewDataBinding3.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the quotient is above 3, which no current internal id produces.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same "unknown layout" value as a tag not found, so the
    // lookup never sees null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
}

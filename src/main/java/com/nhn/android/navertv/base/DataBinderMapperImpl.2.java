package com.nhn.android.navertv.base;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Holds the table from layout resource ids to the compact ids 1 to 190 used by this mapper.
 * Resource ids are large, widely spaced ints, so they are keys in a SparseIntArray rather than
 * indexes into a plain array. The table is filled only in the static initializer, which the JVM
 * finishes before any other code can use the class, and nothing here writes to it afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding ids.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

    static {
        // Ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
        // so an unused 0 lets a lookup tell an unmapped layout from a mapped one. Each layout must
        // appear only once. A second put with the same key replaces the earlier value, which drops
        // that id and leaves a gap in the numbering. Each id must also be distinct, since two
        // layouts sharing one id could not be told apart by it. The lines run in alphabetical
        // order of layout name, but SparseIntArray keeps its keys sorted itself, so this order has
        // no effect on lookups. It only makes gaps and duplicates easy to spot.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delegation, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_npay, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_big_banner, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_empty, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_home_footer, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_single_theme_bundle, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_svod_ranking, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_svod_watch_history, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_tag_list, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_caption_control, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_purchased, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_colorful, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connected_external_display, 15);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_volume_control, 33);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_cash_add, 50);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tvod_ranking_list, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_video_item, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_update, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caption_item, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_item, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_product_horizontal_item, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_product_item, 85);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_daily_free_gift_item, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_product_item, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_theme_product_item, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_library_list_item, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_library_series_footer_item, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_membership_home_loading, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_product_grid_item, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_sort_header_item, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_type_filter, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_card_item, 107);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_together_banner, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trailer_contents_item, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trailer_player_item, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watch_history_item, 125);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expanded_cast_controller, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fast_scroller, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_popup_image, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_popup_text, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_theme, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kmrb, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kmrb_list_item, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_dot_indicator, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_on_boarding, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_poster_badge, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_subscribe_button, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_migration_button, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mini_cast_controller, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_title, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_cash_with_voucher_layer, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_network_error, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ntoast, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_brightness_control, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_completion_default, 163);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_category_list, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_row, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_storage_footer, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subtitle, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tabmenu, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_switch, 189);
        // This is the last of 190 entries, matching the initial capacity of 190, so the array does
        // not have to grow while the table is filled. A new layout would take id 191. The capacity
        // is only a starting size, so going past it still works, at the cost of a reallocation.
        // Inserting a new entry by name and renumbering the ones after it changes the id recorded
        // for every shifted layout, while appending at the end leaves all existing ids as they
        // are.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_usable_coupon_list, 190);
    }
}

/*
 * Groups integer resource ids by resource kind into nested holder classes, and adds styleable
 * attribute arrays with named positions inside them. Every field is a compile-time constant, so
 * Java copies its value into the code that reads it. Changing a number therefore means recompiling
 * that code too. Within most kinds the values rise in declaration order, with gaps.
 */
package resources;

public final class ResourceIds {
    /**
     * No instances; this class and its nested classes only hold constants.
     */
    private ResourceIds() {}

    /**
     * Attribute ids, in ascending numeric order. Every one except attrId2 is also an element of a
     * StyleableIds array, so changing a value here means changing the matching array element too.
     */
    public static final class AttrIds {
        private AttrIds() {}

        /**
         * Also the element at position 3 of ResizableFrame.
         */
        public static final int resize_mode = 2130968628;
        public static final int attrId2 = 2130968992;
        /**
         * Element at position 5 of ControlBar.
         */
        public static final int drm_keyRequestParameters = 2130969193;
        /**
         * From here through title_text_size the six adjacent values, 2130969195 to 2130969200, are
         * positions 0 to 5 of OverlayTextView.
         */
        public static final int buffering_text_font = 2130969195;
        public static final int buffering_text_size = 2130969196;
        public static final int current_time_text_font = 2130969197;
        public static final int current_time_text_size = 2130969198;
        public static final int title_text_font = 2130969199;
        public static final int title_text_size = 2130969200;
        /**
         * duration_text_font, duration_text_size and error_message_text_font are positions 6 to 8
         * of ControlBar.
         */
        public static final int duration_text_font = 2130969202;
        public static final int duration_text_size = 2130969203;
        public static final int error_message_text_font = 2130969204;
        /**
         * attrId13 and attrId20 are the two elements of styleableAttrs2.
         */
        public static final int attrId13 = 2130969310;
        /**
         * attrId14 through attrId19 fill positions 1 to 6 of styleableAttrs3, after one smaller
         * value.
         */
        public static final int attrId14 = 2130969322;
        public static final int attrId15 = 2130969323;
        public static final int attrId16 = 2130969324;
        public static final int attrId17 = 2130969373;
        public static final int attrId18 = 2130969386;
        public static final int attrId19 = 2130969387;
        public static final int attrId20 = 2130969838;
        /**
         * The last element of ControlBar, at position 9.
         */
        public static final int touch_area_extend = 2130970058;
    }

    /**
     * Boolean resource ids, ascending; the two exo_media_more_controller values are adjacent.
     */
    public static final class BoolIds {
        private BoolIds() {}

        public static final int exo_media_more_controller_landscape = 2131100922;
        public static final int exo_media_more_controller_portrait = 2131100923;
        public static final int nelo_background_worker_avoid_anr = 2131100950;
        public static final int nelo_disable_exception_hook = 2131100952;
    }

    /**
     * Dimension ids in two ascending runs of adjacent values: seven starting at 2131165350, then
     * fifteen starting at 2131166514.
     */
    public static final class DimenIds {
        private DimenIds() {}

        public static final int exo_media_audio_track_width = 2131165350;
        public static final int exo_media_controller_timebar_height = 2131165351;
        public static final int exo_media_spinner_buttons_min_height = 2131165352;
        public static final int exo_media_spinner_dropdown_min_width = 2131165353;
        public static final int exo_media_subtitle_baseline = 2131165354;
        public static final int exo_media_subtitle_width = 2131165355;
        public static final int exo_media_text_and_icon_button_padding = 2131165356;
        public static final int exo_media_player_start_play_icon_height = 2131166514;
        public static final int exo_media_player_start_play_icon_width = 2131166515;
        public static final int exo_media_player_next_icon_size = 2131166516;
        public static final int exo_media_player_previous_icon_size = 2131166517;
        public static final int exo_media_player_play_pause_icon_size = 2131166518;
        public static final int exo_media_player_repeat_icon_size = 2131166519;
        public static final int exo_media_player_shuffle_icon_size = 2131166520;
        public static final int exo_media_player_view_controller_further_icon_margin = 2131166521;
        public static final int exo_media_player_view_controller_trim_icon_margin = 2131166522;
        public static final int exo_media_player_view_controller_rewind_icon_size = 2131166523;
        public static final int exo_media_player_view_controller_further_icon_size = 2131166524;
        public static final int exo_media_player_view_controller_trim_icon_size = 2131166525;
        public static final int exo_media_player_view_controller_info_icon_size = 2131166526;
        public static final int exo_media_player_view_controller_top_icon_size = 2131166527;
        public static final int exo_media_player_view_controller_time_text_size = 2131166528;
    }

    /**
     * Drawable ids; the twelve values are consecutive, 2131231645 through 2131231656.
     */
    public static final class DrawableIds {
        private DrawableIds() {}

        public static final int exo_media_ic_audio_signed_48 = 2131231645;
        public static final int exo_media_ic_audio_track_48 = 2131231646;
        public static final int exo_media_ic_error = 2131231647;
        public static final int exo_media_ic_info_48 = 2131231648;
        public static final int exo_media_ic_next = 2131231649;
        public static final int exo_media_ic_playback_speed_48 = 2131231650;
        public static final int exo_media_ic_playback_speed_button_48 = 2131231651;
        public static final int exo_media_ic_playback_speed_down_48 = 2131231652;
        public static final int exo_media_ic_playback_speed_up_48 = 2131231653;
        public static final int exo_media_ic_previous = 2131231654;
        public static final int exo_media_ic_subtitle_48 = 2131231655;
        public static final int exo_media_ic_subtitle_signed_48 = 2131231656;
    }

    /**
     * Values are not in declaration order: exo_content_frame onward are smaller than the nine ids
     * from viewId1 through viewId9. Do not assume a later field has a higher value.
     */
    public static final class ViewIds {
        private ViewIds() {}

        public static final int viewId1 = 2131363542;
        public static final int exo_media_shadow_view = 2131363602;
        public static final int exo_media_bufferview_view = 2131363603;
        public static final int exo_error_view_quick_fix = 2131363604;
        public static final int exo_error_view_title = 2131363609;
        public static final int exo_error_view_message = 2131363610;
        public static final int exo_overlay_text_layout_second_line = 2131363650;
        public static final int playback_speed_set_inner = 2131363651;
        public static final int viewId9 = 2131363685;
        /**
         * From here to the end the values rise again in declaration order, ending with
         * tv_playback_speed.
         */
        public static final int exo_content_frame = 2131361853;
        public static final int exo_controller = 2131361855;
        public static final int exo_controller_placeholder = 2131361856;
        public static final int exo_controls_background = 2131361862;
        public static final int exo_crop = 2131361863;
        public static final int exo_debug_text_view = 2131361930;
        public static final int exo_duration = 2131361982;
        public static final int viewId17 = 2131361986;
        public static final int exo_fastforward = 2131362168;
        public static final int viewId19 = 2131362407;
        public static final int exo_new = 2131362566;
        public static final int exo_buffer_layout = 2131362653;
        public static final int exo_overlay = 2131362655;
        public static final int top_controller_layout = 2131362668;
        public static final int exo_overlay_top_play_pause_button = 2131362682;
        public static final int viewId25 = 2131362698;
        public static final int exo_overlay_text_container_layout = 2131362714;
        public static final int exo_overlay_text_container_layout_title_top_layout = 2131362715;
        public static final int exo_media_player_view_controller_next_clickview = 2131363063;
        public static final int exo_media_player_previous = 2131363065;
        public static final int exo_media_player_next = 2131363076;
        public static final int exo_media_player_rewind = 2131363077;
        public static final int exo_media_player_fastforward = 2131363078;
        public static final int viewId33 = 2131363375;
        /**
         * tv_video_quality and tv_playback_speed also exist in StringIds with different values, so
         * a view id and a string id of the same name are not interchangeable.
         */
        public static final int tv_video_quality = 2131363382;
        public static final int tv_playback_speed = 2131363384;
    }

    /**
     * Holds a single layout id.
     */
    public static final class LayoutIds {
        private LayoutIds() {}

        public static final int exo_media_more_controller_view = 2131427409;
    }

    /**
     * Integer resource ids, ascending, in three pairs of adjacent values.
     */
    public static final class IntegerIds {
        private IntegerIds() {}

        public static final int jet_media_can_full_screen = 2131558743;
        public static final int jet_media_can_screen_autorotate = 2131558744;
        public static final int jet_media_player_check_loading_notice_time = 2131558751;
        public static final int jet_media_landscape_control_view_animation_time = 2131558752;
        public static final int jet_media_player_replay_icon_delta_alpha_ration = 2131558756;
        public static final int jet_media_player_replay_text_time_interval = 2131558757;
    }

    /**
     * Only one style id is declared.
     */
    public static final class StyleIds {
        private StyleIds() {}

        public static final int ExoMediaMoreTextStyle = 2131822021;
    }

    /**
     * String resource ids, ascending; the two tv_ strings are adjacent and share their names with
     * fields in ViewIds.
     */
    public static final class StringIds {
        private StringIds() {}

        public static final int exo_media_str_more_finish_button = 2131886554;
        public static final int exo_media_str_subtitles_disable = 2131886555;
        public static final int exo_media_str_subtitles_off_original = 2131886557;
        public static final int exo_media_str_substitle_title = 2131886560;
        public static final int exo_ratio_fill = 2131886562;
        public static final int tv_playback_speed = 2131886992;
        public static final int tv_video_quality = 2131886993;
        public static final int stringId8 = 2131887294;
    }

    /**
     * Position constants and the int arrays they index. With the platform's
     * obtainStyledAttributes, a TypedArray index equals the attribute's position in the array
     * passed in. So a position constant is only meaningful with its own array.
     */
    public static final class StyleableIds {
        private StyleableIds() {}

        /**
         * Seven runs each restart at 0. Their sizes are 10, 12, 2, 5, 2, 7 and 7, the same lengths
         * as the seven arrays below, for example 10 for ControlBar and 12 for TextAppearance. An
         * index at or above its array's length is out of range.
         */
        public static final int styleableIndex1 = 0;
        public static final int styleableIndex2 = 1;
        public static final int styleableIndex3 = 2;
        public static final int styleableIndex4 = 3;
        public static final int styleableIndex5 = 4;
        public static final int styleableIndex6 = 5;
        public static final int styleableIndex7 = 6;
        public static final int styleableIndex8 = 7;
        public static final int styleableIndex9 = 8;
        public static final int styleableIndex10 = 9;
        /**
         * The second run starts here: twelve positions, 0 to 11, the length of TextAppearance.
         */
        public static final int styleableIndex11 = 0;
        public static final int styleableIndex12 = 1;
        public static final int styleableIndex13 = 2;
        public static final int styleableIndex14 = 3;
        public static final int styleableIndex15 = 4;
        public static final int styleableIndex16 = 5;
        public static final int styleableIndex17 = 6;
        public static final int styleableIndex18 = 7;
        public static final int styleableIndex19 = 8;
        public static final int styleableIndex20 = 9;
        public static final int styleableIndex21 = 10;
        public static final int styleableIndex22 = 11;
        /**
         * A two-position run; styleableAttrs2 and AlignedLayout both have two elements.
         */
        public static final int styleableIndex23 = 0;
        public static final int styleableIndex24 = 1;
        /**
         * A five-position run, the length of ResizableFrame.
         */
        public static final int styleableIndex25 = 0;
        public static final int styleableIndex26 = 1;
        public static final int styleableIndex27 = 2;
        public static final int styleableIndex28 = 3;
        public static final int styleableIndex29 = 4;
        public static final int styleableIndex30 = 0;
        public static final int styleableIndex31 = 1;
        /**
         * A seven-position run, 0 to 6; styleableAttrs3 and OverlayTextView both have seven
         * elements.
         */
        public static final int styleableIndex32 = 0;
        public static final int styleableIndex33 = 1;
        public static final int styleableIndex34 = 2;
        public static final int styleableIndex35 = 3;
        public static final int styleableIndex36 = 4;
        public static final int styleableIndex37 = 5;
        public static final int styleableIndex38 = 6;
        /**
         * The last run, also seven positions, ending with styleableIndex45 = 6.
         */
        public static final int styleableIndex39 = 0;
        public static final int styleableIndex40 = 1;
        public static final int styleableIndex41 = 2;
        public static final int styleableIndex42 = 3;
        public static final int styleableIndex43 = 4;
        public static final int styleableIndex44 = 5;
        public static final int styleableIndex45 = 6;

        /**
         * Every array here is in ascending numeric order. A position constant names a slot, so
         * inserting an element moves every position after it. Here the last value, 2130969311, has
         * no AttrIds field.
         */
        public static final int[] ResizableFrame = {16843173, 16843551, 16844359, 2130968628, 2130969311};
        /**
         * Holds attrId13 and attrId20, at positions 0 and 1.
         */
        public static final int[] styleableAttrs2 = {2130969310, 2130969838};
        /**
         * Position 0 holds a value with no AttrIds field; positions 1 to 6 are attrId14 through
         * attrId19.
         */
        public static final int[] styleableAttrs3 = {16842931, 2130969322, 2130969323, 2130969324, 2130969373, 2130969386, 2130969387};
        /**
         * Positions 0 to 5 are the buffering, current time and title font and size ids, in that
         * order; position 6, 2130969201, has no AttrIds field.
         */
        public static final int[] OverlayTextView = {2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201};
        /**
         * Five values without AttrIds fields come first. Positions 5 to 9 are
         * drm_keyRequestParameters, duration_text_font, duration_text_size,
         * error_message_text_font and touch_area_extend.
         */
        public static final int[] ControlBar = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969193, 2130969202, 2130969203, 2130969204, 2130970058};
        /**
         * None of its twelve values appears in AttrIds.
         */
        public static final int[] TextAppearance = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value, 16843173, is also position 0 of ResizableFrame, so the same attribute
         * id can appear in more than one array.
         */
        public static final int[] AlignedLayout = {16843173, 16844052};
    }
}

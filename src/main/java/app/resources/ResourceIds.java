/*
 * Groups int identifiers into nested holder classes by kind, so callers write a value as, for
 * example, ResourceIds.Dimen.exo_media_subtitle_width. Nothing here runs: there are only
 * constants, plus five int arrays in Styleable. Those arrays tie the groups together. Several of
 * their entries repeat Attr values, and each Styleable index constant gives one entry's position
 * within its array. A reader pairs an array with the matching index constant to reach a single
 * entry.
 */
package app.resources;

/**
 * Every constant here is a compile-time int, so callers copy its value in at compile time;
 * changing one means recompiling every class that reads it.
 */
public final class ResourceIds {
    /**
     * Private constructors here and in each nested class keep these constant holders from being
     * instantiated.
     */
    private ResourceIds() {}

    /**
     * These are the values that reappear inside the Styleable arrays: resize_mode in
     * ResizableFrame, the buffering, current time and title pairs in OverlayTextView, and
     * drm_keyRequestParameters, the duration pair, error_message_text_font and touch_area_extend
     * in ControlBar.
     */
    public static final class Attr {
        private Attr() {}

        /**
         * ResizableFrame position 3 repeats the literal 2130968628 rather than reading this field,
         * so changing the value here alone would leave the array holding the old number. The same
         * holds for every Attr value copied into an array.
         */
        public static final int resize_mode = 2130968628;
        public static final int drm_keyRequestParameters = 2130969193;
        public static final int buffering_text_font = 2130969195;
        public static final int buffering_text_size = 2130969196;
        public static final int current_time_text_font = 2130969197;
        public static final int current_time_text_size = 2130969198;
        public static final int title_text_font = 2130969199;
        public static final int title_text_size = 2130969200;
        public static final int duration_text_font = 2130969202;
        public static final int duration_text_size = 2130969203;
        public static final int error_message_text_font = 2130969204;
        /**
         * This is the largest Attr value, so it sorts last in ControlBar, at position 9, the
         * position given by ControlBar_touch_area_extend.
         */
        public static final int touch_area_extend = 2130970058;
    }

    public static final class Bool {
        private Bool() {}

        /**
         * Each group keeps its ids in its own band, for example Bool from 2131100922 to
         * 2131100952 and Dimen from 2131165350 to 2131166528.
         */
        public static final int exo_media_more_controller_landscape = 2131100922;
        public static final int exo_media_more_controller_portrait = 2131100923;
        public static final int nelo_background_worker_avoid_anr = 2131100950;
        public static final int nelo_disable_exception_hook = 2131100952;
    }

    /**
     * The values form two runs, each rising by one per declared line: 2131165350 to 2131165356,
     * then 2131166514 to 2131166528. No value here falls between the runs.
     */
    public static final class Dimen {
        private Dimen() {}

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

    public static final class Drawable {
        private Drawable() {}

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
     * tv_playback_speed and tv_video_quality are also declared in String, with different values:
     * 2131886992 and 2131886993 there, against 2131363384 and 2131363382 here. Only the nested
     * class name tells them apart, so a static import of both holders' members would make these
     * simple names ambiguous.
     */
    public static final class Id {
        private Id() {}

        /**
         * exo_overlay_text_layout_second_line and playback_speed_set_inner come before
         * exo_content_frame although their values are larger; the declaration order of these
         * independent constants has no effect.
         */
        public static final int exo_overlay_text_layout_second_line = 2131363650;
        public static final int playback_speed_set_inner = 2131363651;
        /**
         * At 2131361853 this is the smallest value in Id, even though two larger ones are declared
         * above it.
         */
        public static final int exo_content_frame = 2131361853;
        public static final int exo_controller = 2131361855;
        public static final int exo_controller_placeholder = 2131361856;
        public static final int exo_controls_background = 2131361862;
        public static final int exo_crop = 2131361863;
        public static final int exo_debug_text_view = 2131361930;
        public static final int exo_duration = 2131361982;
        public static final int exo_fastforward = 2131362168;
        public static final int exo_new = 2131362566;
        public static final int exo_buffer_layout = 2131362653;
        public static final int exo_overlay = 2131362655;
        public static final int top_controller_layout = 2131362668;
        public static final int exo_overlay_top_play_pause_button = 2131362682;
        public static final int exo_overlay_text_container_layout = 2131362714;
        public static final int exo_overlay_text_container_layout_title_top_layout = 2131362715;
        public static final int exo_media_player_previous = 2131363065;
        public static final int exo_media_player_next = 2131363076;
        public static final int exo_media_player_rewind = 2131363077;
        public static final int exo_media_player_fastforward = 2131363078;
        public static final int tv_video_quality = 2131363382;
        public static final int tv_playback_speed = 2131363384;
        public static final int exo_media_shadow_view = 2131363602;
        public static final int exo_media_bufferview_view = 2131363603;
        public static final int exo_error_view_quick_fix = 2131363604;
        public static final int exo_error_view_title = 2131363609;
        public static final int exo_error_view_message = 2131363610;
    }

    public static final class Layout {
        private Layout() {}

        public static final int exo_media_more_controller_view = 2131427409;
    }

    /**
     * Inside ResourceIds, the simple name Integer refers to this holder, not java.lang.Integer.
     * Code written in this file that needs the wrapper type must spell out java.lang.Integer.
     */
    public static final class Integer {
        private Integer() {}

        /**
         * Values here lie from 2131558743 to 2131558757, with gaps; for example 2131558744 is
         * followed by 2131558751.
         */
        public static final int jet_media_can_full_screen = 2131558743;
        public static final int jet_media_can_screen_autorotate = 2131558744;
        public static final int jet_media_player_check_loading_notice_time = 2131558751;
        public static final int jet_media_landscape_control_view_animation_time = 2131558752;
        public static final int jet_media_player_replay_icon_delta_alpha_ration = 2131558756;
        public static final int jet_media_player_replay_text_time_interval = 2131558757;
    }

    public static final class Style {
        private Style() {}

        public static final int ExoMediaMoreTextStyle = 2131822021;
    }

    /**
     * Like Integer, this holder shadows java.lang.String for code inside ResourceIds, and its
     * fields are int values, not text.
     */
    public static final class String {
        private String() {}

        public static final int exo_media_str_more_finish_button = 2131886554;
        public static final int exo_media_str_subtitles_disable = 2131886555;
        public static final int exo_media_str_subtitles_off_original = 2131886557;
        public static final int exo_media_str_substitle_title = 2131886560;
        public static final int exo_ratio_fill = 2131886562;
        public static final int tv_playback_speed = 2131886992;
        public static final int tv_video_quality = 2131886993;
    }

    /**
     * Each index constant is named after its array, followed by either an Attr field name or a
     * number. Where a number is used, it equals that array entry in decimal. For example,
     * ControlBar_android_attr_16844082 is 0, and ControlBar[0] is 0x01010532, which is 16844082.
     */
    public static final class Styleable {
        private Styleable() {}

        /**
         * TextAppearance_android_attr_16843165 to TextAppearance_android_attr_16844051 take 0 to
         * 11, one value per entry of the twelve-entry TextAppearance; they are positions, not ids.
         */
        public static final int TextAppearance_android_attr_16843165 = 0;
        public static final int TextAppearance_android_attr_16843166 = 1;
        public static final int TextAppearance_android_attr_16843169 = 2;
        public static final int TextAppearance_android_attr_16843170 = 3;
        public static final int TextAppearance_android_attr_16843171 = 4;
        public static final int TextAppearance_android_attr_16843172 = 5;
        /**
         * Positions keep rising by one while the numbers in the names jump, from 16843172 at
         * position 5 to 16843265 at position 6. An index counts entries, not value steps.
         */
        public static final int TextAppearance_android_attr_16843265 = 6;
        public static final int TextAppearance_android_attr_16843275 = 7;
        public static final int TextAppearance_android_attr_16844048 = 8;
        public static final int TextAppearance_android_attr_16844049 = 9;
        public static final int TextAppearance_android_attr_16844050 = 10;
        public static final int TextAppearance_android_attr_16844051 = 11;
        /**
         * ResizableFrame_android_attr_16843173 to ResizableFrame_attr_2130969311 run 0 to 4,
         * matching the five entries of ResizableFrame.
         */
        public static final int ResizableFrame_android_attr_16843173 = 0;
        public static final int ResizableFrame_android_attr_16843551 = 1;
        public static final int ResizableFrame_android_attr_16844359 = 2;
        public static final int ResizableFrame_resize_mode = 3;
        /**
         * The name carries the raw value because no Attr constant holds 2130969311;
         * ResizableFrame[4] is that literal.
         */
        public static final int ResizableFrame_attr_2130969311 = 4;
        /**
         * OverlayTextView_buffering_text_font to OverlayTextView_attr_2130969201 run 0 to 6,
         * matching the seven entries of OverlayTextView.
         */
        public static final int OverlayTextView_buffering_text_font = 0;
        public static final int OverlayTextView_buffering_text_size = 1;
        public static final int OverlayTextView_current_time_text_font = 2;
        public static final int OverlayTextView_current_time_text_size = 3;
        public static final int OverlayTextView_title_text_font = 4;
        public static final int OverlayTextView_title_text_size = 5;
        /**
         * Position 6 holds 2130969201, which has no Attr constant. It lies between title_text_size
         * at 2130969200 and duration_text_font at 2130969202, so it keeps its number in the name.
         */
        public static final int OverlayTextView_attr_2130969201 = 6;
        /**
         * ControlBar_android_attr_16844082 to ControlBar_touch_area_extend run 0 to 9 across the
         * ten entries of ControlBar; ControlBar_drm_keyRequestParameters is 5, the position that
         * holds drm_keyRequestParameters's value 2130969193.
         */
        public static final int ControlBar_android_attr_16844082 = 0;
        /**
         * ControlBar[1] is 0x01010533, which is 16844083, one above position 0. Each hex entry
         * here converts to the number in its index name in the same way.
         */
        public static final int ControlBar_android_attr_16844083 = 1;
        public static final int ControlBar_android_attr_16844095 = 2;
        public static final int ControlBar_android_attr_16844143 = 3;
        public static final int ControlBar_android_attr_16844144 = 4;
        public static final int ControlBar_drm_keyRequestParameters = 5;
        public static final int ControlBar_duration_text_font = 6;
        public static final int ControlBar_duration_text_size = 7;
        public static final int ControlBar_error_message_text_font = 8;
        public static final int ControlBar_touch_area_extend = 9;
        /**
         * AlignedLayout_android_attr_16843173 and AlignedLayout_android_attr_16844052, 0 and 1,
         * cover the two entries of AlignedLayout.
         */
        public static final int AlignedLayout_android_attr_16843173 = 0;
        /**
         * ResizableFrame and AlignedLayout both begin with 0x010101a5, which is 16843173, yet each
         * array has its own index constant for that entry. Code must use the constant that belongs
         * to the array it reads, even though both here are 0.
         */
        public static final int AlignedLayout_android_attr_16844052 = 1;

        /**
         * Every array is in ascending numeric order, and inserting an entry shifts the position of
         * every later one, so the index constants above would need renumbering. Position 3 holds
         * resize_mode's value 2130968628.
         */
        public static final int[] ResizableFrame = {
            0x010101a5, 0x0101031f, 0x01010647,
            2130968628, 2130969311
        };
        /**
         * Positions 0 to 5 hold the values of buffering_text_font to title_text_size, 2130969195
         * to 2130969200.
         */
        public static final int[] OverlayTextView = {
            2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200,
            2130969201
        };
        /**
         * The hex entries come first because they are numerically smaller than the ids from
         * 2130969193 upward that follow them.
         */
        public static final int[] ControlBar = {
            0x01010532, 0x01010533, 0x0101053f,
            0x0101056f, 0x01010570, 2130969193,
            2130969202, 2130969203, 2130969204,
            2130970058
        };
        /**
         * Unlike the int constants, the arrays are not compile-time constants, so classes read
         * them at run time rather than copying them in. All twelve entries are hex, and none
         * repeats an Attr value. Position 0 is 0x0101019d, which is 16843165, and position 11 is
         * 0x01010513, which is 16844051, matching the first and last TextAppearance index names.
         */
        public static final int[] TextAppearance = {
            0x0101019d, 0x0101019e, 0x010101a1,
            0x010101a2, 0x010101a3, 0x010101a4,
            0x01010201, 0x0101020b, 0x01010510,
            0x01010511, 0x01010512, 0x01010513
        };
        /**
         * The second entry, 0x01010514, is 16844052, which matches
         * AlignedLayout_android_attr_16844052 at position 1. It is also one above TextAppearance's
         * last entry, 0x01010513.
         */
        public static final int[] AlignedLayout = {
            0x010101a5, 0x01010514
        };
    }
}

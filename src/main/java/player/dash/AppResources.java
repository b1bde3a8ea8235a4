/*
 * Holds integer identifiers for resources and attributes, grouped by resource kind into nested
 * holder classes, plus Styleable int arrays with index constants that name positions inside those
 * arrays. There is no logic here, and each nested class is a final holder with a private
 * constructor, so its members are only read as constants. Every Attr value reappears as an entry
 * in at least one Styleable array, and each Styleable index is the position of such an entry.
 * Changing an attribute therefore means keeping the Attr value, the array entry and every matching
 * index constant in step.
 */
package player.dash;

/**
 * Resource identifiers and styleable attribute indices.
 */
public final class AppResources {
  /**
   * AppResources is never instantiated and serves only as an enclosing namespace; every nested
   * holder below closes itself the same way with its own private constructor.
   */
  private AppResources() {}

  /**
   * Attribute ids, each copied verbatim into one or more Styleable arrays. For example,
   * use_artwork's value is the first entry of PlayerView, ControllerView and MediaPlayerView,
   * which is why all three *_use_artwork indices are 0. The arrays hold literals, not references
   * to these fields, so editing a value here leaves the arrays holding the old id.
   */
  public static final class Attr {
    public static final int use_artwork = 2130968618;

    public static final int use_controller = 2130968619;

    /**
     * Appears only in ResizableFrame, as its fourth entry after three smaller number-suffixed ids,
     * which matches ResizableFrame_resize_mode = 3.
     */
    public static final int resize_mode = 2130968628;

    /**
     * Appears only in MediaPlayerView, at index 2. Because it sits before player_layout_id there,
     * every later MediaPlayerView index is one higher than the same attribute's index in
     * PlayerView or ControllerView.
     */
    public static final int shutter_background_color = 2130968652;

    /**
     * Appears at index 2 in PlayerView and ControllerView but at index 3 in MediaPlayerView, so an
     * index read against the wrong array lands on a different attribute.
     */
    public static final int player_layout_id = 2130968691;

    public static final int surface_type = 2130968730;

    /**
     * Present in ControllerView at index 4 and in MediaPlayerView at index 6, but absent from
     * PlayerView, so PlayerView indices after surface_type move straight on to rewind_drawable.
     */
    public static final int drm_forceDefaultLicenseUrl = 2130968991;

    public static final int drm_multiSession = 2130969034;

    public static final int drm_scheme = 2130969146;

    /**
     * This id is listed in ControlBar, at index 5, and in no other array, although the other drm_
     * attributes belong to ControllerView and MediaPlayerView.
     */
    public static final int drm_keyRequestParameters = 2130969193;

    /**
     * The six ids from buffering_text_font through title_text_size are consecutive values and fill
     * OverlayTextView positions 0 to 5 in the same order. Position 6 holds the next value,
     * 2130969201, which has no Attr constant.
     */
    public static final int buffering_text_font = 2130969195;

    public static final int buffering_text_size = 2130969196;

    public static final int current_time_text_font = 2130969197;

    public static final int current_time_text_size = 2130969198;

    public static final int title_text_font = 2130969199;

    public static final int title_text_size = 2130969200;

    /**
     * duration_text_font, duration_text_size and error_message_text_font fill ControlBar positions
     * 6, 7 and 8, after the five number-suffixed entries and drm_keyRequestParameters.
     */
    public static final int duration_text_font = 2130969202;

    public static final int duration_text_size = 2130969203;

    public static final int error_message_text_font = 2130969204;

    /**
     * The size attribute is read through MediaPlayerView (index 10), while error_message_text_font
     * is read through ControlBar (index 8), so the font and size of the same message are resolved
     * from different arrays.
     */
    public static final int error_message_text_size = 2130969227;

    public static final int error_title_text_font = 2130969228;

    public static final int error_title_text_size = 2130969307;

    public static final int rewind_drawable = 2130969660;

    public static final int fastforward_drawable = 2130969661;

    public static final int pause_drawable = 2130969664;

    public static final int play_drawable = 2130969710;

    /**
     * Shared by AnimatedLayout, where it is the only entry (index 0), and MediaPlayerView, where
     * it is index 17.
     */
    public static final int animation_enabled = 2130969711;

    public static final int player_layout_id_resource = 2130969715;

    public static final int default_artwork = 2130969745;

    public static final int show_timeout = 2130969746;

    public static final int rewind_increment = 2130969747;

    public static final int fastforward_increment = 2130969748;

    public static final int repeat_toggle_modes = 2130969749;

    /**
     * Only MediaPlayerView lists this attribute, at index 24.
     */
    public static final int show_shuffle_button = 2130969789;

    public static final int quality_drawable = 2130969790;

    public static final int control_drawable_tint_color = 2130969791;

    /**
     * Only MediaPlayerView lists the selected tint (index 27); the plain
     * control_drawable_tint_color is in both ControllerView (16) and MediaPlayerView (26).
     */
    public static final int control_drawable_selected_tint_color = 2130969793;

    /**
     * Listed only by MediaPlayerView, at index 28, between the two tint colors and
     * shutter_view_id.
     */
    public static final int use_instream_dispatcher = 2130969862;

    public static final int shutter_view_id = 2130970000;

    /**
     * Its index differs in each of the three arrays that list it: 11 in PlayerView, 18 in
     * ControllerView and 30 in MediaPlayerView.
     */
    public static final int priority = 2130970035;

    /**
     * The last entry of ControlBar, index 9; it is the largest value in that array, which keeps
     * the array ascending.
     */
    public static final int touch_area_extend = 2130970058;

    /**
     * The final entry of PlayerView (12) and ControllerView (19), and index 31 of MediaPlayerView,
     * where two more ids follow.
     */
    public static final int timebar_extend = 2130970059;

    public static final int scrub_enabled = 2130970064;

    /**
     * With scrub_enabled, this fills the last two MediaPlayerView positions, 32 and 33, giving
     * that array its 34 entries.
     */
    public static final int live_view_id = 2130970065;

    private Attr() {}
  }

  /**
   * Ids of boolean resources. None of these values appears in any Styleable array, so changing one
   * shifts no attribute index.
   */
  public static final class Bool {
    public static final int default_rewind_button_enabled = 2131100227;

    public static final int default_fastforward_button_enabled = 2131100228;

    public static final int exo_media_more_controller_landscape = 2131100922;

    public static final int exo_media_more_controller_portrait = 2131100923;

    public static final int exo_media_more_controller_vod = 2131100924;

    public static final int exo_media_more_header = 2131100945;

    public static final int nelo_background_worker_avoid_anr = 2131100950;

    public static final int nelo_crash_anr_latency_tracker_enabled = 2131100951;

    public static final int nelo_disable_exception_hook = 2131100952;

    private Bool() {}
  }

  /**
   * Ids of dimension resources. They are separate from the Attr ids and appear in no Styleable
   * array.
   */
  public static final class Dimension {
    public static final int exo_media_audio_track_width = 2131165350;

    public static final int exo_media_controller_timebar_height = 2131165351;

    public static final int exo_media_spinner_buttons_min_height = 2131165352;

    public static final int exo_media_spinner_dropdown_min_width = 2131165353;

    public static final int exo_media_subtitle_baseline = 2131165354;

    public static final int exo_media_subtitle_width = 2131165355;

    public static final int exo_media_text_and_icon_button_padding = 2131165356;

    public static final int playback_speed_set_inner_bottom_margin = 2131165534;

    public static final int playback_speed_set_outer_bottom_margin = 2131165535;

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

    private Dimension() {}
  }

  /**
   * Ids of drawable resources. The first twenty-six constants are named after their own values,
   * and the named icons follow in ascending order.
   */
  public static final class Drawable {
    public static final int drawable_2131231103 = 2131231103;

    public static final int drawable_2131231104 = 2131231104;

    public static final int drawable_2131231105 = 2131231105;

    public static final int drawable_2131231106 = 2131231106;

    public static final int drawable_2131231107 = 2131231107;

    public static final int drawable_2131231108 = 2131231108;

    public static final int drawable_2131231109 = 2131231109;

    public static final int drawable_2131231110 = 2131231110;

    public static final int drawable_2131231111 = 2131231111;

    public static final int drawable_2131231112 = 2131231112;

    public static final int drawable_2131231113 = 2131231113;

    public static final int drawable_2131231114 = 2131231114;

    public static final int drawable_2131231115 = 2131231115;

    public static final int drawable_2131231116 = 2131231116;

    public static final int drawable_2131231117 = 2131231117;

    public static final int drawable_2131231118 = 2131231118;

    public static final int drawable_2131231119 = 2131231119;

    public static final int drawable_2131231120 = 2131231120;

    public static final int drawable_2131231121 = 2131231121;

    public static final int drawable_2131231122 = 2131231122;

    public static final int drawable_2131231123 = 2131231123;

    public static final int drawable_2131231127 = 2131231127;

    public static final int drawable_2131231128 = 2131231128;

    public static final int drawable_2131231129 = 2131231129;

    public static final int drawable_2131231130 = 2131231130;

    public static final int drawable_2131231131 = 2131231131;

    public static final int exo_ic_quality_auto = 2131231132;

    public static final int exo_ic_quality_manual = 2131231133;

    public static final int exo_ic_quality_setting = 2131231134;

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

    private Drawable() {}
  }

  /**
   * View ids. Some names also exist in other holders with different values; for example
   * Id.tv_playback_speed is 2131363384 while String.tv_playback_speed is 2131886992. The enclosing
   * class, not the bare name, decides which resource is meant.
   */
  public static final class Id {
    public static final int exo_artwork = 2131361842;

    public static final int exo_content_frame = 2131361853;

    public static final int exo_controller = 2131361855;

    public static final int exo_controller_placeholder = 2131361856;

    public static final int exo_controls_background = 2131361862;

    public static final int exo_crop = 2131361863;

    public static final int exo_custom_controller_layout = 2131361916;

    public static final int exo_debug_text_view = 2131361930;

    public static final int exo_duration = 2131361982;

    public static final int exo_error_message = 2131362040;

    public static final int exo_fastforward = 2131362168;

    public static final int exo_icon = 2131362411;

    public static final int exo_info1 = 2131362477;

    public static final int exo_info2 = 2131362478;

    public static final int exo_media_audio_track_linearlayout = 2131362479;

    public static final int exo_media_audio_track_list_title = 2131362480;

    public static final int exo_media_more_controller_finish_layout = 2131362481;

    public static final int exo_media_more_controller_listview1 = 2131362482;

    public static final int exo_media_more_controller_listview2 = 2131362483;

    public static final int exo_media_more_controller_listview3 = 2131362484;

    public static final int exo_media_more_controller_progressbar1 = 2131362485;

    public static final int exo_media_more_controller_progressbar2 = 2131362486;

    public static final int exo_media_more_controller_progressbar3 = 2131362487;

    public static final int exo_media_more_controller_scrollview1 = 2131362488;

    public static final int exo_media_more_controller_scrollview2 = 2131362489;

    public static final int exo_media_more_controller_scrollview3 = 2131362490;

    public static final int exo_media_more_controller_subtitle_linearlayout = 2131362491;

    public static final int exo_media_more_controller_subtitle_list_title = 2131362492;

    public static final int exo_media_more_finish_button = 2131362493;

    public static final int exo_media_only_audio_track_iconview = 2131362494;

    public static final int exo_media_player_start_play_icon = 2131362495;

    public static final int exo_play = 2131362496;

    public static final int exo_position = 2131362497;

    public static final int exo_prev = 2131362498;

    public static final int exo_progress = 2131362499;

    public static final int exo_repeat_toggle = 2131362500;

    public static final int exo_rew = 2131362533;

    public static final int exo_shuffle = 2131362546;

    public static final int exo_subtitles = 2131362554;

    public static final int exo_mid_control_layout = 2131362555;

    public static final int exo_new = 2131362566;

    public static final int exo_buffer_layout = 2131362653;

    public static final int exo_overlay = 2131362655;

    public static final int top_controller_layout = 2131362668;

    public static final int exo_overlay_top_play_pause_button = 2131362682;

    public static final int exo_overlay_text_container_layout = 2131362714;

    public static final int exo_overlay_text_container_layout_title_top_layout = 2131362715;

    public static final int exo_overlay_time_control_text_layout = 2131362779;

    public static final int exo_media_player_view_controller_previous_clickview = 2131362967;

    public static final int exo_media_player_view_controller_next_clickview = 2131363063;

    public static final int exo_media_player_previous = 2131363065;

    public static final int exo_media_player_next = 2131363076;

    public static final int exo_media_player_rewind = 2131363077;

    public static final int exo_media_player_fastforward = 2131363078;

    public static final int tv_video_quality = 2131363382;

    public static final int tv_playback_speed = 2131363384;

    public static final int exo_core_frame = 2131363530;

    public static final int exo_size_frame = 2131363552;

    public static final int exo_initialize_view = 2131363578;

    public static final int exo_media_shadow_view = 2131363602;

    public static final int exo_media_bufferview_view = 2131363603;

    public static final int exo_error_view_quick_fix = 2131363604;

    public static final int exo_error_view_title = 2131363609;

    public static final int exo_error_view_message = 2131363610;

    public static final int exo_overlay_text_layout = 2131363642;

    public static final int exo_overlay_text_layout_second_line = 2131363650;

    public static final int playback_speed_set_inner = 2131363651;

    public static final int playback_speed_set_outer = 2131363815;

    public static final int exo_media_player_view_controller_toggle_background_view = 2131363831;

    private Id() {}
  }

  /**
   * Ids of layout resources. Only two are defined, and neither appears in any Styleable array.
   */
  public static final class Layout {
    public static final int exo_media_more_audio_track_list_view_item = 2131427333;

    public static final int exo_media_more_controller_view = 2131427409;

    private Layout() {}
  }

  /**
   * Ids of integer resources. Because this nested class is named Integer, the simple name Integer
   * anywhere inside AppResources resolves to it rather than to java.lang.Integer, so code added
   * here that needs the boxed type must write java.lang.Integer.
   */
  public static final class Integer {
    public static final int exo_media_more_controller_max_text_length_list = 2131558493;

    public static final int exo_media_more_controller_size_list = 2131558494;

    public static final int exo_media_more_controller_size_title = 2131558495;

    public static final int exo_media_subtitle_text_size_default = 2131558496;

    public static final int exo_media_subtitle_text_size_length = 2131558497;

    public static final int exo_media_subtitle_text_size_max = 2131558498;

    public static final int jet_media_can_full_screen = 2131558743;

    public static final int jet_media_can_screen_autorotate = 2131558744;

    public static final int jet_media_player_play_pause_icon_time_interval = 2131558745;

    public static final int jet_media_player_play_pause_icon_delta_alpha = 2131558746;

    public static final int jet_media_player_play_pause_icon_delta_alpha_speed_unit = 2131558747;

    public static final int jet_media_player_play_pause_icon_delta_alpha_ration = 2131558748;

    public static final int jet_media_player_bright_control_anim = 2131558749;

    public static final int jet_media_player_text_display_quick_close_time = 2131558750;

    public static final int jet_media_player_check_loading_notice_time = 2131558751;

    public static final int jet_media_landscape_control_view_animation_time = 2131558752;

    public static final int jet_media_portrait_control_view_animation_time = 2131558753;

    public static final int jet_media_leanback_control_view_animation_time = 2131558754;

    public static final int jet_media_player_replay_icon_time_interval = 2131558755;

    public static final int jet_media_player_replay_icon_delta_alpha_ration = 2131558756;

    public static final int jet_media_player_replay_text_time_interval = 2131558757;

    private Integer() {}
  }

  /**
   * Ids of style resources, in ascending order. They are unrelated to the Styleable arrays below,
   * despite the similar name.
   */
  public static final class Style {
    public static final int PlayerTheme = 2131820614;

    public static final int ExoMediaBottomControllerStyle = 2131821054;

    public static final int ExoMediaTopControllerStyle = 2131821055;

    public static final int ExoMediaCenterControllerStyle = 2131821056;

    public static final int ExoMediaEndTimeControllerStyle = 2131821057;

    public static final int TimeBarSubtitleStyle = 2131821058;

    public static final int TrackStatStyle = 2131821059;

    public static final int TrackStatStyle_Image = 2131821060;

    public static final int ExoMediaControllerButtonStyle = 2131821061;

    public static final int ExoMediaControllerImageButtonStyle = 2131821062;

    public static final int ExoMediaControllerSpinnerButtonStyle = 2131821063;

    public static final int ExoMediaControllerSpinnerTextOverlayStyle = 2131821064;

    public static final int ExoMediaControllerSpinnerTextStyle = 2131821065;

    public static final int ExoMediaEastControllerSpinnerButtonStyle = 2131821066;

    public static final int ExoMediaEastControllerSpinnerTextOverlayStyle = 2131821067;

    public static final int ExoMediaEastControllerSpinnerTextStyle = 2131821068;

    public static final int ExoMediaProgressBarControllerStyle = 2131821069;

    public static final int ExoMediaControllerNoInfinityProgressBarStyle = 2131821070;

    public static final int ExoMediaControllerTimeBarStyle = 2131821071;

    public static final int ExoMediaMoreButtonTextStyle = 2131821072;

    public static final int ExoMediaMoreFinishButtonStyle = 2131821073;

    public static final int PlayerControllerButtonBase = 2131821077;

    public static final int PlayerControllerButton = 2131821078;

    public static final int BackButton = 2131821079;

    public static final int RewindButton = 2131821080;

    public static final int FastForwardButton = 2131821081;

    public static final int FullScreenButton = 2131821082;

    public static final int SettingButton = 2131821083;

    public static final int AutoRepeatButton = 2131821084;

    public static final int ReplayButton = 2131821085;

    public static final int ReloadButton = 2131821086;

    public static final int ReloadText = 2131821087;

    public static final int ErrorText = 2131821088;

    public static final int QuickReloadText = 2131821089;

    public static final int AudioPlayerLayout = 2131821090;

    public static final int AudioControllerButtonBase = 2131821091;

    public static final int AudioButton = 2131821092;

    public static final int AudioControllerImageButtonStyle = 2131821093;

    public static final int ExoMediaMoreTextStyle = 2131822021;

    private Style() {}
  }

  /**
   * Ids of string resources. Like Integer, this class hides java.lang.String within AppResources,
   * so a field or method added here that needs text must spell out java.lang.String.
   * tv_playback_speed and tv_video_quality share names with Id constants but hold different
   * values.
   */
  public static final class String {
    public static final int exo_controls_settings_description = 2131886372;

    public static final int exo_media_str_ad_alert = 2131886373;

    public static final int exo_media_str_audio_other = 2131886374;

    public static final int exo_media_str_audio_title = 2131886375;

    public static final int exo_media_str_back = 2131886376;

    public static final int exo_media_str_bookmark = 2131886377;

    public static final int exo_media_str_control_lock = 2131886378;

    public static final int exo_media_str_control_unlock = 2131886379;

    public static final int exo_media_str_cur_play_time = 2131886380;

    public static final int exo_media_str_more_finish_button = 2131886554;

    public static final int exo_media_str_subtitles_disable = 2131886555;

    public static final int exo_media_str_subtitles_off = 2131886556;

    public static final int exo_media_str_subtitles_off_original = 2131886557;

    public static final int exo_media_str_subtitles_other = 2131886558;

    public static final int exo_media_str_subtitles_title = 2131886559;

    public static final int exo_media_str_substitle_title = 2131886560;

    public static final int exo_ratio_fit = 2131886561;

    public static final int exo_ratio_fill = 2131886562;

    public static final int exo_ratio_original = 2131886563;

    public static final int tv_playback_speed = 2131886992;

    public static final int tv_video_quality = 2131886993;

    private String() {}
  }

  /**
   * Attribute arrays plus index constants. A constant named Array_attr holds that attribute's
   * position in Array, and a TypedArray from obtainStyledAttributes with that array is indexed by
   * the same positions. The constants are interleaved across arrays in no grouped order, so find
   * an index by its prefix. Each array lists its ids in ascending order. Adding an id anywhere but
   * the end shifts every later position, so all of that array's later indices must be renumbered
   * with it.
   */
  public static final class Styleable {
    /**
     * Position of 2130969198 (Attr.current_time_text_size) in OverlayTextView; OverlayTextView
     * indices 0 to 2 appear further down, near the end of the constants.
     */
    public static final int OverlayTextView_current_time_text_size = 3;

    public static final int OverlayTextView_title_text_font = 4;

    /**
     * use_artwork is index 0 in every array that lists it: MediaPlayerView, ControllerView and
     * PlayerView.
     */
    public static final int MediaPlayerView_use_artwork = 0;

    public static final int OverlayTextView_title_text_size = 5;

    public static final int MediaPlayerView_use_controller = 1;

    public static final int OverlayTextView_attr_2130969201 = 6;

    public static final int MediaPlayerView_shutter_background_color = 2;

    public static final int MediaPlayerView_player_layout_id = 3;

    /**
     * ControlBar indices 0 to 4 name its five number-suffixed entries. Their ids are smaller than
     * every Attr value, so they come first in the ascending array.
     */
    public static final int ControlBar_android_attr_16844082 = 0;

    public static final int MediaPlayerView_surface_type = 4;

    public static final int ControlBar_android_attr_16844083 = 1;

    /**
     * Points at 2130968990, an id with no Attr constant, so the index name carries the value
     * instead of an attribute name; MediaPlayerView_attr_2130969042 (8) follows the same rule.
     */
    public static final int MediaPlayerView_attr_2130968990 = 5;

    public static final int ControlBar_android_attr_16844095 = 2;

    public static final int MediaPlayerView_drm_forceDefaultLicenseUrl = 6;

    public static final int ControlBar_android_attr_16844143 = 3;

    public static final int MediaPlayerView_drm_multiSession = 7;

    public static final int ControlBar_android_attr_16844144 = 4;

    public static final int MediaPlayerView_attr_2130969042 = 8;

    /**
     * Index 5 of ControlBar is 2130969193, the same value as Attr.drm_keyRequestParameters, the
     * first app attribute after the five number-suffixed entries.
     */
    public static final int ControlBar_drm_keyRequestParameters = 5;

    public static final int MediaPlayerView_drm_scheme = 9;

    public static final int ControlBar_duration_text_font = 6;

    public static final int MediaPlayerView_error_message_text_size = 10;

    public static final int ControlBar_duration_text_size = 7;

    public static final int MediaPlayerView_error_title_text_font = 11;

    public static final int ControlBar_error_message_text_font = 8;

    public static final int MediaPlayerView_error_title_text_size = 12;

    public static final int ControlBar_touch_area_extend = 9;

    public static final int MediaPlayerView_rewind_drawable = 13;

    public static final int MediaPlayerView_fastforward_drawable = 14;

    /**
     * TextAppearance indices 0 to 11 follow the twelve entries of TextAppearance in order. None of
     * those ids has an Attr constant, so every name is number-suffixed.
     */
    public static final int TextAppearance_android_attr_16843165 = 0;

    public static final int MediaPlayerView_pause_drawable = 15;

    public static final int TextAppearance_android_attr_16843166 = 1;

    public static final int MediaPlayerView_play_drawable = 16;

    public static final int TextAppearance_android_attr_16843169 = 2;

    public static final int MediaPlayerView_animation_enabled = 17;

    public static final int TextAppearance_android_attr_16843170 = 3;

    public static final int MediaPlayerView_player_layout_id_resource = 18;

    public static final int TextAppearance_android_attr_16843171 = 4;

    public static final int MediaPlayerView_default_artwork = 19;

    public static final int TextAppearance_android_attr_16843172 = 5;

    public static final int MediaPlayerView_show_timeout = 20;

    public static final int TextAppearance_android_attr_16843265 = 6;

    public static final int MediaPlayerView_rewind_increment = 21;

    public static final int TextAppearance_android_attr_16843275 = 7;

    public static final int MediaPlayerView_fastforward_increment = 22;

    public static final int TextAppearance_android_attr_16844048 = 8;

    public static final int MediaPlayerView_repeat_toggle_modes = 23;

    public static final int TextAppearance_android_attr_16844049 = 9;

    public static final int MediaPlayerView_show_shuffle_button = 24;

    public static final int TextAppearance_android_attr_16844050 = 10;

    public static final int MediaPlayerView_quality_drawable = 25;

    /**
     * The only index into AnimatedLayout; it reads the same attribute value as
     * MediaPlayerView_animation_enabled (17).
     */
    public static final int AnimatedLayout_animation_enabled = 0;

    public static final int TextAppearance_android_attr_16844051 = 11;

    public static final int MediaPlayerView_control_drawable_tint_color = 26;

    public static final int MediaPlayerView_control_drawable_selected_tint_color = 27;

    /**
     * ResizableFrame and AlignedLayout both begin with 16843173, so both indices for it are 0, but
     * each may be used only with its own array.
     */
    public static final int ResizableFrame_android_attr_16843173 = 0;

    public static final int AlignedLayout_android_attr_16843173 = 0;

    public static final int MediaPlayerView_use_instream_dispatcher = 28;

    public static final int ResizableFrame_android_attr_16843551 = 1;

    public static final int AlignedLayout_android_attr_16844052 = 1;

    public static final int MediaPlayerView_shutter_view_id = 29;

    public static final int ResizableFrame_android_attr_16844359 = 2;

    public static final int MediaPlayerView_priority = 30;

    /**
     * resize_mode comes after three smaller ids in ResizableFrame, and 2130969311 (index 4) closes
     * the array.
     */
    public static final int ResizableFrame_resize_mode = 3;

    /**
     * ControllerView indices run 0 to 19 and are interleaved with the MediaPlayerView and
     * PlayerView constants. Read each against ControllerView only: its drm attributes push
     * rewind_drawable to 6, against 4 in PlayerView and 13 in MediaPlayerView.
     */
    public static final int ControllerView_use_artwork = 0;

    public static final int MediaPlayerView_timebar_extend = 31;

    public static final int ResizableFrame_attr_2130969311 = 4;

    public static final int ControllerView_use_controller = 1;

    public static final int MediaPlayerView_scrub_enabled = 32;

    public static final int ControllerView_player_layout_id = 2;

    public static final int MediaPlayerView_live_view_id = 33;

    /**
     * PlayerView indices run 0 to 12 and match the array's thirteen entries in order; it has no
     * drm, play or tint attributes, so its numbers stay lower than the same names in
     * ControllerView.
     */
    public static final int PlayerView_use_artwork = 0;

    public static final int ControllerView_surface_type = 3;

    public static final int PlayerView_use_controller = 1;

    public static final int ControllerView_drm_forceDefaultLicenseUrl = 4;

    public static final int PlayerView_player_layout_id = 2;

    public static final int ControllerView_drm_scheme = 5;

    public static final int PlayerView_surface_type = 3;

    public static final int ControllerView_rewind_drawable = 6;

    public static final int PlayerView_rewind_drawable = 4;

    public static final int ControllerView_fastforward_drawable = 7;

    public static final int PlayerView_fastforward_drawable = 5;

    public static final int ControllerView_play_drawable = 8;

    public static final int PlayerView_default_artwork = 6;

    public static final int ControllerView_player_layout_id_resource = 9;

    public static final int PlayerView_show_timeout = 7;

    public static final int ControllerView_default_artwork = 10;

    public static final int PlayerView_rewind_increment = 8;

    public static final int ControllerView_show_timeout = 11;

    public static final int PlayerView_fastforward_increment = 9;

    public static final int ControllerView_rewind_increment = 12;

    public static final int PlayerView_repeat_toggle_modes = 10;

    public static final int ControllerView_fastforward_increment = 13;

    public static final int PlayerView_priority = 11;

    public static final int ControllerView_repeat_toggle_modes = 14;

    public static final int PlayerView_timebar_extend = 12;

    public static final int ControllerView_quality_drawable = 15;

    public static final int ControllerView_control_drawable_tint_color = 16;

    /**
     * The last three OverlayTextView indices (0 to 2) sit here, far from indices 3 to 6 at the top
     * of the class; together they cover all seven entries.
     */
    public static final int OverlayTextView_buffering_text_font = 0;

    public static final int ControllerView_shutter_view_id = 17;

    public static final int OverlayTextView_buffering_text_size = 1;

    public static final int ControllerView_priority = 18;

    public static final int OverlayTextView_current_time_text_font = 2;

    public static final int ControllerView_timebar_extend = 19;

    /**
     * One entry, equal to Attr.animation_enabled, read through AnimatedLayout_animation_enabled =
     * 0.
     */
    public static final int[] AnimatedLayout = new int[] {
      2130969711
    };

    /**
     * Five entries: three number-suffixed ids, Attr.resize_mode at 3, and 2130969311 at 4. The
     * order matches ResizableFrame indices 0 to 4.
     */
    public static final int[] ResizableFrame = new int[] {
      16843173,
      16843551,
      16844359,
      2130968628,
      2130969311
    };

    /**
     * Thirteen entries matching PlayerView indices 0 to 12; for example position 7 is 2130969746,
     * Attr.show_timeout, which PlayerView_show_timeout = 7 names.
     */
    public static final int[] PlayerView = new int[] {
      2130968618,
      2130968619,
      2130968691,
      2130968730,
      2130969660,
      2130969661,
      2130969745,
      2130969746,
      2130969747,
      2130969748,
      2130969749,
      2130970035,
      2130970059
    };

    /**
     * Seven consecutive ids, 2130969195 to 2130969201, at positions 0 to 6. The first six equal
     * the buffering, current-time and title font and size attributes.
     */
    public static final int[] OverlayTextView = new int[] {
      2130969195,
      2130969196,
      2130969197,
      2130969198,
      2130969199,
      2130969200,
      2130969201
    };

    /**
     * Ten entries: five number-suffixed ids at 0 to 4, then drm_keyRequestParameters,
     * duration_text_font, duration_text_size, error_message_text_font and touch_area_extend at 5
     * to 9.
     */
    public static final int[] ControlBar = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969193,
      2130969202,
      2130969203,
      2130969204,
      2130970058
    };

    /**
     * Twelve number-suffixed ids whose positions 0 to 11 match the TextAppearance index constants
     * one to one.
     */
    public static final int[] TextAppearance = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };

    /**
     * Two entries; 16843173 at 0 is also ResizableFrame's first entry, and 16844052 at 1 is used
     * only here.
     */
    public static final int[] AlignedLayout = new int[] {
      16843173,
      16844052
    };

    /**
     * Twenty entries, ControllerView indices 0 to 19. For example, position 15 is 2130969790
     * (Attr.quality_drawable), named by ControllerView_quality_drawable = 15.
     */
    public static final int[] ControllerView = new int[] {
      2130968618,
      2130968619,
      2130968691,
      2130968730,
      2130968991,
      2130969146,
      2130969660,
      2130969661,
      2130969710,
      2130969715,
      2130969745,
      2130969746,
      2130969747,
      2130969748,
      2130969749,
      2130969790,
      2130969791,
      2130970000,
      2130970035,
      2130970059
    };

    /**
     * The largest array, with 34 entries at MediaPlayerView indices 0 to 33. It contains every
     * PlayerView entry but at different positions; for example, show_timeout is 20 here and 7 in
     * PlayerView.
     */
    public static final int[] MediaPlayerView = new int[] {
      2130968618,
      2130968619,
      2130968652,
      2130968691,
      2130968730,
      2130968990,
      2130968991,
      2130969034,
      2130969042,
      2130969146,
      2130969227,
      2130969228,
      2130969307,
      2130969660,
      2130969661,
      2130969664,
      2130969710,
      2130969711,
      2130969715,
      2130969745,
      2130969746,
      2130969747,
      2130969748,
      2130969749,
      2130969789,
      2130969790,
      2130969791,
      2130969793,
      2130969862,
      2130970000,
      2130970035,
      2130970059,
      2130970064,
      2130970065
    };

    /**
     * Not instantiable; its members are reached only as static constants.
     */
    private Styleable() {}
  }
}

/*
 * Gathers the SDK's resource ids into static nested holders, one per resource kind: colors,
 * drawables, view ids, layouts, strings, styles and styleable attributes. Each field is public
 * static final and points at the resource of the same name with a nid_ prefix (Nid_ for styles),
 * e.g. idText at nid_id_text and checkbox_label_checked at Nid_CheckboxLabelChecked. A resource
 * can be renamed by changing only the right-hand side, while the field names that callers use stay
 * put.
 */
package com.navercorp.nid.login;

/**
 * The resources of the sign-in screens by role, grouped by resource type. The screens name them
 * through these holders only, so a host app can see in one place what the SDK draws with.
 */
public final class LoginResourceIds {

    /**
     * No instances: the class only namespaces the holders below.
     */
    private LoginResourceIds() {
    }

    /**
     * Colors of a simple id list row: the check mark, the delete mark, the icon, and the row text
     * in its normal and its selected state.
     */
    public static final class ColorRes {
        public static final int simple_id_check_color = R.color.nid_simple_id_check_color;
        public static final int simple_id_delete_color = R.color.nid_simple_id_delete_color;
        public static final int simple_id_icon_color = R.color.nid_simple_id_icon_color;
        public static final int simple_id_text_normal = R.color.nid_simple_id_text_normal;
        public static final int simple_id_text_selected = R.color.nid_simple_id_text_selected;
    }

    /**
     * Back and forward each come as an enabled and a disabled image, so replacing one image of a
     * pair without the other leaves the two states mismatched. The three ic_simple_id images share
     * the simple_id naming of the ColorRes entries.
     */
    public static final class DrawableRes {
        public static final int backButtonDisabled = R.drawable.nid_back_button_disabled;
        public static final int backButtonEnabled = R.drawable.nid_back_button_enabled;
        public static final int forwardButtonDisabled = R.drawable.nid_forward_button_disabled;
        public static final int forwardButtonEnabled = R.drawable.nid_forward_button_enabled;
        public static final int ic_simple_id = R.drawable.nid_ic_simple_id;
        public static final int ic_simple_id_check = R.drawable.nid_ic_simple_id_check;
        public static final int ic_simple_id_delete = R.drawable.nid_ic_simple_id_delete;
    }

    /**
     * View ids the screens look up in their layouts. The names mix camelCase and snake_case and
     * are kept as written, since a rename reaches every screen that uses them.
     */
    public static final class IdRes {
        public static final int addIdButton = R.id.nid_add_id_button;
        public static final int all_accounts_check_box = R.id.nid_all_accounts_check_box;
        public static final int checkbox = R.id.nid_checkbox;
        public static final int checkbox_label = R.id.nid_checkbox_label;
        public static final int checkbox_row = R.id.nid_checkbox_row;
        public static final int copyrightView = R.id.nid_copyright_view;
        public static final int copyright_links = R.id.nid_copyright_links;
        public static final int copyright_policy = R.id.nid_copyright_policy;
        public static final int copyright_terms = R.id.nid_copyright_terms;
        public static final int descriptionView = R.id.nid_description_view;
        public static final int edit_clear = R.id.nid_edit_clear;
        public static final int edit_text = R.id.nid_edit_text;
        public static final int expireProgress = R.id.nid_expire_progress;
        /**
         * find_id, find_password and sign_up line up by name with the *_text, *_url and
         * *_description strings in Messages.
         */
        public static final int find_id = R.id.nid_find_id;
        public static final int find_password = R.id.nid_find_password;
        public static final int found_and_join_line = R.id.nid_found_and_join_line;
        public static final int helpLayout = R.id.nid_help_layout;
        public static final int idText = R.id.nid_id_text;
        public static final int idpLayoutContainer = R.id.nid_idp_layout_container;
        /**
         * The inAppBrowser* ids belong by name to the inAppBrowserActivity layout and its back,
         * forward, close and open-external controls.
         */
        public static final int inAppBrowserBack = R.id.nid_in_app_browser_back;
        public static final int inAppBrowserClose = R.id.nid_in_app_browser_close;
        public static final int inAppBrowserContainer = R.id.nid_in_app_browser_container;
        public static final int inAppBrowserForward = R.id.nid_in_app_browser_forward;
        public static final int inAppBrowserOpenExternal = R.id.nid_in_app_browser_open_external;
        public static final int inAppBrowserToolbar = R.id.nid_in_app_browser_toolbar;
        public static final int inAppBrowserWebView = R.id.nid_in_app_browser_web_view;
        public static final int koreanOnlyLayout = R.id.nid_korean_only_layout;
        /**
         * logout_button and logout_message belong by name to the logout_dialog layout, whose text
         * can come from logout_message_format.
         */
        public static final int logout_button = R.id.nid_logout_button;
        public static final int logout_message = R.id.nid_logout_message;
        public static final int myInfoIdList = R.id.nid_my_info_id_list;
        public static final int noticeText = R.id.nid_notice_text;
        public static final int numberFirstHalf = R.id.nid_number_first_half;
        public static final int numberSecondHalf = R.id.nid_number_second_half;
        public static final int oneTimeNumberButton = R.id.nid_one_time_number_button;
        public static final int remainSeconds = R.id.nid_remain_seconds;
        public static final int scrollView = R.id.nid_scroll_view;
        /**
         * shared_id_check_box and all_accounts_check_box sit beside all_accounts_logout_label and
         * shared_id_logout_label_format in Messages.
         */
        public static final int shared_id_check_box = R.id.nid_shared_id_check_box;
        public static final int signOutButton = R.id.nid_sign_out_button;
        public static final int sign_up = R.id.nid_sign_up;
        public static final int simpleIdAddButton = R.id.nid_simple_id_add_button;
        public static final int simpleIdDescription = R.id.nid_simple_id_description;
        public static final int simpleIdList = R.id.nid_simple_id_list;
        public static final int simpleIdListView = R.id.nid_simple_id_list_view;
        /**
         * The simple_id_* ids are the parts of one list row, named like the ColorRes and
         * DrawableRes entries for the same parts.
         */
        public static final int simple_id_check = R.id.nid_simple_id_check;
        public static final int simple_id_confident_layout = R.id.nid_simple_id_confident_layout;
        public static final int simple_id_delete = R.id.nid_simple_id_delete;
        public static final int simple_id_icon = R.id.nid_simple_id_icon;
        public static final int simple_id_text = R.id.nid_simple_id_text;
        public static final int titleView = R.id.nid_title_view;
        public static final int webViewProgressBar = R.id.nid_web_view_progress_bar;
    }

    /**
     * Layouts: whole screens end in Activity, reusable pieces start with global_, and
     * simple_id_list_item is one row of the simple id list.
     */
    public static final class LayoutIds {
        public static final int global_checkbox_view = R.layout.nid_global_checkbox_view;
        public static final int global_copyright_view = R.layout.nid_global_copyright_view;
        public static final int global_edit_view = R.layout.nid_global_edit_view;
        public static final int global_found_and_join_view = R.layout.nid_global_found_and_join_view;
        public static final int inAppBrowserActivity = R.layout.nid_in_app_browser_activity;
        public static final int logout_dialog = R.layout.nid_logout_dialog;
        /**
         * oneTimeLoginNumView pairs by name with the oneTimeNumberButton, numberFirstHalf,
         * numberSecondHalf, remainSeconds and expireProgress ids.
         */
        public static final int oneTimeLoginNumView = R.layout.nid_one_time_login_num_view;
        public static final int signInInfoActivity = R.layout.nid_sign_in_info_activity;
        public static final int simpleIdAddActivity = R.layout.nid_simple_id_add_activity;
        public static final int simpleSignInActivity = R.layout.nid_simple_sign_in_activity;
        public static final int simple_id_list_item = R.layout.nid_simple_id_list_item;
        public static final int socialLoginContainer = R.layout.nid_social_login_container;
    }

    /**
     * String resources. Besides plain texts there are links (the *_url names) and formats (the
     * *Format and *_format names); keeping links as strings lets them differ by locale like any
     * other text.
     */
    public static final class Messages {
        public static final int addSharedAccountConfirm = R.string.nid_add_shared_account_confirm;
        public static final int all_accounts_logout_label = R.string.nid_all_accounts_logout_label;
        public static final int authenticator_permission_denied = R.string.nid_authenticator_permission_denied;
        public static final int checkbox_checked_description = R.string.nid_checkbox_checked_description;
        public static final int checkbox_checked_id_description = R.string.nid_checkbox_checked_id_description;
        public static final int checkbox_unchecked_description = R.string.nid_checkbox_unchecked_description;
        public static final int checkbox_unchecked_id_description = R.string.nid_checkbox_unchecked_id_description;
        public static final int copyright_policy_url = R.string.nid_copyright_policy_url;
        public static final int copyright_terms_url = R.string.nid_copyright_terms_url;
        public static final int dialog_negative_button = R.string.nid_dialog_negative_button;
        /**
         * Read by NLoginGlobalString.CONFIRM.
         */
        public static final int dialog_positive_button = R.string.nid_dialog_positive_button;
        public static final int edit_clear_description = R.string.nid_edit_clear_description;
        public static final int find_id_description = R.string.nid_find_id_description;
        public static final int find_id_text = R.string.nid_find_id_text;
        public static final int find_id_url = R.string.nid_find_id_url;
        public static final int find_password_description = R.string.nid_find_password_description;
        public static final int find_password_text = R.string.nid_find_password_text;
        public static final int find_password_url = R.string.nid_find_password_url;
        public static final int id_security_exception = R.string.nid_id_security_exception;
        /**
         * Shown in the progress dialog that NLoginGlobalDefaultActivity opens when a login request
         * starts.
         */
        public static final int loginProgressMessage = R.string.nid_login_progress_message;
        public static final int loginUrlNoticeMessage = R.string.nid_login_url_notice_message;
        public static final int logoutProgress = R.string.nid_logout_progress;
        public static final int logoutProgressMessage = R.string.nid_logout_progress_message;
        public static final int logout_complete_toast = R.string.nid_logout_complete_toast;
        /**
         * A format string; its placeholders must stay in step with the arguments its users pass.
         */
        public static final int logout_message_format = R.string.nid_logout_message_format;
        public static final int otnFetchFailed = R.string.nid_otn_fetch_failed;
        public static final int otnHelpUrlFormat = R.string.nid_otn_help_url_format;
        public static final int otnLoading = R.string.nid_otn_loading;
        /**
         * Read by NLoginGlobalString.OTN_NEED_SESSION.
         */
        public static final int otnNeedLogin = R.string.nid_otn_need_login;
        public static final int shared_id_logout_label_format = R.string.nid_shared_id_logout_label_format;
        public static final int sign_up_description = R.string.nid_sign_up_description;
        public static final int sign_up_text = R.string.nid_sign_up_text;
        public static final int sign_up_url = R.string.nid_sign_up_url;
        public static final int simpleIdListLabel = R.string.nid_simple_id_list_label;
        public static final int simpleIdListTitle = R.string.nid_simple_id_list_title;
        public static final int simple_id_delete_description = R.string.nid_simple_id_delete_description;
        public static final int simple_id_description = R.string.nid_simple_id_description;
        public static final int toastMessage = R.string.nid_toast_message;
    }

    /**
     * Styles for the checkbox label in its checked, unchecked and disabled states, and for the
     * progress dialog with or without a message; one style of each pair is chosen per case.
     */
    public static final class StyleRes {
        public static final int checkbox_label_checked = R.style.Nid_CheckboxLabelChecked;
        public static final int checkbox_label_disabled = R.style.Nid_CheckboxLabelDisabled;
        public static final int checkbox_label_unchecked = R.style.Nid_CheckboxLabelUnchecked;
        public static final int progress_dialog_with_message = R.style.Nid_ProgressDialogWithMessage;
        public static final int progress_dialog_without_message = R.style.Nid_ProgressDialogWithoutMessage;
    }

    /**
     * Styleable attributes on Android's usual pattern: an int[] field is the attribute set passed
     * to obtainStyledAttributes, and each int field named after it is an index into the TypedArray
     * that call returns.
     */
    public static final class StyleableRes {
        /**
         * edit_view goes with the four edit_view_* indexes (hint, keyboard, max_length and
         * password); an index only means something against its own array.
         */
        public static final int[] edit_view = R.styleable.nid_edit_view;
        public static final int edit_view_hint = R.styleable.nid_edit_view_nid_hint;
        public static final int edit_view_keyboard = R.styleable.nid_edit_view_nid_keyboard;
        public static final int edit_view_max_length = R.styleable.nid_edit_view_nid_max_length;
        public static final int edit_view_password = R.styleable.nid_edit_view_nid_password;
        /**
         * found_and_join_view has the single index found_and_join_view_show_line.
         */
        public static final int[] found_and_join_view = R.styleable.nid_found_and_join_view;
        public static final int found_and_join_view_show_line = R.styleable.nid_found_and_join_view_nid_show_line;
    }
}

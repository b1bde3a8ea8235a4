/*
 * Menu entry types for player options, each tied to a string resource whose title is looked up
 * through ResourceUtils on every read, not cached. The two subtitle toggles override getTitle to
 * pick an on or off string from the checked flag. Every other entry ignores the flag and returns
 * its fixed title. A grouped check marks the entries that belong under subtitle visibility.
 */
package com.nhn.android.navertv.base.player.controller.menu

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class PlayerMenuType(@StringRes private val titleRes: Int) {
    QUALITY(R.string.video_quality),
    /**
     * The constructor resource is the off string, so title, and the default title of option items
     * built from this type, read as off; only getTitle switches by state.
     */
    SUBTITLE_VISIBILITY(R.string.subtitle_off) {
        override fun getTitle(isChecked: Boolean): String {
            return ResourceUtils.getString(
                if (isChecked) R.string.subtitle_on else R.string.subtitle_off
            )
        }
    },

    SUBTITLE_BACKGROUND_VISIBILITY(R.string.subtitle_bg_off) {
        override fun getTitle(isChecked: Boolean): String {
            return ResourceUtils.getString(
                if (isChecked) R.string.subtitle_bg_on else R.string.subtitle_bg_off
            )
        }
    },

    MAIN_SUBTITLE_LANGUAGE(R.string.main_subtitle_lang_type),
    SECONDARY_SUBTITLE_LANGUAGE(R.string.secondary_subtitle_lang_type),
    SUBTITLE_SIZE(R.string.subtitle_size),
    DISPLAY_MODE(R.string.video_aspect_ratio),
    PLAY_SPEED(R.string.playback_speed),
    SHARE(R.string.share),
    PLAYER_TUTORIAL(R.string.player_tutorial),
    CUSTOMER_INQUIRY(R.string.customer_inquiry_register);

    /**
     * The nullable return lets overrides give null; PlayerMoreMenuOptionItem turns null into an
     * empty string.
     */
    open fun getTitle(isChecked: Boolean): String? = title

    val title: String get() = ResourceUtils.getString(titleRes)

    /**
     * True for background, both language entries and size; SUBTITLE_VISIBILITY itself is not
     * included.
     */
    val isDependantOfSubtitleVisibility: Boolean
        get() {
            return this == SUBTITLE_BACKGROUND_VISIBILITY
                    || this == MAIN_SUBTITLE_LANGUAGE
                    || this == SECONDARY_SUBTITLE_LANGUAGE
                    || this == SUBTITLE_SIZE
        }

    val isMainSubtitleLanguage get() = this == MAIN_SUBTITLE_LANGUAGE
    val isSecondarySubtitleLanguage get() = this == SECONDARY_SUBTITLE_LANGUAGE
    val isSubtitleVisibility get() = this == SUBTITLE_VISIBILITY
    val isSubtitleBackgroundVisibility get() = this == SUBTITLE_BACKGROUND_VISIBILITY
}

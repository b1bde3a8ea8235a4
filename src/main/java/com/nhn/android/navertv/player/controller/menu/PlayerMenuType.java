/*
 * Kinds of player menu row, each holding a string resource used as its title. The two subtitle
 * switch types override getTitle(boolean) to pick an on or off string; the others return their
 * fixed title whatever the switch state.
 */
package com.nhn.android.navertv.player.controller.menu;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum PlayerMenuType {

    QUALITY(R.string.video_quality),
    /**
     * The constructor's resource is the off string, so the plain getTitle() shows the off label.
     */
    SUBTITLE_VISIBILITY(R.string.subtitle_off) {
        @Override
        public String getTitle(boolean switchValue) {
            return ResourceUtils.getString(
                switchValue ? R.string.subtitle_on : R.string.subtitle_off
            );
        }
    },
    SUBTITLE_BACKGROUND_VISIBILITY(R.string.subtitle_bg_off) {
        @Override
        public String getTitle(boolean switchValue) {
            return ResourceUtils.getString(
                switchValue ? R.string.subtitle_bg_on : R.string.subtitle_bg_off
            );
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

    @StringRes
    private final int titleRes;

    PlayerMenuType(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Final, so no constant can change the plain title; the string is looked up on every call.
     */
    public final String getTitle() {
        return ResourceUtils.getString(titleRes);
    }

    /**
     * Default for non-switch types: the switch state is ignored.
     */
    public String getTitle(boolean switchValue) {
        return getTitle();
    }

    /**
     * Enum constants are singletons, so == is enough for these checks.
     */
    public boolean isMainSubtitleLanguage() {
        return this == PlayerMenuType.MAIN_SUBTITLE_LANGUAGE;
    }

    public boolean isSecondarySubtitleLanguage() {
        return this == PlayerMenuType.SECONDARY_SUBTITLE_LANGUAGE;
    }

    public boolean isSubtitleBackgroundVisibility() {
        return this == PlayerMenuType.SUBTITLE_BACKGROUND_VISIBILITY;
    }

    public boolean isSubtitleVisibility() {
        return this == PlayerMenuType.SUBTITLE_VISIBILITY;
    }

}

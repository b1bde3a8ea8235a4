/*
 * Holds the video player's display and subtitle settings in a separate SharedPreferences file,
 * "PLAYER_PREF", through the enum's only instance. Each getter returns a stored value or a fixed
 * default, and each setter writes it back with apply() or commit(). Enum-backed values (subtitle
 * size and display mode) are stored as their int index and converted back on read. The
 * player-tutorial flag is not kept in this file; both of its methods forward to DefaultPreference,
 * so that flag lives in the other preferences file.
 */
package com.nhn.android.navertv.preference;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.constants.PlayerDisplayMode;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;

import java.util.Locale;

public enum PlayerPreference {
    INSTANCE;

    private static final String PREF_MAIN_SUBTITLE_LANGUAGE         = "pref_main_subtitle_language";
    private static final String PREF_SECONDARY_SUBTITLE_LANGUAGE    = "pref_secondary_subtitle_language";
    private static final String PREF_SUBTITLE_SIZE                  = "pref_subtitle_size";
    private static final String PREF_SUBTITLE_VISIBLE               = "pref_subtitle_visible";
    private static final String PREF_SUBTITLE_BACKGROUND_VISIBLE    = "pref_subtitle_background_visible";
    private static final String PREF_BRIGHTNESS                     = "pref_brightness";
    private static final String PREF_DISPLAY_MODE                   = "pref_display_mode";
    private static final String PREF_DOUBLE_TAP_TUTORIAL_READ_ONCE  = "pref_double_tap_tutorial_read_once";

    private final SharedPreferences preferences = PreferenceManager.getSharedPreference(NGlobalApplication.getContext(), "PLAYER_PREF");

    public boolean isSubtitleVisible() {
        return preferences.getBoolean(PREF_SUBTITLE_VISIBLE, true);
    }

    public boolean isSubtitleBackgroundVisible() {
        return preferences.getBoolean(PREF_SUBTITLE_BACKGROUND_VISIBLE, false);
    }

    public SubtitleSize getSubtitleSize() {
        // Stored as an index, defaulting to MEDIUM's index, and converted back through
        // toSubtitleSize.
        int size = preferences.getInt(PREF_SUBTITLE_SIZE, SubtitleSize.MEDIUM.getIndex());
        return SubtitleSize.toSubtitleSize(size);
    }

    public float getBrightness() {
        // -1f is returned when no brightness has been stored.
        return preferences.getFloat(PREF_BRIGHTNESS, -1f);
    }

    public PlayerDisplayMode getDisplayMode() {
        // The stored index is resolved through PlayerDisplayMode.of, with DEFAULT's index used
        // when unset.
        int displayMode = preferences.getInt(PREF_DISPLAY_MODE, PlayerDisplayMode.DEFAULT.getIndex());
        return PlayerDisplayMode.of(displayMode);
    }

    // region - feat. 플레이어 자막기능 지원
    public String getMainSubtitleLanguageTag() {
        // Defaults to the Korea locale's language tag, "ko-KR".
        return preferences.getString(PREF_MAIN_SUBTITLE_LANGUAGE, Locale.KOREA.toLanguageTag());
    }

    public String getSecondarySubtitleLanguageTag() {
        // Falls back to SubtitleLanguage.NONE_TAG when the key is absent, including after a null
        // tag was written.
        return preferences.getString(PREF_SECONDARY_SUBTITLE_LANGUAGE, SubtitleLanguage.NONE_TAG);
    }
    // endregion

    // region - feat. 플레이어 최초 사용자 가이드 지원
    /**
     * @return true  : 더블탭 가이드 확인이 기록된 경우
     *         false : 아직 기록되지 않은 경우
     */
    public boolean isFirstDoubleTapTutorial() {
        return preferences.getBoolean(PREF_DOUBLE_TAP_TUTORIAL_READ_ONCE, false);
    }

    public void markFirstDoubleTapTutorial() {
        preferences.edit().putBoolean(PREF_DOUBLE_TAP_TUTORIAL_READ_ONCE, true).apply();
    }

    public boolean isFirstPlayerTutorial() {
        // Delegates to the package-private flag in DefaultPreference, so this flag is stored in
        // that file, not in PLAYER_PREF.
        return DefaultPreference.INSTANCE.isFirstPlayerTutorial();
    }

    public void markFirstPlayerTutorial() {
        DefaultPreference.INSTANCE.markFirstPlayerTutorial();
    }
    // endregion

    public void setSubtitleVisible(boolean visible) {
        preferences.edit().putBoolean(PREF_SUBTITLE_VISIBLE, visible).apply();
    }

    public void setSubtitleBackgroundVisible(boolean visible) {
        preferences.edit().putBoolean(PREF_SUBTITLE_BACKGROUND_VISIBLE, visible).apply();
    }

    public void setBrightness(float brightness) {
        // Uses commit(), so the value is on disk before the method returns, unlike the apply()
        // setters around it.
        preferences.edit().putFloat(PREF_BRIGHTNESS, brightness).commit();
    }

    public void setDisplayMode(PlayerDisplayMode playerDisplayMode) {
        preferences.edit().putInt(PREF_DISPLAY_MODE, playerDisplayMode.getIndex()).commit();
    }

    // region - feat. 플레이어 자막기능 지원
    public void setMainSubtitleLanguage(String tag) {
        preferences.edit().putString(PREF_MAIN_SUBTITLE_LANGUAGE, tag).apply();
    }

    public void setSecondarySubtitleLanguage(@Nullable String tag) {
        // Passing null removes the key, so the getter then returns NONE_TAG.
        preferences.edit().putString(PREF_SECONDARY_SUBTITLE_LANGUAGE, tag).apply();
    }

    public void setSubtitleSize(SubtitleSize size) {
        preferences.edit().putInt(PREF_SUBTITLE_SIZE, size.getIndex()).apply();
    }
    // endregion
}

/*
 * Keeps the video player's user settings (screen brightness, display mode, subtitle languages,
 * size and visibility) in the PLAYER shared-preferences store, through a single enum instance.
 * Enum-typed settings are stored as their integer index and turned back into enum values on read,
 * while language settings are stored as raw language tags. The first-tutorial flag is passed
 * straight to DefaultPreference, so it lives in that store rather than this one.
 */
package com.nhn.android.navertv.base.preference;

import android.content.SharedPreferences;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.PlayerDisplayMode;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public enum PlayerPreference {
    INSTANCE;

    private static final String PREF_BRIGHTNESS = "pref_brightness";
    private static final String PREF_MAIN_SUBTITLE_LANGUAGE = "pref_main_subtitle_language";
    private static final String PREF_SUBTITLE_SIZE = "pref_subtitle_size";
    private static final String PREF_SUBTITLE_VISIBLE = "pref_subtitle_visible";
    private static final String PREF_SUBTITLE_BACKGROUND_VISIBLE = "pref_subtitle_background_visible";
    private static final String PREF_DISPLAY_MODE = "pref_display_mode";
    private static final String PREF_SECONDARY_SUBTITLE_LANGUAGE = "pref_secondary_subtitle_language";

    /**
     * Bound once in the constructor; every getter and setter reads or writes this same store.
     */
    private final SharedPreferences preferences;

    /**
     * Runs a single time, when INSTANCE is first accessed, so the application context from
     * NGlobalApplication must be available by then.
     */
    PlayerPreference() {
        this.preferences = PreferenceManager.getSharedPreference(NGlobalApplication.getContext(), PreferenceManager.PLAYER);
    }

    public float getBrightness() {
        // Returns -1.0f when no brightness has been saved yet.
        return this.preferences.getFloat(PREF_BRIGHTNESS, -1.0f);
    }

    @NonNull
    public PlayerDisplayMode getDisplayMode() {
        return PlayerDisplayMode.of(this.preferences.getInt(PREF_DISPLAY_MODE, PlayerDisplayMode.DEFAULT.getIndex()));
    }

    public String getMainSubtitleLanguageTag() {
        // With nothing saved the main language defaults to the tag of Locale.KOREA, which is
        // "ko-KR".
        return this.preferences.getString(PREF_MAIN_SUBTITLE_LANGUAGE, Locale.KOREA.toLanguageTag());
    }

    public String getSecondarySubtitleLanguageTag() {
        return this.preferences.getString(PREF_SECONDARY_SUBTITLE_LANGUAGE, SubtitleLanguage.NONE_TAG);
    }

    @NonNull
    public SubtitleSize getSubtitleSize() {
        // With nothing saved the stored index defaults to that of SubtitleSize.MEDIUM.
        return SubtitleSize.toSubtitleSize(this.preferences.getInt(PREF_SUBTITLE_SIZE, SubtitleSize.MEDIUM.getIndex()));
    }

    public boolean isFirstPlayerTutorial() {
        return DefaultPreference.INSTANCE.isFirstPlayerTutorial();
    }

    public boolean isSubtitleBackgroundVisible() {
        return this.preferences.getBoolean(PREF_SUBTITLE_BACKGROUND_VISIBLE, false);
    }

    public boolean isSubtitleVisible() {
        return this.preferences.getBoolean(PREF_SUBTITLE_VISIBLE, true);
    }

    public void markFirstPlayerTutorial() {
        DefaultPreference.INSTANCE.markFirstPlayerTutorial();
    }

    public void setBrightness(float brightness) {
        // commit() writes synchronously on the calling thread and its boolean result is ignored;
        // the subtitle setters below use apply(), which writes in the background.
        this.preferences.edit().putFloat(PREF_BRIGHTNESS, brightness).commit();
    }

    public void setDisplayMode(PlayerDisplayMode playerDisplayMode) {
        this.preferences.edit().putInt(PREF_DISPLAY_MODE, playerDisplayMode.getIndex()).commit();
    }

    public void setMainSubtitleLanguage(String languageTag) {
        this.preferences.edit().putString(PREF_MAIN_SUBTITLE_LANGUAGE, languageTag).apply();
    }

    public void setSecondarySubtitleLanguage(@Nullable String languageTag) {
        // Passing null removes the key, so getSecondarySubtitleLanguageTag then falls back to
        // SubtitleLanguage.NONE_TAG.
        this.preferences.edit().putString(PREF_SECONDARY_SUBTITLE_LANGUAGE, languageTag).apply();
    }

    public void setSubtitleBackgroundVisible(boolean visible) {
        this.preferences.edit().putBoolean(PREF_SUBTITLE_BACKGROUND_VISIBLE, visible).apply();
    }

    public void setSubtitleSize(SubtitleSize subtitleSize) {
        this.preferences.edit().putInt(PREF_SUBTITLE_SIZE, subtitleSize.getIndex()).apply();
    }

    public void setSubtitleVisible(boolean visible) {
        this.preferences.edit().putBoolean(PREF_SUBTITLE_VISIBLE, visible).apply();
    }
}

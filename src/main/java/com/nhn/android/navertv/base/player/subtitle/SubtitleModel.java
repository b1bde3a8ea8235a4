/*
 * Holds one video's subtitle tracks and records which track is shown as the main subtitle and
 * which, if any, as the secondary one, along with display flags and size. setMainSubtitle and
 * setSecondarySubtitle choose a track by matching its language tag without regard to case. The
 * getCue methods then read cues from the chosen tracks by playback time. The display-language
 * lists rebuild each language from its Locale and move the current choice to the front, and the
 * secondary list also offers NONE.
 */
package com.nhn.android.navertv.base.player.subtitle;

import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.player.subtitle.format.Subtitle;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SubtitleModel {
    /**
     * Matches the -1 that getSubtitleIndex returns when no tag matches.
     */
    private static final int INVALID_INDEX = -1;
    private final List<Subtitle> subtitles;
    private SubtitleSize subtitleSize = SubtitleSize.MEDIUM;
    private Subtitle mainSubtitle;
    private @Nullable Subtitle secondarySubtitle;
    private boolean isBackgroundVisible;
    private boolean isVisible;

    /**
     * The list must hold at least one track, because the first one becomes the main subtitle and
     * an empty list makes get(0) throw. The reference is stored, not copied.
     */
    public SubtitleModel(@NonNull List<Subtitle> subtitles) {
        this.subtitles = subtitles;
        mainSubtitle = subtitles.get(0);
    }

    @NonNull
    private List<SubtitleLanguage> getDisplayLanguages() {
        List<SubtitleLanguage> subtitleLanguages = new ArrayList<>();

        for (Subtitle subtitle : this.subtitles) {
            SubtitleLanguage subtitleLanguage = subtitle.getLanguage();
            Locale locale = subtitleLanguage.toLocale();
            // A language with a blank tag is copied unchanged; otherwise its names are rebuilt
            // from the Locale, so they come from Locale display names rather than from the track
            // data.
            subtitleLanguages.add(locale == null
                    ? new SubtitleLanguage(subtitleLanguage) : new SubtitleLanguage(locale));
        }

        return subtitleLanguages;
    }

    // 없을때 null 로 줌
    @Nullable
    private Subtitle getSubtitle(String targetLanguageTag) {
        if (CollectionUtils.isEmpty(this.subtitles)) {
            return null;
        }

        // The first tag match wins, ignoring case, so later tracks with a duplicate tag are never
        // chosen.
        for (Subtitle subtitle : this.subtitles) {
            String tag = subtitle.getLanguage().getTag();
            if (StringUtils.equalsIgnoreCase(tag, targetLanguageTag)) {
                return subtitle;
            }
        }
        return null;
    }

    // 없을때 -1 로 줌
    private int getSubtitleIndex(@NonNull List<SubtitleLanguage> subtitleLanguages, String originTag) {
        if (CollectionUtils.isEmpty(subtitleLanguages)) {
            return -1;
        }

        for (int i = 0; i < subtitleLanguages.size(); i++) {
            SubtitleLanguage subtitleLanguage = subtitleLanguages.get(i);

            String currentTag = subtitleLanguage.getTag();
            if (StringUtils.equalsIgnoreCase(currentTag, originTag)) {
                return i;
            }
        }

        return -1;
    }

    private boolean isAvailableSecondaryLanguage() {
        // A secondary track needs at least two tracks; with only one, both secondary setters clear
        // the selection.
        return CollectionUtils.isNotEmpty(this.subtitles) && this.subtitles.size() > 1;
    }

    @NonNull
    public List<SubtitleLanguage> getLanguages() {
        List<SubtitleLanguage> languages = new ArrayList<>();

        for (Subtitle subtitle : this.subtitles) {
            languages.add(subtitle.getLanguage());
        }

        return languages;
    }

    @Nullable
    public Cue getMainCue(final long time) {
        if (this.mainSubtitle == null) {
            return null;
        }
        // An empty cue list yields null without calling getCue.
        return CollectionUtils.isEmpty(this.mainSubtitle.getCues())
                ? null
                : this.mainSubtitle.getCue(time);
    }

    @NonNull
    public List<SubtitleLanguage> getMainDisplayLanguages() {
        List<SubtitleLanguage> mainSubtitleLanguages = new ArrayList<>(getDisplayLanguages());

        if (this.mainSubtitle == null) {
            return mainSubtitleLanguages;
        }

        // The search compares the rebuilt tag with the track's own tag. If the Locale round trip
        // writes the tag differently, nothing matches and the list keeps its built order.
        int mainTargetIndex = getSubtitleIndex(mainSubtitleLanguages, this.mainSubtitle.getLanguage().getTag());

        if (mainTargetIndex != INVALID_INDEX) {
            // This is a swap, not a move: for [ko, en, ja] with ja as main, the result is [ja, en,
            // ko].
            Collections.swap(mainSubtitleLanguages, mainTargetIndex, 0);
        }

        return mainSubtitleLanguages;
    }

    @Nullable
    public SubtitleLanguage getMainLanguage() {
        return this.mainSubtitle == null ? null : this.mainSubtitle.getLanguage();
    }

    @Nullable
    public Cue getSecondaryCue(final long realCurrentTime) {
        if (this.secondarySubtitle == null) {
            return null;
        }
        return CollectionUtils.isEmpty(this.secondarySubtitle.getCues())
                ? null
                : this.secondarySubtitle.getCue(realCurrentTime);
    }

    @NonNull
    public List<SubtitleLanguage> getSecondaryDisplayLanguages() {
        List<SubtitleLanguage> secondarySubtitleLanguages = new ArrayList<>();

        if (isAvailableSecondaryLanguage()) {
            // NONE goes first so that it heads the list when no secondary track is chosen.
            secondarySubtitleLanguages.add(SubtitleLanguage.NONE);
            secondarySubtitleLanguages.addAll(getDisplayLanguages());
        }

        if (this.secondarySubtitle == null) {
            return secondarySubtitleLanguages;
        }

        int mainTargetIndex = getSubtitleIndex(secondarySubtitleLanguages, this.secondarySubtitle.getLanguage().getTag());

        if (mainTargetIndex != INVALID_INDEX) {
            // Example: tracks [ko, en] with en as secondary build [NONE, ko, en], and the swap
            // then yields [en, ko, NONE].
            Collections.swap(secondarySubtitleLanguages, mainTargetIndex, 0);
        }

        return secondarySubtitleLanguages;
    }

    @Nullable
    public SubtitleLanguage getSecondaryLanguage() {
        return this.secondarySubtitle == null ? null : this.secondarySubtitle.getLanguage();
    }

    public SubtitleSize getSubtitleSize() {
        return subtitleSize;
    }

    public boolean isBackgroundVisible() {
        return isBackgroundVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isVisibleSecondaryLanguage() {
        SubtitleLanguage subtitleLanguage = getSecondaryLanguage();
        // False when no secondary track is set, and also when the chosen track's display language
        // equals the "none" text.
        return subtitleLanguage != null && !subtitleLanguage.isNone();
    }

    public void setBackgroundVisible(boolean isBackgroundVisible) {
        this.isBackgroundVisible = isBackgroundVisible;
    }

    public void setMainSubtitle(String targetLanguageTag) {
        // A tag that matches no track falls back to the first track, so the main selection is
        // replaced rather than cleared.
        mainSubtitle = getSubtitle(targetLanguageTag);
        if (mainSubtitle == null) {
            // 일치하는 자막이 없으면 첫 번째 자막을 쓴다.
            mainSubtitle = subtitles.get(0);
        }
    }

    public void setSecondarySubtitle(@Nullable String targetLanguageTag) {
        // With fewer than two tracks, or with a tag that matches no track (such as NONE's), the
        // secondary selection becomes null.
        secondarySubtitle = isAvailableSecondaryLanguage() ? getSubtitle(targetLanguageTag) : null;
    }

    public void setSubtitleSize(SubtitleSize subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setMainSubtitle(SubtitleLanguage subtitleLanguage) {
        // Same lookup and fallback as the String overload, keyed by the language's tag.
        mainSubtitle = getSubtitle(subtitleLanguage.getTag());
        if (mainSubtitle == null) {
            // 일치하는 자막이 없으면 첫 번째 자막을 쓴다.
            mainSubtitle = subtitles.get(0);
        }
    }

    public void setSecondarySubtitle(SubtitleLanguage subtitleLanguage) {
        secondarySubtitle = isAvailableSecondaryLanguage() ? getSubtitle(subtitleLanguage.getTag()) : null;
    }
}

/*
 * Value object describing a subtitle track's language by a full name, a display language and a
 * language tag. It can be built from a Locale, copied from another instance, or given raw strings.
 * A shared NONE instance, whose three fields all hold the "none" resource string, stands for the
 * "no secondary subtitle" choice, and isNone detects it by display language. toLocale turns the
 * tag back into a Locale when a tag is set.
 */
package com.nhn.android.navertv.base.player.subtitle;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;

public class SubtitleLanguage {
    /**
     * Resolved once, when the class is first loaded, and not refreshed afterwards.
     */
    public static final String NONE_TAG = ResourceUtils.getString(R.string.none);
    public static final SubtitleLanguage NONE = new SubtitleLanguage(NONE_TAG, NONE_TAG, NONE_TAG);
    private final String displayLanguage;
    private final String name;
    private final String tag;

    public SubtitleLanguage(SubtitleLanguage subtitleLanguage) {
        this.name = subtitleLanguage.name;
        this.displayLanguage = subtitleLanguage.displayLanguage;
        this.tag = subtitleLanguage.tag;
    }

    public SubtitleLanguage(@NonNull Locale locale) {
        this.name = locale.getDisplayName();
        this.displayLanguage = locale.getDisplayLanguage();
        this.tag = locale.toLanguageTag();
    }

    public SubtitleLanguage(String name, String displayLanguage, String tag) {
        this.name = name;
        this.displayLanguage = displayLanguage;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SubtitleLanguage that = (SubtitleLanguage) o;
        // Matching ignores case in all three fields, so "ko" and "KO" tags compare equal.
        return StringUtils.equalsIgnoreCase(this.name, that.name) &&
                StringUtils.equalsIgnoreCase(this.displayLanguage, that.displayLanguage) &&
                StringUtils.equalsIgnoreCase(this.tag, that.tag);
    }

    public String getDisplayLanguage() {
        return this.displayLanguage;
    }

    public String getName() {
        return this.name;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.displayLanguage, this.tag);
    }

    public boolean isNone() {
        return StringUtils.equalsIgnoreCase(this.displayLanguage, NONE_TAG);
    }

    @Nullable
    public Locale toLocale() {
        // Returns null for a blank tag, so SubtitleModel copies such a language as is instead of
        // rebuilding it from a Locale.
        return StringUtils.isBlank(this.tag) ? null : Locale.forLanguageTag(this.tag);
    }

    @Override
    public final String toString() {
        return this.displayLanguage;
    }
}

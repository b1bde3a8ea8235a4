/*
 * Builds a styled SpannableStringBuilder from a raw string and a list of highlights. The outer
 * Builder collects the text, a base font, the highlights and a case-sensitivity flag. build() lays
 * a typeface span over the whole text, then adds each highlight's font, color, image and size
 * spans over the first place its keyword occurs. Highlight is an immutable value made through its
 * own nested Builder. TextHighlighter just wraps the finished result for get().
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.DimenRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 글자에 특수효과를 넣어주는 켈
 *
 */
public class TextHighlighter {
    /**
     * Log tag passed to NLogger when build fails.
     */
    private static final String TAG = "TextHighlighter";

    public static class Builder {
        private final Context context;
        /**
         * Starts empty, so build works even when no text was set.
         */
        private String rawText = "";
        private Font rawFont;
        private final List<Highlight> highlightList = new ArrayList<>();
        /**
         * When false, both the text and each keyword are lowercased before searching, and the
         * spans are placed at the indexes found in the lowercased copy.
         */
        private boolean caseSensitive = true;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder addHighlight(@NonNull final Highlight highlight) {
            highlightList.add(highlight);
            return this;
        }

        public TextHighlighter build() {
            // Created outside the try block, so a failure partway through still returns the text
            // with whatever spans were already applied.
            final SpannableStringBuilder builder = new SpannableStringBuilder(rawText);

            try {
                // 기본 텍스트 폰트 지정
                if (rawFont == null) {
                    // The fallback is written back into the field, so later builds from this
                    // builder also use REGULAR.
                    rawFont = Font.REGULAR;
                }
                final Typeface typeface = rawFont.toTypeFace();
                if (typeface != null) {
                    // The base typeface covers the whole text. Highlight typeface spans are added
                    // later over parts of it.
                    builder.setSpan(new TypefaceSpanCompat(typeface), 0, rawText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 강조할 부분을 처리
                for (final Highlight highlight : highlightList) {
                    applyHighlighter(builder, highlight);
                }
            } catch (final Exception e) {
                // Exceptions are logged together with the raw text and are not rethrown. The
                // caller still gets a TextHighlighter.
                NLogger.e(TAG, "Builder.build", "TextHighlighter occurred exception(text is '"
                        + rawText + "')", e);
            }

            return new TextHighlighter(builder);
        }

        /**
         * Only the first occurrence is styled. For example, with rawText "Hello World", keyword
         * "world" and case sensitivity off, start is 6 and end is 11. With case sensitivity on,
         * there is no match and nothing is applied.
         */
        private void applyHighlighter(@NonNull final SpannableStringBuilder builder, @NonNull final Highlight highlight) {
            final String targetText = caseSensitive ? rawText : rawText.toLowerCase();
            final String keyword = caseSensitive ? highlight.getText() : highlight.getText().toLowerCase();

            // Skips blank keywords, since indexOf of an empty string returns 0 and would produce
            // empty spans at the start.
            if (StringUtils.isBlank(keyword)) {
                return;
            }
            final int start = targetText.indexOf(keyword);
            if (start == -1) {
                return;
            }
            final int end = start + keyword.length();

            // 폰트 강조
            final Font font = highlight.getFont();
            if (font != null) {
                final Typeface typeface = font.toTypeFace();
                if (typeface != null) {
                    builder.setSpan(new TypefaceSpanCompat(typeface), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // 색 강조
            final int colorResId = highlight.getColorResId();
            // -1 is the "not set" value that Highlight.Builder starts with, so an unset color adds
            // no span.
            if (colorResId != -1) {
                builder.setSpan(new ForegroundColorSpan(
                        ResourceUtils.getColorInt(context, colorResId)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 이미지 강조
            final int drawableResId = highlight.getDrawableResId();
            if (drawableResId != -1) {
                // The image covers only the first matched character. It is built with the
                // application context, not the builder's context.
                builder.setSpan(new ImageSpan(NGlobalApplication.getContext(),
                        drawableResId, ImageSpan.ALIGN_BASELINE), start,
                        start + 1, // first text only!
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 텍스트 사이즈 강조
            final int textSizeResId = highlight.getTextSizeResId();
            if (textSizeResId != -1) {
                // Passing false means the size is taken as pixels, which matches
                // getDimensionPixelSize.
                builder.setSpan(new AbsoluteSizeSpan(
                        ResourceUtils.getDimensionPixelSize(context, textSizeResId), false), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * 대소문자 판별, default = true
         */
        public Builder setCaseSensitive(final boolean sensitive) {
            // Read only when build runs, so it must be set before build.
            caseSensitive = sensitive;
            return this;
        }

        public Builder setRawFont(@NonNull final Font font) {
            rawFont = font;
            return this;
        }

        public Builder setRawText(final String text) {
            rawText = text;
            return this;
        }

        public Builder setRawText(@StringRes final int textResId) {
            // The resource string is resolved right away, not at build time.
            rawText = ResourceUtils.getString(textResId);
            return this;
        }
    }

    /**
     * Read-only description of one keyword and its styling. Every resource id is -1 unless its
     * setter was called.
     */
    public static class Highlight {
        private final String text;
        @Nullable
        private final Font font;
        @ColorRes
        private final int colorResId;
        @DrawableRes
        private final int drawableResId;
        @DimenRes
        private final int textSizeResId;

        /**
         * Copies the builder's values, so later setter calls on the builder do not change this
         * Highlight.
         */
        private Highlight(final Builder builder) {
            this.text = builder.text;
            this.colorResId = builder.colorResId;
            this.drawableResId = builder.drawableResId;
            this.textSizeResId = builder.textSizeResId;
            this.font = builder.font;
        }

        @ColorRes
        public int getColorResId() {
            return colorResId;
        }

        @DrawableRes
        public int getDrawableResId() {
            return drawableResId;
        }

        @Nullable
        public Font getFont() {
            return font;
        }

        @NonNull
        public String getText() {
            return text;
        }

        @DimenRes
        public int getTextSizeResId() {
            return textSizeResId;
        }

        /**
         * The keyword is fixed when the builder is constructed. The setters only fill optional
         * styles.
         */
        public static class Builder {
            @ColorRes
            private int colorResId = -1;
            @DrawableRes
            private int drawableResId = -1;
            @Nullable
            private Font font;
            private final String text;
            @DimenRes
            private int textSizeResId = -1;

            public Builder(@StringRes final int textResId) {
                // Resolves the string resource immediately.
                this.text = ResourceUtils.getString(textResId);
            }

            public Builder(@NonNull final String text) {
                this.text = text;
            }

            public Highlight build() {
                return new Highlight(this);
            }

            public Builder setColorResId(@ColorRes final int colorResId) {
                this.colorResId = colorResId;
                return this;
            }

            public Builder setDrawableResId(@DrawableRes final int drawableResId) {
                this.drawableResId = drawableResId;
                return this;
            }

            public Builder setFont(@Nullable final Font font) {
                this.font = font;
                return this;
            }

            public Builder setTextSize(@DimenRes final int textSizeResId) {
                this.textSizeResId = textSizeResId;
                return this;
            }
        }
    }

    /**
     * Returns the same instance on every call, so changes made through one caller's reference are
     * seen by all callers.
     */
    public SpannableStringBuilder get() {
        return spannableStringBuilder;
    }

    /**
     * Reached only through Builder.build.
     */
    private TextHighlighter(final SpannableStringBuilder builder) {
        this.spannableStringBuilder = builder;
    }

    private final SpannableStringBuilder spannableStringBuilder;
}

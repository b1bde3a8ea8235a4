/*
 * Builds styled text by laying spans over a raw string. TextHighlighter.Builder gathers the raw
 * text, a base Font and a list of Highlight entries. Its build() first gives the whole text the
 * base typeface, then styles each Highlight's text where it occurs. A Highlight, made through its
 * own Builder, carries optional font, color, drawable and text-size resources, each applied to the
 * matched range. The finished SpannableStringBuilder is wrapped in a TextHighlighter and read back
 * through get().
 */
package com.nhn.android.navertv.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.statistics.log.NLogger;

import java.util.ArrayList;
import java.util.List;

public class TextHighlighter {
    private static final String TAG = "TextHighlighter";
    private final SpannableStringBuilder spannableStringBuilder;

    public SpannableStringBuilder get() {
        return spannableStringBuilder;
    }

    // Constructor
    private TextHighlighter(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    // Inner class
    public static class Builder {
        private final List<Highlight> highlightList = new ArrayList<>();
        private final Context context;
        private String rawText = StringUtils.EMPTY;
        private Font rawFont;

        public Builder(Context context) {
            this.context = context;
        }

        private void applyHighlighter(@NonNull SpannableStringBuilder spannableStringBuilder, @NonNull Highlight highlight) {
            String target = highlight.getText();
            // Blank targets are skipped, since searching for an empty string would match at index
            // 0.
            if (StringUtils.isBlank(target)) {
                return;
            }

            int color;
            int drawable;
            // Only the first occurrence in rawText is styled; for example, rawText "Hello world"
            // and target "world" give start 6 and end 11. A target that is not found leaves the
            // text untouched.
            int start = rawText.indexOf(target);
            if (start == -1) {
                return;
            }
            int end = target.length() + start;

            // Set Font
            Font font = highlight.getFont();
            if (font != null) {
                Typeface typeface = font.toTypeFace();
                if (typeface != null) {
                    spannableStringBuilder.setSpan(new TypefaceSpanCompat(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Set Color
            if ((color = highlight.getColorResId()) != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorInt(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Set Drawable
            if ((drawable = highlight.getDrawableResId()) != -1) {
                // The image span covers only the first character of the match, so the drawable is
                // drawn in place of that one character while the rest of the matched text stays
                // visible.
                spannableStringBuilder.setSpan(new ImageSpan(NGlobalApplication.getContext(), drawable, DynamicDrawableSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Set TextSize
            int textSize = highlight.getTextSizeResId();
            if (textSize != -1) {
                // The dimension resource is resolved to pixels, and the false flag tells
                // AbsoluteSizeSpan the size is in pixels, not dip.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(context, textSize), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public Builder setRawFont(@NonNull Font font) {
            rawFont = font;
            return this;
        }

        public Builder setRawText(String text) {
            rawText = text;
            return this;
        }

        public Builder setRawText(@StringRes int rawTextResId) {
            rawText = ResourceUtils.getString(rawTextResId);
            return this;
        }

        public Builder addHighlight(@NonNull Highlight highlight) {
            highlightList.add(highlight);
            return this;
        }

        public TextHighlighter build() {
            // The builder starts as a copy of rawText, so every span index below refers to rawText
            // positions.
            final SpannableStringBuilder builder = new SpannableStringBuilder(rawText);

            try {
                // Without a set font the whole text gets Font.REGULAR. The default is written back
                // into rawFont, so later builds from this Builder keep it.
                if (rawFont == null) {
                    rawFont = Font.REGULAR;
                }

                Typeface typeface = rawFont.toTypeFace();
                if (typeface != null) {
                    builder.setSpan(new TypefaceSpanCompat(typeface), 0, rawText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Highlights are applied in the order they were added, each against the same
                // rawText offsets.
                for (Highlight highlight : highlightList) {
                    applyHighlighter(builder, highlight);
                }

            } catch (Exception e) {
                // Any exception is logged together with the raw text and building continues, so
                // the result keeps whichever spans were set before the failure.
                NLogger.e(TAG, "Builder.build", "TextHighlighter occurred exception(text is '" + rawText + "')", e);
            }

            return new TextHighlighter(builder);
        }
    }

    /**
     * Immutable set of one highlight's settings, copied from its Builder at build time.
     */
    public static class Highlight {
        private final String text;
        @ColorRes private final int colorResId;
        @DrawableRes private final int drawableResId;
        @DimenRes private final int textSizeResId;
        @Nullable private final Font font;

        @ColorRes public int getColorResId() {
            return colorResId;
        }

        @DrawableRes public int getDrawableResId() {
            return drawableResId;
        }

        @Nullable public Font getFont() {
            return font;
        }

        @NonNull public String getText() {
            return text;
        }

        @DimenRes public int getTextSizeResId() {
            return textSizeResId;
        }

        private Highlight(Builder builder) {
            this.text = builder.text;
            this.colorResId = builder.colorResId;
            this.drawableResId = builder.drawableResId;
            this.textSizeResId = builder.textSizeResId;
            this.font = builder.font;
        }

        public static class Builder {
            private final String text;
            /**
             * -1 marks an unset resource, and applyHighlighter skips any style whose ID is still
             * -1.
             */
            @ColorRes private int colorResId = -1;
            @DrawableRes private int drawableResId = -1;
            @DimenRes private int textSizeResId = -1;
            @Nullable private Font font;

            public Builder(@NonNull String text) {
                this.text = text;
            }

            /**
             * The string resource is resolved once here, so the Highlight holds plain text.
             */
            public Builder(@StringRes int resId) {
                this.text = ResourceUtils.getString(resId);
            }

            public Builder setColorResId(@ColorRes int colorResId) {
                this.colorResId = colorResId;
                return this;
            }

            public Builder setDrawableResId(@DrawableRes int drawableResId) {
                this.drawableResId = drawableResId;
                return this;
            }

            public Builder setFont(@Nullable Font font) {
                this.font = font;
                return this;
            }

            public Builder setTextSize(@DimenRes int textSizeResId) {
                this.textSizeResId = textSizeResId;
                return this;
            }

            public Highlight build() {
                return new Highlight(this);
            }
        }
    }
}

/*
 * Text view that shows one subtitle cue at a time, turning the cue's HTML text into styled text
 * with a background color and an optional outline stroke. Its style comes from XML attributes and
 * player preferences at construction. setCue skips the work when the cue's time equals the one
 * already shown. render and release post updates to the view's handler and drop them.
 */
package com.nhn.android.navertv.base.player.subtitle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.preference.PlayerPreference;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

public class SubtitleTextView extends AppCompatTextView {
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * view.
     */
    private final Handler handler = new Handler();
    /**
     * -1 means no cue is shown; incoming cue times are compared against this value to detect a new
     * cue.
     */
    private long prevCuePosition = -1;
    private SubtitleLanguage subtitleLanguage;
    private SubtitleSize subtitleSize;
    private SubtitleStyle subtitleStyle;

    public SubtitleTextView(Context context) {
        this(context, null);
    }

    public SubtitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private Spannable applyStyle(String htmlText) {
        Spanned spannedText = Html.fromHtml(htmlText);
        // The text is copied into a SpannableString so that the background span can be added to
        // it.
        Spannable styledText = new SpannableString(spannedText);

        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(subtitleStyle.getBackgroundColor());
        styledText.setSpan(backgroundColorSpan, 0, spannedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        SubtitleStyle.Builder builder = new SubtitleStyle.Builder(context);
        if (attrs != null) {
            // This runs only when the view is inflated with attributes. Without them, the builder
            // keeps its defaults: a stroke width of 1 and a transparent stroke color.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubtitleTextView, 0, 0);

            // A missing stroke_size attribute reads as 0, which turns off the outline pass in
            // onDraw. The fallback background depends on the background preference at creation
            // time.
            builder.setStrokeSize(a.getFloat(R.styleable.SubtitleTextView_stroke_size, 0))
                    .setStrokeColorRes(a.getResourceId(R.styleable.SubtitleTextView_stroke_color, R.color.transparent))
                    .setBackgroundColorRes(
                            a.getResourceId(R.styleable.SubtitleTextView_text_background_color,
                                    PlayerPreference.INSTANCE.isSubtitleBackgroundVisible() ? R.color.color_raw_99000000 : R.color.transparent));

            a.recycle();
        }
        subtitleSize = PlayerPreference.INSTANCE.getSubtitleSize();
        subtitleStyle = builder.build();
    }

    private String trimText(String text) {
        // Pads each line with non-breaking spaces so the background extends one space past the
        // text. Example: "a<br>b" becomes "&nbsp;a&nbsp;<br>&nbsp;b&nbsp;".
        return "&nbsp;"
                + text.replaceAll("(?i)<br>", "&nbsp;<br>&nbsp;")
                .replaceAll("(?i)</br>", "&nbsp;</br>&nbsp;")
                + "&nbsp;";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn twice: first as a stroke in the stroke color, then as a normal fill in
        // the saved text colors, so the outline sits behind the glyphs.
        if (subtitleStyle != null && subtitleStyle.getStrokeSize() > 0) {
            ColorStateList textColor = getTextColors();

            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(subtitleStyle.getStrokeSize());
            setTextColor(subtitleStyle.getStrokeColor());

            super.onDraw(canvas);

            // The fill style and the original colors must be restored before the second pass;
            // otherwise that pass would also draw outlines only.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
        super.onDraw(canvas);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void render(Runnable runnable) {
        handler.post(runnable);
    }

    public void setCue(@Nullable Cue cue) {
        if (cue == null) {
            setText("");
            // Resetting lets the next cue draw even if its time equals the last one shown.
            prevCuePosition = -1;
        } else if (prevCuePosition != cue.getTimeInMilliseconds()) {
            String text = cue.getText();

            // Blank text or a lone &nbsp; clears the view rather than drawing an empty background
            // box.
            if (StringUtils.isBlank(text) || StringUtils.equalsIgnoreCase(text, "&nbsp;")) {
                setText("");
            } else {
                setText(applyStyle(trimText(text)));
            }

            // The time is recorded for both empty and styled text, so a repeat of the same cue
            // does nothing.
            prevCuePosition = cue.getTimeInMilliseconds();
        }
    }

    public void setSubtitleBackgroundColor(@ColorRes int resId) {
        // Only later cues pick up the new color; the current text keeps its old span until a cue
        // with a different time arrives.
        subtitleStyle = subtitleStyle.buildUpon(getContext())
                .setBackgroundColorRes(resId)
                .build();
    }

    public void setSubtitleLanguage(SubtitleLanguage subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public void setSubtitleSize(SubtitleSize subtitleSize) {
        this.subtitleSize = subtitleSize;
    }
}

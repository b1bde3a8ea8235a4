/*
 * Shows one subtitle line. setCue turns a cue's HTML text into a spannable with a background color
 * over the whole text, and onDraw can paint that text twice, first as an outline and then filled.
 * Other threads reach the view through render, which posts onto a Handler tied to the thread that
 * built the view, and release drops whatever is still queued there. prevCuePosition keeps the same
 * cue from being applied again on every poll.
 */
package com.nhn.android.navertv.player.subtitle;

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

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.preference.PlayerPreference;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * Applies {@link SubtitleStyle} and renders {@link Cue} object.
 */
public class SubtitleTextView extends AppCompatTextView {
    /**
     * Created without a Looper argument, so it uses the Looper of the thread constructing the
     * view, and every posted runnable runs there.
     */
    private final Handler handler = new Handler();

    private SubtitleSize subtitleSize;
    private SubtitleLanguage subtitleLanguage;
    private SubtitleStyle subtitleStyle;

    /**
     * Time of the last cue applied. -1 means none, so the next non-null cue is always applied.
     */
    private long prevCuePosition = -1;

    public SubtitleTextView(Context context) {
        this(context, null);
    }

    public SubtitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The span covers the whole decoded length, so the padding spaces added by trimText also get
     * the background color.
     */
    private Spannable applyStyle(String text) {
        Spanned fromHtml = Html.fromHtml(text);

        Spannable spannable = new SpannableString(fromHtml);

        spannable.setSpan(
                new BackgroundColorSpan(subtitleStyle.getBackgroundColor()), 0,
                fromHtml.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Attributes are read by index from the SubtitleTextView styleable. When the layout gives no
     * background, the default follows the saved preference: a translucent color when backgrounds
     * are on, transparent otherwise.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        SubtitleStyle.Builder builder = new SubtitleStyle.Builder(context);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SubtitleTextView, 0, 0);
            builder
                    .setStrokeSize(ta.getFloat(1, 0.f))
                    .setStrokeColorRes(ta.getResourceId(0, R.color.transparent))
                    .setBackgroundColorRes(ta.getResourceId(2, PlayerPreference.INSTANCE.isSubtitleBackgroundVisible() ? R.color.color_raw_99000000 : R.color.transparent));
            ta.recycle();
        }

        this.subtitleSize = PlayerPreference.INSTANCE.getSubtitleSize();
        this.subtitleStyle = builder.build();
    }

    private String trimText(String unparsedText) {
        // Case-insensitive, so "a<br>b" becomes "&nbsp;a&nbsp;<br>&nbsp;b&nbsp;" once the ends are
        // added, and the background reaches one space past each line's text.
        String text = unparsedText.replaceAll("(?i)<br>", "&nbsp;" + "<br>" + "&nbsp;")
                .replaceAll("(?i)</br>", "&nbsp;" + "</br>" + "&nbsp;");

        // Surround line breaks and both ends of the text with non-breaking spaces.
        return "&nbsp;" + text + "&nbsp;";
    }

    /**
     * With a positive stroke size the text is drawn in STROKE style with the stroke color, then
     * again in FILL style with the saved colors on top. Style and colors must be restored before
     * the second pass, or the fill would be drawn as another outline.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Draw stroke text.
        if (subtitleStyle != null && subtitleStyle.getStrokeSize() > 0) {
            ColorStateList colorStateList = getTextColors();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(subtitleStyle.getStrokeSize());
            setTextColor(subtitleStyle.getStrokeColor());
            super.onDraw(canvas);

            // Draw actual text.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(colorStateList);
        }
        super.onDraw(canvas);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void render(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * A null cue clears the text and resets the position. A cue whose time equals the last applied
     * one returns early, so repeated polls within one cue don't parse its HTML again.
     */
    public void setCue(@Nullable Cue cue) {
        if (cue == null) {
            setText("");
            prevCuePosition = -1;
            return;
        }

        if (prevCuePosition == cue.getTimeInMilliseconds()) {
            return;
        }

        String text = cue.getText();

        // A lone "&nbsp;" counts as empty, so no background box is drawn for it.
        if (StringUtils.isBlank(text) || StringUtils.equalsIgnoreCase(text, "&nbsp;")) {
            setText("");
        } else {
            setText(applyStyle(trimText(text)));
        }
        prevCuePosition = cue.getTimeInMilliseconds();
    }

    /**
     * Invoked by {@link SubtitleView}.
     */
    public void setSubtitleBackgroundColor(@ColorRes int resId) {
        // Only applyStyle reads the style, so the new color shows from the next cue set through
        // setCue.
        subtitleStyle = subtitleStyle.buildUpon(getContext()).setBackgroundColorRes(resId).build();
    }

    /**
     * Invoked by {@link SubtitleView}.
     */
    public void setSubtitleLanguage(SubtitleLanguage subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    /**
     * Invoked by {@link SubtitleView}.
     */
    public void setSubtitleSize(SubtitleSize subtitleSize) {
        this.subtitleSize = subtitleSize;
    }
}

/*
 * Flow layout that shows one bullet image per content tag, wrapping onto rows spaced 8 dp apart,
 * with a configurable gap before every bullet except the first.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nex3z.flowlayout.FlowLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.ContentsTag;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DisplayUtils;

import java.util.List;

public class TagView extends FlowLayout {

    /**
     * Used as a raw pixel count when no attribute supplies the margin.
     */
    private static final int DEFAULT_BULLET_LEFT_MARGIN = 3;

    private int bulletLeftMargin;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Public, so calling it again re-reads the attributes and resets the row spacing.
     */
    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagView);
            // Attribute 0 is read as a dimension and converted to whole pixels.
            bulletLeftMargin = typedArray.getDimensionPixelSize(
                    0, DEFAULT_BULLET_LEFT_MARGIN);
            typedArray.recycle();
        } else {
            bulletLeftMargin = DEFAULT_BULLET_LEFT_MARGIN;
        }

        int rowSpacing = DisplayUtils.convertDpToPx(8);

        setRowSpacing(rowSpacing);
    }

    public void setTagBullets(@Nullable List<ContentsTag> contentsTags) {
        // Cleared first, so a null or empty list leaves the view empty and repeated calls never
        // stack bullets.
        removeAllViews();

        if (CollectionUtils.isEmpty(contentsTags)) {
            return;
        }

        for (int index = 0; index < contentsTags.size(); index++) {
            ImageView imageView = new ImageView(getContext());
            ContentsTag contentsTag = contentsTags.get(index);
            imageView.setImageResource(contentsTag.getTagType().getBulletDrawableRes());

            MarginLayoutParams marginLayoutParams =
                    new MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first bullet sits flush; for example, three tags with the default margin get
            // starts of 0, 3 and 3 pixels.
            int leftMarginStart = (index == 0) ? 0 : bulletLeftMargin;
            marginLayoutParams.setMarginStart(leftMarginStart);

            addView(imageView, marginLayoutParams);
        }

        invalidate();
    }

}

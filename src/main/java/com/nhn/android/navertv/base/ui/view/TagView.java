/*
 * A flow layout that shows one bullet image per content tag, wrapping onto new rows with 8dp
 * between rows and a configurable gap between bullets.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nex3z.flowlayout.FlowLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.ContentsTag;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DisplayUtils;

import java.util.List;

public class TagView extends FlowLayout {
    /**
     * Used directly as pixels, without dp conversion, when the attribute is absent.
     */
    private final static int DEFAULT_BULLET_LEFT_MARGIN = 3;
    private int bulletLeftMargin; // default margin is 3px

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagView);
            // The attribute is read as a dimension already converted to pixels.
            bulletLeftMargin = typedArray.getDimensionPixelSize(R.styleable.TagView_bulletLeftMargin, DEFAULT_BULLET_LEFT_MARGIN);
            typedArray.recycle();
        } else {
            bulletLeftMargin = DEFAULT_BULLET_LEFT_MARGIN;
        }
        // Row spacing is fixed at 8dp, converted to pixels.
        setRowSpacing(DisplayUtils.convertDpToPx(8));
    }

    public void setTagBullets(@Nullable List<ContentsTag> contentsTagList) {
        // Existing bullets are always cleared first, so a null or empty list leaves the view
        // empty.
        removeAllViews();

        if (CollectionUtils.isEmpty(contentsTagList)) {
            return;
        }

        for (int i = 0; i < contentsTagList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            // The drawable comes from each tag's type, so tags of the same type show the same
            // bullet.
            imageView.setImageResource(contentsTagList.get(i).getTagType().getBulletDrawableRes());
            ViewGroup.MarginLayoutParams marginLayoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The first bullet gets no start margin, so the gap appears only between bullets.
            if (i == 0) {
                marginLayoutParams.setMarginStart(0);
            } else {
                marginLayoutParams.setMarginStart(bulletLeftMargin);
            }

            addView(imageView, marginLayoutParams);
        }

        invalidate();
    }
}

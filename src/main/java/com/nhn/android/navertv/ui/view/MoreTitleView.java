/*
 * Shows a title row whose text and optional icon come from XML attributes. At runtime it inflates
 * a data-bound layout, sets the text, and shows the icon as the background of a separate image
 * view, or removes that view when no icon is given. In the layout editor it inflates the plain
 * layout, draws the icon as a compound drawable on the title, and hides a blank title.
 * setMoreTitle later replaces the text on the bound title.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewMoreTitleBinding;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class MoreTitleView extends ConstraintLayout {

    private ViewMoreTitleBinding binding;

    public MoreTitleView(Context context) {
        this(context, null);
    }

    public MoreTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // This constructor calls super directly instead of chaining, so each constructor inflates
        // exactly once.
        inflateLayout(attrs);
    }

    public MoreTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(attrs);
    }

    public void setMoreTitle(String title) {
        // Depends on the binding created in inflateLayout, which is never created in edit mode.
        binding.title.setText(title);
    }

    private void inflateLayout(@Nullable AttributeSet attrs) {
        final String title;
        final int resId;

        // Without attributes the title is empty and resId 0 stands for "no icon".
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MoreTitleView);
            title = typedArray.getString(0);
            // Index 0 of the styleable holds the title and index 1 the icon; getResourceId returns
            // 0 when the icon attribute is absent.
            resId = typedArray.getResourceId(1, 0);
            typedArray.recycle();
        } else {
            title = "";
            resId = 0;
        }

        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_more_title, this, true);
            TextView titleView = findViewById(R.id.title);
            // INVISIBLE rather than GONE keeps the title's space in the preview even when it is
            // blank.
            titleView.setVisibility(StringUtils.isBlank(title) ? INVISIBLE : VISIBLE);
            titleView.setText(title);
            titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_more_title, this, true);
        binding.title.setText(title);

        // A zero resId means no icon was set; GONE takes the image out of the layout so it uses no
        // space.
        if (resId != 0) {
            binding.titleImage.setVisibility(VISIBLE);
            binding.titleImage.setBackground(ResourceUtils.getDrawable(getContext(), resId));
        } else {
            binding.titleImage.setVisibility(GONE);
        }
    }
}

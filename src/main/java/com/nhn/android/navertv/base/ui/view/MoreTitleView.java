/*
 * Builds a title row from two XML attributes, a title string and an optional drawable resource,
 * which are read once at construction and pushed into the inflated layout. In the layout editor
 * the layout is inflated without data binding, the title is hidden when blank and the drawable is
 * set as the title's left compound drawable. At runtime the layout goes through data binding, the
 * drawable becomes the background of a separate image view, and the binding is kept so
 * setMoreTitle can replace the text later.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewMoreTitleBinding;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.Nullable;

public class MoreTitleView extends ConstraintLayout {
    private ViewMoreTitleBinding binding;

    public MoreTitleView(final Context context) {
        this(context, null);
    }

    public MoreTitleView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(attrs);
    }

    public MoreTitleView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(attrs);
    }

    private void inflateLayout(@Nullable final AttributeSet attrs) {
        String title = "";
        // 0 stands for no drawable: getResourceId falls back to it when the attribute is absent,
        // and the runtime branch below hides the image view on it.
        int titleDrawable = 0;

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MoreTitleView);

            title = ta.getString(R.styleable.MoreTitleView_more_title);
            titleDrawable = ta.getResourceId(R.styleable.MoreTitleView_more_title_drawable, 0);
            // The TypedArray is recycled only after both values have been read out of it.
            ta.recycle();
        }

        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_more_title, this, true);
            TextView textView = findViewById(R.id.title);
            textView.setVisibility(StringUtils.isBlank(title) ? View.INVISIBLE : View.VISIBLE);
            textView.setText(title);
            textView.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, 0, 0, 0);

            // Returning here leaves binding unset, so in the editor preview the runtime branch
            // below never runs.
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_more_title, this, true);
        binding.title.setText(title);
        if (titleDrawable != 0) {
            binding.titleImage.setVisibility(View.VISIBLE);
            binding.titleImage.setBackground(ResourceUtils.getDrawable(getContext(), titleDrawable));
        } else {
            binding.titleImage.setVisibility(View.GONE);
        }
    }

    public void setMoreTitle(final String title) {
        // Relies on the runtime inflation path having set binding.
        binding.title.setText(title);
    }
}

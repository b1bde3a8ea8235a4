/*
 * Row with a title, an optional description and a switch, filled once from XML attributes. Outside
 * layout preview it is inflated with data binding. When the description is blank, the description
 * is hidden and the bottom line's layout params are given the title's id. The checked state is
 * read and written straight through the bound switch.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewTitleSwitchBinding;
import com.nhn.android.navertv.utils.StringUtils;

public class TitleSwitchView extends ConstraintLayout {
    private ViewTitleSwitchBinding binding;

    public TitleSwitchView(Context context) {
        this(context, null);
    }

    public TitleSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // parsing attributes of TitleSwitch View
        String title = null;
        String description = null;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleSwitchView);
            // Index 1 holds the title and index 0 the description; either is null when unset.
            title = typedArray.getString(1);
            description = typedArray.getString(0);
            typedArray.recycle();
        }

        // if the title switch view is in design mode, do not use data binding
        if (isInEditMode()) {
            inflate(context, R.layout.view_title_switch, this);

            TextView titleView = (TextView) findViewById(R.id.title);
            TextView descView = (TextView) findViewById(R.id.desc);

            // A blank title becomes INVISIBLE and keeps its space, while a blank description
            // becomes GONE and frees it.
            titleView.setVisibility(StringUtils.isBlank(title) ? View.INVISIBLE : View.VISIBLE);
            titleView.setText(title);

            descView.setVisibility(StringUtils.isBlank(description) ? View.GONE : View.VISIBLE);
            descView.setText(description);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_title_switch, this, true);
            binding.title.setVisibility(StringUtils.isBlank(title) ? View.INVISIBLE : View.VISIBLE);

            // Preview mode never changes the bottom line, so the editor may show a different
            // arrangement from a running app.
            if (StringUtils.isBlank(description)) {
                binding.desc.setVisibility(View.GONE);

                ConstraintLayout.LayoutParams bottomLineLayoutParams =
                        (ConstraintLayout.LayoutParams) binding.bottomLine.getLayoutParams();

                // Set only for a blank description; when a description is present, the layout's
                // own value stays.
                bottomLineLayoutParams.i = binding.title.getId();
            }

            binding.title.setText(title);
            binding.desc.setText(description);
        }
    }

    /**
     * Both accessors go through the binding, so they need a view built outside preview mode.
     */
    public boolean isChecked() {
        return binding.switchView.isChecked();
    }

    public void setChecked(boolean on) {
        binding.switchView.setChecked(on);
    }
}

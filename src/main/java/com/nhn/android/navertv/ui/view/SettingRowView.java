/*
 * Builds a settings row from a title, an optional subtitle and an indicator view, all read once
 * from XML attributes at construction. Outside layout preview the row is inflated through data
 * binding, and the binding is kept in a field that the two setters reuse later. In preview the
 * same layout is inflated plainly and filled through id lookups.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewSettingRowBinding;
import com.nhn.android.navertv.utils.StringUtils;

public class SettingRowView extends ConstraintLayout {

    private ViewSettingRowBinding binding;

    public SettingRowView(Context context) {
        this(context, null);
    }

    public SettingRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String title = null;
        String subTitle = null;
        // With no attributes the indicator stays hidden, but an attribute set that lacks the
        // indicator entry shows it, because the TypedArray default below is true.
        boolean showIndicator = false;

        if (attrs != null) {
            // typedArray must be recycled at the end of this method
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingRowView);
            // Indexes 2, 1 and 0 of the styleable hold the title, the subtitle and the indicator
            // flag; an unset string comes back null.
            title = typedArray.getString(2);
            subTitle = typedArray.getString(1);
            showIndicator = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }

        // if the setting row view is in showing designer mode do not use data binding
        if (isInEditMode()) {
            inflate(context, R.layout.view_setting_row, this);

            TextView titleView = findViewById(R.id.title);
            TextView subtitleView = findViewById(R.id.subtitle);
            View indicatorView = findViewById(R.id.indicator);

            titleView.setText(title);
            subtitleView.setText(subTitle);
            indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        } else {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.view_setting_row, this, true);
            binding.title.setText(title);
            // A subtitle that StringUtils.isBlank reports as blank is set to GONE, so the title
            // alone fills the row.
            binding.subtitle.setVisibility(StringUtils.isBlank(subTitle) ?
                    View.GONE : View.VISIBLE);
            binding.subtitle.setText(subTitle);
            binding.indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the same blank-hides rule as construction. It goes through the binding, so it needs
     * a row built outside preview mode.
     */
    public void setSubtitle(String subtitle) {
        binding.subtitle.setVisibility(StringUtils.isBlank(subtitle) ?
                View.GONE : View.VISIBLE);
        binding.subtitle.setText(subtitle);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }
}

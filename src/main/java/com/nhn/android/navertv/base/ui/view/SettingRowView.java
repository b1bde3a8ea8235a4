/*
 * A single settings row made of a title, an optional subtitle and an indicator view. Its initial
 * texts and indicator visibility come from the XML attributes setting_title, setting_subtitle and
 * setting_hasIndicator. The setters later change the texts on a runtime instance. In the layout
 * editor it fills plain views found by id, and no binding is created, so the setters need a
 * runtime instance.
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
import com.nhn.android.navertv.base.databinding.ViewSettingRowBinding;
import com.nhn.android.navertv.base.utils.StringUtils;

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
        // Without attributes, both texts are null and the indicator is hidden. With attributes, a
        // missing setting_hasIndicator defaults to true.
        String title = null;
        String subtitle = null;
        boolean hasIndicator = false;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingRowView);
            title = typedArray.getString(R.styleable.SettingRowView_setting_title);
            subtitle = typedArray.getString(R.styleable.SettingRowView_setting_subtitle);
            hasIndicator = typedArray.getBoolean(R.styleable.SettingRowView_setting_hasIndicator, true);
            // The TypedArray is released right after reading, before any inflation.
            typedArray.recycle();
        }

        // The editor preview always shows the subtitle view, even when blank, unlike the runtime
        // path below.
        if (isInEditMode()) {
            inflate(context, R.layout.view_setting_row, this);

            final TextView titleView = findViewById(R.id.title);
            final TextView subtitleView = findViewById(R.id.subtitle);
            final View indicatorView = findViewById(R.id.indicator);

            titleView.setText(title);
            subtitleView.setText(subtitle);
            indicatorView.setVisibility(hasIndicator ? VISIBLE : GONE);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_row, this, true);

            binding.title.setText(title);
            // A blank subtitle from XML hides its view. At construction the title view is never
            // hidden, even when blank.
            binding.subtitle.setVisibility(StringUtils.isBlank(subtitle) ? GONE : VISIBLE);
            binding.subtitle.setText(subtitle);
            binding.indicator.setVisibility(hasIndicator ? VISIBLE : GONE);
        }
    }

    /**
     * Hides the subtitle for blank input and shows it again when text arrives. The text is set
     * either way.
     */
    public void setSubtitle(String subtitle) {
        binding.subtitle.setVisibility(StringUtils.isBlank(subtitle) ? GONE : VISIBLE);
        binding.subtitle.setText(subtitle);
    }

    public void setTitle(String title) {
        // Unlike init, setTitle hides a blank title.
        binding.title.setVisibility(StringUtils.isBlank(title) ? GONE : VISIBLE);
        binding.title.setText(title);
    }
}

/*
 * A row with a title, an optional description and a switch, inflated from one layout with the text
 * taken from XML attributes. In the layout preview it is inflated without data binding; otherwise
 * it is bound, and isChecked and setChecked read and write the switch through that binding.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewTitleSwitchBinding;
import com.nhn.android.navertv.base.utils.StringUtils;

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
        String title = null;
        String desc = null;

        // Without attributes, title and desc stay null and are treated as blank below.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleSwitchView);
            title = typedArray.getString(R.styleable.TitleSwitchView_switch_title);
            desc = typedArray.getString(R.styleable.TitleSwitchView_switch_desc);
            typedArray.recycle();
        }

        // The layout preview path skips data binding and looks views up by id, so the binding
        // field stays null there.
        if (isInEditMode()) {
            inflate(context, R.layout.view_title_switch, this);
            TextView titleView = findViewById(R.id.title);
            TextView descView = findViewById(R.id.desc);
            // A blank title becomes INVISIBLE and keeps its space, while a blank description
            // becomes GONE and takes none.
            titleView.setVisibility(!StringUtils.isBlank(title) ? VISIBLE : INVISIBLE);
            titleView.setText(title);
            descView.setVisibility(!StringUtils.isBlank(desc) ? VISIBLE : GONE);
            descView.setText(desc);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_title_switch, this, true);
            binding.title.setVisibility(!StringUtils.isBlank(title) ? VISIBLE : INVISIBLE);
            if (StringUtils.isBlank(desc)) {
                binding.desc.setVisibility(GONE);
                // With the description gone, the bottom line's top is anchored to the title's
                // bottom so it sits directly under the title.
                ConstraintLayout.LayoutParams bottomLineLayoutParams = (LayoutParams) binding.bottomLine.getLayoutParams();
                bottomLineLayoutParams.topToBottom = binding.title.getId();
            }
            binding.title.setText(title);
            binding.desc.setText(desc);
        }
    }

    /**
     * Reads the switch through the binding, which is set only outside the layout preview.
     */
    public boolean isChecked() {
        return binding.switchView.isChecked();
    }

    public void setChecked(boolean isChecked) {
        binding.switchView.setChecked(isChecked);
    }
}

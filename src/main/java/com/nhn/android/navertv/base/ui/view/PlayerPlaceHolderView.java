/*
 * A placeholder shown in place of a player. It inflates view_player_place_holder, shows an image
 * loaded from a URI, and passes taps on its play button to an optional listener. In the layout
 * editor it only inflates the layout, and the binding stays null.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPlayerPlaceHolderBinding;

public class PlayerPlaceHolderView extends ConstraintLayout {

    private ViewPlayerPlaceHolderBinding binding;
    private View.OnClickListener onPlayerButtonClickListener;

    public PlayerPlaceHolderView(Context context) {
        super(context);
        init();
    }

    public PlayerPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode no binding or click handler is created, so setPlaceHolderImageUri works
        // only on a runtime instance.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_place_holder, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player_place_holder, this, true);
            // The lambda reads the field when a click arrives, so the listener can be set or
            // replaced after construction. While it is null, taps are ignored.
            binding.playerPlayButton.setOnClickListener(view -> {
                if (onPlayerButtonClickListener != null) {
                    onPlayerButtonClickListener.onClick(view);
                }
            });
        }
    }

    public void setOnPlayerButtonClickListener(View.OnClickListener onPlayerButtonClickListener) {
        this.onPlayerButtonClickListener = onPlayerButtonClickListener;
    }

    public void setPlaceHolderImageUri(String uri) {
        // Needs the binding from init, which is missing in edit mode.
        binding.playerPlaceHolder.setImageURI(uri);
    }
}

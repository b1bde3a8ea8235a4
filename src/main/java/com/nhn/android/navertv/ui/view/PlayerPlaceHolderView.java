/*
 * Placeholder shown in place of a player: an image plus a play button, inflated through data
 * binding. Clicks on the play button are forwarded to whatever listener is set at click time, so
 * the listener can be set or replaced after construction; with none set, the click is ignored. In
 * the layout editor only the plain layout is inflated, and binding stays null.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerPlaceHolderBinding;

public class PlayerPlaceHolderView extends ConstraintLayout {
    private OnClickListener onPlayerButtonClickListener;

    private ViewPlayerPlaceHolderBinding binding;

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

    private void notifyPlayerButtonClick(View view) {
        if (onPlayerButtonClickListener != null) {
            onPlayerButtonClickListener.onClick(view);
        }
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_place_holder, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player_place_holder, this, true);

        binding.playerPlayButton.setOnClickListener(view -> notifyPlayerButtonClick(view));
    }

    public void setOnPlayerButtonClickListener(OnClickListener onPlayerButtonClickListener) {
        this.onPlayerButtonClickListener = onPlayerButtonClickListener;
    }

    public void setPlaceHolderImageUri(String placeHolderImageUri) {
        // Passes the URI string straight to the placeholder view in the binding, so it relies on
        // binding, which is only set outside edit mode.
        binding.playerPlaceHolder.setImageURI(placeHolderImageUri);
    }
}

/*
 * Inflates a block that shows a gift name and a winner text, with a top separator line the caller
 * can show or hide.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewEventWinnerInfoBinding;

public class EventWinnerInfoLayout extends ConstraintLayout {

    private ViewEventWinnerInfoBinding binding;

    public EventWinnerInfoLayout(Context context) {
        this(context, null);
    }

    public EventWinnerInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_event_winner_info, this, true);
        // Gives the view a generated unique id only when none was set, so an id from XML is kept.
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
    }

    public void setEventWinnerInfo(String eventGiftName, String eventWinnerString) {
        binding.giftName.setText(eventGiftName);
        binding.winnerListTextView.setText(eventWinnerString);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTopSeparatorLineVisibility(int visibility) {
        binding.topSeparatorLine.setVisibility(visibility);
    }

}

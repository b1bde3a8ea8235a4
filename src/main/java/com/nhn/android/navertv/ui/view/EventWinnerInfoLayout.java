/*
 * Shows a gift name and a winner list from the inflated layout, plus a top separator whose
 * visibility the caller sets using View visibility constants. When first created the view gives
 * itself a generated id if it has none.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewEventWinnerInfoBinding;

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
		// An id from XML is kept; only views without one, such as those built in code, get a
		// generated id.
		if (getId() == View.NO_ID) {
			setId(View.generateViewId());
		}
	}

	public void setEventWinnerInfo(String giftName, String winnerList) {
		binding.giftName.setText(giftName);
		binding.winnerListTextView.setText(winnerList);
	}

	public void setTopSeparatorLineVisibility(int visibility) {
		binding.topSeparatorLine.setVisibility(visibility);
	}

}

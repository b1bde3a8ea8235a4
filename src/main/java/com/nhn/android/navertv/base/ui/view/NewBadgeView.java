/*
 * A tab-style title with a "new" badge image: the layout is inflated once and both child views are
 * cached for the setters. Selection state switches the title between bold and regular fonts and is
 * forwarded to the title view.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;

public class NewBadgeView extends ConstraintLayout {

    private ImageView badgeView;
    private TextView titleTextView;

    public NewBadgeView(final Context context) {
        this(context, null);
    }

    public NewBadgeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBadgeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(final Context context) {
        // inflate attaches the layout to this view, so the lookups below find children inside it.
        final View view = inflate(context, R.layout.view_new_badge, this);

        titleTextView = view.findViewById(R.id.title_text_view);
        badgeView = view.findViewById(R.id.badge_view);
    }

    public void setNewBadge(final boolean visible) {
        // GONE rather than INVISIBLE, so the hidden badge takes no space and the title can shift
        // into it.
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        // The title is re-styled each time selection changes; selected text is bold and unselected
        // text is regular.
        final Font font = selected ? Font.BOLD : Font.REGULAR;
        titleTextView.setTypeface(font.toTypeFace(getContext()));
        // Forwarded so selector-based colors on the title follow this view's selection.
        titleTextView.setSelected(selected);
    }

    public void setTitle(final String title) {
        titleTextView.setText(title);
    }
}

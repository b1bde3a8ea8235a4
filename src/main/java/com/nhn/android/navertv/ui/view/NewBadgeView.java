/*
 * Inflates a title-and-badge layout into this ConstraintLayout and exposes setters for the title
 * text, for whether the badge image is shown, and for a selected look. Selecting the view switches
 * the title between bold and regular type and passes the selected state on to the title as well.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;

public class NewBadgeView extends ConstraintLayout {

    private TextView titleTextView;

    private ImageView badgeView;

    public NewBadgeView(Context context) {
        this(context, null);
    }

    public NewBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // ViewGroup.inflate with this as the root attaches the layout's children directly to this
        // view, so the two lookups below search this view's own tree.
        View v = ViewGroup.inflate(context, R.layout.view_new_badge, this);

        titleTextView = v.findViewById(R.id.title_text_view);
        badgeView = v.findViewById(R.id.badge_view);
    }

    public void setNewBadge(boolean isNew) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the layout.
        badgeView.setVisibility(isNew ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        Font font = selected ? Font.BOLD : Font.REGULAR;
        titleTextView.setTypeface(font.toTypeFace(getContext()));
        titleTextView.setSelected(selected);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}

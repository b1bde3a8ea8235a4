package com.navercorp.nid.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.navercorp.nid.login.LoginResourceIds;

/** The title bar of the sign-in screens; its back button leaves the screen. */
public class NLoginTabletTitleView extends LinearLayout {

    private ImageView backButton;

    public NLoginTabletTitleView(Context context) {
        super(context);
        init(context);
    }

    public NLoginTabletTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        backButton = new ImageView(context);
        backButton.setImageResource(LoginResourceIds.DrawableRes.backButtonEnabled);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        addView(backButton);
    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }
}

package com.navercorp.nid.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The line under the sign-in form that shows why the last try failed. */
public class NLoginGlobalSignInErrorView extends TextView {

    public NLoginGlobalSignInErrorView(Context context) {
        super(context);
    }

    public NLoginGlobalSignInErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

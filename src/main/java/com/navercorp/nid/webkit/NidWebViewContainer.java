package com.navercorp.nid.webkit;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@Keep
public class NidWebViewContainer extends LinearLayout {

    /**
     * Instantiates a new Nid web view container.
     *
     * @param context the context
     */
    public NidWebViewContainer(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Nid web view container.
     *
     * @param context the context
     * @param attrs  the attrs
     */
    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Nid web view container.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Instantiates a new Nid web view container.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public NidWebViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor exists only from API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        // Any layout params the child already had are replaced, so it always fills the container
        // in both directions. Only this single-argument overload is overridden; other addView
        // overloads keep the caller's params.
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(child);
    }
}

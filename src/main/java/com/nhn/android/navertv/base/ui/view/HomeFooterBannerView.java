/*
 * Shows one of two banner layouts chosen by a media type: MOVIE gets layout_together_banner and
 * any other value gets layout_china_category_banner. The banner is rebuilt at construction, on
 * each configuration change and on each setMediaType call.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;

public class HomeFooterBannerView extends ConstraintLayout {

    /**
     * Stays null when the view is built from code and setMediaType is not called. Null is not
     * MOVIE, so the second banner is shown.
     */
    private MediaType mediaType;

    public HomeFooterBannerView(Context context) {
        super(context);
        init(null);
    }

    public HomeFooterBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeFooterBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeFooterBannerView);
            // When the attribute is missing, MOVIE's code is used, so an XML view defaults to the
            // together banner.
            mediaType = MediaType.of(a.getInt(R.styleable.HomeFooterBannerView_mediaType, MediaType.MOVIE.getCode()));
            a.recycle();
        }
        bindView();
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindView();
    }

    private void bindView() {
        // Clearing the old children first keeps exactly one banner in the view after each rebuild.
        removeAllViews();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        LayoutParams layoutParams = new LayoutParams(width, height);

        ConstraintLayout footerBannerView;

        if (mediaType == MediaType.MOVIE) {
            // Inflated with no parent; the width and height come from the params passed to
            // addView, which match the width and wrap the height.
            footerBannerView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_together_banner, null);
        } else {
            footerBannerView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_china_category_banner, null);
        }

        addView(footerBannerView, layoutParams);
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        bindView();
    }

}

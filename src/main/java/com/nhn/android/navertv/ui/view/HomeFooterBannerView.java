/*
 * Shows one of two banner layouts chosen by a media type: MOVIE gets one layout, and any other
 * value, null included, gets the other. The type comes from an XML attribute that defaults to
 * MOVIE, or from setMediaType, and each rebuild removes all children before inflating the chosen
 * layout, so only one banner is present at a time. A configuration change inflates the banner
 * again.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

public class HomeFooterBannerView extends ConstraintLayout {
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
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeFooterBannerView);
            // Attribute index 0 holds an integer code passed to MediaType.of, defaulting to
            // MOVIE's code; when attrs is null, mediaType stays null and bindView treats it as not
            // MOVIE.
            mediaType = MediaType.of(typedArray.getInt(0, MediaType.MOVIE.getCode()));

            typedArray.recycle();
        }
        bindView();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindView();
    }

    private void bindView() {
        // Clearing first keeps repeated calls from stacking banners on top of each other.
        removeAllViews();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintLayout subView;
        if (mediaType == MediaType.MOVIE) {
            // Inflated without a parent, so the width and height come from the params passed to
            // addView.
            subView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_together_banner, null);
        } else {
            subView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_china_category_banner, null);
        }
        this.addView(subView, layoutParams);
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        bindView();
    }
}

/*
 * Displays a remind text ad for a non-linear ad, either centered in an outer container or, in
 * foldable form, at the top-right of the ad container. init must be called first: it stores the ad
 * info and event reporter, hides the view and builds the timeout task. show inflates the layout on
 * the first call, reports the creative view URL and the impression, and schedules the timeout,
 * which folds a foldable view or closes a normal one. The status moves from INIT to OPENED,
 * between OPENED and FOLDED, and ends at CLOSED. close detaches the view, cancels the timeout and
 * removes the click listeners.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.BaseRemindTextAdView;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.RemindTextAdViewAttributes;
import com.naver.gfpsdk.ext.ndavideo.R;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemindTextAdView extends FrameLayout implements BaseRemindTextAdView, View.OnClickListener {
    public RemindTextAdView(@NonNull Context context) {
        super(context);
    }

    public RemindTextAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Placeholder in the browser agent scheme template that is replaced by the encoded
     * click-through URL.
     */
    private static final String REPLACE_URL_TARGET_STRING = "{{url}}";
    private static final String LOG_TAG = RemindTextAdView.class.getSimpleName();
    /**
     * Display time in milliseconds before the timeout fires; init replaces it with the ad info's
     * duration.
     */
    private static final long DEFAULT_DURATION = 5000;

    private TextView textView;
    private ViewGroup bodyContainer;
    private View verticalBar;
    /**
     * Set only when the foldable layout is inflated; stays null for the NORMAL form.
     */
    @Nullable
    private ImageView foldView;
    private ImageView closeView;

    private ViewType viewType = ViewType.NORMAL;
    /**
     * Lifecycle status; show accepts only INIT or FOLDED, and fold and unfold each check it before
     * acting.
     */
    private NonLinearViewStatusType viewStatusType = NonLinearViewStatusType.NONE;
    private NonLinearAdInfo adInfo;
    private EventReporter eventReporter;
    private ViewGroup outerAdContainer;
    private FrameLayout adContainer;
    private GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener;
    private ViewGroup clickContainer;
    /**
     * Created by init, posted each time the view opens, and set to null by release.
     */
    private Runnable timeoutRunnable;
    private long duration = DEFAULT_DURATION;
    @Nullable
    private RemindTextAdViewAttributes attributes;

    @Override
    public void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter) {
        // INIT is the status show requires for a first display.
        this.viewStatusType = NonLinearViewStatusType.INIT;
        this.adInfo = adInfo;
        this.eventReporter = eventReporter;
        this.duration = adInfo.getDurationMillis();

        // Kept hidden until show attaches it to a container and reveals it.
        setVisibility(GONE);

        // viewType is read when the timeout fires rather than here, because show sets it later,
        // when it inflates the layout.
        timeoutRunnable = () -> {
            if (viewType == ViewType.FOLDABLE) {
                this.fold();
            } else {
                close();
            }
        };
    }


    /**
     * set ContainerView for RemindTextAdView
     */
    @Override
    public void setOuterRemindTextAdViewContainer(@NonNull FrameLayout outerAdContainer) {
        // Removes remind text ad views from the previous outer container before the reference is
        // replaced; on the first call the old reference is null and nothing happens.
        removeViewsByNonLinearType(this.outerAdContainer);
        this.outerAdContainer = outerAdContainer;
    }

    /**
     * set ContainerView for the foldable RemindTextAdView
     */
    @Override
    public void setAdContainer(@NonNull FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void setNonLinearAdListener(GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener) {
        this.nonLinearAdListener = nonLinearAdListener;
    }

    @Override
    public void setRemindTextAdViewAttributes(@NonNull RemindTextAdViewAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void show(GfpNonLinearAdView.ContainerType containerType) {
        // Rejects NONE (init never called), OPENED and CLOSED.
        if (viewStatusType != NonLinearViewStatusType.INIT && viewStatusType != NonLinearViewStatusType.FOLDED) {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot show. viewState is = " + viewStatusType.name());
            return;
        }

        // Inflating, attaching and impression reporting happen only on the first show; a show from
        // FOLDED only reopens the existing views.
        if (viewStatusType == NonLinearViewStatusType.INIT) {
            if (containerType == GfpNonLinearAdView.ContainerType.OUTER) {
                if (outerAdContainer == null) {
                    GfpLogger.w(LOG_TAG, "outerAdContainer is null.");
                    return;
                }
                // Returning here leaves the status at INIT, so a later call can still try again.
                if (outerAdContainer.getVisibility() != VISIBLE) {
                    GfpLogger.d(LOG_TAG, "RemindTextAdView outerAdContainer is not visible.");
                    return;
                }
                initViews(ViewType.NORMAL);
                applyAttributesForOuter();
                // Clears any other remind text ad already in the container, so at most one is
                // attached after this view is added.
                removeViewsByNonLinearType(outerAdContainer);
                outerAdContainer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                if (adContainer == null) {
                    GfpLogger.w(LOG_TAG, "adContainer is null.");
                    return;
                }

                if (adContainer.getVisibility() != VISIBLE) {
                    GfpLogger.d(LOG_TAG, "RemindTextAdView adContainer is not visible.");
                    return;
                }
                initViews(ViewType.FOLDABLE);
                removeViewsByNonLinearType(adContainer);
                adContainer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }

            if (eventReporter != null) {
                eventReporter.reportUrlEvent(adInfo.getCreativeViewUrl());
            }

            if (nonLinearAdListener != null) {
                nonLinearAdListener.onImpression();
            }

        }

        // Both paths reach here; for a view coming back from FOLDED this restores the body and
        // close button that fold hid.
        bodyContainer.setVisibility(VISIBLE);
        closeView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        if (viewType == ViewType.FOLDABLE) {
            // foldView is not null here, because FOLDABLE always inflates the inner layout, which
            // sets it.
            foldView.setVisibility(GONE);
        }

        viewStatusType = NonLinearViewStatusType.OPENED;
        // Each opening posts a fresh timeout; with a duration of 5000, a foldable view folds 5
        // seconds after it opens and again 5 seconds after each unfold.
        postDelayed(timeoutRunnable, duration);

    }

    @Override
    public NonLinearViewStatusType getViewStatusType() {
        return viewStatusType;
    }

    @Override
    public NonLinearAdInfo getAdInfo() {
        return adInfo;
    }


    @Override
    public void close() {
        // CLOSED is final: show rejects it, and fold and unfold only log a warning.
        viewStatusType = NonLinearViewStatusType.CLOSED;
        setVisibility(GONE);
        // release sets timeoutRunnable to null, and only init creates it again.
        release();
    }

    /**
     * Relies on initViews having found these views; the click layout and close button come from
     * either layout.
     */
    private void initClickListener() {
        clickContainer.setOnClickListener(this);
        closeView.setOnClickListener(this);
        if (foldView != null) {
            foldView.setOnClickListener(this);
        }
    }

    private void releaseClickListener() {
        clickContainer.setOnClickListener(null);
        closeView.setOnClickListener(null);
        if (foldView != null) {
            foldView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == clickContainer) {
            // Click tracking is reported only when the click-through URL was not blank and
            // starting the activity did not throw; onClicked below fires either way.
            if (performUrlAction(adInfo.getClickThrough())) {
                if (eventReporter != null) {
                    eventReporter.reportUrlEvent(adInfo.getClickTracking());
                }
            }

            if (nonLinearAdListener != null) {
                nonLinearAdListener.onClicked();
            }
        } else if (view == closeView) {
            close();
        } else if (view == foldView) {
            if (viewStatusType == NonLinearViewStatusType.OPENED) {
                fold();
            } else if (viewStatusType == NonLinearViewStatusType.FOLDED) {
                unfold();
            }
        }
    }

    /*
     * unfold RemindTextAdView
     */
    private void unfold() {

        if (viewType == ViewType.FOLDABLE && viewStatusType == NonLinearViewStatusType.FOLDED) {
            // The slide-in runs on the body container only; the close and fold buttons switch
            // visibility instantly.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_remind_banner_slide_in_right_500);
            if (anim != null) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Body and close button are shown when the animation starts, so the
                        // slide-in is visible, and the fold button is hidden.
                        bodyContainer.setVisibility(VISIBLE);
                        closeView.setVisibility(VISIBLE);
                        foldView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The status changes and the timeout restarts only when the slide-in ends,
                        // so the next fold is counted from the end of the animation.
                        viewStatusType = NonLinearViewStatusType.OPENED;
                        postDelayed(timeoutRunnable, duration);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                bodyContainer.startAnimation(anim);
            } else {
                // With no animation, the status becomes OPENED at once and the timeout restarts.
                viewStatusType = NonLinearViewStatusType.OPENED;
                postDelayed(timeoutRunnable, duration);
            }
        } else {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot unfold. viewState is = " + viewStatusType.name());
        }
    }

    /*
     * fold RemindTextAdView
     */
    private void fold() {
        // The timeout calls this for foldable views; a NORMAL view or any status other than OPENED
        // only logs a warning.
        if (viewType == ViewType.FOLDABLE && viewStatusType == NonLinearViewStatusType.OPENED) {

            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_remind_text_slide_out_right_500);
            if (anim != null) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The close button is hidden and the fold button shown at the start; the
                        // body stays visible while it slides out.
                        closeView.setVisibility(GONE);
                        foldView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The body is hidden only after the slide-out, and FOLDED is set at the
                        // same point.
                        viewStatusType = NonLinearViewStatusType.FOLDED;
                        bodyContainer.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                bodyContainer.startAnimation(anim);
            } else {
                viewStatusType = NonLinearViewStatusType.FOLDED;
                bodyContainer.setVisibility(GONE);
            }
        } else {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot fold. viewState is = " + viewStatusType.name());
        }
    }


    /**
     * Removes only children that are GfpNonLinearAdView with ad info of the REMIND_TEXT framework
     * type; all other children stay, and a null group is ignored.
     */
    private void removeViewsByNonLinearType(@Nullable ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof GfpNonLinearAdView) {
                GfpNonLinearAdView nonLinearAdView = (GfpNonLinearAdView) view;
                if (nonLinearAdView.getAdInfo() != null && nonLinearAdView.getAdInfo().getApiFrameworkType() == VastApiFrameworkType.REMIND_TEXT) {
                    viewGroup.removeView((View) nonLinearAdView);
                }
            }
        }
    }


    /**
     * NORMAL is the outer, centered form that takes styling attributes; FOLDABLE is the top-right
     * form inside the ad container, with a fold button.
     */
    public enum ViewType {
        NORMAL,
        FOLDABLE,
    }

    @SuppressWarnings("DuplicatedCode")
    private void initViews(ViewType viewType) {
        this.viewType = viewType;
        if (viewType == ViewType.NORMAL) {
            LayoutInflater.from(getContext()).inflate(R.layout.outer_remind_text_view, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.inner_remind_text_view, this);
            foldView = findViewById(R.id.text_ad_fold_btn);
        }
        bodyContainer = findViewById(R.id.text_ad_body_container);
        clickContainer = findViewById(R.id.text_ad_click_layout);
        textView = findViewById(R.id.text_ad_body);
        verticalBar = findViewById(R.id.text_ad_vertical_bar);
        closeView = findViewById(R.id.text_ad_close_btn);

        // The ad's data string becomes the displayed text.
        textView.setText(adInfo.getData());

        initClickListener();

    }


    /**
     * Only the outer form is styled; each attribute left null keeps the layout's default.
     */
    private void applyAttributesForOuter() {
        if (attributes == null) {
            return;
        }

        if (attributes.getBackgroundColor() != null) {
            bodyContainer.setBackgroundColor(attributes.getBackgroundColor());
        }

        if (attributes.getTextColor() != null) {
            textView.setTextColor(attributes.getTextColor());
        }

        if (attributes.getVerticalBarColor() != null) {
            verticalBar.setBackgroundColor(attributes.getVerticalBarColor());
        }

        if (attributes.getCloseIcon() != null) {
            closeView.setImageDrawable(attributes.getCloseIcon());
        }

        if (attributes.getWindowIcon() != null) {
            // The window icon is placed at the left of the text, at its own intrinsic size.
            textView.setCompoundDrawablesWithIntrinsicBounds(attributes.getWindowIcon(), null, null, null);
        }
    }

    private void release() {
        // The pending timeout is cancelled before the reference is dropped, so a queued fold or
        // close cannot run after close.
        removeCallbacks(timeoutRunnable);
        timeoutRunnable = null;
        releaseClickListener();
        // The view is detached from whichever container references were set, and both references
        // are cleared.
        if (adContainer != null) {
            adContainer.removeView(this);
            adContainer = null;
        }

        if (outerAdContainer != null) {
            outerAdContainer.removeView(this);
            outerAdContainer = null;
        }

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change, such as a rotation, while the ad is shown or folded closes it
        // for good instead of laying it out again.
        if (viewStatusType == NonLinearViewStatusType.OPENED || viewStatusType == NonLinearViewStatusType.FOLDED) {
            close();
        }
    }

    /**
     * Returns true only when the URL is not blank and startActivity returns without throwing; a
     * blank URL or any exception gives false.
     */
    private boolean performUrlAction(String url) {
        boolean performCheck = false;
        try {
            if (StringUtils.isNotBlank(url)) {
                GfpBrowserAgent browserAgent = AdManager.getInstance().getBrowserAgent();
                String browserAgentScheme = AdManager.getInstance().getBrowserAgentScheme();
                String modifiedUrlString = url;

                // With IN_APP_SCHEME and a non-blank template, the percent-encoded URL replaces
                // every {{url}} in the template, so a ':' or '/' in the URL appears in the result
                // as %3A or %2F.
                if (browserAgent == GfpBrowserAgent.IN_APP_SCHEME) {
                    if (StringUtils.isNotBlank(browserAgentScheme)) {
                        modifiedUrlString = browserAgentScheme.replace(REPLACE_URL_TARGET_STRING, Uri.encode(modifiedUrlString));
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the view's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(modifiedUrlString));
                // Exceptions such as ActivityNotFoundException are caught below, leaving the
                // result false.
                getContext().startActivity(intent);
                performCheck = true;
            }
        } catch (Exception e) {
            // Skip Exception
        }
        return performCheck;
    }
}

/*
 * Shows an image banner in the top right of an ad container and removes it on timeout, on a close
 * click or on a configuration change. init stores the ad info and reporter, prepares the timeout
 * and loads the image, and only a successful load moves the status to INIT. show needs that
 * status, a visible container set through setAdContainer and the INNER container type. It then
 * replaces earlier remind banners, slides in, starts the timeout after the animation, reports the
 * creative view and impression, and marks the view OPENED. close sets CLOSED, hides the view and
 * releases the listeners, the pending timeout and the container.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.BaseRemindBannerAdView;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.ext.ndavideo.R;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.util.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import androidx.annotation.NonNull;

public class RemindBannerAdView extends ConstraintLayout
    implements BaseRemindBannerAdView, View.OnClickListener {

    /**
     * Display time in milliseconds, used until init replaces it with the ad's own duration.
     */
    private static final long DEFAULT_DURATION = 4000;
    /**
     * Placeholder in the browser agent scheme that performUrlAction replaces with the encoded
     * click URL.
     */
    private static final String REPLACE_URL_TARGET_STRING = "{{url}}";

    private static final String LOG_TAG = "RemindBannerAdView";

    /**
     * NONE until the image loads, then INIT or ERROR, OPENED after show and CLOSED after close.
     */
    private NonLinearViewStatusType viewStatusType = NonLinearViewStatusType.NONE;

    private ImageView imageView;
    private ImageButton closeButton;

    private NonLinearAdInfo adInfo;
    private GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener;
    private EventReporter eventReporter;

    private FrameLayout adContainer;
    private Runnable timeoutRunnable;

    private long duration = DEFAULT_DURATION;

    public RemindBannerAdView(@NonNull Context context) {
        super(context);
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.remind_banner_view, this);
        imageView = rootView.findViewById(R.id.bannerImage);
        closeButton = rootView.findViewById(R.id.bannerCloseButton);

        // GONE takes no layout space, and the view stays hidden until show succeeds.
        setVisibility(GONE);
    }

    private void closeAction() {
        // Only an opened banner slides out; in any other state, or when no animation loads, it
        // closes at once.
        if (viewStatusType == NonLinearViewStatusType.OPENED) {
            Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_remind_banner_slide_out_right_500);
            if (outAnimation != null) {
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // close runs when the slide-out ends, so the banner stays visible during
                        // the animation.
                        close();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(outAnimation);
            } else {
                close();
            }
        } else {
            close();
        }
    }

    private void initClickListener() {
        imageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Returns true only when an activity was started for a non-blank URL. A blank URL or any
     * exception, such as no activity handling the intent, returns false, and onClick then skips
     * click tracking.
     */
    private boolean performUrlAction(String url) {
        try {
            if (StringUtils.isNotBlank(url)) {
                GfpBrowserAgent agent = AdManager.getInstance().getBrowserAgent();
                String urlScheme = AdManager.getInstance().getBrowserAgentScheme();

                String destinationUrl = url;
                // With the in-app scheme agent and a non-blank scheme, the click URL is encoded
                // and put in place of {{url}}; a scheme of the form prefix{{url}} becomes prefix
                // followed by the URL with characters such as : and / percent-encoded.
                if (agent == GfpBrowserAgent.IN_APP_SCHEME && StringUtils.isNotBlank(urlScheme)) {
                    String encoded = Uri.encode(url);
                    destinationUrl = urlScheme.replace(REPLACE_URL_TARGET_STRING, encoded);
                }

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start from a view context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(destinationUrl));
                getContext().startActivity(intent);

                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void release() {
        // Cancelling the pending timeout stops it from calling close again after a manual close.
        removeCallbacks(timeoutRunnable);
        timeoutRunnable = null;

        releaseClickListener();

        if (adContainer != null) {
            // Detaches the banner and drops the reference, so a later show fails the null check
            // until setAdContainer runs again.
            adContainer.removeView(this);
            adContainer = null;
        }
    }

    private void releaseClickListener() {
        imageView.setOnClickListener(null);
        closeButton.setOnClickListener(null);
    }

    private void removeViewsByNonLinearType() {
        if (adContainer == null) {
            return;
        }

        for (int i = 0; i < adContainer.getChildCount(); i++) {
            View view = adContainer.getChildAt(i);

            if (view instanceof GfpNonLinearAdView) {
                GfpNonLinearAdView adView = (GfpNonLinearAdView) view;

                // Only non-linear views whose ad info is REMIND_BANNER are removed; other
                // non-linear views stay.
                if (adView.getAdInfo() != null && adView.getAdInfo().getApiFrameworkType() == VastApiFrameworkType.REMIND_BANNER) {
                    adContainer.removeView((View) adView);
                }
            }
        }
    }

    private void setImage(final String url) {
        // A blank URL skips loading and leaves the status NONE, so show will refuse to display the
        // banner.
        if (StringUtils.isBlank(url)) {
            return;
        }

        Picasso.get().load(Uri.parse(url)).
            into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Only a successful load makes the banner showable.
                    viewStatusType = NonLinearViewStatusType.INIT;
                }

                @Override
                public void onError(Exception e) {
                    viewStatusType = NonLinearViewStatusType.ERROR;
                    GfpLogger.w(LOG_TAG, "image fail to load : " + url);
                }
            });
    }

    @Override
    public void close() {
        // Works in any state; release tolerates a missing container.
        viewStatusType = NonLinearViewStatusType.CLOSED;
        setVisibility(GONE);

        release();
    }

    @Override
    public NonLinearAdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public NonLinearViewStatusType getViewStatusType() {
        return viewStatusType;
    }

    @Override
    public void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter) {
        this.adInfo = adInfo;
        this.eventReporter = eventReporter;

        // The ad's own duration replaces the default. The timeout calls close directly, with no
        // slide-out.
        this.duration = adInfo.getDurationMillis();

        this.timeoutRunnable = this::close;

        initClickListener();

        setImage(adInfo.getData());
    }

    @Override
    public void onClick(View v) {
        if (v == imageView) {
            // Click tracking is reported only if the click-through activity started, while
            // onClicked fires either way.
            if (performUrlAction(adInfo.getClickThrough()) && eventReporter != null) {
                eventReporter.reportUrlEvent(adInfo.getClickTracking());
            }

            if (nonLinearAdListener != null) {
                nonLinearAdListener.onClicked();
            }
        } else if (v == closeButton) {
            closeAction();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // An opened banner is closed on rotation or any other configuration change, without the
        // slide-out.
        if (viewStatusType == NonLinearViewStatusType.OPENED) {
            close();
        }
    }

    @Override
    public void setAdContainer(@NonNull FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void setNonLinearAdListener(GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener) {
        this.nonLinearAdListener = nonLinearAdListener;
    }

    @Override
    public void show(GfpNonLinearAdView.ContainerType containerType) {
        // Each check logs and returns with state unchanged, so show can be called again later, for
        // example once the image has loaded.
        if (viewStatusType != NonLinearViewStatusType.INIT) {
            GfpLogger.w(LOG_TAG, "RemindBannerAdView cannot show. viewState is = " + viewStatusType.name());
            return;
        }

        if (adContainer == null) {
            GfpLogger.w(LOG_TAG, "adContainer is null.");
            return;
        }

        if (adContainer.getVisibility() != VISIBLE) {
            GfpLogger.d(LOG_TAG, "RemindBannerAdView adContainer is not visible.");
            return;
        }

        if (containerType != GfpNonLinearAdView.ContainerType.INNER) {
            GfpLogger.d(LOG_TAG, "RemindBannerAdView containerType must be INNER.");
            return;
        }

        removeViewsByNonLinearType();
        // WRAP_CONTENT with RIGHT and TOP places the banner in the container's top right corner.
        adContainer.addView(this, new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.RIGHT | Gravity.TOP
        ));

        Animation inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_remind_banner_slide_in_right_500);
        if (inAnimation != null) {
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The timeout starts only once the slide-in ends, so on screen the banner
                    // lasts duration plus the animation time, e.g. 4000 ms by default.
                    RemindBannerAdView.this.postDelayed(timeoutRunnable, duration);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(inAnimation);
        } else {
            // Without an animation the timeout starts right away.
            RemindBannerAdView.this.postDelayed(timeoutRunnable, duration);
        }

        if (eventReporter != null) {
            eventReporter.reportUrlEvent(adInfo.getCreativeViewUrl());
        }

        if (nonLinearAdListener != null) {
            nonLinearAdListener.onImpression();
        }

        setVisibility(VISIBLE);
        // Set right after the slide-in starts, so a close click during the slide-in already takes
        // the slide-out path.
        viewStatusType = NonLinearViewStatusType.OPENED;
    }
}

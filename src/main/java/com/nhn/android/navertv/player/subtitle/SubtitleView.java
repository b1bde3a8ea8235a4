/*
 * Hosts a main and a secondary SubtitleTextView and keeps them in step with playback. While
 * visible, a background HandlerThread handles one message every 200 ms. Each message reads the
 * position from the Renderer, asks the SubtitleModel for the cue at that time, posts it to the
 * text views and schedules the next message. Language, size and background settings are stored in
 * the model and applied through each text view's own handler, so they run in order with cue
 * updates. setRenderer and setSource must come before the view is made visible, and detaching
 * stops the thread while attaching restarts it.
 */
package com.nhn.android.navertv.player.subtitle;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewSubtitleBinding;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class SubtitleView extends ConstraintLayout {

    /**
     * Called on the render thread once per polling cycle, not on the main thread.
     */
    public interface Renderer {
        long getCurrentPosition();
    }

    private Renderer renderer;
    private SubtitleModel subtitleModel;
    private ViewSubtitleBinding binding;
    @Nullable
    private HandlerThread renderHandlerThread;
    @Nullable
    private Handler renderHandler;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    /**
     * Runs on the render thread. The secondary cue is looked up only when the model reports the
     * secondary language as visible. renderNext runs after every message, so the loop keeps itself
     * going until stop sets renderHandler to null.
     */
    private final Handler.Callback renderHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_RENDING_POSITION:
                    if (renderer != null) {
                        long rendererCurrentPosition = renderer.getCurrentPosition();
                        Cue cue = subtitleModel.getMainCue(rendererCurrentPosition);
                        render(binding.mainSubtitle, cue);

                        if (subtitleModel.isVisibleSecondaryLanguage()) {
                            cue = subtitleModel.getSecondaryCue(rendererCurrentPosition);
                            render(binding.secondarySubtitle, cue);
                        }
                    }
                    break;
            }
            renderNext();
            return true;
        }
    };

    public SubtitleView(@NonNull Context context) {
        this(context, null);
    }

    public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clears the text, then calls release on the text view's handler, which drops any cue or
     * settings updates still queued behind this runnable.
     */
    private void clear(@NonNull SubtitleTextView targetView) {
        targetView.render(() -> {
            targetView.setText("");
            targetView.release();
        });
    }

    private void showMainSubtitle(SubtitleLanguage language) {
        binding.mainSubtitle.setVisibility(VISIBLE);
        binding.mainSubtitle.setSubtitleLanguage(language);
    }

    /**
     * A none language hides the view. Otherwise the secondary text always uses the SMALL size
     * scaled by 0.8, so a SMALL dimension of 20px gives 16px text.
     */
    private void configureSecondarySubtitle(SubtitleLanguage language) {

        if (language.isNone()) {
            binding.secondarySubtitle.setVisibility(GONE);
        } else {
            binding.secondarySubtitle.setVisibility(VISIBLE);

            binding.secondarySubtitle.setSubtitleLanguage(language);

            int subtitleSizeRes = DisplayUtils.isTablet()
                    ? SubtitleSize.SMALL.getTabletSize()
                    : SubtitleSize.SMALL.getMobileSize();

            float size = getContext().getResources().getDimension(subtitleSizeRes);
            binding.secondarySubtitle.setSubtitleSize(SubtitleSize.SMALL);
            binding.secondarySubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size * DEFAULT_SECONDARY_SUBTITLE_SIZE_RATIO));
        }

    }

    /**
     * getDimension returns pixels, and the size is set in px units so no further scaling applies.
     */
    private void applyMainSubtitleSize(SubtitleSize size) {

        int subtitleSize = DisplayUtils.isTablet()
                ? size.getTabletSize()
                : size.getMobileSize();

        float offsetSize = getContext().getResources().getDimension(subtitleSize);
        binding.mainSubtitle.setSubtitleSize(size);
        binding.mainSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, offsetSize);
    }

    /**
     * In the layout editor only the layout is inflated, and binding and the inset applier stay
     * null.
     */
    private void init(@NonNull Context context) {
        if (isInEditMode()) {
            inflate(context, R.layout.view_subtitle, this);
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_subtitle, this, true);
        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    private void render(@NonNull SubtitleTextView targetView, @Nullable Cue cue) {
        targetView.render(() -> targetView.setCue(cue));
    }

    private void renderNext() {
        if (renderHandler != null) {
            renderHandler.sendEmptyMessageDelayed(MSG_UPDATE_RENDING_POSITION, RENDERING_INTERVAL_MS);
        }
    }

    private void setBackgroundColor(@NonNull SubtitleTextView subtitleView, @ColorRes int resId) {
        subtitleView.render(() -> subtitleView.setSubtitleBackgroundColor(resId));
    }

    /**
     * Throws if either the renderer or the model is missing. The first message is sent at once,
     * and later ones come from renderNext. The thread priority depends on whether the API level is
     * at least P.
     */
    private void start() {

        if (renderer == null || subtitleModel == null) {
            throw new IllegalStateException("must set subtitle source");
        }

        renderHandlerThread = new HandlerThread("SubtitleView::Handler", Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? -10 : -16);
        renderHandlerThread.start();
        renderHandler = new Handler(renderHandlerThread.getLooper(), renderHandlerCallback);

        renderHandler.sendEmptyMessage(MSG_UPDATE_RENDING_POSITION);

    }

    /**
     * Both fields are null-checked, so calling this without a prior start does nothing beyond
     * clearing the text. Setting renderHandler to null also keeps renderNext from queueing another
     * message if one is being handled.
     */
    private void stop() {
        clear(binding.mainSubtitle);
        clear(binding.secondarySubtitle);

        if (renderHandlerThread != null) {
            renderHandlerThread.quit();
            renderHandlerThread.interrupt();
            renderHandlerThread = null;
        }
        if (renderHandler != null) {
            renderHandler.removeCallbacksAndMessages(null);
            renderHandler = null;
        }
    }

    /**
     * Stopping first means a second call with visible true does not leave an earlier HandlerThread
     * running.
     */
    private void stopAndStart() {
        stop();
        start();
    }

    /**
     * The larger ratio, capped at 1, scales the whole view. Margins and padding use offsetRatio =
     * s * (s - 0.5): s = 1 gives 0.5, s = 0.8 gives 0.24 and s = 0.5 gives 0, so spacing shrinks
     * faster than the scale and turns negative below 0.5.
     */
    public void adjustScreenSize(float screenSizeRatio, float screenPositionRatio) {
        float sizeWithRatio = Math.min(1.0f, Math.max(screenSizeRatio, screenPositionRatio));

        setScaleX(sizeWithRatio);
        setScaleY(sizeWithRatio);

        float offsetRatio = sizeWithRatio * (sizeWithRatio - INIT_SCALE);

        float offsetSpace = getResources().getDimension(R.dimen.subtitle_bottom_margin);
        ((MarginLayoutParams) getLayoutParams()).bottomMargin = (int) (offsetSpace * offsetRatio);

        offsetSpace = ResourceUtils.getDimension(getContext(), R.dimen.secondary_subtitle_top_margin);
        ((MarginLayoutParams) binding.secondarySubtitle.getLayoutParams()).topMargin = (int) (offsetSpace * offsetRatio);

        float horizontalPadding = getResources().getDimension(R.dimen.subtitle_horizontal_padding);
        float verticalPadding = getResources().getDimension(R.dimen.subtitle_vertical_padding);

        setPaddingRelative((int) (horizontalPadding * offsetRatio), (int) (verticalPadding * offsetRatio), (int) (horizontalPadding * offsetRatio), (int) (verticalPadding * offsetRatio));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        playerWindowInsetApplier.apply(insets);
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Restarts rendering after a detach, but only once a renderer and a source are set, since
     * start would throw otherwise.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (renderer != null && subtitleModel != null) {
            setVisible(subtitleModel.isVisible());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public void release() {
        stop();
    }

    /**
     * Needs setSource first, because the model is written before the colors are posted to both
     * text views.
     */
    public void setBackgroundVisible(boolean visible) {
        subtitleModel.setBackgroundVisible(visible);
        @ColorRes int resId = visible ? R.color.color_raw_99000000 : R.color.transparent;
        setBackgroundColor(binding.mainSubtitle, resId);
        setBackgroundColor(binding.secondarySubtitle, resId);
    }

    public void setMainSubtitleLanguage(@Nullable SubtitleLanguage mainLanguage) {
        if (mainLanguage == null) {
            return;
        }
        subtitleModel.setMainSubtitle(mainLanguage);
        binding.mainSubtitle.render(() -> showMainSubtitle(mainLanguage));
    }

    public void setRenderer(@NonNull Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * The container takes the full factor, while the text is stretched horizontally by its square
     * root on top of it. For 0.64 the text scale is 0.8, so the effective width factor is 0.512.
     */
    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);

        float offsetScale = (float) Math.sqrt(scaleX);

        binding.mainSubtitle.setTextScaleX(offsetScale);
        binding.secondarySubtitle.setTextScaleX(offsetScale);
    }

    /**
     * The square root is set as each text view's own scaleY and compounds with the container's, so
     * 0.64 gives 0.64 * 0.8 = 0.512 vertically.
     */
    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);

        float offsetScale = (float) Math.sqrt(scaleY);

        binding.mainSubtitle.setScaleY(offsetScale);
        binding.secondarySubtitle.setScaleY(offsetScale);
    }

    public void setSecondarySubtitleLanguage(@Nullable SubtitleLanguage secondaryLanguage) {
        if (secondaryLanguage == null) {
            return;
        }

        this.subtitleModel.setSecondarySubtitle(secondaryLanguage);
        binding.secondarySubtitle.render(() -> configureSecondarySubtitle(secondaryLanguage));
    }

    /**
     * The model is stored before the setters run because each of them writes to it. setVisible
     * comes last, so a visible model needs the renderer already set, or start throws.
     */
    public void setSource(@NonNull SubtitleModel model) {
        this.subtitleModel = model;

        setMainSubtitleLanguage(model.getMainLanguage());
        setSecondarySubtitleLanguage(model.getSecondaryLanguage());

        setSubtitleSize(model.getSubtitleSize());

        setBackgroundVisible(model.isBackgroundVisible());

        setVisible(model.isVisible());
    }

    public void setSubtitleSize(@NonNull SubtitleSize size) {
        subtitleModel.setSubtitleSize(size);
        binding.mainSubtitle.render(() -> applyMainSubtitleSize(size));
    }

    public void setVisible(boolean visible) {

        subtitleModel.setVisible(visible);

        if (visible) {
            stopAndStart();
        } else {
            stop();
        }
    }

    private final static String TAG = SubtitleView.class.getSimpleName();
    private final static float INIT_SCALE = 0.50f;
    private static final float DEFAULT_SECONDARY_SUBTITLE_SIZE_RATIO = 0.8f;
    private static final int MSG_UPDATE_RENDING_POSITION = 0;
    private static final int RENDERING_INTERVAL_MS = 200;
}

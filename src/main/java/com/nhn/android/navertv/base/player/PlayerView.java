/*
 * A ConstraintLayout that hosts video playback: it inflates a binding with the video container,
 * shutter, loading indicator, subtitles and tutorial overlay, and puts a control layout in place
 * of a placeholder. The control layout id comes from a styled attribute or from
 * setPlayerControlLayoutId. setPlayer registers one inner listener on the player. That listener
 * shows or hides loading on buffering, hides the shutter on the first rendered frame and passes
 * video size to the aspect ratio manager. It is removed when the player reports release or the
 * view detaches. Attach, focus and configuration changes switch immersive system UI by
 * orientation, each applied 100 ms later.
 */
package com.nhn.android.navertv.base.player;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PlayerDisplayMode;
import com.nhn.android.navertv.base.databinding.ViewPlayerBinding;
import com.nhn.android.navertv.base.listener.BaseEventDispatcher;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.player.controller.AspectRatioManager;
import com.nhn.android.navertv.base.player.controller.JetAspectRatioManager;
import com.nhn.android.navertv.base.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.base.player.controller.view.PlayerLoadingView;
import com.nhn.android.navertv.base.player.controller.view.PlayerTutorialView;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.base.player.subtitle.SubtitleView;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

public class PlayerView extends ConstraintLayout {
    /**
     * Owns the inflated child views; every other view field is read from it in the constructor.
     */
    private final ViewPlayerBinding binding;
    private final Listener.EventDispatcher eventDispatcher;
    /**
     * Read once at construction and handed to each control layout that inflatePlayerControlLayout
     * creates.
     */
    @NonNull
    private final FullScreenMode fullScreenMode;
    private final PlayerLoadingView loadingView;
    private final SubtitleView subtitleView;
    private final PlayerTutorialView playerTutorialView;

    /**
     * Stays null until a nonzero layout id is given; a later id replaces the whole object rather
     * than changing it.
     */
    @Nullable
    private PlayerControlLayout playerControlLayout;

    /**
     * Null until setPlayer; inflatePlayerControlLayout checks it so a control layout created
     * afterwards still gets the player.
     */
    @Nullable
    private ReadOnlyPlayer player;

    /**
     * Starts as a JetAspectRatioManager over the video container; after setAspectRatioManager,
     * later size, display-mode and getAspectRatio calls go to the replacement.
     */
    private AspectRatioManager aspectRatioManager;
    /**
     * A single instance is kept so the exact object that was added to the player can be removed
     * from it later.
     */
    private final PlayerEventListener playerEventListener;

    /**
     * Callbacks raised when the tutorial overlay opens or closes.
     */
    public interface Listener {
        void onPlayerTutorialOpened();
        void onPlayerTutorialClosed();

        final class EventDispatcher extends BaseEventDispatcher<Listener> {
            public void dispatchPlayerTutorialOpened() {
                this.dispatchAll(Listener::onPlayerTutorialOpened);
            }
            public void dispatchPlayerTutorialClosed() {
                this.dispatchAll(Listener::onPlayerTutorialClosed);
            }
        }
    }

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The binding is inflated first because every later step reads its child views; the control
     * layout is set up last, so fullScreenMode already exists and no player is attached yet.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewPlayerBinding.inflate(LayoutInflater.from(context), this);
        eventDispatcher = new Listener.EventDispatcher();
        fullScreenMode = FullScreenMode.getCurrentFullScreenMode(context);
        loadingView = binding.playerLoadingView;
        subtitleView = binding.subtitleView;
        playerTutorialView = binding.playerTutorialView;
        playerTutorialView.addListener(new PlayerTutorialView.Listener() {
            @Override
            public void onOpened() {
                eventDispatcher.dispatchPlayerTutorialOpened();
            }

            @Override
            public void onClosed() {
                eventDispatcher.dispatchPlayerTutorialClosed();
            }
        });
        // While the tutorial is visible the controls are dimmed; if no control layout exists yet,
        // the change is ignored.
        playerTutorialView.setOnVisibilityChangeListener((visibility) -> {
            if (playerControlLayout != null) {
                playerControlLayout.setDimmedVisibility(visibility == VISIBLE);
            }
        });
        aspectRatioManager = new JetAspectRatioManager(binding.playerVideoContainer);
        playerEventListener = new PlayerEventListenerImpl();

        // The loading indicator stays up until the player reports that buffering has ended.
        loadingView.show();
        // When the view is built from code, attrs is null, the id falls back to 0 and no control
        // layout is created.
        TypedArray typedArray = attrs == null
                ? null
                : context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0);
        int controlLayoutId = typedArray == null
                ? 0
                : typedArray.getResourceId(R.styleable.PlayerView_control_layout_id, 0);

        setPlayerControlLayoutId(controlLayoutId);
    }

    public void addListener(Listener listener) {
        this.eventDispatcher.addListener(listener);
    }

    /**
     * The video scales go to both the loading and subtitle views; subtitleScale affects only the
     * subtitles.
     */
    public void adjustScreenSize(float videoWidthScale, float videoHeightScale, float subtitleScale) {
        loadingView.adjustScreenSize(videoWidthScale, videoHeightScale);
        subtitleView.adjustScreenSize(videoWidthScale, videoHeightScale, subtitleScale);
    }

    public float getAspectRatio() {
        return aspectRatioManager.getAspectRatio();
    }

    @Nullable
    public PlayerControlLayout getPlayerControlLayout() {
        return playerControlLayout;
    }

    public AspectRatioFrameLayout getVideoContainer() {
        return binding.playerVideoContainer;
    }

    /**
     * Posting runs the close later from the view's message queue instead of inside the caller's
     * current callback.
     */
    public void hidePlayerTutorial() {
        post(playerTutorialView::close);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        invalidateNavigationMode();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Portrait closes the tutorial before the system bars are re-evaluated for the new
        // orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hidePlayerTutorial();
        }
        invalidateNavigationMode();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops player events from reaching this view; system bars are then restored.
        if (player != null) {
            player.removePlayerEventListener(this.playerEventListener);
        }
        showNavigation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only regaining focus re-applies the flags, because the system may show the bars while
        // another window has focus.
        if (hasWindowFocus) {
            invalidateNavigationMode();
        }
    }

    public void release() {
        subtitleView.release();
    }

    public void setAspectRatioManager(AspectRatioManager aspectRatioManager) {
        this.aspectRatioManager = aspectRatioManager;
    }

    public void setMainSubtitleLanguage(@Nullable SubtitleLanguage subtitleLanguage) {
        subtitleView.setMainSubtitleLanguage(subtitleLanguage);
    }

    /**
     * Controls and subtitles get the same player; subtitles are timed by polling the player's
     * current position in milliseconds.
     */
    public void setPlayer(@NonNull ReadOnlyPlayer player) {
        this.player = player;
        this.player.addPlayerEventListener(this.playerEventListener);
        if (playerControlLayout != null) {
            playerControlLayout.setPlayer(player);
        }
        subtitleView.setRenderer(player::getCurrentPositionMs);
    }

    /**
     * A value of 0 means no layout and is ignored. Otherwise the new control layout takes the old
     * child's index and layout params, so its constraints and drawing order are unchanged. For
     * example, a placeholder at index 3 is replaced by a layout at index 3.
     */
    public void setPlayerControlLayoutId(@LayoutRes int layoutId) {
        if (layoutId == 0) {
            return;
        }

        if (playerControlLayout == null) {
            View placeholder = binding.playerControlLayoutPlaceholder;
            ViewGroup parent = (ViewGroup) placeholder.getParent();
            int layoutIndex = parent.indexOfChild(placeholder);

            // Inflation happens before removal because it copies the layout params from the view
            // still in the tree.
            playerControlLayout = inflatePlayerControlLayout(layoutId, placeholder.getLayoutParams());
            parent.removeView(placeholder);
            parent.addView(playerControlLayout, layoutIndex);
        } else {
            ViewGroup parent = (ViewGroup) playerControlLayout.getParent();
            int layoutIndex = parent.indexOfChild(playerControlLayout);

            PlayerControlLayout newLayout = inflatePlayerControlLayout(layoutId, playerControlLayout.getLayoutParams());

            parent.removeViewAt(layoutIndex);
            parent.addView(newLayout, layoutIndex);

            playerControlLayout = newLayout;
        }
    }

    public void setPlayerDisplayMode(PlayerDisplayMode mode) {
        aspectRatioManager.setPlayerDisplayMode(mode);
    }
    public void setSecondarySubtitleLanguage(@Nullable SubtitleLanguage subtitleLanguage) {
        subtitleView.setSecondarySubtitleLanguage(subtitleLanguage);
    }

    public void setSubtitleBackgroundVisible(boolean backgroundVisible) {
        subtitleView.setBackgroundVisible(backgroundVisible);
    }

    public void setSubtitleModel(SubtitleModel subtitleModel) {
        subtitleView.setSource(subtitleModel);
    }

    public void setSubtitleSize(@NonNull SubtitleSize subtitleSize) {
        subtitleView.setSubtitleSize(subtitleSize);
    }

    public void setSubtitleVisible(boolean visible) {
        subtitleView.setVisible(visible);
    }

    /**
     * Clears the container first so only the latest surface stays in it.
     */
    public void setSurfaceView(SurfaceView view) {
        binding.playerVideoContainer.removeAllViews();
        binding.playerVideoContainer.addView(view);
    }

    public void showLoading() {
        loadingView.show();
    }

    public void showPlayerTutorial() {
        post(playerTutorialView::show);
    }

    /**
     * After 100 ms the padding is reset and fitsSystemWindows is turned off so content can draw
     * under the bars. The flags then hide the status and navigation bars. With IMMERSIVE_STICKY,
     * bars shown by a swipe hide again by themselves.
     */
    private void hideNavigation() {
        postDelayed(() -> {
            setPaddingRelative(0, 0, 0, 0);
            setFitsSystemWindows(false);
            requestApplyInsets();
            setSystemUiVisibility(
                    SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_FULLSCREEN
                            | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }, 100);
    }

    private PlayerControlLayout inflatePlayerControlLayout(
            @LayoutRes int controlLayoutId,
            ViewGroup.LayoutParams placeholderLayoutParams
    ) {
        // Inflating with a null root gives the view no parent, so its layout params must be set
        // explicitly. The root of the layout resource must be a PlayerControlLayout, or the cast
        // throws ClassCastException.
        PlayerControlLayout newLayout = (PlayerControlLayout) inflate(getContext(), controlLayoutId, null);

        newLayout.setLayoutParams(placeholderLayoutParams);
        newLayout.setFullScreenMode(fullScreenMode);
        if (player != null) {
            newLayout.setPlayer(player);
        }

        return newLayout;
    }

    private void invalidateNavigationMode() {
        // Only landscape hides the bars; portrait and any other orientation value show them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideNavigation();
        } else {
            showNavigation();
        }
    }

    private void showNavigation() {
        // Turning fitsSystemWindows back on and requesting insets lets the system-bar padding be
        // applied again after the zero reset.
        postDelayed(() -> {
            setPaddingRelative(0, 0, 0, 0);
            setFitsSystemWindows(true);
            requestApplyInsets();
            setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }, 100);
    }

    /**
     * Reacts to player events by updating this view's children; events not handled here fall
     * through to the interface defaults.
     */
    private class PlayerEventListenerImpl implements PlayerEventListener {
        @Override
        public void onBufferingStateChanged(int bufferingType, boolean isBuffering, long durationMs) {
            // Each buffering start shows the loading view and each end hides it, whatever the
            // buffering type or duration.
            if (isBuffering) {
                loadingView.show();
            } else {
                loadingView.hide();
            }
        }

        @Override
        public void onError(PlayerException e) {
            PlayerEventListener.super.onError(e);
        }

        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            // The listener removes itself once the player is released; the player field still
            // holds the reference.
            if (player != null && playerState.isReleased()) {
                player.removePlayerEventListener(this);
            }
        }

        @Override
        public void onRenderedFirstFrame(int playTimeSec, long elapsedTimeMs) {
            // The shutter covers the video container until the first frame; nothing in this class
            // makes it visible again.
            binding.shutter.setVisibility(INVISIBLE);
        }

        @Override
        public void onSeekProceed(int fromPositionSec, int toPositionSec) {
            PlayerEventListener.super.onSeekProceed(fromPositionSec, toPositionSec);
        }

        @Override
        public void onStreamQualityChanged(Quality quality) {
            PlayerEventListener.super.onStreamQualityChanged(quality);
        }

        @Override
        public void onTrackSourcePrepared(String videoUrl, String subtitleUrl) {
            PlayerEventListener.super.onTrackSourcePrepared(videoUrl, subtitleUrl);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            // Width, height and the pixel ratio go to the current aspect ratio manager, so
            // non-square pixels can be taken into account.
            aspectRatioManager.setAspectRatio(width, height, pixelWidthHeightRatio);
        }
    }
}

/*
 * A ConstraintLayout that hosts the video container, loading view, subtitles, tutorial overlay and
 * a swappable control layout, all inflated through data binding. setPlayer registers an inner
 * listener with a ReadOnlyPlayer. That listener shows or hides the loading view as buffering
 * starts and ends, reveals the video on the first frame, forwards video size to the aspect-ratio
 * manager, and unregisters on release. The view also switches system bars between immersive
 * (landscape) and visible (other orientations) on attach, configuration change and focus gain,
 * each after a 100 ms delay. The control layout takes the placeholder's slot, keeps its layout
 * params, and receives the current player.
 */
package com.nhn.android.navertv.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PlayerDisplayMode;
import com.nhn.android.navertv.databinding.ViewPlayerBinding;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.player.controller.AspectRatioManager;
import com.nhn.android.navertv.player.controller.JetAspectRatioManager;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem;
import com.nhn.android.navertv.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.player.controller.view.PlayerLoadingView;
import com.nhn.android.navertv.player.controller.view.PlayerTutorialView;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.player.subtitle.SubtitleView;
import com.nhn.android.navertv.preference.PlayerPreference;

public class PlayerView extends ConstraintLayout {
    private final ViewPlayerBinding binding;
    private final PlayerLoadingView loadingView;
    private final PlayerEventListener playerEventListener;
    private final PlayerTutorialView playerTutorialView;
    private final SubtitleView subtitleView;
    /**
     * Starts as a JetAspectRatioManager over the video container and can be replaced through
     * setAspectRatioManager.
     */
    private AspectRatioManager aspectRatioManager;
    @Nullable
    private ReadOnlyPlayer player;
    @Nullable
    private PlayerControlLayout playerControlLayout;

    public PlayerView(@NonNull final Context context) {
        this(context, null);
    }

    public PlayerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot true, so the bound views are children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player, this, true);
        loadingView = binding.playerLoadingView;
        subtitleView = binding.subtitleView;
        playerTutorialView = binding.playerTutorialView;
        aspectRatioManager = new JetAspectRatioManager(binding.playerVideoContainer);

        playerEventListener = new PlayerEventListenerImpl();

        // The loading view is visible from construction until a buffering-end callback hides it.
        loadingView.show();
        // Views built without attrs get id 0, which setPlayerControlLayoutId ignores, so they have
        // no control layout.
        final int playerControlLayoutId = attrs != null ?
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0)
                        .getResourceId(5, 0)
                : 0;

        setPlayerControlLayoutId(playerControlLayoutId);
    }

    /**
     * With fitsSystemWindows off, content draws under the bars, and the flags hide both status and
     * navigation bars in sticky immersive mode.
     */
    private void hideSystemNavigation() {
        setFitsSystemWindows(false);
        requestApplyInsets();
        setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showSystemNavigation() {
        // Padding is zeroed before fitsSystemWindows is turned back on and insets are requested
        // again.
        setPaddingRelative(0, 0, 0, 0);
        setFitsSystemWindows(true);
        requestApplyInsets();
        setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void hideNavigation() {
        // Delayed by 100 ms on this view's queue. When calls overlap, the runnable posted last
        // runs last and decides the final mode.
        postDelayed(this::hideSystemNavigation, 100);
    }

    private void invalidateNavigationMode() {
        // Only landscape hides the bars; portrait and any other orientation show them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideNavigation();
        } else {
            showNavigation();
        }
    }

    private void showNavigation() {
        postDelayed(this::showSystemNavigation, 100);
    }

    public void adjustScreenSize(final float scale, final float maxHeight) {
        loadingView.adjustScreenSize(scale, maxHeight);
        subtitleView.adjustScreenSize(scale, maxHeight);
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

    public void hidePlayerTutorial() {
        playerTutorialView.close();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        invalidateNavigationMode();
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        // Rotating to portrait closes any open tutorial before the navigation mode is reapplied.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hidePlayerTutorial();
        }
        invalidateNavigationMode();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (player != null) {
            player.removePlayerEventListener(playerEventListener);
        }

        // Visible bars are restored when the view leaves the window.
        showNavigation();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Only gaining focus reapplies the mode; losing focus changes nothing.
        if (hasWindowFocus) {
            invalidateNavigationMode();
        }
    }

    public void release() {
        subtitleView.release();
    }

    public void setAspectRatioManager(final AspectRatioManager aspectRatioManager) {
        this.aspectRatioManager = aspectRatioManager;
    }

    public void setMainSubtitleLanguage(@Nullable final SubtitleLanguage subtitleLanguage) {
        subtitleView.setMainSubtitleLanguage(subtitleLanguage);
    }

    /**
     * The listener is removed from the old player first, so only the current player drives this
     * view. The subtitle renderer is bound to this player's position getter.
     */
    public void setPlayer(@NonNull final ReadOnlyPlayer player) {
        if (this.player != null) {
            this.player.removePlayerEventListener(playerEventListener);
        }
        this.player = player;
        player.addPlayerEventListener(playerEventListener);
        if (playerControlLayout != null) {
            playerControlLayout.setPlayer(player);
        }
        subtitleView.setRenderer(player::getCurrentPositionMs);
    }

    public void setPlayerControlLayoutId(@LayoutRes final int layoutId) {
        // Id 0 means no control layout and is ignored.
        if (layoutId == 0) {
            return;
        }

        // On the first call, the inflated layout takes the placeholder's index and layout params,
        // so it sits in the same place. The layout's root must be a PlayerControlLayout, or the
        // cast throws ClassCastException.
        if (playerControlLayout == null) {
            final View placeHolderView = binding.playerControlLayoutPlaceholder;
            final ViewGroup parent = (ViewGroup) placeHolderView.getParent();

            final int index = parent.indexOfChild(placeHolderView);
            playerControlLayout = (PlayerControlLayout) View.inflate(getContext(), layoutId, null);
            playerControlLayout.setLayoutParams(placeHolderView.getLayoutParams());
            parent.removeView(placeHolderView);
            parent.addView(playerControlLayout, index);
            if (player != null) {
                playerControlLayout.setPlayer(player);
            }
            return;
        }

        // Later calls swap out the current control layout at the same index, keeping its layout
        // params.
        final ViewGroup parent = (ViewGroup) playerControlLayout.getParent();
        final int index = parent.indexOfChild(playerControlLayout);
        final PlayerControlLayout newLayout = (PlayerControlLayout) View.inflate(getContext(), layoutId, null);
        newLayout.setLayoutParams(playerControlLayout.getLayoutParams());

        // The old view is removed by index before the new one is inserted there, keeping sibling
        // order.
        parent.removeViewAt(index);
        parent.addView(newLayout, index);
        playerControlLayout = newLayout;
        if (player != null) {
            playerControlLayout.setPlayer(player);
        }
    }

    public void setPlayerDisplayMode(final PlayerDisplayMode playerDisplayMode) {
        aspectRatioManager.setPlayerDisplayMode(playerDisplayMode);
    }

    public void setSecondarySubtitleLanguage(@Nullable final SubtitleLanguage subtitleLanguage) {
        subtitleView.setSecondarySubtitleLanguage(subtitleLanguage);
    }

    public void setSubtitleBackgroundVisible(final boolean visible) {
        subtitleView.setBackgroundVisible(visible);
    }

    public void setSubtitleModel(final SubtitleModel subtitleModel) {
        subtitleView.setSource(subtitleModel);
    }

    public void setSubtitleSize(@NonNull final SubtitleSize subtitleSize) {
        subtitleView.setSubtitleSize(subtitleSize);
    }

    public void setSubtitleVisible(final boolean visible) {
        subtitleView.setVisible(visible);
    }

    public void setSurfaceView(final SurfaceView surfaceView) {
        // Any earlier surface is removed, so the container holds only the given SurfaceView.
        binding.playerVideoContainer.removeAllViews();
        binding.playerVideoContainer.addView(surfaceView);
    }

    public void showLoading() {
        loadingView.show();
    }

    public void showPlayerTutorial() {
        showPlayerTutorial(null);
    }

    public void showPlayerTutorial(@Nullable final PlayerTutorialItem playerTutorialItem) {
        playerTutorialView.show(playerTutorialItem);
    }

    /**
     * Tied to the outer view's loading view, shutter and aspect-ratio manager. It is registered
     * only through setPlayer and removed on detach, on release, or when a new player is set.
     */
    private class PlayerEventListenerImpl implements PlayerEventListener {

        @Override
        public void onBufferingStateChanged(final int bufferingType, final boolean isStart, final long elapsedTimeMs) {
            if (isStart) {
                loadingView.show();
            } else {
                loadingView.hide();
            }
        }

        @Override
        public void onPlayerStateChanged(@NonNull final PlayerState newState) {
            // Guards against callbacks arriving when no player has been set.
            if (player == null) {
                return;
            }

            if (newState.isReleased()) {
                player.removePlayerEventListener(this);
            }
        }

        @Override
        public void onRenderedFirstFrame(final int frameNumber, final long elapsedTimeMillis) {
            // The display mode saved in PlayerPreference is applied once frames exist. The shutter
            // becomes INVISIBLE instead of GONE, so it keeps its layout space.
            setPlayerDisplayMode(PlayerPreference.INSTANCE.getDisplayMode());
            binding.shutter.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onVideoSizeChanged(final int width , final int height, final float pixelWidthHeightRatio) {
            aspectRatioManager.setAspectRatio(width, height, pixelWidthHeightRatio);
        }
    }
}

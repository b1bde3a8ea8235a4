/*
 * Hosts the video ad's UI: it inflates the ad layout and drives three child views, which are an
 * overlay, a player-control view and a slim seek bar. While the container is visible and attached,
 * a main-thread interval polls the VideoAdPlayer every 500 ms and pushes position, duration and
 * buffered time to all three. Single taps switch between the full control set (dimmed layer,
 * player view and overlay toggles) and the seek bar alone. During playback a 3000 ms timer hides
 * the controls again, and touches or a switch to PLAYING restart it. initialize supplies the
 * player, and release disposes both timers, releases the children and drops the player.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate
import com.naver.gfpsdk.neonplayer.videoadvertise.util.safeLet
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 광고 UI를 제어하는 View 입니다.
 */
internal class AdUiContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AdGestureActionView {
    /**
     * Set by initialize and cleared by release; while null, the progress tick passes the readiness
     * check but safeLet receives nulls and skips the update.
     */
    private var videoPlayer: VideoAdPlayer? = null
    private var adInfo: VastAdInfo? = null
    /**
     * Mirrors window attachment so the progress tick does nothing while the view is detached.
     */
    private var attachedToWindow = false

    /**
     * Non-null exactly while a progress interval is subscribed; startProgressTimer relies on this
     * to avoid a second subscription.
     */
    private var progressTimerDisposable: Disposable? = null
    private var toggleTimerDisposable: Disposable? = null
    /**
     * Starts false to match initViews, which hides the dimmed layer and player view;
     * singleTapConfirmed flips on this flag.
     */
    private var toggleComponentVisible = false

    /**
     * Only PLAYING arms or honours the auto-hide in the touch, state-change and timer paths;
     * showToggleComponents asks VideoAdState.isPlayingState instead.
     */
    private var videoAdState = VideoAdState.IDLE

    companion object {
        private val LOG_TAG = AdUiContainer::class.java.simpleName

        /**
         * progress 업데이트 인터벌.
         */
        private const val UPDATE_PROGRESS_TIME_INTERVAL: Long = 500

        /**
         * 토글할 UI컴포넌트가 노출되고 난 후 사라질때 까지의 대기시간.
         */
        private const val TOGGLE_TIMER_MILLIS: Long = 3000
    }

    init {
        initViews()
    }

    private fun clearToggleTimer() {
        // Disposing before nulling guarantees a pending hide callback never runs after the timer
        // is cleared.
        toggleTimerDisposable?.let {
            it.dispose()
            toggleTimerDisposable = null
        }
    }

    private fun hideToggleComponents() {
        toggleComponentVisible = false
        findViewById<View>(R.id.dimmed).visibility = View.GONE
        findViewById<AdPlayerView>(R.id.adPlayerView).visibility = View.GONE
        findViewById<AdSeekBar>(R.id.simpleProgressBar).visibility = View.VISIBLE
        findViewById<AdOverlayView>(R.id.adOverlayView).hideToggleComponents()
    }

    private fun hideToggleComponentsAfterTimeout() {
        // Each call cancels the previous countdown, so the 3000 ms are measured from the latest
        // touch or state change.
        clearToggleTimer()
        toggleTimerDisposable = Observable.timer(TOGGLE_TIMER_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // The state is checked again when the timer fires, so controls shown and then
                    // paused within those 3 seconds stay visible.
                    if (videoAdState == VideoAdState.PLAYING) {
                        hideToggleComponents()
                    }
                }
    }

    private fun initViews() {
        // Inflated with this as root and attached, so the child ids below resolve through this
        // container's findViewById.
        LayoutInflater.from(context).inflate(R.layout.ad_ui_container, this)
        findViewById<View>(R.id.dimmed).visibility = View.GONE
        findViewById<AdPlayerView>(R.id.adPlayerView).visibility = View.GONE
    }

    private fun showToggleComponents() {
        toggleComponentVisible = true
        findViewById<View>(R.id.dimmed).visibility = View.VISIBLE
        findViewById<AdPlayerView>(R.id.adPlayerView).visibility = View.VISIBLE
        findViewById<AdSeekBar>(R.id.simpleProgressBar).visibility = View.GONE
        // Outside playing states the controls stay up until the next tap.
        if (VideoAdState.isPlayingState(videoAdState)) {
            hideToggleComponentsAfterTimeout()
        }
        findViewById<AdOverlayView>(R.id.adOverlayView).showToggleComponents()
    }

    private fun startProgressTimer() {
        // Makes repeated starts from initialize and onAttachedToWindow harmless.
        if (progressTimerDisposable == null) {
            // Zero initial delay gives an immediate first update, then one every 500 ms; the
            // main-thread scheduler lets the callback touch views directly.
            progressTimerDisposable = Observable.interval(0, UPDATE_PROGRESS_TIME_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        updateComponents()
                    }
        }
    }

    private fun stopProgressTimer() {
        progressTimerDisposable?.let {
            it.dispose()
            progressTimerDisposable = null
        }
    }

    private fun updateComponents() {
        if (visibility == View.VISIBLE
                && this.attachedToWindow
                && videoPlayer?.getAdProgress() != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // Runs only when all three values are non-null; each is truncated to Long, e.g.
            // currentTime 1500.9, duration 30000, buffered 5000 become 1500, 30000, 5000 for every
            // child.
            safeLet(
                    videoPlayer?.getAdProgress()?.currentTime,
                    videoPlayer?.getAdProgress()?.duration,
                    videoPlayer?.getAdProgress()?.bufferedTime
            ) { currentMillis: Number, durationMillis: Number, bufferedTime: Number ->
                val buffered = bufferedTime.toLong()
                val duration = durationMillis.toLong()
                val position = currentMillis.toLong()
                findViewById<AdOverlayView>(R.id.adOverlayView)
                        .updateComponents(currentPosition = position, duration = duration)
                findViewById<AdPlayerView>(R.id.adPlayerView)
                        .updateComponents(position = position, duration = duration,
                                bufferedPosition = buffered)
                findViewById<AdSeekBar>(R.id.simpleProgressBar)
                        .updateComponents(position = position, duration = duration,
                                bufferedPosition = buffered)
            }
        }
    }

    /**
     * 광고 컨트롤 오버레이 이벤트 리스너 추가
     *
     * @param listener 광고 컨트롤 오버레이 이벤트 리스너
     */
    fun addAdOverlayEventListener(listener: AdOverlayEventListener) {
        findViewById<AdOverlayView>(R.id.adOverlayView)
                ?.addAdOverlayEventListener(listener)
    }

    /**
     * 광고 플레이어 이벤트 리스너 추가
     *
     * @param listener 광고 플레이어 이벤트 리스너
     */
    fun addAdPlayerEventListener(listener: AdPlayerViewEventListener) {
        findViewById<AdPlayerView>(R.id.adPlayerView)
                ?.addPlayerEventListener(listener)
    }

    /**
     * 광고 플레이어를 초기화한다.
     *
     * @param adInfo 광고정보
     * @param videoPlayer 영상 광고 플레이어
     */
    fun initialize(adInfo: VastAdInfo, videoPlayer: VideoAdPlayer) {
        this.adInfo = adInfo
        this.videoPlayer = videoPlayer
        findViewById<AdOverlayView>(R.id.adOverlayView).adInfo = adInfo
        findViewById<AdPlayerView>(R.id.adPlayerView).run {
            this.adInfo = adInfo
            this.videoPlayer = videoPlayer
        }
        // Stopping first forces a fresh subscription, so the new player is polled at once instead
        // of waiting for the old interval.
        stopProgressTimer()
        startProgressTimer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        startProgressTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Both timers are disposed so no callbacks reach a detached view.
        stopProgressTimer()
        clearToggleTimer()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the touch for the children; during playback any touch only
        // restarts the hide countdown.
        return if (videoAdState == VideoAdState.PLAYING) {
            GfpLogger.d(LOG_TAG, "onInterceptTouchEvent")
            hideToggleComponentsAfterTimeout()
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * 플레이어 상태 변화 이벤트
     *
     * @param state 플레이어 상태값
     */
    fun onVideoStateChanged(state: VideoAdState) {
        videoAdState = state
        // Other states are just recorded; a pending timer then sees a non-PLAYING state and leaves
        // the controls shown.
        if (videoAdState == VideoAdState.PLAYING) {
            hideToggleComponentsAfterTimeout()
        }
    }

    /**
     * 광고 UI 리소스를 정리하기 위한 메소드
     */
    fun release() {
        stopProgressTimer()
        clearToggleTimer()
        findViewById<AdOverlayView>(R.id.adOverlayView)?.run { this.release() }
        findViewById<AdPlayerView>(R.id.adPlayerView)?.run { this.release() }
        // Reattaching can restart polling, but without a player each tick finds no progress and
        // updates nothing until initialize runs again.
        videoPlayer = null
    }

    /**
     * 광고 컨트롤 오버레이 이벤트 리스너 삭제
     *
     * @param listener 광고 컨트롤 오버레이 이벤트 리스너
     */
    fun removeAdOverlayEventListener(listener: AdOverlayEventListener) {
        findViewById<AdOverlayView>(R.id.adOverlayView)
                ?.removeAdOverlayEventListener(listener)
    }

    /**
     * 광고 플레이어 이벤트 리스너 삭제
     *
     * @param listener 광고 플레이어 이벤트 리스너
     */
    fun removeAdPlayerEventListener(listener: AdPlayerViewEventListener) {
        findViewById<AdPlayerView>(R.id.adPlayerView)
                ?.removePlayerEventListener(listener)
    }

    override fun singleTapConfirmed() {
        // Toggles between the full controls and the seek-bar-only view; showing them also arms the
        // auto-hide when playing.
        if (toggleComponentVisible) {
            hideToggleComponents()
        } else {
            showToggleComponents()
        }
    }
}

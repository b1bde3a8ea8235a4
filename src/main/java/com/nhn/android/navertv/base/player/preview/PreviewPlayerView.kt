/*
 * Wraps a player view with a preview overlay made of a placeholder image and play button, a
 * caption toggle, cast, back and close buttons, and a scrub time readout. The constructor inflates
 * the binding, then finds each control inside the player view and wires it. Taps are forwarded
 * only to the single Listener given to setListener, so they do nothing until one is set. The
 * setters push product flags into data-binding variables that the bound layout reads. While the
 * view is attached to a window, time bar scrubs swap the play controls for a position readout, and
 * the companion function picks the placeholder label from similar flags without touching any view.
 */
package com.nhn.android.navertv.base.player.preview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton
import com.nhn.android.navertv.base.constants.Font
import com.nhn.android.navertv.base.databinding.ViewPreviewPlayerBinding
import com.nhn.android.navertv.base.player.player.formatPlayingTime
import com.nhn.android.navertv.base.player.player.toSec
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PreviewPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Callbacks for user taps; each one is called through a nullable reference, so nothing fires
     * until setListener supplies a listener.
     */
    interface Listener {
        fun onPlayButtonClick()

        fun onCaptionButtonClick(isChecked: Boolean)

        fun onCloseButtonClick()

        fun onBackButtonClick()
    }

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; the controls
     * looked up below are found inside binding.playerView.
     */
    private val binding = ViewPreviewPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * All the lateinit fields are assigned during init, before any public method or window
     * attachment can read them.
     */
    private lateinit var captionToggleButton: ToggleButton
    private lateinit var controlContainer: View
    private lateinit var seekProgressTextView: TextView
    private lateinit var timeBar: DefaultTimeBar
    private lateinit var backButton: View
    private lateinit var closeButton: View

    private var listener: Listener? = null
    /**
     * When true, onInterceptTouchEvent stops both this view and its parent from taking touches
     * away from the player's children.
     */
    var disallowInterceptTouchEvent: Boolean = false

    /**
     * initController must run before the view is attached to a window because onAttachedToWindow
     * reads timeBar; the other steps each wire one control and do not depend on one another.
     */
    init {
        initController()
        initBackButton()
        initCloseButton()
        initCastButton()
        initPlayButton()
        initCaptionButton()
        initSubtitleView()
    }

    private fun initBackButton() {
        backButton = binding.playerView.findViewById(R.id.back_button_container)
        backButton.setOnSingleClickListener { listener?.onBackButtonClick() }
    }

    private fun initCaptionButton() {
        captionToggleButton = binding.playerView.findViewById(R.id.caption_toggle_button)
        // Shows or hides the subtitle view first and then reports the checked state, so the
        // listener sees a state that has already been applied.
        captionToggleButton.setOnClickListener {
            setSubtitleVisibility(captionToggleButton.isChecked)
            listener?.onCaptionButtonClick(captionToggleButton.isChecked)
        }
    }

    private fun initCastButton() {
        // The observer is registered only when the context is a LifecycleOwner; in any other
        // context the cast button gets no lifecycle handling.
        val castButton = binding.playerView.findViewById<MediaRouteButton>(R.id.cast_button)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleCastButton(context, castButton))
    }

    private fun initCloseButton() {
        closeButton = binding.playerView.findViewById(R.id.close_button_click_boundary)
        closeButton.setOnSingleClickListener { listener?.onCloseButtonClick() }
    }

    private fun initController() {
        controlContainer = binding.playerView.findViewById(R.id.play_controller_container)
        seekProgressTextView = binding.playerView.findViewById(R.id.seek_progress_text_view)
        timeBar = binding.playerView.findViewById(R.id.exo_progress)
    }

    private fun initPlayButton() {
        binding.placeHolderPlayButton.setOnSingleClickListener {
            listener?.onPlayButtonClick()
        }
    }

    private fun initSubtitleView() {
        // White text on a transparent background and window, with a black outline edge and the
        // app's regular font.
        val captionStyle = CaptionStyleCompat(
            Color.WHITE,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            Color.BLACK,
            Font.REGULAR.toTypeFace(context)
        )

        val subtitleView = binding.playerView.subtitleView
        subtitleView?.run {
            setStyle(captionStyle)
            // Both values are fractions of the subtitle view's height: captions sit 10% of the
            // height above the bottom, and the text is 6.5% of the height.
            setBottomPaddingFraction(0.1f)
            setFractionalTextSize(0.065f)
        }
    }

    private fun setSubtitleVisibility(isVisible: Boolean) {
        binding.playerView.subtitleView?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * While the thumb is dragged, the time readout replaces the play controls; on stop they are
     * swapped back whether or not the scrub was canceled.
     */
    private val onScrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {}

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            // Runs on every move, so the text follows the thumb; onScrubStart does nothing, so the
            // readout first appears on the first move.
            val newPositionSec = position.toSec()
            seekProgressTextView.text = newPositionSec.formatPlayingTime()
            seekProgressTextView.visibility = View.VISIBLE
            controlContainer.visibility = View.GONE
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            seekProgressTextView.visibility = View.GONE
            controlContainer.visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added only while attached and removed in onDetachedFromWindow, so a
        // detached view leaves no listener on the time bar.
        timeBar.addListener(onScrubListener)
    }

    override fun onDetachedFromWindow() {
        timeBar.removeListener(onScrubListener)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets touches pass to the children, and asking the parent not to
        // intercept keeps an enclosing scroller from taking the gesture; when the flag is off,
        // that request is cleared and the default intercept logic applies.
        return if (disallowInterceptTouchEvent) {
            parent.requestDisallowInterceptTouchEvent(true)
            false
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
            super.onInterceptTouchEvent(event)
        }
    }

    fun getPlayer(): Player? {
        return binding.playerView.player
    }

    fun hideCaptionButton() {
        captionToggleButton.visibility = View.GONE
    }

    /**
     * INVISIBLE rather than GONE, so the placeholder keeps its space in the layout.
     */
    fun hidePlaceHolder() {
        binding.placeHolder.visibility = View.INVISIBLE
    }

    fun hidePlaceHolderPlayButton() {
        binding.placeHolderPlayButton.visibility = View.GONE
        binding.placeHolderPlayText.visibility = View.GONE
    }

    fun setBackButtonVisible(isVisible: Boolean) {
        backButton.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setCastLoading(isCastLoading: Boolean) {
        binding.isCastLoading = isCastLoading
    }

    fun setCasting(isCasting: Boolean) {
        binding.isCastLoading = isCasting
        binding.isCasting = isCasting
    }

    fun setDownloadedContents(downloadedContents: Boolean) {
        binding.downloadedContents = downloadedContents
    }

    fun setHasSvodRight(hasSvodRight: Boolean) {
        binding.hasSvodRight = hasSvodRight
    }

    fun setIsPriceFree(isPriceFree: Boolean) {
        binding.isPriceFree = isPriceFree
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPlaceHolder(imageUrl: String) {
        // The tag holds the last URL applied, so calling again with the same URL does not reload
        // the image.
        if (imageUrl != binding.placeHolder.tag) {
            binding.placeHolder.setImageURI(imageUrl)
            binding.placeHolder.tag = imageUrl
        }
    }

    fun setPlayer(player: Player?) {
        binding.playerView.player = player
    }

    fun setPurchased(isPurchased: Boolean) {
        binding.purchased = isPurchased
    }

    fun setRecently(recently: Boolean) {
        binding.recently = recently
    }

    fun setReservation(isReservation: Boolean) {
        binding.isReservation = isReservation
    }

    fun setSeason(isSeason: Boolean) {
        binding.isSeason = isSeason
    }

    fun setUseController(useController: Boolean) {
        binding.playerView.useController = useController
    }

    fun setVideoSurfaceViewVisibility(visibility: Int) {
        // Visibility changes only when the surface is a SurfaceView; any other surface type, or no
        // surface, is left as it is.
        if(binding.playerView.videoSurfaceView is SurfaceView) {
            binding.playerView.videoSurfaceView?.visibility = visibility
        }
    }

    fun showCaptionButton() {
        captionToggleButton.visibility = View.VISIBLE
    }

    fun showPlaceHolder() {
        binding.placeHolder.visibility = View.VISIBLE
    }

    fun showPlaceHolderPlayButton() {
        binding.placeHolderPlayButton.visibility = View.VISIBLE
        binding.placeHolderPlayText.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Season content gets first_preview or recently_preview, and reservations get preview or
         * recently_preview without checking the purchase flags. Otherwise purchased, svod or free
         * gives play_full before recently is checked. Downloaded content then overrides every
         * non-season result: isSeason false, isReservation true and downloadedContents true gives
         * purchased_file_play, while isSeason true with downloadedContents true stays
         * first_preview or recently_preview.
         */
        @JvmStatic
        @StringRes fun getPlaceHolderStringRes(
            isSeason: Boolean,
            isPurchased: Boolean,
            isPriceFree: Boolean,
            recently: Boolean,
            showAsSvod: Boolean,
            downloadedContents: Boolean,
            isReservation: Boolean,
        ): Int {
            var res = if (isSeason) {
                if (recently) R.string.recently_preview else R.string.first_preview
            } else if (isReservation) {
                if (recently) R.string.recently_preview else R.string.preview
            } else {
                if (isPurchased || showAsSvod || isPriceFree) R.string.play_full else if (recently) R.string.recently_preview else R.string.preview
            }
            if (downloadedContents && !isSeason) {
                res = R.string.purchased_file_play
            }
            return res
        }
    }
}

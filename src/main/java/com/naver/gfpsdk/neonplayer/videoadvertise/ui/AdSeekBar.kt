/*
 * Draws a read-only horizontal progress bar for ad playback, split into played, buffered and
 * unplayed segments. updateComponents stores position, duration and buffered position and calls
 * update. update turns these values into pixel rectangles within progressBar and requests a
 * redraw. onLayout places progressBar vertically centred within the padded width and also calls
 * update. onDraw paints the rectangles from the last update, so the bar shows progress only after
 * layout has run.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.util.dpToPx
import kotlin.math.max
import kotlin.math.min

class AdSeekBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : View(context, attributes) {

    /**
     * Raw progress values, which only need to share a unit with duration because duration is the
     * divisor in update.
     */
    private var position: Long = 0
    private var duration: Long = 0
    private var bufferedPosition: Long = 0

    /**
     * Pixel rectangles: seekBounds is the touch area and progressBar the full track, while
     * bufferedBar and scrubberBar share the track's left edge and have right edges scaled by
     * progress.
     */
    private val seekBounds = Rect()
    private val progressBar = Rect()
    private val bufferedBar = Rect()
    private val scrubberBar = Rect()

    private val playedPaint = Paint()
    private val bufferedPaint = Paint()
    private val unplayedPaint = Paint()
    private val scrubberPaint = Paint()

    private var barHeight = 0
    private var touchTargetHeight = 0

    init {
        val displayMetrics = resources.displayMetrics
        barHeight = displayMetrics.dpToPx(DEFAULT_BAR_HEIGHT_DP)
        // The touch target equals the bar height, so seekBounds and progressBar coincide
        // vertically.
        touchTargetHeight = barHeight

        playedPaint.color = ContextCompat.getColor(context, R.color.ad_progressbar_played)
        scrubberPaint.color = ContextCompat.getColor(context, R.color.ad_progressbar_played)
        bufferedPaint.color = ContextCompat.getColor(context, R.color.ad_progressbar_buffered)
        unplayedPaint.color = ContextCompat.getColor(context, R.color.ad_progressbar_unplayed)

        isFocusable = true
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun drawTimeBar(canvas: Canvas) {
        val progressBarHeight: Int = progressBar.height()
        val barTop = progressBar.centerY() - progressBarHeight / 2
        val barBottom = barTop + progressBarHeight
        // With no valid duration, the whole track is drawn as unplayed.
        if (duration <= 0) {
            canvas.drawRect(progressBar.left.toFloat(), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat(),
                unplayedPaint)
            return
        }
        var bufferedLeft: Int = bufferedBar.left
        var bufferedRight: Int = bufferedBar.right
        // The unplayed part starts after whichever segment ends further right, buffered or played,
        // so the segments do not overlap; with track 0..400, buffered right 200 and played right
        // 100, unplayed covers 200..400.
        var progressLeft = max(Math.max(progressBar.left, bufferedRight), scrubberBar.right)
        if (progressLeft < progressBar.right) {
            canvas.drawRect(progressLeft.toFloat(), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat(),
                unplayedPaint)
        }
        // The buffered segment is drawn only past the played end; in the example it covers
        // 100..200, and if played passes buffered, nothing is drawn.
        bufferedLeft = max(bufferedLeft, scrubberBar.right)
        if (bufferedRight > bufferedLeft) {
            canvas.drawRect(bufferedLeft.toFloat(), barTop.toFloat(), bufferedRight.toFloat(), barBottom.toFloat(),
                bufferedPaint)
        }
        // The played segment starts at the track's left edge; at position zero its width is zero
        // and it is skipped.
        if (scrubberBar.width() > 0) {
            canvas.drawRect(scrubberBar.left.toFloat(), barTop.toFloat(), scrubberBar.right.toFloat(), barBottom.toFloat(),
                playedPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawTimeBar(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height: Int = b - t
        // Centres the touch target vertically; with height 40 and a 12 px target, barY is 14, and
        // progressY equals barY because the two heights match.
        val barY = (height - touchTargetHeight) / 2
        val seekLeft = paddingLeft
        val seekRight = width - paddingRight
        val progressY = barY + (touchTargetHeight - barHeight) / 2
        // The indexed assignment calls Rect.set(left, top, right, bottom).
        seekBounds[seekLeft, barY, seekRight] = barY + touchTargetHeight
        progressBar[seekBounds.left, progressY, seekBounds.right] = progressY + barHeight
        // Recomputes the segments because their pixel ends depend on the new track width.
        update()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Exact heights are honoured; in other modes the view asks for no more than the touch
        // target height.
        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(touchTargetHeight, heightSize)
            MeasureSpec.UNSPECIFIED -> touchTargetHeight
            else -> min(touchTargetHeight, heightSize)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }

    internal fun update() {
        bufferedBar.set(progressBar)
        scrubberBar.set(progressBar)
        if (duration > 0) {
            // Multiplying before dividing keeps precision in Long arithmetic; with width 400,
            // buffered 7500 and duration 15000, the end is 200 px. Both ends are clamped to the
            // track's right edge, so values past the duration stay inside it.
            val bufferedBarEnd = (progressBar.width() * bufferedPosition / duration).toInt()
            bufferedBar.right = min(progressBar.left + bufferedBarEnd, progressBar.right)
            val scrubberBarEnd = (progressBar.width() * position / duration).toInt()
            scrubberBar.right = min(progressBar.left + scrubberBarEnd, progressBar.right)
        } else {
            // Position values are not valid.
            bufferedBar.right = progressBar.left
            scrubberBar.right = progressBar.left
        }
        invalidate()
    }

    /**
     * Values are stored without checks; a duration of zero or less draws an empty, fully unplayed
     * track.
     */
    fun updateComponents(position: Long, duration: Long, bufferedPosition: Long) {
        this.position = position
        this.duration = duration
        this.bufferedPosition = bufferedPosition
        this.update()
    }

    companion object {
        const val DEFAULT_BAR_HEIGHT_DP = 4f
    }
}

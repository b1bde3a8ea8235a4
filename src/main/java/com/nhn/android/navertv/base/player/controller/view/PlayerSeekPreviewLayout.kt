/*
 * Shows a floating thumbnail and time label above a SeekBar thumb while the user drags it, by
 * acting as the bar's change listener. init() must run first, because it attaches a Fresco
 * controller to the retaining supplier that image updates feed. Nothing reacts until
 * updateSeekPreviewThumbnailUiModel has set isPrepared. A drag then runs in order:
 * onStartTrackingTouch loads the inset dimensions and shows the layout, each user progress change
 * moves the preview and swaps its image, and onStopTrackingTouch hides it.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.RetainingDataSourceSupplier
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewPlayerSeekPreviewBinding
import com.nhn.android.navertv.base.network.client.model.seekpreview.SeekPreviewThumbnailUiModel
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import androidx.annotation.DimenRes
import androidx.core.math.MathUtils

class PlayerSeekPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
    private val binding = ViewPlayerSeekPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each progress change hands this supplier a new data source, so the existing drawee
     * controller switches images without being rebuilt.
     */
    private val retainingSupplier = RetainingDataSourceSupplier<CloseableReference<CloseableImage>>()
    private var thumbRightInset = 0f
    private var shadowRightInset = 0f
    var isPrepared = false
    private var seekPreviewThumbnailUiModel: SeekPreviewThumbnailUiModel? = null
    private val thumbBound = Rect()
    /**
     * Setting false hides the preview at once. Setting true does not show it again; it only
     * reappears at the next onStartTrackingTouch.
     */
    var enable = true
        set(value) {
            if (!value) visibility = INVISIBLE
            field = value
        }

    private fun initInternal() {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_player_seek_preview, this)
            return
        }
        visibility = INVISIBLE
        clipToPadding = false
    }

    fun init() {
        binding.thumbnail.controller = Fresco.newDraweeControllerBuilder()
                .setDataSourceSupplier(retainingSupplier)
                .build()
    }

    fun updateSeekPreviewThumbnailUiModel(seekPreviewThumbnailUiModel: SeekPreviewThumbnailUiModel?) {
        // The layout counts as prepared even for a null model; getThumbnailUri then yields
        // Uri.EMPTY.
        isPrepared = true
        this.seekPreviewThumbnailUiModel = seekPreviewThumbnailUiModel
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes not made by the user, such as playback updates, leave the preview
        // untouched.
        if (!fromUser) return
        if (!isPrepared) return
        if (!enable) return
        updateViews(seekBar)
        updateImage(seekBar)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (!isPrepared) return
        if (!enable) return
        // Insets are read again at each drag start, so a changed dimension value takes effect from
        // the next drag.
        thumbRightInset = ResourceUtils.getDimension(context, THUMB_RIGHT_INSET_RES)
        thumbBound.setEmpty()
        shadowRightInset = ResourceUtils.getDimension(context, SHADOW_RIGHT_INSET_RES)
        updateViews(seekBar)
        visibility = VISIBLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        visibility = INVISIBLE
    }

    private fun updateViews(bar: SeekBar) {
        updatePreviewPosition(bar)
        updateProgressText(bar.progress, bar.max)
    }

    private fun updateImage(bar: SeekBar) {
        val progressInSec = correctSeekProgress(bar.progress, bar.max)
        binding.foregroundBlackCover.visibility = if (shouldBlackCoverVisible(progressInSec)) VISIBLE else INVISIBLE
        // When no request is built, the supplier keeps its previous source and the last image
        // stays visible.
        ImageRequest.fromUri(getThumbnailUri(progressInSec))?.let {
            val dataSourceSupplier = Fresco.getImagePipeline().getDataSourceSupplier(it, null, ImageRequest.RequestLevel.FULL_FETCH)
            retainingSupplier.replaceSupplier(dataSourceSupplier)
        }
    }

    /**
     * The cover shows for corrected positions below 5 seconds.
     */
    private fun shouldBlackCoverVisible(progressInSec: Int) = progressInSec < 5

    private fun updatePreviewPosition(bar: SeekBar) {
        binding.preview.x = getPreviewPositionX(bar)
    }

    private fun getPreviewPositionX(seekBar: SeekBar): Float {
        val thumb = seekBar.thumb
        thumb.copyBounds(thumbBound)
        // The thumb's drawable center, shifted left by the thumb inset, becomes the wanted preview
        // center; it is then clamped and turned into a left x.
        val correctedCenterX = getCorrectedPreviewCenterX(thumbBound.exactCenterX() - thumbRightInset)
        return correctedCenterX - getPreviewHalfWidth()
    }

    /**
     * Example, layout 1000 wide, half width 90: center 50 is left end and becomes 90 (x 0); 950 is
     * right end and becomes 910 (x 820); 500 stays (x 410).
     */
    private fun getCorrectedPreviewCenterX(thumbCenterX: Float): Float {
        var previewCenterX = thumbCenterX
        if (isLeftEnd(previewCenterX)) {
            previewCenterX = getPreviewHalfWidth()
        } else if (isRightEnd(previewCenterX)) {
            previewCenterX = measuredWidth - getPreviewHalfWidth()
        }
        return previewCenterX
    }

    private fun isLeftEnd(thumbCenterX: Float) = thumbCenterX < getPreviewHalfWidth()

    private fun isRightEnd(thumbCenterX: Float) = thumbCenterX + getPreviewHalfWidth() > measuredWidth

    /**
     * Half the preview's width minus the shadow inset, limited to between 0 and the layout's
     * width.
     */
    private fun getPreviewHalfWidth() = MathUtils.clamp(binding.preview.measuredWidth / 2f - shadowRightInset, 0f, measuredWidth.toFloat())

    private fun updateProgressText(progress: Int, maxSec: Int) {
        val progressInSec = correctSeekProgress(progress, maxSec)
        binding.progress.text = PlayerUtils.formatPlayingTime(progressInSec)
    }

    private fun getThumbnailUri(progressInSec: Int): Uri {
        // A null model or a null URL from the model both fall back to Uri.EMPTY.
        return seekPreviewThumbnailUiModel?.getThumbnailUrl(progressInSec)?.let { Uri.parse(it) } ?: Uri.EMPTY
    }

    private fun correctSeekProgress(progressInSec: Int, maxProgressInSec: Int) = PlayerUtils.correctSeekProgress(progressInSec, maxProgressInSec)

    companion object {
        @DimenRes
        val THUMB_RIGHT_INSET_RES = R.dimen.seek_preview_thumb_right_inset
        @DimenRes
        val SHADOW_RIGHT_INSET_RES = R.dimen.seek_preview_shadow_right_inset
    }

    init {
        initInternal()
    }
}

/*
 * Draws the header of an event detail list: a poster image loaded through Fresco on a colored
 * background, then an external link area. bind stores the model, starts the image load and then
 * tries to bind the link area, but that step only runs once a final image has been set. The
 * controller listener sets that flag, reports success or failure to the poster callback and binds
 * the link area itself. So on the first bind the link views appear only after the poster is shown,
 * and later binds find the flag set and bind the links at once.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.core.view.isVisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutEventProductHeaderBinding
import com.nhn.android.navertv.base.listener.OnEventDetailPosterImageLoadCallback
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResultUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.apache.ColorUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import java.util.concurrent.atomic.AtomicBoolean

class EventDetailHeaderViewHolder(
    private val binding: LayoutEventProductHeaderBinding,
    private val posterImageLoadCallback: OnEventDetailPosterImageLoadCallback,
    private val onEventProductClickListener: OnEventDetailProductClickListener,
    private val maxTextureSize: Int,
) : BindViewHolder<EventDetailResultUiModel>(binding) {

    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = Color.WHITE
        private const val COLOR_CALIBRATE_VALUE = 60
    }

    /**
     * The first successful final image sets this, and nothing here clears it, so onImageLoadFinish
     * is reported at most once per holder.
     */
    private val firstImageLoadComplete = AtomicBoolean(false)
    private var eventDetailResultUiModel: EventDetailResultUiModel? = null

    private val postImageLoadControllerListener: BaseControllerListener<ImageInfo> =
        object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo?.run {
                    // A zero height is reported as a failure, since the ratio would be infinite or
                    // NaN.
                    if (height != 0) {
                        // The view takes the poster's own proportions; for example, 1080 by 1920
                        // gives 0.5625.
                        binding.eventContentImage.aspectRatio = (width / height.toFloat())

                        // getAndSet lets only the first final image report and bind the link area,
                        // even if several loads finish.
                        if (!firstImageLoadComplete.getAndSet(true)) {
                            posterImageLoadCallback.onImageLoadFinish()
                            bindRestOfHeaderView()
                        }
                    } else {
                        posterImageLoadCallback.onImageLoadFailure(IllegalStateException("cannot find imageHeight. imageHeight : $height"))
                    }
                } ?: posterImageLoadCallback.onImageLoadFailure(IllegalStateException("cannot find imageInfo"))
            }

            override fun onFailure(id: String, throwable: Throwable) {
                posterImageLoadCallback.onImageLoadFailure(throwable)
            }
        }

    private fun bindHeaderTopImageView() {
        if (eventDetailResultUiModel.isNull()) return

        // A null thumbnail URL becomes an empty string, which buildImageRequest turns into
        // Uri.EMPTY.
        loadImage(eventDetailResultUiModel?.thumbnailUrl.orEmpty())
        binding.headerContainer.setBackgroundColor(eventDetailResultUiModel?.backgroundColor ?: DEFAULT_BACKGROUND_COLOR)
    }

    private fun bindRestOfHeaderView() {
        if (eventDetailResultUiModel.isNull()) return

        // On the first bind this is false, so the method returns without binding, and the image
        // listener calls it again once the poster is set.
        if (firstImageLoadComplete.get()) {
            val schemeUrl: String = eventDetailResultUiModel?.schemeUrl.orEmpty()
            val externalLinkTitle: String = eventDetailResultUiModel?.externalLinkTitle.orEmpty()
            val externalLinkUrl: String = eventDetailResultUiModel?.externalLinkUrl.orEmpty()
            val externalLinkButtonText: String = eventDetailResultUiModel?.externalLinkButtonText.orEmpty()

            // The group is shown only when both the button text and the URL are non-blank, so a
            // scheme URL on its own still gets a click handler but stays hidden.
            val isExternalLinkExists: Boolean = externalLinkButtonText.isNotBlank() && externalLinkUrl.isNotBlank()

            binding.externalLinkTitle.apply {
                text = externalLinkTitle
                isVisible = externalLinkTitle.isNotBlank()
            }

            binding.externalLinkButtonText.apply {
                text = externalLinkButtonText
                isVisible = externalLinkButtonText.isNotBlank()
            }

            val buttonBackgroundColorPlate =
                ColorDrawable(ColorUtils.colorIntOf(ColorUtils.getCalibratedRGB(eventDetailResultUiModel?.backgroundColor ?: DEFAULT_BACKGROUND_COLOR, COLOR_CALIBRATE_VALUE)))

            // Each bind gives the button a new hierarchy with the calibrated color and the corner
            // radius from common_component_radius.
            binding.externalLinkButtonBackground.hierarchy =
                GenericDraweeHierarchyBuilder.newInstance(binding.root.resources)
                    .setBackground(buttonBackgroundColorPlate)
                    .setRoundingParams(RoundingParams.fromCornersRadius(ResourceUtils.getDimensionPixelSize(binding.root.context, R.dimen.common_component_radius).toFloat()))
                    .build()

            // A scheme link takes priority over the external web link
            binding.externalLinkButtonBackground.setOnSingleClickListener {
                // When both URLs are blank, the click does nothing.
                when {
                    schemeUrl.isNotBlank() -> {
                        onEventProductClickListener.onSchemeClicked(schemeUrl)
                    }
                    externalLinkUrl.isNotBlank() -> {
                        onEventProductClickListener.onExternalLinkClicked(externalLinkUrl)
                    }
                }
            }

            binding.externalLinkGroup.isVisible = isExternalLinkExists
        }
    }

    private fun buildImageRequest(maxWidth: Int, eventPosterUrl: String?): ImageRequest {
        // A null or blank URL becomes Uri.EMPTY instead of being parsed. Width is capped at
        // maxWidth, height is unbounded, and maxTextureSize limits the size of the decoded bitmap.
        return ImageRequestBuilder.newBuilderWithSource(if (eventPosterUrl.isNullOrBlank()) Uri.EMPTY else Uri.parse(eventPosterUrl))
            .setResizeOptions(ResizeOptions(maxWidth, Int.MAX_VALUE, maxTextureSize.toFloat()))
            .build()
    }

    private fun loadImage(url: String) {
        binding.eventContentImage.run {
            // setOldController lets Fresco reuse the view's current controller on rebind instead
            // of allocating a new one.
            controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(buildImageRequest(ResourceUtils.getDimensionPixelSize(context, R.dimen.event_detail_max_content_width), url))
                .setControllerListener(postImageLoadControllerListener)
                .setOldController(controller)
                .build()
        }
    }

    override fun bind(eventDetailResultUiModel: EventDetailResultUiModel?) {
        // The model has to be stored before both calls, because each one reads the field and
        // returns early when it is null.
        this.eventDetailResultUiModel = eventDetailResultUiModel
        bindHeaderTopImageView()
        bindRestOfHeaderView()
    }
}

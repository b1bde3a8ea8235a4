/*
 * Lists attached files in a RecyclerView, each row showing a thumbnail, a display name and a close
 * button. The adapter inflates one row binding per view holder and binds the item at each
 * position. The holder loads the thumbnail through Fresco from the item's content URI, downscaled
 * to 70 by 70, and hides the thumbnail if loading fails. Tapping close hands that row's item to
 * the listener given to the adapter.
 */
package com.nhn.android.navertv.feature.cs

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.feature.cs.databinding.LayoutAttachedFileItemBinding
import com.nhn.android.navertv.feature.cs.model.AttachedFileUiModel

/**
 * Target width and height in pixels for decoding thumbnails, so large images are decoded small.
 */
private const val RESIZE_DIMENS = 70
class AttachedFileAdapter(val listener: OnItemClickListener<AttachedFileUiModel>):
    BaseRecyclerViewAdapter<AttachedFileUiModel, AttachedFileAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutAttachedFileItemBinding) :
        BindViewHolder<AttachedFileUiModel>(binding) {

        /**
         * One listener per holder, reused across binds; a row whose thumbnail was hidden by a
         * failure shows it again once a later load succeeds.
         */
        private val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                binding.thumbnail.isVisible = true
            }

            override fun onFailure(id: String, throwable: Throwable) {
                binding.thumbnail.isVisible = false
            }
        }

        init {
            binding.closeButton.setOnClickListener {
                // Skips taps that arrive while the holder has no position, such as after its item
                // was removed.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onClick(getItem(adapterPosition))
                }
            }

        }

        override fun bind(model: AttachedFileUiModel?) {
            // A null item leaves the row showing whatever it last bound.
            if (model == null) return
            binding.thumbnail.apply {
                val builder = Fresco.newDraweeControllerBuilder().apply {
                    controllerListener = this@ViewHolder.controllerListener
                    setImageRequest(
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(model.contentUriString)).apply {
                            resizeOptions = ResizeOptions.forDimensions(RESIZE_DIMENS, RESIZE_DIMENS)
                        }.build()
                    )
                    // Passing the current controller lets Fresco reuse it when the holder is
                    // rebound.
                    oldController = binding.thumbnail.controller
                }
                controller = builder.build()
            }
            binding.title.text = model.displayName
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutAttachedFileItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}

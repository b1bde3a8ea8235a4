/*
 * Shows the player's episode list as a paged list, one row per episode, with a thumbnail, the
 * broadcast date, a synopsis and an action button. onCreateViewHolder inflates each row for the
 * orientation of the given fullScreenMode. ViewHolder.bind chooses one of four ButtonType states
 * from currentEpisodeViewSeq and the episode's purchase and price fields. That state sets the
 * button's look and routes clicks to onPlayClick or onPurchaseClick. In shrink mode, thumbnails
 * are decoded with a transformation that clears the outer pixel columns of portrait bitmaps.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.transformation.BitmapTransformation
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutPlayerEpisodeNavigationItemBinding
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.model.ContentsPrice
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.createOrientationContext
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 플레이어의 에피소드 목록
 */
class PlayerEpisodeNavigationPagedAdapter(
    private val onPlayClick: ((EpisodeUiModel) -> Unit),
    private val onPurchaseClick: ((EpisodeUiModel) -> Unit),
    private val fullScreenMode: FullScreenMode
) :
    BasePagedListAdapter<EpisodeUiModel, PlayerEpisodeNavigationPagedAdapter.ViewHolder>() {

    companion object {
        /**
         * 세로가 더 긴 비트맵의 좌우 가장자리 1px 열을 투명하게 비우는 변환
         */
        val REPEATED_EDGE_WORKAROUND_BITMAP_TRANSFORMATION =
            object : BitmapTransformation {
                // Changes the decoded bitmap in place. Null, square and landscape bitmaps are left
                // alone. For a 100x150 bitmap, columns 0 and 99 become transparent, which is 300
                // pixels. runCatching swallows any exception thrown while writing, such as from an
                // immutable bitmap, and the bitmap keeps whatever pixels were already written.
                override fun transform(bitmap: Bitmap?) {
                    if (bitmap == null) return
                    runCatching {
                        val h = bitmap.height
                        val w = bitmap.width
                        // 세로가 긴 세로 포스터
                        if (w >= h) return

                        // 좌우 1px 세로줄 비우기
                        for (x in 0 until w) {
                            for (y in 0 until h) {
                                if (x == 0 || x == w - 1) {
                                    bitmap.setPixel(x, y, Color.TRANSPARENT)
                                }
                            }
                        }
                    }
                }

                // Tells Fresco the output may now contain alpha, since edge pixels become
                // transparent.
                override fun modifiesTransparency() = true
            }
    }

    /**
     * Compared against each episode's viewSeq to find the row that is playing. Setting it does not
     * notify the adapter, so rows show the change only when they are next bound.
     */
    var currentEpisodeViewSeq: Int? = null

    /**
     * getItem can return null for a row that is not loaded yet; bind handles that case.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates from a context built by createOrientationContext with the mode's
        // configurationOrientation, not from the parent's own context.
        val orientatedContext = parent.context.createOrientationContext(fullScreenMode.configurationOrientation)
        return ViewHolder(
            LayoutPlayerEpisodeNavigationItemBinding.inflate(
                LayoutInflater.from(orientatedContext),
                parent,
                false
            ),
            onPlayClick,
            onPurchaseClick
        )
    }

    /**
     * Inner class so bind can read the adapter's fullScreenMode and currentEpisodeViewSeq.
     */
    inner class ViewHolder(
        private val binding: LayoutPlayerEpisodeNavigationItemBinding,
        private val onPlayClick: ((EpisodeUiModel) -> Unit),
        private val onPurchaseClick: ((EpisodeUiModel) -> Unit)
    ) : BindViewHolder<EpisodeUiModel>(binding) {
        override fun bind(model: EpisodeUiModel?) {
            // A null item skips every binding step below.
            if (model == null) {
                bindDefault()
                return
            }
            binding.run {
                episodeName.text = model.name
                broadcastDate.text = DateTimeUtils.formattedDotWithSpaceDow(model.broadcastDate)
                // The synopsis holds XML-escaped text, which is unescaped before display.
                description.text = StringUtils.unescapeXml(model.synopsis)

                getButtonType(model).also { buttonType ->
                    purchaseOrShowButton.price = buttonType.text
                    purchaseOrShowButton.setCashIconVisibility(if (buttonType.isCashIconVisible) View.VISIBLE else View.GONE)
                    purchaseOrShowButton.setPriceTextColor(ResourceUtils.getColorInt(purchaseOrShowButton.context, buttonType.textColorRes))
                    purchaseOrShowButton.setBackgroundResource(buttonType.backgroundRes)
                    // The listener is replaced on every bind, so a recycled row never acts on an
                    // earlier episode. Playing and Invalid rows ignore clicks.
                    purchaseOrShowButton.setOnSingleClickListener {
                        when (buttonType) {
                            is ButtonType.Purchase -> onPurchaseClick.invoke(model)

                            ButtonType.Show -> onPlayClick.invoke(model)

                            else -> {}
                        }
                    }

                    // The play icon and the thumbnail border appear only on the row whose episode
                    // is playing.
                    playIcon.visibility = if (buttonType == ButtonType.Playing) View.VISIBLE else View.GONE
                    thumbnailForegroundBorder.visibility = if (buttonType == ButtonType.Playing) View.VISIBLE else View.GONE
                }

                // The thumbnail URL is resized to the W320 size. The edge-clearing transformation
                // is attached to the decode options only when fullScreenMode.isShrink is true.
                val imageRequest =
                    ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(PhotoInfra.getResizeUrl(model.representThumbnailUrl, PhotoInfra.Size.W320)))
                        .let { builder ->
                            ImageDecodeOptions.newBuilder().also { decodeOptionBuilder ->
                                if (this@PlayerEpisodeNavigationPagedAdapter.fullScreenMode.isShrink) {
                                    decodeOptionBuilder.bitmapTransformation = REPEATED_EDGE_WORKAROUND_BITMAP_TRANSFORMATION
                                }
                            }.let { decodeOptionBuilder ->
                                builder.setImageDecodeOptions(decodeOptionBuilder.build())
                            }.build()
                        }
                thumbnail.setImageRequest(imageRequest)

                episodeName.text = model.name
            }
        }

        private fun bindDefault() {

        }

        /**
         * Checks are made in priority order. The playing episode always gets Playing, even if it
         * is also purchased. Otherwise a purchased episode gets Show. An unpurchased episode with
         * priceInfo gets Purchase, and one without priceInfo gets Invalid.
         */
        private fun getButtonType(item: EpisodeUiModel) =
            if (item.isCurrentPlaying.not()) {
                when {
                    item.isPurchased ->
                        ButtonType.Show

                    else ->
                        item.priceInfo?.let {
                            ButtonType.Purchase(
                                ContentsPrice(it, item.purchaseType, item.isReservation)
                            )
                        } ?: ButtonType.Invalid
                }
            } else {
                ButtonType.Playing
            }
    }

    /**
     * Matches by viewSeq, so an episode reloaded as a new model object still counts as playing.
     */
    private val EpisodeUiModel.isCurrentPlaying: Boolean
        get() = viewSeq == currentEpisodeViewSeq

    /**
     * Bundles everything the action button needs: its label, text colour resource, background
     * resource and whether the cash icon shows.
     */
    private sealed interface ButtonType {
        val text: String
        val textColorRes: Int
        val backgroundRes: Int
        val isCashIconVisible: Boolean

        /**
         * Used when there is no price to show: an empty label and resource ids of 0.
         */
        object Invalid : ButtonType {
            override val text: String
                get() = ""
            override val textColorRes: Int
                get() = 0
            override val backgroundRes: Int
                get() = 0
            override val isCashIconVisible: Boolean
                get() = false
        }

        /**
         * A new instance is created for every bind, wrapping that episode's price.
         */
        class Purchase(val contentsPrice: ContentsPrice) : ButtonType {
            /**
             * A free price shows the free string. Otherwise the label is the purchase label, a
             * space, then the price text.
             */
            override val text: String
                get() =
                    when {
                        contentsPrice.isFree -> ResourceUtils.getString(R.string.free)
                        else -> "${contentsPrice.purchaseLabel} ${contentsPrice.toText(false)}"
                    }

            override val textColorRes: Int
                get() = R.color.grey_0
            override val backgroundRes: Int
                get() = R.drawable.shape_radius_button_bright
            /**
             * Computed once at construction. A free item hides the cash icon.
             */
            override val isCashIconVisible: Boolean = !contentsPrice.isFree
        }

        object Show : ButtonType {
            /**
             * Resolved once, the first time the Show object is used, and reused for every row
             * after that.
             */
            override val text: String = ResourceUtils.getString(R.string.show)
            override val textColorRes: Int
                get() = R.color.green_500
            override val backgroundRes: Int
                get() = R.drawable.shape_show_border
            override val isCashIconVisible: Boolean
                get() = false
        }

        object Playing : ButtonType {
            /**
             * Like Show's label, this is read once when the object is first used.
             */
            override val text: String = ResourceUtils.getString(R.string.playing)
            override val textColorRes: Int
                get() = R.color.grey_300
            override val backgroundRes: Int
                get() = R.drawable.shape_playing_border
            override val isCashIconVisible: Boolean
                get() = false
        }
    }
}

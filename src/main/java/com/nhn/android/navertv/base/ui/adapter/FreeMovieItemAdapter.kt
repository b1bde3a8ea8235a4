/*
 * Lists free movie gift products with a fixed header row at position 0 and, when the voucher-info
 * preference is on, one banner row placed among the items. getItemCount, getItemViewType,
 * listBannerPosition and getItem share one position scheme. Adapter positions are shifted by the
 * header and, below the banner, by the banner as well, so a row's list index differs from its
 * adapter position. onCreateViewHolder inflates a layout per view type, and onBindViewHolder fills
 * item rows from the model and gives the banner its click action, while the header is left as
 * inflated. The preference is read on every access, so the count, view types and index mapping all
 * follow its current value.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.GiftProductStatus
import com.nhn.android.navertv.base.constants.LinkUrl
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutFreeMovieHeaderItemBinding
import com.nhn.android.navertv.base.databinding.LayoutFreeMovieItemBinding
import com.nhn.android.navertv.base.databinding.LayoutFreeMovieListBannerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel
import com.nhn.android.navertv.base.preference.AppConfigPreference
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 공짜영화 리스트 어댑터
 */
class FreeMovieItemAdapter(
    private val itemClickListener: OnItemClickListener<GiftProductUiModel>
) : BaseRecyclerAdapter<GiftProductUiModel, BindViewHolder<Any>>() {
    // 시리즈 이용권 관련 설정
    private val shouldVoucherInfoExpose get() = AppConfigPreference.shouldVoucherInfoExposure()

    // 헤더 노출
    override fun getItemCount(): Int {
        // With an empty list only the header is counted, plus the banner when exposed, so both
        // still appear; e.g. 0 items with the preference on gives 1 + 0 + 1 = 2 rows.
        return if (super.getItemCount() == 0) {
            HEADER_COUNT + (if (shouldVoucherInfoExpose) LIST_BANNER_COUNT else 0)
        } else {
            // Each product adds one row after the header; e.g. 10 items with the banner exposed
            // gives 1 + 10 + 1 = 12 rows.
            HEADER_COUNT + (super.getItemCount() + (if (shouldVoucherInfoExpose) LIST_BANNER_COUNT else 0))
        }
    }

    /**
     * Position 0 is always the header. If the preference is off, the banner slot is an ordinary
     * item, so no row is skipped.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == DEFAULT_HEADER_POSITION -> VIEW_TYPE_HEADER
        // The slot is min(size + 1, 5). With 2 items the banner sits at row 3, just after them.
        // With 10 items it stays at row 5, between the fourth and fifth product.
        position == listBannerPosition -> if (shouldVoucherInfoExpose) VIEW_TYPE_LIST_BANNER else VIEW_TYPE_ITEM
        else -> VIEW_TYPE_ITEM
    }

    /**
     * 리스트 배너의 위치 (로드되어야하는 사이즈보다 작을경우 리스트 사이즈에 대응동적으로 대응되도록)
     */
    val listBannerPosition: Int
        get() = minOf(super.getItemCount() + DEFAULT_HEADER_POSITION + HEADER_COUNT, DEFAULT_LIST_BANNER_POSITION)

    /**
     * Identity and content checks are delegated to the model's own comparison methods.
     */
    override fun areItemsTheSame(oldItem: GiftProductUiModel, newItem: GiftProductUiModel): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: GiftProductUiModel, newItem: GiftProductUiModel): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    /**
     * Maps an adapter position back to a list index in three steps: drop the header, clamp into
     * the counted range, then drop the banner for rows below it. With 10 items and the banner on,
     * position 4 gives index 3. Position 5 is the banner. Position 6 becomes 5 and then index 4,
     * and position 11 becomes index 9.
     */
    override fun getItem(position: Int): GiftProductUiModel {
        // 헤더 비교
        val modifiedPosition = (position - HEADER_COUNT).coerceIn(0, itemCount - HEADER_COUNT - 1)

        // 리스트 뷰는 모두 VIEW_TYPE_ITEM 이어야하기때문 (헤더, 리스트뷰 배너에 위치해선안됨)
        val resultPosition = if (shouldVoucherInfoExpose && modifiedPosition >= DEFAULT_LIST_BANNER_POSITION) {
            // A header-free index of 5 or more lies below the banner row, so one is subtracted to
            // step over it.
            modifiedPosition - LIST_BANNER_COUNT
        } else {
            modifiedPosition
        }

        return super.getItem(resultPosition)
    }

    /**
     * Only item and banner rows receive data. The as? casts leave a holder untouched when its
     * class does not match its view type.
     */
    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                (holder as? ItemViewHolder)?.bind(getItem(position), position)
            }

            VIEW_TYPE_LIST_BANNER -> {
                (holder as? ListBannerViewHolder)?.bind(null)
            }

            else -> {
                // ============
                // = HEADER
                // ============
                // do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = LayoutFreeMovieHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Each holder is cast to BindViewHolder<Any> so the differently typed holders fit
                // the adapter's single holder type.
                StubViewHolder(binding) as BindViewHolder<Any>
            }

            VIEW_TYPE_ITEM -> {
                val binding = LayoutFreeMovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding) as BindViewHolder<Any>
            }

            VIEW_TYPE_LIST_BANNER -> {
                val binding =
                    LayoutFreeMovieListBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListBannerViewHolder(binding) as BindViewHolder<Any>
            }

            else -> {
                // An unknown view type gets a stub around a bare View, so creation still returns a
                // holder.
                StubViewHolder(View(parent.context)) as BindViewHolder<Any>
            }
        }
    }

    /**
     * VIEW_TYPE_ITEM 아이템 ViewHolder.
     *
     * @property binding ViewBinding
     */
    inner class ItemViewHolder(
        private val binding: LayoutFreeMovieItemBinding
    ) : BindViewHolder<GiftProductUiModel>(binding.root) {

        /**
         * 아이템 바인드
         *
         * @param model 아이템 모델
         */
        fun bind(model: GiftProductUiModel?, position: Int) {
            // A null model clears the row, so a recycled view does not keep the previous product's
            // content.
            if (model == null) {
                bindDefault()
            } else {
                bind(model)
            }

            // The bottom separator is hidden on the item just above the banner. With 10 items the
            // banner is at row 5, so the item at position 4 loses its separator.
            binding.horizontalBottomSeparator.visibility =
                if (shouldVoucherInfoExpose && position == listBannerPosition - HEADER_COUNT) View.GONE else View.VISIBLE
        }

        /**
         * Hides every part of the row and removes its click listener, so the row shows nothing and
         * does not react to taps.
         */
        private fun bindDefault() {
            binding.apply {
                posterImage.visibility = View.GONE
                title.visibility = View.GONE
                adultTitleBadge.visibility = View.GONE
                captionOrDubbingBadge.visibility = View.GONE
                usageAge.visibility = View.GONE
                runningTime.visibility = View.GONE
                dimmedCover.visibility = View.GONE
                giftDateBadgeText.visibility = View.GONE
                giftDate.visibility = View.GONE
                container.setOnClickListener(null)
            }
        }

        /**
         * 아이템 바인드
         *
         * @param model 아이템 모델
         */
        override fun bind(model: GiftProductUiModel?) {
            // A null model leaves the view as it was; the two-argument bind sends null to
            // bindDefault instead.
            model ?: return

            binding.apply {
                // POSTER IMAGE
                posterImage.setImageURI(
                    PhotoInfra.getResizeUrl(
                        model.posterImageUrl,
                        PhotoInfra.Size.F180_258
                    )
                )

                // TITLE
                title.text = model.title

                // FOR_ADULT
                val adultTitleHeadDrawableRes = model.adultResForTitleHeadDrawableRes
                // A resource id of 0 means no badge, so the view is hidden then; the
                // caption/dubbing badge below follows the same rule.
                adultTitleBadge.setBackgroundResource(adultTitleHeadDrawableRes)
                adultTitleBadge.isVisible = adultTitleHeadDrawableRes != 0

                // CAPTION_OR_DUBBING
                val captionOrDubbingBadgeDrawableRes = model.captionOrDubbingForTitleHeadDrawableRes
                captionOrDubbingBadge.setBackgroundResource(captionOrDubbingBadgeDrawableRes)
                captionOrDubbingBadge.isVisible = captionOrDubbingBadgeDrawableRes != 0

                // USAGE_AGE
                usageAge.text = model.usageAge

                // RUNNING_TIME
                runningTime.text = model.runningTime

                // DIMMED_COVER
                dimmedCover.isVisible = model.giftProductStatus != GiftProductStatus.IN_PROGRESS

                // gift_date_badge_text
                when (val status = model.giftProductStatus) {
                    // Products in progress show neither the date badge nor the dim cover. Any
                    // other status styles the badge with the background, text colour and text size
                    // taken from that status.
                    GiftProductStatus.IN_PROGRESS -> {
                        giftDateBadgeText.isVisible = false
                    }

                    else -> {
                        with(giftDateBadgeText) {
                            setBackgroundResource(status.giftDateBadgeBgRes)
                            setTextColor(
                                ResourceUtils.getColorInt(
                                    root.context,
                                    status.giftDateBadgeTextColorRes
                                )
                            )
                            // ResourceUtils.getDimension is read as a pixel value here, so the
                            // size is set with COMPLEX_UNIT_PX.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                ResourceUtils.getDimension(
                                    root.context,
                                    status.giftDateBadgeTextSizeRes
                                )
                            )
                            text = model.giftDateBadgeText
                            // Visibility is set back to true because an in-progress product or
                            // bindDefault may have hidden the badge in this recycled row.
                            isVisible = true
                        }
                    }
                }

                // gift_date
                giftDate.apply {
                    // Expired products get the dimmed calendar icon and a muted text colour.
                    // Others get the normal icon and the brand colour, and the icon is placed on
                    // the left.
                    val drawableRes = if (model.isExpired()) R.drawable.icon_calendar_dimmed else R.drawable.icon_calendar
                    val textColorRes = if (model.isExpired()) R.color.color_text_03 else R.color.color_brand_text_color
                    setCompoundDrawablesWithIntrinsicBounds(drawableRes , 0, 0, 0)
                    compoundDrawablePadding =
                        ResourceUtils.getDimensionPixelSize(
                            root.context,
                            R.dimen.gift_date_compound_drawable_padding
                        )
                    setTextColor(ResourceUtils.getColorInt(root.context, textColorRes))
                    text = model.giftServiceDateText
                    // Shown again because bindDefault may have hidden it when this holder last
                    // held a null model.
                    isVisible = true
                }

                // CLICK EVENT
                container.setOnSingleClickListener {
                    // The listener receives the model captured when this row was bound.
                    itemClickListener.onClick(model)
                }
            }
        }
    }

    /* 리스트 뷰 배너 */
    inner class ListBannerViewHolder(
        private val binding: LayoutFreeMovieListBannerItemBinding
    ) : BindViewHolder<Any>(binding.root) {
        /**
         * The banner ignores its model. Binding only sets a click that opens the series voucher
         * sign-up page in an external browser, then sends an nClick event for the free-movie
         * screen's banner.
         */
        override fun bind(model: Any?) {
            binding.root.setOnSingleClickListener {
                BrowserUtils.launchExternalBrowser(it.context, LinkUrl.getSeriesVoucherSignUpUrl())

                /* ACE_DATA_LOG nClick 호출 */
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MOVIE_FREE,
                    NewCategory.BANNER,
                    NewAction.CLICK
                )
            }
        }
    }

    /**
     * A header count and banner count of 1, and positions 0 and 5, drive all the position
     * arithmetic above. Changing one alters getItemCount, listBannerPosition and getItem together.
     */
    companion object {
        /***
         * ViewType
         */
        const val VIEW_TYPE_HEADER = 0

        /***
         * ViewType
         */
        const val VIEW_TYPE_ITEM = 1

        /***
         * ViewType
         */
        const val VIEW_TYPE_LIST_BANNER = 2

        /***
         * HeaderCount
         */
        const val HEADER_COUNT = 1

        /***
         * ListBannerCount
         */
        const val LIST_BANNER_COUNT = 1

        /***
         * 헤더 포지션값
         */
        const val DEFAULT_HEADER_POSITION = 0

        /***
         * 리스트 배너 포지션값
         */
        const val DEFAULT_LIST_BANNER_POSITION = 5
    }
}

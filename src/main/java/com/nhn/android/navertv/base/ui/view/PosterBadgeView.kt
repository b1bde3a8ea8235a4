/*
 * Shows a one-line text badge on a poster, with its text size and height taken from XML attributes
 * and its wording and colour chosen by badge kind. The constructor resolves both sizes, then
 * inflates the layout and applies them to the badge text view. The two public bind overloads turn
 * a product or a label model into arguments for one private bind, which picks the string and
 * colour for each Badge and sets visibility. The binding field is set only outside the layout
 * editor, so bind must not run in a preview.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.databinding.ViewPosterBadgeBinding
import com.nhn.android.navertv.base.network.client.model.HomeProduct
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class PosterBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewPosterBadgeBinding

    /**
     * Pixel sizes. -1 means unset until init fills them from attributes or from default dimension
     * resources.
     */
    private var badgeTextSize: Int = -1
    private var badgeHeight: Int = -1

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosterBadgeView)

            badgeTextSize = typedArray.getDimensionPixelSize(
                R.styleable.PosterBadgeView_badgeTextSize,
                resources.getDimensionPixelSize(R.dimen.poster_badge_view_default_text_size)
            )
            badgeHeight = typedArray.getDimensionPixelSize(
                R.styleable.PosterBadgeView_badgeHeight,
                resources.getDimensionPixelSize(R.dimen.poster_badge_view_default_height)
            )

            typedArray.recycle()
        }

        // Covers construction without attributes, so both sizes hold real pixel values before
        // initView reads them.
        if (badgeTextSize == -1) {
            badgeTextSize = resources.getDimensionPixelSize(R.dimen.poster_badge_view_default_text_size)
        }

        if (badgeHeight == -1) {
            badgeHeight = resources.getDimensionPixelSize(R.dimen.poster_badge_view_default_height)
        }

        initView()
    }

    private fun initView() {
        // The editor preview inflates without the binding class and leaves binding uninitialised.
        // It still applies size and height so the preview matches the real view.
        if (isInEditMode) {
            val layout = LayoutInflater.from(context).inflate(R.layout.view_poster_badge, this, true)
            val badgeTextView = layout.findViewById<TextView>(R.id.badge_text_view)

            // The unit is raw pixels because getDimensionPixelSize already converted the value;
            // passing it as sp would scale it a second time.
            badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize.toFloat())
            val layoutParams = badgeTextView.layoutParams
            layoutParams.height = badgeHeight
            // Params are assigned back so the new height takes effect in the next layout pass.
            badgeTextView.layoutParams = layoutParams
            return
        }

        binding = ViewPosterBadgeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize.toFloat())
        val layoutParams = binding.badgeTextView.layoutParams
        layoutParams.height = badgeHeight
        binding.badgeTextView.layoutParams = layoutParams
    }

    /**
     * The badge shows only when the product exists and has a non-blank pushIcon. Otherwise the
     * view becomes INVISIBLE, so the poster keeps the badge's space.
     */
    fun bind(product: HomeProduct?) {
        if (ObjectExtensions.isNull(product)) {
            visibility = View.INVISIBLE
            return
        }
        if (product?.pushIcon.isNullOrBlank()) {
            visibility = View.INVISIBLE
            return
        }
        // NEW is mapped to DEFAULT. DEFAULT has no branch in the private bind and falls to else,
        // so products never show the NEW badge here. The label overload can still show it.
        bind(
            badge = if (Badge.of(product) == Badge.NEW) {
                Badge.DEFAULT
            } else {
                Badge.of(product)
            },
            isSale = product?.isSale ?: false,
            info = product?.salePrice,
            lendingPrice = product?.lendingPrice,
            discountRate = product?.displayDiscountRate ?: 0,
            text = product?.pushIconInfo
        )
    }

    /**
     * GONE releases the badge's layout space, unlike the INVISIBLE states set by bind.
     */
    fun unbind() {
        visibility = View.GONE
    }

    /**
     * A null model or null badge becomes DEFAULT, which hides the view. No price data is passed,
     * so a DISCOUNT label without text formats a rate of 0.
     */
    fun bind(model: ProductLabelUiModel?) {
        val badge = model?.badge ?: Badge.DEFAULT
        bind(
            badge = badge,
            isSale = false,
            info = null,
            lendingPrice = null,
            discountRate = 0,
            text = model?.labelText
        )
    }

    private fun bind(
        badge: Badge? = Badge.DEFAULT,
        isSale: Boolean = false,
        info: PriceInfo? = null,
        lendingPrice: PriceInfo? = null,
        discountRate: Int = 0,
        text: String? = "",
        episodeText: String? = ""
    ) {
        // Every shown branch uses the caller's text when it is non-blank and a string resource
        // otherwise. Only SALE and SEASON_DISCOUNT wrap the caller's text in a format.
        when (badge) {
            Badge.NEW -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.poster_badge_new)
                } else {
                    text
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_green_color))
                visibility = View.VISIBLE
            }
            Badge.EVENT -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.poster_badge_event)
                } else {
                    text
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_green_color))
                visibility = View.VISIBLE
            }
            Badge.FREE -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.poster_badge_free)
                } else {
                    text
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_yellow_text))
                visibility = View.VISIBLE
            }
            Badge.DISCOUNT -> {
                // The rate comes from the sale price when isSale is true, else from the lending
                // price. It falls back to discountRate when that lookup gives null; for example,
                // isSale false and a lending rate of 30 formats 30 even if discountRate is 0.
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(
                        R.string.poster_badge_discount,
                        (if (isSale) info else lendingPrice)?.discountRate ?: discountRate
                    )
                } else {
                    text
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_green_color))
                visibility = View.VISIBLE
            }
            Badge.SALE, Badge.SEASON_DISCOUNT -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.poster_badge_all_discount, discountRate)
                } else {
                    // Caller text is never shown alone here; it is inserted into the all-discount
                    // format string.
                    ResourceUtils.getString(R.string.poster_badge_all_discount_with_text, text)
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_green_color))
                visibility = View.VISIBLE
            }
            Badge.FREE_EPISODE -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    // episodeText is compared with the all-series string, ignoring case. A match
                    // reads as plain free, and any other value is formatted as an episode count.
                    if (episodeText.equals(ResourceUtils.getString(R.string.all_series), true)) {
                        ResourceUtils.getString(R.string.poster_badge_free)
                    } else {
                        ResourceUtils.getString(R.string.poster_badge_free_episode_count, episodeText)
                    }
                } else {
                    text
                }
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_poster_badge_yellow_text))
                visibility = View.VISIBLE
            }
            Badge.EPISODE_UP -> {
                binding.badgeTextView.text = if (text.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.up)
                } else {
                    text
                }
                // EPISODE_UP is the only kind that uses this colour rather than the green or
                // yellow badge colours.
                binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(context, R.color.color_raw_F8461C))
                visibility = View.VISIBLE
            }
            else -> visibility = View.INVISIBLE
        }
    }
}

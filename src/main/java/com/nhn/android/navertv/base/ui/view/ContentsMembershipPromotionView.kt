/*
 * A membership sign-up promotion strip whose visibility comes from the content type and from flags
 * on ComposeContentsData. These flags say whether the content is free, which purchase types it
 * supports (Tvod only, Svod only or both) and which rights the user holds. updateVisibility is the
 * entry point: it starts from GONE and consults the two private rule tables only when data is
 * present, the app config allows voucher info and no different voucher is available. The sign-up
 * button just forwards taps to onMembershipSignUpClicked.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.ContentType.EPISODE
import com.nhn.android.navertv.base.constants.ContentType.MOVIE
import com.nhn.android.navertv.base.constants.ContentType.SEASON
import com.nhn.android.navertv.base.databinding.ViewContentsMembershipPromotionViewBinding
import com.nhn.android.navertv.base.preference.AppConfigPreference
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

import kotlin.jvm.JvmOverloads

class ContentsMembershipPromotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the host; while it is null, taps on the sign-up button do nothing.
     */
    var onMembershipSignUpClicked: (() -> Unit)? = null

    private val binding: ViewContentsMembershipPromotionViewBinding

    /**
     * The binding must be assigned before initView runs, because initView reads it to attach the
     * click listener.
     */
    init {
        binding = ViewContentsMembershipPromotionViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    // Promotion visibility for free contents, by supported purchase types and held rights
    private fun getVisibilityByFreeContentsRights(
        contentType: ContentType,
        composeContentsData: ComposeContentsData
    ): Int {
        val supportTvodOnly = composeContentsData.supportTvodOnly
        val supportSvodOnly = composeContentsData.supportSvodOnly
        val supportTvodWithSvod = composeContentsData.supportTvodWithSvod
        val hasSvodRights = composeContentsData.hasSvodRights

        // Only the Svod right counts here: hasTvodRights is not read for free content, and movies
        // never show the promotion.
        return when (contentType) {
            MOVIE -> {
                View.GONE
            }
            SEASON -> {
                when {
                    supportTvodWithSvod && !hasSvodRights -> View.VISIBLE
                    else -> View.GONE
                }
            }
            EPISODE -> {
                when {
                    // Order matters: Tvod only wins over every other flag, and a held Svod right
                    // hides the strip before the plain both-supported case can show it.
                    supportTvodOnly -> View.GONE
                    supportTvodWithSvod && hasSvodRights -> View.GONE
                    supportTvodWithSvod -> View.VISIBLE
                    supportSvodOnly && !hasSvodRights -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    // Promotion visibility for paid contents, by supported purchase types and held rights
    private fun getVisibilityByProductRights(
        contentType: ContentType,
        composeContentsData: ComposeContentsData
    ): Int {
        val supportTvodOnly = composeContentsData.supportTvodOnly
        val supportSvodOnly = composeContentsData.supportSvodOnly
        val supportTvodWithSvod = composeContentsData.supportTvodWithSvod
        val hasTvodRights = composeContentsData.hasTvodRights
        val hasSvodRights = composeContentsData.hasSvodRights

        return when (contentType) {
            MOVIE -> {
                // For a movie that supports both types, either right hides the strip. For example,
                // hasTvodRights true and hasSvodRights false stop at the second branch with GONE.
                when {
                    supportTvodOnly -> View.GONE
                    supportTvodWithSvod && (hasTvodRights || hasSvodRights) -> View.GONE
                    supportTvodWithSvod -> View.VISIBLE
                    supportSvodOnly && !hasSvodRights -> View.VISIBLE
                    else -> View.GONE
                }
            }
            SEASON -> {
                // For seasons and episodes that support both types, only the Svod right decides:
                // with hasTvodRights true and hasSvodRights false, the strip still shows.
                when {
                    supportTvodOnly -> View.GONE
                    supportTvodWithSvod && !hasTvodRights && !hasSvodRights -> View.VISIBLE
                    supportTvodWithSvod && !hasTvodRights && hasSvodRights -> View.GONE
                    supportTvodWithSvod && hasTvodRights && !hasSvodRights -> View.VISIBLE
                    supportTvodWithSvod && hasTvodRights && hasSvodRights -> View.GONE
                    supportSvodOnly && !hasSvodRights -> View.VISIBLE
                    supportSvodOnly && hasSvodRights -> View.GONE
                    else -> View.GONE
                }
            }
            EPISODE -> {
                when {
                    supportTvodOnly -> View.GONE
                    supportTvodWithSvod && !hasTvodRights && !hasSvodRights -> View.VISIBLE
                    supportTvodWithSvod && !hasTvodRights && hasSvodRights -> View.GONE
                    supportTvodWithSvod && hasTvodRights && !hasSvodRights -> View.VISIBLE
                    supportTvodWithSvod && hasTvodRights && hasSvodRights -> View.GONE
                    supportSvodOnly && hasSvodRights -> View.GONE
                    supportSvodOnly && !hasSvodRights -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    private fun initView() {
        // In the layout editor the layout is inflated directly and no click listener is attached.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_contents_membership_promotion_view, this)
            return
        }

        binding.signUpMembershipButton.setOnSingleClickListener {
            onMembershipSignUpClicked?.invoke()
        }
    }

    fun updateVisibility(contentType: ContentType, data: ComposeContentsData?) {
        var visibility = View.GONE

        // Null data, disabled voucher exposure or a different available voucher each leave the
        // default GONE in place.
        data?.takeIf { AppConfigPreference.shouldVoucherInfoExposure() }?.run {
            when {
                hasDifferentAvailableVoucher -> Unit
                isPriceFree -> visibility = getVisibilityByFreeContentsRights(contentType, this)
                else -> visibility = getVisibilityByProductRights(contentType, this)
            }
        }

        // The qualifier is needed because the local variable named visibility shadows the view
        // property.
        this@ContentsMembershipPromotionView.visibility = visibility
    }
}

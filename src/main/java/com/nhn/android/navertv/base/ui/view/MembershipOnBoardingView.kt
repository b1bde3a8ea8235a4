/*
 * Shows a full-screen, dimmed onboarding banner that blocks touches to the content behind it until
 * the close button hides it. Closing it also sends a click statistic for the membership home
 * screen. Each time it is made visible, it picks its background art by comparing the current time
 * with a date from DeveloperOptions. On a configuration change, it resizes the background area to
 * fixed dimensions on tablets or to full width and content height on phones.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewMembershipOnBoardingBinding
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import org.joda.time.DateTime

class MembershipOnBoardingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMembershipOnBoardingBinding

    companion object {
        const val LIMITED_MEMBERSHIP_ON_BOARDING_DATE = "2022-01-01"
    }

    init {
        if (isInEditMode) {
            inflate(context, R.layout.view_membership_on_boarding, this)
        }

        binding = ViewMembershipOnBoardingBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_membership_on_boarding_outside_dimmed))
        // Being clickable lets the dimmed area consume touches, so taps outside the banner do not
        // reach the views behind it.
        isClickable = true
        isFocusable = true

        binding.closeButton.setOnSingleClickListener {
            // Hiding goes through the setVisibility override below, which changes the art only for
            // VISIBLE.
            visibility = GONE
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.MEMBERSHIP_HOME, NewCategory.MEMBERSHIP_ONBOARDING_BANNER, NewAction.CLOSE)
        }
    }

    /**
     * Runs only when the configuration changes, so the first size comes from the XML layout. For
     * example, a tablet gets the two dimension resources, while a phone gets MATCH_PARENT by
     * WRAP_CONTENT.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        binding.backgroundArea.also {
            it.layoutParams.also { layoutParams ->
                if (DisplayUtils.isTablet()) {
                    layoutParams.width =
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.membership_on_boarding_bg_width)
                    layoutParams.height =
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.membership_on_boarding_bg_height)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Assigning the params back asks for a new layout; changing the fields in place
                // does not.
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * isBefore is strict, so before the developer-option time the limited art is used, and from
     * that exact instant on the voucher art is used. The check runs on every change to VISIBLE, so
     * a banner kept across that moment switches art the next time it is shown.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            binding.backgroundArea.run {
                if (DateTime.now()
                        .isBefore(DeveloperOptions.limitedMembershipOnBoardingDateTime)
                ) {
                    setBackgroundResource(R.drawable.membership_onboarding_limited_bg)
                } else {
                    setBackgroundResource(R.drawable.voucher_onboarding_bg)
                }
            }
        }
        // The background is chosen before calling super, so the view first appears with the right
        // art.
        super.setVisibility(visibility)
    }
}

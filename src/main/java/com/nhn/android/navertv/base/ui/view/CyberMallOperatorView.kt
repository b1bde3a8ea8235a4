/*
 * A footer block of operator and company information. It holds a collapsible company-details
 * section and several link rows; each link opens a web page in a browser and sends a click
 * statistic. initView inflates the binding, sets each row's accessibility role, wires the click
 * listeners and only then stores the binding. setCollapsed works on that stored binding and
 * updates the shared collapsed flag, the icon, the icon's content description, the visibility of
 * the details and the accessibility role together. On a configuration change every child is
 * removed and initView builds the views again, while the collapsed flag keeps its value.
 */
package com.nhn.android.navertv.base.ui.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.databinding.ViewCyberMallOperatorBinding
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setElementType
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 사이버몰 운영자 정보
 */
class CyberMallOperatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val INTENT_MAIL_TO = "mailto:"
    }

    /**
     * Stays null in edit mode, because initView returns before assigning it.
     */
    private var binding: ViewCyberMallOperatorBinding? = null
    /**
     * Starts as true and is changed only through setCollapsed.
     */
    private var collapsed = true

    init {
        initView()
    }

    private fun bindAccessibility(binding: ViewCyberMallOperatorBinding) {
        // The company row's role names the action a tap will perform: UNFOLD while collapsed, FOLD
        // while expanded; every other row is a LINK.
        binding.naverCompanyInfoContainer.setElementType(if (collapsed) AccessibilityElementType.UNFOLD else AccessibilityElementType.FOLD)
        binding.businessRegistrationContainer.setElementType(AccessibilityElementType.LINK)
        binding.privacyPolicyContainer.setElementType(AccessibilityElementType.LINK)
        binding.youthProtectionPolicyContainer.setElementType(AccessibilityElementType.LINK)
        binding.customerCenterContainer.setElementType(AccessibilityElementType.LINK)
        binding.vodAppTermsOfUseContainer.setElementType(AccessibilityElementType.LINK)
        binding.seriesOnTermsOfServiceContainer.setElementType(AccessibilityElementType.LINK)
    }

    private fun initView() {
        // The preview gets the bare layout, with no binding, listeners or statistics.
        if (isInEditMode) {
            inflate(context, R.layout.view_cyber_mall_operator, this)
            return
        }

        val binding = ViewCyberMallOperatorBinding.inflate(LayoutInflater.from(context), this)
        bindAccessibility(binding)

        binding.naverCompanyInfoContainer.setOnSingleClickListener {
            // The state is toggled before logging, so the event carries the new state: a tap that
            // collapses the section sends FOLD, and one that expands it sends SPREAD.
            setCollapsed(!collapsed)
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.HOME,
                NewCategory.COMPANY_INFORMATION,
                if (collapsed) NewAction.FOLD else NewAction.SPREAD
            )
        }
        binding.privacyPolicyContainer.setOnSingleClickListener {
            // The browser opens only when the context is an Activity; otherwise the tap does
            // nothing and no statistic is sent.
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(context, "https://policy.portal.example/policy-mobile/privacy.html")
                AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.PRIVACY_POLICY, NewAction.CLICK)
            }
        }
        // Same pattern as the other link rows: open the page only from an Activity, then log the
        // click under its own category.
        binding.businessRegistrationContainer.setOnSingleClickListener {
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(
                    context,
                    "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000"
                )
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.HOME,
                    NewCategory.BUSINESS_REGISTRATION_INFO,
                    NewAction.CLICK
                )
            }
        }
        binding.youthProtectionPolicyContainer.setOnSingleClickListener {
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(context, "https://policy.portal.example/rules/youthpolicy.html")
                AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.YOUTH_POLICY, NewAction.CLICK)
            }
        }
        binding.customerCenterContainer.setOnSingleClickListener {
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(context, "https://help.portal.example/service/5625/category/bookmark?lang=ko")
                AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.CUSTOMER_SERVICE, NewAction.CLICK)
            }
        }
        binding.vodAppTermsOfUseContainer.setOnSingleClickListener {
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(context, "https://policy.portal.example/rules/service.html")
                AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.TERMS_OF_SERVICE, NewAction.CLICK)
            }
        }
        binding.seriesOnTermsOfServiceContainer.setOnSingleClickListener {
            if (context is Activity) {
                BrowserUtils.launchBrowserWithAppId(context, "https://m.vod.portal.example/v3/policy/terms")
                AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.PRIVATE_GIFT_CARD_TERMS_OF_SERVICE, NewAction.CLICK)
            }
        }

        // Stored last, so setCollapsed only works once every listener has been attached.
        this.binding = binding
    }

    private fun setCollapsed(collapsed: Boolean) {
        // With no binding the whole block is skipped, and the collapsed flag is not updated
        // either.
        this.binding?.run {
            this@CyberMallOperatorView.collapsed = collapsed
            // Collapsed shows the open icon with the closed-state description, and expanded shows
            // the reverse.
            naverCompanyInfoIcon.background = if (collapsed) ResourceUtils.getDrawable(context, R.drawable.icn_open) else ResourceUtils.getDrawable(context, R.drawable.icn_close)
            naverCompanyInfoIcon.contentDescription = if (collapsed) ResourceUtils.getString(R.string.state_close) else ResourceUtils.getString(R.string.state_open)
            naverCompanyInfoDescContainer.visibility = if (collapsed) View.GONE else View.VISIBLE
            naverCompanyInfoContainer.setElementType(if (collapsed) AccessibilityElementType.UNFOLD else AccessibilityElementType.FOLD)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The old children are dropped before initView inflates a fresh set and replaces the
        // binding; the kept collapsed value feeds bindAccessibility for the new rows.
        removeAllViews()
        initView()
    }
}

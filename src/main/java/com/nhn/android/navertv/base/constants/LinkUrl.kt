/*
 * Collects fixed web addresses for policy, help and registration pages, and builds the voucher
 * sign-up address from the environment chosen in developer options.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.network.environment.Apis

object LinkUrl {

    const val REAL_APPLICATION_ID = "com.nhn.android.navertv"

    const val DEV_MOBILE_WEB_URL = "https://dev-m.video.example/"
    const val STAGE_MOBILE_WEB_URL = "https://staging-m.video.example/"
    const val REAL_MOBILE_WEB_URL = "https://m.video.example/"

    const val GOOGLE_IAB_GUIDE_URL = "https://support.google.com/googleplay/answer/11174377?hl=ko"

    const val PRIVACY_POLICY_URL = "https://policy.portal.example/policy-mobile/privacy.html"
    const val YOUTH_PROTECTION_POLICY_URL = "https://policy.portal.example/rules/youthpolicy.html"
    /**
     * Built from the production mobile-web base, so this address and the regulatory guide address
     * stay on production whatever environment the app is using.
     */
    const val SERIES_ON_TERMS_OF_SERVICE_URL = "${REAL_MOBILE_WEB_URL}v3/policy/terms"
    const val NAVER_TERMS_OF_USE_URL = "https://policy.portal.example/rules/service.html"
    const val REGULATORY_GUIDE_URL = "${REAL_MOBILE_WEB_URL}contractInformation.html"

    const val CUSTOMER_CENTER_URL = "https://help.portal.example/service/5625/category/bookmark?lang=ko"
    const val CUSTOMER_INQUIRY_DEVICE_SETTING_GUIDE_URL = "https://m.help.portal.example/support/contents/contentsView.help?contentsNo=3911&lang=ko"

    const val BUSINESS_REGISTRATION_INFO_URL = "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000"

    /**
     * Picks the mobile-web base for the current api flavor and then appends the path. For example,
     * STAGE gives the staging base followed by v2/membership. The when has no else branch, so it
     * must cover every flavor.
     */
    fun getSeriesVoucherSignUpUrl() : String {
        return when(DeveloperOptions.apiFlavor) {
            Apis.Flavor.DEV -> DEV_MOBILE_WEB_URL
            Apis.Flavor.STAGE -> STAGE_MOBILE_WEB_URL
            Apis.Flavor.REAL -> REAL_MOBILE_WEB_URL
        } + "v2/membership"
    }
}

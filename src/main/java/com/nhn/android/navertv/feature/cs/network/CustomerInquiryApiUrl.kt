/*
 * Pairs the CUSTOMER_INQUIRY host with the CustomerInquiryApi interface, for
 * CustomerInquiryApiClient to build the service.
 */
package com.nhn.android.navertv.feature.cs.network

import com.nhn.android.navertv.base.network.environment.ApiUrl
import com.nhn.android.navertv.base.network.environment.Apis

object CustomerInquiryApiUrl :
    ApiUrl(Apis.Host.CUSTOMER_INQUIRY, CustomerInquiryApi::class.java)

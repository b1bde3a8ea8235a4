/*
 * Holds a network-connection flag together with a MyDataLoadStatus as one immutable state value.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus

data class CouponBoxUpdateUiState(
    val networkConnected: Boolean,
    val myDataLoadStatus: MyDataLoadStatus
)

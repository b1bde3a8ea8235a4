/*
 * Lists the three outcomes a cash refund result can take.
 */
package com.nhn.android.navertv.base.ui.model

enum class CashRefundResultState {
    SUCCESS, FAILED, CLOSED
}

/*
 * Gives every payment bottom sheet that extends it the rounded bottom-sheet dialog theme by
 * overriding getTheme.
 */
package com.nhn.android.navertv.base.billing.ui.bottomsheet

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.ui.dialog.BaseBottomSheetDialogFragment

open class PaymentBaseBottomSheet: BaseBottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.Theme_App_BottomSheetDialog_Round
}

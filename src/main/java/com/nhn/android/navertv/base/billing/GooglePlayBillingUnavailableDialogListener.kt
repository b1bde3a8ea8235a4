package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog

/**
 * 구글 플레이 결제를 사용할 수 없을 때 띄워지는 다이얼로그에서
 * 확인 버튼 클릭 시 다이얼로그를 닫는 Listener
 */
class GooglePlayBillingUnavailableDialogListener : OnSimpleDialogListener<ConfirmDialog>() {
    /**
     * The confirm button only closes the dialog. dismissAllowingStateLoss works even after the
     * state is saved.
     */
    override fun onPositiveClick(dialogFragment: ConfirmDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}

package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog

/**
 * 네트워크 연결이 끊겼을 때 띄워지는 다이얼로그에서
 * 확인 버튼 클릭 시 다이얼로그를 닫는 Listener
 */
class NetworkDisconnectedDialogListener : OnSimpleDialogListener<ConfirmDialog>() {
    /**
     * Confirming only closes the dialog. dismissAllowingStateLoss still works after the state is
     * saved.
     */
    override fun onPositiveClick(dialogFragment: ConfirmDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}

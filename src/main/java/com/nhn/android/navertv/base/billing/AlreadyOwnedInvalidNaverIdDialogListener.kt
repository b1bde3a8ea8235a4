package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog

/**
 * 네이버 아이디 검증에 실패한 경우 띄워지는 다이얼로그에 사용되는 Listener를 위임하기 위한 클래스
 */
class AlreadyOwnedInvalidNaverIdDialogListener : OnSimpleDialogListener<ConfirmDialog>() {
    /**
     * Confirming only closes the dialog. dismissAllowingStateLoss still works after the state is
     * saved.
     */
    override fun onPositiveClick(dialogFragment: ConfirmDialog) {
        dialogFragment.dismissAllowingStateLoss()
    }
}

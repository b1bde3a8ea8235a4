/*
 * Closes the migration progress dialog, even if the host state was already saved.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.ui.dialog.SimpleDialog

internal object MigrationInProgressDialogDismisser : (SimpleDialog) -> Unit {
    override fun invoke(progressDialog: SimpleDialog) {
        progressDialog.dismissAllowingStateLoss()
    }
}

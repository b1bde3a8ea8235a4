/*
 * Gate step for download rights on Android 11 and above that blocks playback checks while files
 * are being migrated or when some storage has never tried migrating. When both checks pass, it
 * returns OnGoing with a RightContextValidation built from the same request. It never returns
 * Success itself.
 */
package com.nhn.android.navertv.base.play

import android.os.Build
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.play.validation.RightContextValidation
import com.nhn.android.navertv.base.play.validation.Validation
import com.nhn.android.navertv.base.play.validation.ValidationRequest
import com.nhn.android.navertv.base.play.validation.ValidationState
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager

/**
 * Callers must create this only on API 30 and above, as getFirstValidation in
 * ContentRightValidator does.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class MigrationStatusValidation(private val validationRequest: ValidationRequest) : Validation {
    override suspend fun validate(): ValidationState {
        return when {
            // The running-migration check comes first, so an active migration is reported instead
            // of NEVER_MIGRATED.
            FileMigrationManager.isMigrationExecuting() -> ValidationState.Fail(
                RightVerificationErrorState.IS_MIGRATION_EXECUTING
            )
            !StorageUtils.haveAllStorageTriedMigrating() -> ValidationState.Fail(
                RightVerificationErrorState.NEVER_MIGRATED
            )
            else -> ValidationState.OnGoing(RightContextValidation(validationRequest))
        }
    }
}

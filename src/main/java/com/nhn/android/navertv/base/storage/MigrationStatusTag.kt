/*
 * Supplies the MigrationStatusManager log tag on demand, as a function with no arguments.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

internal object MigrationStatusTag : () -> String {
    override fun invoke(): String = MigrationStatusManager.simpleNameTag
}

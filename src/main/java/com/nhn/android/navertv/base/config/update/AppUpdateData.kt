/*
 * Carries an update prompt's title, description, and whether updating is required or optional.
 */
package com.nhn.android.navertv.base.config.update

data class AppUpdateData(
    val type: Type,
    val title: String,
    val description: String,
) {
    enum class Type {
        REQUIRED,
        OPTIONAL
    }
}

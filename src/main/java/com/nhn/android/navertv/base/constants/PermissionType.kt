/*
 * Two-state result for a permission check: granted or denied.
 */
package com.nhn.android.navertv.base.constants

enum class PermissionType {
    GRANTED,
    DENIED
}

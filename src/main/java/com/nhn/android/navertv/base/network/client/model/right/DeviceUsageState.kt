/*
 * Turns a device-usage status name into an enum constant and tells whether that status counts as
 * active; only the two ACTIVE_ constants do.
 */
package com.nhn.android.navertv.base.network.client.model.right

enum class DeviceUsageState {
    ACTIVE_OLD_DEVICE,
    ACTIVE_NEW_DEVICE,

    INACTIVE_OVER_DEVICE,
    INACTIVE_OVER_DATE,
    INACTIVE_CANCEL,

    UNKNOWN;
    
    fun isActive(): Boolean {
        return when (this) {
            ACTIVE_NEW_DEVICE,
            ACTIVE_OLD_DEVICE -> true
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun of(name: String?): DeviceUsageState {
            values().forEach { 
                if (name == it.name) {
                    return it
                }
            }
            
            return UNKNOWN
        }
    }
}

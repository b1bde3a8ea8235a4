/*
 * The init method has an empty body, so calling it does nothing.
 */
package com.nhn.android.navertv.base

/**
 * LeakCanary initializer.
 */
class LeakCanaryConfig {

    fun init() {
    }

}

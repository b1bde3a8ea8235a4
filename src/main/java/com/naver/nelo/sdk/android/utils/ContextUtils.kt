/*
 * Both checks return false on a null context rather than throwing.
 */
package com.naver.nelo.sdk.android.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Context checks of the SDK: whether a context is there, and whether this is the app's main process.
 */
object ContextUtils {
    fun isAvailable(context: Context?): Boolean {
        return context != null
    }

    /**
     * The main process is the one named after the application's package.
     */
    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // If any piece is missing (no ActivityManager, no process list, or no entry with this
        // pid), the answer is false.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val pid = Process.myPid()
        val processes = manager.runningAppProcesses ?: return false
        for (info in processes) {
            if (info.pid == pid) {
                // A secondary process, named as the package plus a ":" suffix, does not match, so
                // only the default process passes.
                return context.packageName == info.processName
            }
        }
        return false
    }
}

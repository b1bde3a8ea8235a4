/*
 * Wraps the Activity Result permission contract. A caller registers once with an activity or
 * fragment and a callback, then calls requestPermission, and the system's grant result is routed
 * to onGranted or onDenied. The registered launcher is the only shared state. Companion helpers
 * check the current grant status and pick the phone permission by SDK level.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

class PermissionRequester {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Null until a register method runs; each registration replaces the previous launcher.
     */
    private var launcher: ActivityResultLauncher<String>? = null

    companion object PermissionChecker {
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
            // Treated as permanent whenever Android reports that no rationale should be shown.
            return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        @JvmField
        val phonePermission: String =
            if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                Manifest.permission.READ_PHONE_NUMBERS
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
    }

    fun requestPermission(permission: String) {
        // Does nothing if no register method has been called yet.
        launcher?.launch(permission)
    }

    /**
     * Must run before the activity reaches the STARTED state, as registerForActivityResult
     * requires.
     */
    fun registerWithActivity(activity: ComponentActivity, callback: PermissionCallback) {
        val activityResultContract = ActivityResultContracts.RequestPermission()
        launcher = activity.registerForActivityResult(activityResultContract) {
            notifyActivityResult(callback, it)
        }
    }

    fun registerWithFragment(fragment: Fragment, callback: PermissionCallback) {
        val activityResultContract = ActivityResultContracts.RequestPermission()
        launcher = fragment.registerForActivityResult(activityResultContract) {
            notifyFragmentResult(callback, it)
        }
    }

    private fun notifyFragmentResult(callback: PermissionCallback, isGranted: Boolean) {
        if (isGranted) {
            callback.onGranted()
        } else {
            callback.onDenied()
        }
    }

    private fun notifyActivityResult(callback: PermissionCallback, isGranted: Boolean) {
        if (isGranted) {
            callback.onGranted()
        } else {
            callback.onDenied()
        }
    }
}

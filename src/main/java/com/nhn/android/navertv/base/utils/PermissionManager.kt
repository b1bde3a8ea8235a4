/*
 * Works out which runtime permissions the app needs on the current API level, requests those still
 * denied, and builds the guide and settings dialogs around that request. PERMISSIONS chooses
 * between the two lists, and checkPermission, hasPermissions and hasNotPermissions all read it, so
 * they always agree on the set. On API 33 and above the list depends on a stored preference flag
 * that checkPermission sets once POST_NOTIFICATIONS has been requested. After that, the
 * notification permission drops out of both later requests and hasPermissions. The guide dialog's
 * button calls checkPermission, while the settings dialog and settings screen are steps the caller
 * wires together.
 */
package com.nhn.android.navertv.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.databinding.DialogPermissionGuideBinding
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import kotlin.jvm.JvmStatic

object PermissionManager {
    private val REQUIRED_PERMISSION_UNDER_API_33: Array<String>
        get() = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    /**
     * Read only on TIRAMISU and above, because READ_MEDIA_VIDEO and POST_NOTIFICATIONS exist only
     * there; PERMISSIONS guards the access. Once the preference reports the notification request
     * as checked, POST_NOTIFICATIONS is left out, so it is never asked for again and no longer
     * counts as required.
     */
    @get:RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val REQUIRED_PERMISSION_ABOVE_OR_API_33: Array<String>
        get() = if (DefaultPreference.INSTANCE.isPostNotificationChecked()) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }

    /**
     * A getter, so it is re-evaluated on every access and follows the current preference. For
     * example, on API 33 it has three entries before the flag is set and two after.
     */
    private val PERMISSIONS: Array<String>
        get() = if (VersionUtils.isAPI33OrAbove()) {
            REQUIRED_PERMISSION_ABOVE_OR_API_33
        } else {
            REQUIRED_PERMISSION_UNDER_API_33
        }

    /**
     * Permissions that callers may treat as optional when the user denies them; read only through
     * isSkipPermissionWhenDenied.
     */
    private val skipPermissionsWhenDenied: List<String>
        get() = if (VersionUtils.isAPI33OrAbove()) {
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyList()
        }

    /**
     * Request code passed to requestPermissions; the result comes back to the activity's
     * onRequestPermissionsResult tagged with this value.
     */
    const val REQ_PERMISSIONS = 2000

    @JvmStatic
    fun checkPermission(activity: Activity) {
        // Keeps only the permissions currently denied, so granted ones are not asked again; if the
        // list is empty, no request is made at all.
        val requestPermissions = PERMISSIONS.mapNotNull { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                permission
            } else {
                null
            }
        }

        if (requestPermissions.isNotEmpty()) {
            // The request is asynchronous, so the flag below is set when the request is made, not
            // when the user answers.
            ActivityCompat.requestPermissions(
                activity,
                requestPermissions.toTypedArray(),
                REQ_PERMISSIONS,
            )

            // 푸시 권한요청 여부에 따라 재요청을 안하도록 처리함
            if (VersionUtils.isAPI33OrAbove() && requestPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                // Set whether the user later grants or denies, so every later read of PERMISSIONS
                // omits POST_NOTIFICATIONS.
                DefaultPreference.INSTANCE.markPostNotificationChecked()
            }
        }
    }

    /**
     * @param context Context, 현재 컨텍스트
     * @return Boolean, 권한 없으면 true. 있으면 false.
     */
    @JvmStatic
    fun hasNotPermissions(context: Context): Boolean {
        // Plain negation of hasPermissions, using the same version- and flag-dependent list.
        return !hasPermissions(context)
    }

    /**
     * @param context Context, 현재 컨텍스트
     * @return Boolean, 권한 모두 있으면 true. 없으면 false.
     */
    @JvmStatic
    fun hasPermissions(context: Context): Boolean {
        // True only if every entry is granted; an empty list would also give true.
        return PERMISSIONS.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun showPermissionGuide(activity: Activity, fragmentManager: FragmentManager) {
        // If the window is null, the background change is skipped and the dialog is still built.
        activity.window?.run {
            setBackgroundDrawableResource(R.drawable.splash_background)
        }

        val binding = DialogPermissionGuideBinding.inflate(activity.layoutInflater, null, false)
        val requiredText = activity.getString(R.string.following_permissions_required)
        val permissionDialogTitle = activity.getString(R.string.permission_dialog_title_format, requiredText)
        // Builds the title with the required-text substring coloured by the highlight colour
        // resource.
        val highlighter = TextHighlighter.Builder(activity).also { e ->
            e.setRawText(permissionDialogTitle)
            e.addHighlight(
                TextHighlighter.Highlight.Builder(requiredText).also { hightlight ->
                    hightlight.setColorResId(R.color.color_highlight_text)
                }.build()
            )
        }.build()

        binding.permissionDialogTitle.text = highlighter.get()

        // The dialog is not cancellable, so its single button is the only exit: it starts the
        // permission request, then dismisses. Dismissing with state loss allowed avoids an
        // exception if the activity state is already saved.
        val dialog = ColorfulDialog.Builder(DialogButtonType.POSITIVE).also { builder ->
            builder.setContentsView(binding.root)
            builder.setPositiveButtonText(activity.getString(R.string.next))
            builder.setOnDialogListener(object : OnSimpleDialogListener<ColorfulDialog>() {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    checkPermission(activity)
                    dialogFragment.dismissAllowingStateLoss()
                }
            })
            builder.setCancelable(false)
        }.build()
        dialog.show(fragmentManager, ColorfulDialog.TAG)
    }

    @JvmStatic
    fun showPermissionSettingDialog(manager: FragmentManager?, onDialogListener: OnDialogListener<ConfirmDialog>) {
        // What the "setting" button does is left entirely to the caller's listener, for example
        // calling startPermissionSettingActivity; the dialog cannot be cancelled.
        val dialog = ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE).also { builder ->
            builder.setMessage(R.string.dialog_permission_denied_description)
            builder.setNegativeButtonText(R.string.close)
            builder.setPositiveButtonText(R.string.setting)
            builder.setOnDialogListener(onDialogListener)
            builder.setCancelable(false)
        }.build()
        dialog.show(manager, ConfirmDialog.TAG)
    }

    /**
     * 권한설정 시스템 화면으로 이동한다.
     *
     * @param activity Activity, 이동을 위해 필요한 Activity
     */
    @JvmStatic
    fun startPermissionSettingActivity(activity: Activity) {
        // 시스템 권한설정 화면으로 이동
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // Opens the app's system details screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * True only for POST_NOTIFICATIONS on API 33 and above; below that the list is empty, so it
     * always returns false.
     */
    fun isSkipPermissionWhenDenied(permission: String): Boolean {
        val permissions = skipPermissionsWhenDenied
        return permissions.contains(permission)
    }
}

/*
 * Builds the player screen's dialogs and returns them unshown, so the caller decides when and
 * where to display them. Each dialog is non-cancellable, so a button press is the only way out.
 * For every button, the wrapping listener logs an NClick event on screen PLAYER with a category
 * fixed per dialog and an action per button. It then dismisses the dialog and forwards the same
 * click to the caller's listener. The Widevine error dialog is the one case that logs nothing, and
 * the external-display dialog also changes its content depending on whether app details can be
 * read from the display.
 */
package com.nhn.android.navertv.base.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.databinding.DialogConnectedExternalDisplayBinding
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import kotlin.jvm.JvmStatic

object PlayerDialogFactory {

    /**
     * 외부 디스플레이가 연결되어 있을 때 팝업을 생성한다.
     *
     * @param context
     * @param display
     */
    @JvmStatic
    fun createExternalDisplayConnectedDialog(
        context: Context,
        display: Display?,
        dialogListener: OnDialogListener<ColorfulDialog>
    ): ColorfulDialog {
        // May be null, either because the display is null or because no activity info could be
        // parsed from it; every use below is guarded by isNotNull.
        val info = DisplayPropertyParser.getActivityInfoFromDisplayIfExists(display)
        // 팝업 1. 디스플레이 연결팝업
        val binding = DialogConnectedExternalDisplayBinding.inflate(LayoutInflater.from(context), null, false)
        // The layout binding uses this flag to choose between the generic message and the
        // app-specific view.
        binding.hasApplicationInfo = info.isNotNull()

        // Only when info exists does the message switch to the virtual-display text and show the
        // app's icon and label, both loaded through the package manager.
        if (info.isNotNull()) {
            binding.message.setText(ResourceUtils.getString(R.string.error_virtual_display_connected))
            binding.appIcon.setImageDrawable(info.loadIcon(context.packageManager))
            binding.appTitle.text = info.loadLabel(context.packageManager)
        }
        return ColorfulDialog.Builder(DialogButtonType.POSITIVE).also { builder: ColorfulDialog.Builder ->
            builder.setCancelable(false)
            builder.setContentsView(binding.root)
            builder.setOnDialogListener(object : OnDialogListener<ColorfulDialog> {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.EXTERNAL_DISPLAY_CONNECTED_POPUP,
                        NewAction.OK
                    )
                    // Dismissal is requested before the caller's callback runs, so the caller does
                    // not need to dismiss the dialog itself.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }
            })
        }.build()
    }

    /**
     * 모바일 네트워크 사용이 비허용되어있을 때 팝업을 생성한다.
     *
     */
    @JvmStatic
    fun createMobileNetworkDisallowedDialog(dialogListener: OnDialogListener<ConfirmDialog>): ConfirmDialog {
        // DialogButtonType.ALL gives three buttons. Only the neutral text is set here ("always
        // allow"), so the positive and negative labels come from the builder's defaults.
        return ConfirmDialog.Builder(DialogButtonType.ALL).also { builder ->
            builder.setMessage(R.string.using_mobile_data_on_player)
            builder.setDescription(R.string.using_mobile_data_desc)
            builder.setNeutralButtonText(R.string.always_allow)
            builder.setCancelable(false)
            // Overrides all three clicks, each logging a distinct action under
            // MOBILE_NETWORK_DISALLOWED_POPUP: OK, CANCEL, or ALWAYS_OK.
            builder.setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog>() {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.OK
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.CANCEL
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }

                // Only logs and forwards the click; remembering the "always allow" choice is left
                // to the caller's onNeutralClick.
                override fun onNeutralClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.ALWAYS_OK
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNeutralClick(dialogFragment)
                }
            })
        }.build()
    }

    /**
     * 네트워크 연결이 해제되었을 때 팝업을 생성한다.
     *
     */
    @JvmStatic
    fun createNetworkDisconnectedDialog(
        dialogListener: OnDialogListener<ConfirmDialog>
    ): ConfirmDialog {
        // Retry maps to the positive callback and is logged as OK; cancel maps to the negative
        // callback and is logged as CANCEL, both under NETWORK_DISCONNECTED_POPUP.
        return ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE).also { builder: ConfirmDialog.Builder ->
            builder.setTitle(R.string.error_network_title)
            builder.setMessage(R.string.error_network_message)
            builder.setPositiveButtonText(R.string.retry)
            builder.setNegativeButtonText(R.string.cancel)
            builder.setCancelable(false)
            // A plain OnDialogListener whose positive and negative handlers both log and forward.
            builder.setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.NETWORK_DISCONNECTED_POPUP,
                        NewAction.OK
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.NETWORK_DISCONNECTED_POPUP,
                        NewAction.CANCEL
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }
            })
        }.build()
    }

    /**
     * Annotated for API 23 (M). Clicks are logged under PLAYER_PERMISSION_POPUP, and what the
     * settings button actually opens is decided by the caller's positive handler.
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    fun createOverlayPermissionRequestDialog(
        dialogListener: OnDialogListener<ConfirmDialog>
    ): ConfirmDialog {
        return ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE).also { builder: ConfirmDialog.Builder ->
            builder.setTitle(R.string.overlay_permission_request_dialog_title)
            builder.setMessage(R.string.overlay_permission_request_dialog_message)
            builder.setCancelable(false)
            builder.setPositiveButtonText(R.string.overlay_permission_request_dialog_setting)
            builder.setNegativeButtonText(R.string.overlay_permission_request_dialog_setting_cancel)
            // Same log, dismiss and forward order as the other two-button dialogs, so the caller
            // receives exactly one callback per press.
            builder.setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.PLAYER_PERMISSION_POPUP,
                        NewAction.OK
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.PLAYER_PERMISSION_POPUP,
                        NewAction.CANCEL
                    )
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }
            })
        }.build()
    }

    /**
     * 위발라인에러가 발생했을 때 팝업을 생성한다.
     *
     */
    @JvmStatic
    fun createWidevineErrorDialog(
        dialogListener: OnDialogListener<ColorfulDialog>
    ): ColorfulDialog {
        // Centred message with a green positive button. Unlike the other dialogs, it sends no
        // NClick event and only dismisses and forwards the click.
        return ColorfulDialog.Builder(DialogButtonType.POSITIVE).also { builder: ColorfulDialog.Builder ->
            builder.setMessage(R.string.error_widevine_internal)
            builder.setCancelable(false)
            builder.setGravity(Gravity.CENTER)
            builder.setPositiveButtonTextColorRes(R.color.green_500)
            builder.setOnDialogListener(object : OnDialogListener<ColorfulDialog> {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }
            })
        }.build()
    }
}

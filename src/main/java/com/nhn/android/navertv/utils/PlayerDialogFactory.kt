/*
 * Builds the player's blocking dialogs: the external-display warning, the mobile-data
 * confirmation, the network-disconnected retry prompt and the overlay-permission request. Each
 * method sets up a ConfirmDialog or ColorfulDialog builder as non-cancelable and wraps the
 * caller's listener in an anonymous listener. On each wired button, the wrapper first sends a
 * click statistic through AceClientManager with the popup's category and an action. It then
 * dismisses the dialog and only after that forwards the same instance to the caller's callback of
 * the same name. The dialogs are only built here; nothing in this object shows them.
 */
package com.nhn.android.navertv.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.Display
import android.view.LayoutInflater
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.DialogButtonType
import com.nhn.android.navertv.databinding.DialogConnectedExternalDisplayBinding
import com.nhn.android.navertv.listener.OnDialogListener
import com.nhn.android.navertv.listener.OnSimpleDialogListener
import com.nhn.android.navertv.statistics.AceClientManager
import com.nhn.android.navertv.statistics.ace.NewAction
import com.nhn.android.navertv.statistics.ace.NewCategory
import com.nhn.android.navertv.statistics.ace.NewScreen
import com.nhn.android.navertv.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.utils.extensions.isNotNull

object PlayerDialogFactory {

    /**
     * Extrenal Display가 감지되었을 때 나타나는 경고 다이얼로그를 생성한다.
     */
    @JvmStatic
    fun createExternalDisplayConnectedDialog(
        context: Context,
        display: Display?,
        dialogListener: OnDialogListener<ColorfulDialog>
    ): ColorfulDialog {
        // 연결된 외부 디스플레이에서 실행중인 동영상 요청 애플리케이션의 정보를 가져온다.
        val externalDisplayActivityInfo = DisplayPropertyParser.getActivityInfoFromDisplayIfExists(display)

        // 공통 다이얼로그를 이용하기 위해 Custom View를 만든다.
        val connectedExternalDisplayDialogView = DialogConnectedExternalDisplayBinding.inflate(
            LayoutInflater.from(context), null, false
        ).apply {
            // 요청 애플리케이션의 존재 여부에 따라 다이얼로그의 표시 정보가 결정되어야 한다.
            hasApplicationInfo = externalDisplayActivityInfo.isNotNull()
            // The fields are filled only when activity info was found; otherwise the message, icon
            // and title keep whatever the layout defines. The !! below relies on isNotNull having
            // returned true for that value.
            if (hasApplicationInfo) {
                // 메시지 표시 영역에 연결된 외부 디스플레이에 실행중인 애플리케이션을 참조하는 문구로 교체
                message.text = ResourceUtils.getString(R.string.error_virtual_display_connected)
                // 동영상을 요청한 애플리케이션의 아이콘과 라벨을 다이얼로그에 표시한다.
                appIcon.setImageDrawable(externalDisplayActivityInfo!!.loadIcon(context.packageManager))
                appTitle.text = externalDisplayActivityInfo!!.loadLabel(context.packageManager)
            }
        }

        // The builder is given only a POSITIVE button type, and only onPositiveClick is
        // overridden. So the caller's other callbacks are never forwarded from this dialog.
        return ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setCancelable(false) // 취소 불가능
            .setContentsView(connectedExternalDisplayDialogView.root)
            .setOnDialogListener(object : OnDialogListener<ColorfulDialog> {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    // The order is the same in every wrapper in this object: log the click,
                    // dismiss, then forward. dismissAllowingStateLoss lets the dismissal go
                    // through even if instance state has already been saved.
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.EXTERNAL_DISPLAY_CONNECTED_POPUP,
                        NewAction.OK
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    // The caller's handler runs with the dialog already dismissed and receives the
                    // same instance that was clicked.
                    dialogListener.onPositiveClick(dialogFragment)
                }
            })
            .build()
    }


    /**
     * Builds a three-button dialog (DialogButtonType.ALL) whose neutral button is labelled
     * always-allow. Clicks are logged under MOBILE_NETWORK_DISALLOWED_POPUP: positive as OK,
     * negative as CANCEL and neutral as ALWAYS_OK. Each is then forwarded to the same-named
     * callback. Storing an always-allow choice is left to the caller's onNeutralClick.
     */
    @JvmStatic
    fun createMobileNetworkDisallowedDialog(dialogListener: OnDialogListener<ConfirmDialog>): ConfirmDialog {
        return ConfirmDialog.Builder(DialogButtonType.ALL)
            .setMessage(R.string.using_mobile_data_on_player)
            .setDescription(R.string.using_mobile_data_desc)
            .setNeutralButtonText(R.string.always_allow)
            .setCancelable(false)
            .setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog> {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.OK
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                // A negative click is logged as CANCEL before being forwarded.
                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.CANCEL
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }

                // The neutral button is the only path logged as ALWAYS_OK; this method does not
                // store the choice.
                override fun onNeutralClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.MOBILE_NETWORK_DISALLOWED_POPUP,
                        NewAction.ALWAYS_OK
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNeutralClick(dialogFragment)
                }
            })
            .build()
    }


    /**
     * 네트워크 연결이 끊어졌을 때 팝업을 표시한다.
     */
    @JvmStatic
    fun createNetworkDisconnectedDialog(dialogListener: OnDialogListener<ConfirmDialog>): ConfirmDialog {
        // The positive button is labelled retry but logged as NewAction.OK. Retrying the network
        // request happens only in the caller's onPositiveClick.
        return ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setTitle(R.string.error_network_title)
            .setMessage(R.string.error_network_message)
            .setPositiveButtonText(R.string.retry)
            .setNegativeButtonText(R.string.cancel)
            .setCancelable(false)
            .setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.NETWORK_DISCONNECTED_POPUP,
                        NewAction.OK
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                // Cancel is logged under the same NETWORK_DISCONNECTED_POPUP category before the
                // caller is told.
                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.NETWORK_DISCONNECTED_POPUP,
                        NewAction.CANCEL
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }
            })
            .build()
    }

    /**
     * 권한이 설정되지 않았을 때 팝업을 표시한다.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @JvmStatic
    fun createOverlayPermissionRequestDialog(dialogListener: OnDialogListener<ConfirmDialog>): ConfirmDialog {
        // @TargetApi only silences lint for API 23 calls; no version check happens here. Positive,
        // the settings button, is logged as OK and negative as CANCEL under
        // PLAYER_PERMISSION_POPUP. Opening any settings screen is left to the caller's
        // onPositiveClick.
        return ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setTitle(R.string.overlay_permission_request_dialog_title)
            .setMessage(R.string.overlay_permission_request_dialog_message)
            .setCancelable(false)
            .setPositiveButtonText(R.string.overlay_permission_request_dialog_setting)
            .setNegativeButtonText(R.string.overlay_permission_request_dialog_setting_cancel)
            .setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.PLAYER_PERMISSION_POPUP,
                        NewAction.OK
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onPositiveClick(dialogFragment)
                }

                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.sendNClick(
                        NewScreen.PLAYER,
                        NewCategory.PLAYER_PERMISSION_POPUP,
                        NewAction.CANCEL
                    )
                    // 인터셉션된 다른 처리.
                    dialogFragment.dismissAllowingStateLoss()
                    dialogListener.onNegativeClick(dialogFragment)
                }
            })
            .build()
    }
}

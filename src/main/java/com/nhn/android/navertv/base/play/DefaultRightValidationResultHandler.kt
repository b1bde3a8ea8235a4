/*
 * Turns the outcome of a rights check into what the user sees or what happens next. Failures
 * become dialogs, toasts, log lines or a storage migration. Intermediate states ask the user a
 * question and report the answer back through callbacks carried on the result. Successes start
 * playback or queue a download. `handle` is the only public entry point: it dispatches on the
 * sealed `ValidationResult` subtype to one of three private handlers, and each handler logs the
 * result before acting. Every dialog goes through `showDialogIfPossible`, which depends on the
 * nullable `FragmentManager` passed in at construction.
 */
package com.nhn.android.navertv.base.play

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.PermissionType
import com.nhn.android.navertv.base.databinding.DialogDeviceFullLayoutBinding
import com.nhn.android.navertv.base.databinding.DialogDeviceFullListItemBinding
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.player.PlaybackInfoDataSource
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.MigrationStatusManager
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.DownloadSelectionDialog
import com.nhn.android.navertv.base.ui.dialog.SimpleDialog
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.VersionUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

/**
 * 권한 검증 결과에 따라 사용자에게 보여줄 UI들을 처리하는 클래스입니다.
 */
open class DefaultRightValidationResultHandler(
    private val context: Context,
    private val fragmentManager: FragmentManager?
) : ValidationResultHandler {

    /**
     * This is null whenever the context is not a `FragmentActivity`. The migration branch and the
     * write-permission branch check it and fall back to a toast or a null permission result
     * instead of opening UI.
     */
    private val activity = context as? FragmentActivity

    /**
     * 권한 검증 실패 시 처리
     */
    @SuppressLint("StringFormatInvalid")
    private fun handleFailure(result: ValidationResult.Failure) {
        // The failure is logged at ERROR level with its error state before any UI work. Each
        // failure is therefore recorded even when no dialog can be shown later or the branch only
        // logs.
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, McmsLogType.VALIDATION_INFO)
                .addBaseInfo("right validation failed. RightVerificationErrorState : ${result.rightVerificationErrorState}")
                .parseModel(result)
                .build()
        )

        // There is one branch per error state. Most dialogs here are non-cancelable
        // `ConfirmDialog`s with no listener attached, so they only inform the user. Several states
        // produce just a toast, and some produce only a warning log.
        when (result.rightVerificationErrorState) {
            /* 재생권한 없음. 서버에서 해외 사용 제한인 경우 */
            RightVerificationErrorState.INACTIVE_LIMIT_OVERSEA -> showDialogIfPossible(
                ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                    .setTitle(R.string.overseas_usage_restriction)
                    .setMessage(R.string.overseas_usage_restriction_message)
                    .setCancelable(false)
                    .build()
            )

            /* 재생권한 없음. 서버에서 중복재생을 제한한 경우 */
            RightVerificationErrorState.INACTIVE_DUPLICATE_PLAYBACK -> showDialogIfPossible(
                ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                    .setTitle(R.string.double_usage_restriction)
                    .setMessage(R.string.double_usage_restriction_message)
                    .setCancelable(false)
                    .build()
            )

            /* 재생권한 없음. 라이센스 기간이 초과되어 기간종료로 평가된 경우 */
            RightVerificationErrorState.INACTIVE_OVER_DATE -> showDialogIfPossible(
                ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                    .setTitle(R.string.license_date_expired)
                    .setMessage(R.string.license_date_expired_message)
                    .setCancelable(false)
                    .build()
            )

            /* 재생권한 없음. 결제취소로 평가되는 경우 */
            RightVerificationErrorState.INACTIVE_CANCEL -> showDialogIfPossible(
                ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                    .setTitle(R.string.refunded_or_canceled)
                    .setMessage(R.string.refunded_or_canceled_message)
                    .setCancelable(false)
                    .build()
            )

            /* 사용 가능한 기기 수를 초과한 경우의 안내창 */
            RightVerificationErrorState.INACTIVE_OVER_DEVICE -> {
                // The device details travel in the result's `Bundle` under this key. A missing
                // bundle or a missing key yields null, and that takes the else branch with the
                // generic unknown-error toast.
                val rightVerificationResult = result.bundle?.getParcelable<RightVerificationResult>("extraRightVerificationResult")
                val isValidResponse = rightVerificationResult.isNotNull()
                if (isValidResponse) {
                    // If the verification result exists but its `deviceUseContext` or `useDevices`
                    // is null, neither the dialog nor the toast appears, because both `let` blocks
                    // are skipped.
                    rightVerificationResult?.deviceUseContext?.let { deviceUseContext ->
                        deviceUseContext.useDevices?.let { useDevices ->
                            val dialogBinding  = DataBindingUtil.inflate<DialogDeviceFullLayoutBinding>(
                                LayoutInflater.from(context), R.layout.dialog_device_full_layout, null, false
                            )
                            // One list row is inflated per device entry and added to
                            // `deviceFullList` in list order. An empty list still shows the
                            // dialog, just with no rows.
                            useDevices.forEach {
                                val deviceFullItemBinding = DataBindingUtil.inflate<DialogDeviceFullListItemBinding>(
                                    LayoutInflater.from(context), R.layout.dialog_device_full_list_item, null, false
                                )
                                // The visible label for each entry is whatever `DeviceManager`
                                // derives from it, not the raw entry itself.
                                deviceFullItemBinding.deviceName.text = DeviceManager.INSTANCE.getDeviceName(it)
                                dialogBinding.deviceFullList.addView(deviceFullItemBinding.root)
                            }
                            // `possibleCount` is formatted into the message. For example, a
                            // `possibleCount` of 3 puts 3 into `dialog_device_full_message`.
                            // Unlike the neighbouring branches, this builder is created without an
                            // explicit `DialogButtonType`.
                            showDialogIfPossible(
                                ConfirmDialog.Builder()
                                    .setTitle(R.string.dialog_usage_information_title_text)
                                    .setMessage(
                                        ResourceUtils.getString(
                                            R.string.dialog_device_full_message,
                                            deviceUseContext.possibleCount
                                        )
                                    )
                                    .setView(dialogBinding.root)
                                    .setCancelable(false)
                                    .build()
                            )
                        }
                    }
                }
                else {
                    NToast.showLong(R.string.unknown_error)
                }
            }

            /* 재생권한 없음. 연령제한에 걸리는 경우 */
            RightVerificationErrorState.INACTIVE_LIMIT_AGE -> showDialogIfPossible(
                ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                    .setMessage(ResourceUtils.getString(R.string.age_limit_inactive_dialog_description))
                    .setCancelable(false)
                    .build()
            )

            /* cdn 경로 이슈인 경우 */
            RightVerificationErrorState.EXTERNAL_CDN_URL_ERROR -> {
                // This is one of the few dialogs in this method that does not call
                // `setCancelable(false)`.
                showDialogIfPossible(
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.download_error)
                        .setMessage(R.string.external_cdn_url_error)
                        .setPositiveButtonText(R.string.ok)
                        .build()
                )
            }

            /* 스트리밍을 지원하지 않는 경우 */
            RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_STREAMING_IS_NULL -> {
                NToast.showLong(R.string.error_streaming_not_supported)
            }

            /* 다운로드를 지원하지 않는 경우 */
            RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_DOWNLOAD_IS_NULL -> {
                NToast.showLong(R.string.error_download_not_supported)
            }

            /* 네트워크 연결 끊긴 경우 */
            RightVerificationErrorState.NETWORK_NOT_CONNECTED -> {
                // The dialog offers retry and cancel labels, but no listener is set here. What
                // each button does therefore rests on `ConfirmDialog`'s own default handling.
                showDialogIfPossible(
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.error_network_title)
                        .setMessage(R.string.error_network_message)
                        .setPositiveButtonText(R.string.retry)
                        .setNegativeButtonText(R.string.cancel)
                        .setCancelable(false)
                        .build()
                )
            }

            /* 추가 오디오 파일이 필요한 경우 */
            RightVerificationErrorState.EMPTY_AUDIO_FILE -> {
                NToast.showShort(R.string.required_additional_download_audio_file)
            }

            /* moov 헤더가 없어 재생을 지원하지 않는 경우 */
            RightVerificationErrorState.NOT_CONTAINS_MOOV_HEADER -> {
                NToast.showLong(R.string.error_dnp_not_supported)
            }

            /* 점진적 다운로드 중에 다운로드 재생조건을 만족시키기 위해 다운로드를 더 해야할 경우 */
            RightVerificationErrorState.NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE -> {
                // The required size arrives as a string. Null or empty selects the generic
                // message; otherwise the string is formatted into the percent message, so "30"
                // yields the text for 30.
                val requiredDownloadSize = result.bundle?.getString("extraRequiredDownloadSize")
                if (requiredDownloadSize.isNullOrEmpty()) {
                    NToast.showShort(R.string.must_download_at_least_certain_size)
                } else {
                    NToast.showShort(
                        ResourceUtils.getString(
                            R.string.must_download_at_least_certain_percent,
                            requiredDownloadSize
                        )
                    )
                }
            }

            RightVerificationErrorState.ALREADY_DOWNLOADING -> {
                NToast.showLong(R.string.download_error_duplicate)
            }

            /* 저장공간 부족 */
            RightVerificationErrorState.NOT_ENOUGH_STORAGE -> {
                NToast.showShort(R.string.not_enough_storage_space)
            }

            /* 마이그레이션 필요하다고 판단한 경우 */
            RightVerificationErrorState.SHOULD_MIGRATE,
            RightVerificationErrorState.NEVER_MIGRATED -> {
                // Migration is handled only on API 30 and above. On lower levels the state is
                // logged as a warning and the method returns without showing any UI.
                if (VersionUtils.isUnderAPI30()) {
                    NLogger.w(TAG, "handleFailure", "API level is less than 30 but received ${result.rightVerificationErrorState}.")
                    return
                }

                // Copying the property into a local `val` lets the compiler smart-cast it to
                // non-null below.
                val activity = activity
                // Without a hosting `FragmentActivity` the migration check cannot run, so a toast
                // describing the migration button is shown instead.
                if (activity == null) {
                    NToast.showLong(R.string.migration_button_description)
                    return
                }

                // The check runs with `USER_CLICK` and answers through a callback. Only when
                // `shouldMigrateNow` accepts both the storage result and the status does
                // `FileMigrationManager.start` run; otherwise the case is just logged.
                MigrationStatusManager.checkMigration(activity, MigrationStatusManager.RequestType.USER_CLICK) { internalStorageResult, migrationStatus ->
                    if (!MigrationStatusManager.shouldMigrateNow(internalStorageResult, migrationStatus)) {
                        NLogger.w(TAG, "handleFailure", "failure result: $result. but should not migrate now")
                        return@checkMigration
                    }

                    FileMigrationManager.start()
                }
            }

            /* L1 DRM 으로 다운로드할 수 없는 경우 */
            RightVerificationErrorState.L1_DRM_UNAVAILABLE_DOWNLOAD -> {
                // Both L1 DRM branches use a `ColorfulDialog` whose positive button text is tinted
                // `green_500`. They differ only in the message.
                showDialogIfPossible(
                    ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                        .setMessage(R.string.error_l1_drm_unavailable_download)
                        .setPositiveButtonTextColorRes(R.color.green_500)
                        .setCancelable(false)
                        .build()
                )
            }

            /* L1 DRM 으로 스트리밍할 수 없는 경우 */
            RightVerificationErrorState.L1_DRM_UNAVAILABLE_STREAMING -> {
                showDialogIfPossible(
                    ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                        .setMessage(R.string.error_l1_drm_unavailable_streaming)
                        .setPositiveButtonTextColorRes(R.color.green_500)
                        .setCancelable(false)
                        .build()
                )
            }

            /* 권한이 만료된 경우 */
            RightVerificationErrorState.RIGHT_EXPIRED -> {
                NToast.showLong(R.string.right_expired)
            }

            /* 권한 컨텍스트가 없는 경우 */
            RightVerificationErrorState.RIGHT_CONTEXT_IS_NULL -> {
                // A missing rights context reuses the license-expired message rather than a
                // dedicated string.
                NToast.showLong(R.string.license_date_expired_message)
            }

            /* 시스템, 서비스 에러 */
            RightVerificationErrorState.RIGHT_DEVICE_CONTEXTS_FOR_MOBILE_IS_NULL_OR_EMPTY,
            RightVerificationErrorState.RIGHT_VERIFICATION_RESULT_IS_NULL,
            RightVerificationErrorState.RIGHT_USAGE_RESULT_IS_NULL,
            RightVerificationErrorState.RIGHT_REQUEST_CONTEXT_IS_NULL,
            RightVerificationErrorState.PLAYABLE_MODEL_IS_NULL,
            RightVerificationErrorState.AVAILABLE_FILE_MODEL_IS_NULL,
            RightVerificationErrorState.ALL_FILE_MODELS_ARE_NULL,
            RightVerificationErrorState.SELECTED_FILE_MODEL_ID_IS_NEGATIVE_VALUE,
            RightVerificationErrorState.NCG_PLAY_URL_IS_BLANK,
            RightVerificationErrorState.CURRENT_DOWNLOAD_ITEM_IS_NULL,
            RightVerificationErrorState.DOWNLOAD_VIDEO_PATH_FILE_NOT_FOUND,
            RightVerificationErrorState.DOWNLOAD_ENTITY_IS_NULL,
            RightVerificationErrorState.DOWNLOADED_CONTENT_NOT_FOUND,
            -> { NToast.showLong(R.string.unknown_error) }

            /* 사용자 액션에 의한 정책 및 결과를 처리하지 않는 경우 */
            RightVerificationErrorState.USER_MOBILE_DATA_USAGE_REJECT,
            RightVerificationErrorState.USER_FILE_SELECTION_FAIL,
            RightVerificationErrorState.USER_CANCEL,
            RightVerificationErrorState.UNSPECIFIED_DIRECTORY,
            RightVerificationErrorState.UNKNOWN -> {
                // These states come from the user's own choices or from an unclassified outcome.
                // They are only logged as warnings, and the user sees nothing.
                NLogger.w(TAG, "handleFailure", "result: $result")
            }

            /* 파일 쓰기 권한이 거부된 경우 안내 */
            RightVerificationErrorState.USER_WRITE_PERMISSION_DENIED -> {
                val title = ResourceUtils.getString(R.string.file_write_permission_denied_title)
                val message = ResourceUtils.getString(R.string.file_write_permission_denied_message)
                // The only button closes the dialog with `dismissAllowingStateLoss`. That form
                // does not throw if the host's state has already been saved.
                val dialog = SimpleDialog.newOnlyPositiveDialog(title, message) {
                    it.dismissAllowingStateLoss()
                }
                showDialogIfPossible(dialog)
            }

            /* 마이그레이션이 진행중인 경우 안내 */
            RightVerificationErrorState.IS_MIGRATION_EXECUTING -> {
                // This uses the same single-button pattern as the write-permission case, but with
                // migration-in-progress text.
                val title = ResourceUtils.getString(R.string.migration_in_progress_dialog_title)
                val message = ResourceUtils.getString(R.string.migration_in_progress_dialog_description)
                val dialog = SimpleDialog.newOnlyPositiveDialog(title, message) {
                    it.dismissAllowingStateLoss()
                }
                showDialogIfPossible(dialog)
            }
        }
    }

    /**
     * Each intermediate result carries callbacks that let the paused validation flow continue. The
     * branches below call them with the user's answer. `DataChanged` is deliberately ignored, and
     * if `showDialogIfPossible` drops a dialog, none of that dialog's callbacks run.
     */
    private fun handleIntermediate(result: ValidationResult.Intermediate) {
        // This is logged at INFO level because the flow is still in progress rather than failed.
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.VALIDATION_INFO)
                .addBaseInfo("right validation is in progress.")
                .parseModel(result)
                .build()
        )

        when (result) {
            is ValidationResult.Intermediate.OnlyOneDeviceLeft -> {
                val deviceContext = result.deviceUseContext
                val possibleCount = deviceContext.possibleCount
                val useCount = deviceContext.useCount
                // The dialog is non-cancelable with two buttons, so the user must answer through
                // `onConfirm`.
                showDialogIfPossible(
                    ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                        .setTitle(R.string.device_limit)
                        .setMessage(
                            if (possibleCount <= 1) {
                                // When `possibleCount` is 1 or less, the single-device wording is
                                // used with no format arguments.
                                context.getString(R.string.one_device_warning_one_device)
                            } else {
                                // Otherwise the format receives `useCount`, `possibleCount` and
                                // `possibleCount` again. For example, `useCount` 2 and
                                // `possibleCount` 3 pass (2, 3, 3) to
                                // `one_device_warning_last_device`.
                                String.format(
                                    context.getString(R.string.one_device_warning_last_device),
                                    useCount,
                                    possibleCount,
                                    possibleCount
                                )
                            }
                        )
                        .setCancelable(false)
                        .setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog>() {
                            // The negative button reports false and the positive button reports
                            // true, so the caller decides whether to proceed on this last allowed
                            // device.
                            override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                                result.onConfirm(false)
                            }

                            override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                                result.onConfirm(true)
                            }
                        })
                        .build()
                )
            }

            is ValidationResult.Intermediate.SelectFile -> {
                // The user chooses among `result.files` for the given media type. The dialog is
                // made non-cancelable before it is shown.
                DownloadSelectionDialog
                    .newInstance(result.files, result.mediaType)
                    .apply {
                        setCancelable(false)
                        setListener(object : DownloadSelectionDialog.Listener {
                            // The chosen `FileModel` is handed straight back to the validation
                            // flow.
                            override fun onSelected(fileModel: FileModel) {
                                result.onFileSelected(fileModel)
                            }

                            override fun onDismiss() {
                                // Dismissing the dialog reports a cancelled selection.
                                result.onSelectCancel()
                            }
                        })
                    }
                    .let {
                        showDialogIfPossible(it)
                    }
            }

            is ValidationResult.Intermediate.MobileNetworkUsing -> {
                showDialogIfPossible(
                    ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                        .setMessage(R.string.using_mobile_data_on_downloader)
                        .setDescription(R.string.using_mobile_data_desc)
                        .setPositiveButtonText(R.string.always_allow)
                        .setCancelable(false)
                        .setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog>() {
                            override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                                result.onConfirm(false)
                            }

                            override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                                // Because the button reads "always allow", the permanent
                                // mobile-data allowance is stored in preferences before
                                // confirming. Later checks can then skip this prompt.
                                DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(true)
                                result.onConfirm(true)
                            }
                        })
                        .build()
                )
            }

            is ValidationResult.Intermediate.RequestWritePermission -> {
                // This local copy enables the non-null smart cast inside the dialog lambda.
                val activity = activity
                // Launching the system permission intent needs API 30+ and an activity that owns
                // an `ActivityResultRegistry`. If either is missing, the flow receives null.
                if (VersionUtils.isAPI30OrAbove() && activity != null) {
                    // The launcher is kept in a variable so the result callback can unregister it.
                    // A launcher registered directly on the registry, without a lifecycle owner,
                    // is not released automatically.
                    var cachedStartIntentSenderForResult: ActivityResultLauncher<IntentSenderRequest>? = null
                    // `RESULT_OK` maps to `GRANTED`. Any other code, including a cancelled result,
                    // maps to `DENIED`.
                    val callback = ActivityResultCallback<ActivityResult> {
                        cachedStartIntentSenderForResult?.unregister()

                        if (it.resultCode == Activity.RESULT_OK) {
                            result.onPermissionGranted(PermissionType.GRANTED)
                        } else {
                            result.onPermissionGranted(PermissionType.DENIED)
                        }
                    }
                    val title = ResourceUtils.getString(R.string.file_download_continuous_dialog_title)
                    val description = ResourceUtils.getString(R.string.file_download_continuous_dialog_description)
                    showDialogIfPossible(
                        SimpleDialog.newOnlyPositiveDialog(title, description) {
                            // The explanation dialog is closed before the system intent is
                            // launched, so it does not stay behind the permission screen.
                            it.dismissAllowingStateLoss()
                            try {
                                // Registration happens at tap time, using a key built from this
                                // class's `simpleNameTag` plus the method name. Registering
                                // through the registry this way avoids the usual requirement to
                                // register before the activity reaches STARTED.
                                val launcher = activity.activityResultRegistry.register(
                                    "${this.simpleNameTag}::handleIntermediate",
                                    ActivityResultContracts.StartIntentSenderForResult(),
                                    callback
                                )
                                // This launches the `IntentSender` supplied by the result, with a
                                // null fill-in intent.
                                launcher.launch(
                                    IntentSenderRequest.Builder(result.intentSender)
                                        .setFillInIntent(null).build()
                                )
                                // The launcher is stored after `launch` returns. The callback
                                // reads it later, when the activity result is delivered.
                                cachedStartIntentSenderForResult = launcher
                            } catch (e: IntentSender.SendIntentException) {
                                // If sending the intent fails, the error is logged and null is
                                // reported, so the waiting flow still gets an answer.
                                NLogger.e(TAG, "handleIntermediate", "Failed to startIntentSenderForResult. cause: $e", e)

                                // UI에서 처리할 수 있는 것이 없으므로 onPermissionGranted 에 null 을 전달
                                result.onPermissionGranted(null)
                            }
                        }
                    )
                } else {
                    // This logs that the permission UI could not be shown before the flow is
                    // completed with null.
                    NLogger.w(TAG, "handleIntermediate", "result: $result. but resultObservableActivity is null")

                    // UI에서 처리할 것이 없으므로 onPermissionGranted 에 null 을 전달
                    result.onPermissionGranted(null)
                }
            }

            is ValidationResult.Intermediate.DataChanged -> {
                /* do nothing */
            }
        }
    }

    /**
     * Handling depends on whether the check was made against already downloaded content, and
     * otherwise on the right type of the request.
     */
    private fun handleSuccess(validationResult: ValidationResult.Success) {
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.VALIDATION_INFO)
                .addBaseInfo(
                    "right validation succeed. rightType : ${
                        RightType.of(validationResult.rightRequestContext.rightType)
                    }"
                ).parseModel(validationResult)
                .build()
        )

        // Content that is already downloaded is always played directly and skips the right-type
        // check below. For example, a download-type right on a downloaded file still starts
        // playback.
        if (validationResult.validatedOnDownloadedContent) {
            PlayerHost.INSTANCE.play(
                context,
                PlaybackInfoDataSource.newInstanceBasedOn(validationResult)
            )
            return
        }

        // `RightType.of` converts the raw type stored on the request context. Streaming starts the
        // player, download queues a download using the content model, the auth token and the
        // request context, and any other type does nothing.
        when (RightType.of(validationResult.rightRequestContext.rightType)) {
            RightType.STREAMING -> {
                PlayerHost.INSTANCE.play(
                    context,
                    PlaybackInfoDataSource.newInstanceBasedOn(validationResult)
                )
            }

            RightType.DOWNLOAD -> {
                DownloadManager.INSTANCE.requestDownload(
                    validationResult.playableContentModel,
                    validationResult.contentsConfigUiModel.authToken,
                    validationResult.rightRequestContext
                )
            }
            else -> Unit
        }
    }

    /**
     * The dialog is dropped silently when `FragmentManagerUtils` reports the manager as not valid,
     * which is checked on the nullable manager. A null dialog is also ignored.
     */
    private fun showDialogIfPossible(dialog: BaseDialogFragment?) {
        if (FragmentManagerUtils.isNotValid(fragmentManager)) return
        dialog?.show(fragmentManager, TAG)
    }

    /**
     * This returns true for every result, including the cases that only write a log.
     */
    override fun handle(validationResult: ValidationResult): Boolean {
        when (validationResult) {
            is ValidationResult.Failure -> handleFailure(validationResult)
            is ValidationResult.Success -> handleSuccess(validationResult)
            is ValidationResult.Intermediate -> handleIntermediate(validationResult)
        }
        return true
    }

    companion object {
        /**
         * The class's simple name serves both as the log tag and as the fragment tag for every
         * dialog shown through `showDialogIfPossible`.
         */
        private val TAG = DefaultRightValidationResultHandler::class.java.simpleName
    }
}

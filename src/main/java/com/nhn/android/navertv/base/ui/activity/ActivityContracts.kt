/*
 * Activity result contracts that build launch intents and turn the returned code and intent into
 * typed results. Payment and MultiPayment launch NPayActivity, and they map result codes to
 * NPayBillingResult. AttachFile collects picked URIs, and PopupPlayerPermission opens the
 * overlay-permission settings screen. SdCardAccess checks a chosen directory tree in a fixed
 * sequence. Each contract is used in two steps: createIntent runs at launch, and parseResult runs
 * when the result comes back.
 */
package com.nhn.android.navertv.base.ui.activity

import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.constants.SdCardAccessResult
import com.nhn.android.navertv.base.npay.NPayActivity
import com.nhn.android.navertv.base.npay.NPayBillingResult
import com.nhn.android.navertv.base.npay.PurchaseModel
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.DocumentFileUtils
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel
import com.nhn.android.navertv.base.utils.SdCardUtils
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

sealed interface ActivityContracts {

    class Payment(
        callerTag: String,
    ) : ActivityResultContract<PurchaseModel, NPayBillingResult>(), ActivityContracts {
        /**
         * Single purchases reuse MultiPayment by wrapping the input in a one-item list, so both
         * contracts share one parsing path and one callerTag in error messages.
         */
        private val delegate = MultiPayment(callerTag)

        override fun createIntent(
            context: Context,
            input: PurchaseModel,
        ) = delegate.createIntent(context, listOf(input))

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ) = delegate.parseResult(resultCode, intent)
    }

    class MultiPayment(
        private val callerTag: String,
    ) : ActivityResultContract<List<PurchaseModel>, NPayBillingResult>(), ActivityContracts {
        override fun createIntent(
            context: Context,
            input: List<PurchaseModel>,
        ) = Intent(context, NPayActivity::class.java).apply {
            // ArrayList(input) copies the list because putParcelableArrayListExtra accepts only an
            // ArrayList.
            putParcelableArrayListExtra("argsPurchaseList", ArrayList(input))
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): NPayBillingResult = if (intent == null) {
            NPayBillingResult.Fail
        } else {
            when (resultCode) {
                2201 -> {
                    val resultNPaymentCompletedModel =
                        intent.getParcelableExtra<NPaymentCompletedModel?>("resultNPaymentCompletedModel")

                    // Success needs both a non-null model and a nonzero liquidSeqNoAtFirstProduct.
                    // A model with 0 there is logged and reported as Fail.
                    if (resultNPaymentCompletedModel == null || resultNPaymentCompletedModel.liquidSeqNoAtFirstProduct == 0) {
                        NLogger.e(
                            simpleNameTag,
                            "parseResult",
                            "NPaymentCompletedModel is not valid. $resultNPaymentCompletedModel"
                        )

                        NPayBillingResult.Fail
                    } else {
                        resultNPaymentCompletedModel.let(NPayBillingResult::Success)
                    }
                }

                2202 -> {
                    NPayBillingResult.Fail
                }

                2203 -> {
                    NPayBillingResult.Cancel
                }

                else -> {
                    // Any other code throws, including the standard RESULT_OK (-1) and
                    // RESULT_CANCELED (0), so a plain back press arriving with an intent crashes
                    // the result callback. The message carries callerTag to identify the launcher.
                    throw IllegalStateException("invalid resultCode. resultCode:$resultCode, data:$intent, callerTag:$callerTag")
                }
            }
        }
    }

    object AttachFile : ActivityResultContract<Intent, List<Uri>?>(), ActivityContracts {
        override fun createIntent(
            context: Context,
            input: Intent,
        ) = Intent.createChooser(
            input,
            "Select Images or Videos"
        )

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ) = if (resultCode != RESULT_OK) {
            // Any non-OK code is logged and turned into null, the same value returned for an OK
            // result with no usable data.
            NLogger.w(
                AttachFile::class.java.name,
                "parseResult",
                "attach file result is not OK"
            )

            null
        } else {
            when (intent) {
                null -> {
                    null
                }

                else -> {
                    when {
                        // clipData is checked before data, so when both are set the clip items
                        // win. Items without a URI are dropped: a three-item clip with one
                        // text-only item yields two URIs.
                        intent.clipData != null -> {
                            intent.clipData?.let { clipData ->
                                (0 until clipData.itemCount).mapNotNull {
                                    clipData.getItemAt(it)?.uri
                                }
                            }
                        }

                        intent.data != null -> {
                            intent.data?.let { uri ->
                                listOf(uri)
                            }
                        }

                        else -> {
                            // An OK result that has neither clipData nor data also yields null, so
                            // callers cannot tell it apart from a cancellation.
                            null
                        }
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    object PopupPlayerPermission : ActivityResultContract<Uri, Unit>(), ActivityContracts {
        override fun createIntent(
            context: Context,
            input: Uri,
        ): Intent {
            return Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, input
            ).apply {
                // FLAG_ACTIVITY_NEW_TASK allows the settings screen to start from a context
                // outside an activity task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        /**
         * The result carries nothing, so callers must query the overlay permission again after
         * returning.
         */
        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ) {
        }
    }


    object SdCardAccess : ActivityResultContract<Unit, SdCardAccessResult?>(), ActivityContracts {
        override fun createIntent(context: Context, input: Unit): Intent {
            return SdCardUtils.createAccessIntent()
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SdCardAccessResult? {
            // A non-OK code returns null, which keeps a cancelled pick separate from the Failure
            // causes below.
            if (resultCode != RESULT_OK) {
                return null
            }
            if (intent == null) {
                return SdCardAccessResult.Failure(SdCardAccessResult.Failure.Cause.NULL_INTENT, null)
            }
            val treeUri = intent.data
                ?: return SdCardAccessResult.Failure(SdCardAccessResult.Failure.Cause.NULL_URI, null)

            // The checks run in this order, and the first failure returns its cause. For example,
            // a writable tree on internal storage stops at NOT_SD_CARD_URI, and the root check is
            // never reached.
            if (DocumentFileUtils.isNotDocumentTreeUri(treeUri)) {
                return SdCardAccessResult.Failure(SdCardAccessResult.Failure.Cause.NOT_TREE_URI, treeUri)
            }
            // parseResult receives no Context, so the write check uses the application context
            // from NGlobalApplication.
            if (!DocumentFileUtils.canWriteDirectory(NGlobalApplication.getContext(), treeUri)) {
                return SdCardAccessResult.Failure(
                    SdCardAccessResult.Failure.Cause.NOT_WRITABLE_URI,
                    treeUri
                )
            }
            if (!DocumentFileUtils.isInSdCardTreeUri(treeUri)) {
                return SdCardAccessResult.Failure(
                    SdCardAccessResult.Failure.Cause.NOT_SD_CARD_URI,
                    treeUri
                )
            }
            if (DocumentFileUtils.isPackagePrivateStorageArea(treeUri)) {
                return SdCardAccessResult.Failure(
                    SdCardAccessResult.Failure.Cause.PACKAGE_PRIVATE_URI,
                    treeUri
                )
            }
            if (!DocumentFileUtils.isSdCardRootTreeUri(treeUri)) {
                return SdCardAccessResult.Failure(
                    SdCardAccessResult.Failure.Cause.NOT_SD_CARD_ROOT_URI,
                    treeUri
                )
            }

            // Success is reached only after all five checks pass, and it carries the tree URI that
            // was checked.
            return SdCardAccessResult.Success(treeUri)
        }
    }
}

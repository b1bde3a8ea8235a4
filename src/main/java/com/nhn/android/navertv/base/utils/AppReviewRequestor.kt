/*
 * Asks the server whether the given view sequence may show a review prompt, then shows one dialog
 * if the local rules agree. request passes the activity's fragment manager to the asynchronous
 * fetch. The fetch's callback runs shouldShowReviewRequestDialog and, when it passes,
 * showReviewRequestDialog. The held dialog and the stored last exposure time are shared state:
 * showing records the time, and that time gates the next prompt.
 */
package com.nhn.android.navertv.base.utils

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.AppConfigApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.config.AppReviewCheckState
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.ReviewRequestDialog
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import org.joda.time.DateTime
import org.joda.time.Days

object AppReviewRequestor {
    /**
     * The check is strictly greater than, so a prompt may reappear only after at least 90 whole
     * days.
     */
    private const val EXPIRED_DAYS = 89

    private var reviewRequestDialog: ReviewRequestDialog? = null

    /**
     * Returns the held dialog if one exists, otherwise builds one whose dismissal clears the
     * field.
     */
    private fun createReviewRequestDialog(newScreen: NewScreen): ReviewRequestDialog? {
        if (reviewRequestDialog == null) {
            reviewRequestDialog = ReviewRequestDialog.newInstance(newScreen).apply {
                setOnDismissListener { reviewRequestDialog = null }
            }
        }
        return reviewRequestDialog
    }

    private fun fetchAppReviewCheckState(
        viewSeq: Int,
        fragmentManager: FragmentManager,
        newScreen: NewScreen
    ) {
        AppConfigApiClient.api.getAppReviewCheckState().enqueue(
            object : OnRetrofitCallback<BaseModel<AppReviewCheckState>>() {
                override fun onResponse(body: BaseModel<AppReviewCheckState>) {
                    // A response with no result is only logged, and network failures are ignored,
                    // so no dialog appears in either case.
                    body.result?.let { appReviewCheckState ->
                        if (shouldShowReviewRequestDialog(appReviewCheckState, viewSeq)) {
                            showReviewRequestDialog(fragmentManager, newScreen)
                        }
                    } ?: run {
                        NLogger.e(
                            this.simpleNameTag,
                            "fetchAppReviewCheckState",
                            "response is null. (viewSeq:$viewSeq, newScreen:$newScreen)"
                        )
                    }
                }

                override fun onFailure(t: Throwable) {
                    // do nothing.
                }
            }
        )
    }

    private fun isShowFirst(): Boolean {
        return DefaultPreference.INSTANCE.appReviewLastExposeTime == 0L
    }

    private fun isShownDateExpired(): Boolean {
        // Counts whole days from the last exposure to now; e.g. 89 days gives false and 90 gives
        // true.
        val daysBetween = Days.daysBetween(
            DateTime(DefaultPreference.INSTANCE.appReviewLastExposeTime),
            DateTime.now()
        ).days
        return daysBetween > EXPIRED_DAYS
    }

    fun request(
        viewSeq: Int,
        fragmentActivity: FragmentActivity,
        newScreen: NewScreen = NewScreen.UNKNOWN
    ) {
        val fragmentManager = fragmentActivity.supportFragmentManager
        fetchAppReviewCheckState(viewSeq, fragmentManager, newScreen)
    }

    private fun showReviewRequestDialog(fragmentManager: FragmentManager, newScreen: NewScreen) {
        // Dismisses any held dialog before showing one under a fixed tag.
        reviewRequestDialog?.dismissAllowingStateLoss()
        reviewRequestDialog = createReviewRequestDialog(newScreen).apply {
            this?.show(fragmentManager, "ReviewGuideDialog")
        }
        // The time is saved right after show, which starts the wait that isShownDateExpired
        // checks.
        DefaultPreference.INSTANCE.setAppReviewLastExposeTime(DateTime.now())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldShowReviewRequestDialog(
        appReviewCheckState: AppReviewCheckState,
        viewSeq: Int
    ): Boolean {
        // A zero sequence never shows the dialog, even with the developer test option on.
        if (viewSeq == 0) {
            return false
        }
        // The developer test option skips both the server list and the date check.
        if (DeveloperOptions.isEnableAppReviewTest) {
            return true
        }
        // viewSeqs is a comma-separated list compared as trimmed strings; e.g. "12, 34" with
        // viewSeq 34 matches, and the dialog is then allowed on first exposure or after expiry.
        return appReviewCheckState.viewSeqs.split(",").map { it.trim() }.contains(viewSeq.toString())
            && (isShowFirst() || isShownDateExpired())
    }
}

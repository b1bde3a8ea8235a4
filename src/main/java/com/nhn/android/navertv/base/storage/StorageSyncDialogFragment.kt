/*
 * Shows a dialog that runs a storage sync followed by a license update, reports the result and
 * dismisses itself. When the view is created, a StorageSyncAsyncTask starts on a single-thread
 * executor with the timeout taken from the arguments. Its text updates go to the progress view.
 * Completion hands over to syncLicense, while failure ends the flow at once. Both license
 * callbacks and the task failure lead into updateBySyncResult. That method stores the result,
 * shows a toast, turns keep-screen-on off, notifies the host's listeners and dismisses. The host
 * supplies those listeners in onAttach, and the timeout is kept across recreation by saveBundle
 * and loadBundle.
 */
package com.nhn.android.navertv.base.storage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogStorageSyncBinding
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.drm.LicenseUpdateManager
import com.nhn.android.navertv.base.listener.OnLicenseUpdateListener
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.ui.LoadingJob
import com.nhn.android.navertv.base.ui.LoadingJobListener
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import java.util.concurrent.Executors

class StorageSyncDialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARGS_TIME_OUT = "time_out"

        /**
         * Puts the timeout in the arguments so loadBundle can read it back. isCancelable is false,
         * so the user cannot close the dialog while syncing.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(timeOutInMillSeconds: Long = 0) : StorageSyncDialogFragment {
            return StorageSyncDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_TIME_OUT, timeOutInMillSeconds)
                }
                isCancelable = false
            }
        }

        @JvmField
        val TAG = "[SYNC]::" + StorageSyncDialogFragment::class.java.simpleName
    }

    /**
     * Each listener is set only if the attaching context implements its interface, so both may
     * stay null and are always invoked through ?. calls.
     */
    private var loadingJobListener: LoadingJobListener? = null
    private var storageSyncListener: StorageSyncListener? = null
    private var timeOutInMilliSeconds: Long = 0

    private lateinit var binding: DialogStorageSyncBinding

    /**
     * Messages are checked in order: success, then an active download, then no network, else the
     * retry message. For example, a failure during a download shows the download message even when
     * the network is also down.
     */
    private fun showToast(result: Boolean) {
        NToast.showLong(when {
             result -> R.string.storage_sync_complete
             DownloadManager.INSTANCE.isDownloading() -> R.string.storage_sync_fail_by_download
             NetworkUtils.isNetworkNotConnected() -> R.string.storage_sync_fail_by_network
             else -> R.string.storage_sync_fail_with_retry
         })
    }

    /**
     * onStart here pairs with onEnd in updateBySyncResult. A completed task does not finish the
     * flow itself but goes on to syncLicense.
     */
    private fun synStorage() {
        loadingJobListener?.onStart(LoadingJob.STORAGE_SYNC)
        StorageSyncAsyncTask(object : ProgressUpdateListener {
            override fun onComplete() {
                syncLicense()
            }

            override fun onTextUpdate(text: String) {
                binding.progressText.text = text
            }

            override fun onFailure(t: Throwable) {
                updateBySyncResult(false)
            }
        }).executeOnExecutor(
            Executors.newSingleThreadExecutor(), timeOutInMilliSeconds)
    }

    /**
     * Runs only after the storage task completes, so the stored success flag reflects the license
     * update's outcome.
     */
    private fun syncLicense() {
        binding.progressText.setText(R.string.license_sync)

        LicenseUpdateManager.INSTANCE.updateAllLicenseAsync(
            false,
            object : OnLicenseUpdateListener {
                override fun onUpdateFinish() {
                    updateBySyncResult(true)
                    binding.progressText.setText(R.string.license_sync_complete)
                }

                override fun onUpdateFailed(e: Throwable?) {
                    updateBySyncResult(false)
                    binding.progressText.setText(R.string.license_sync_fail)
                }
            }
        )
    }

    /**
     * Single exit for every outcome. The flag, toast, screen-off call, onEnd and onSyncComplete
     * all run before dismissAllowingStateLoss, which dismisses even after state has been saved.
     */
    private fun updateBySyncResult(result: Boolean) {
        DefaultPreference.INSTANCE.setStorageSyncSuccess(result)

        showToast(result)
        ActivityUtils.keepScreenOff(activity)
        loadingJobListener?.onEnd(LoadingJob.STORAGE_SYNC)
        storageSyncListener?.onSyncComplete()
        dismissAllowingStateLoss()
    }

    /**
     * With no bundle the timeout stays 0, and a bundle without the key also reads 0.
     */
    override fun loadBundle(bundle: Bundle?) {
        bundle?.let {
            timeOutInMilliSeconds = it.getLong(ARGS_TIME_OUT, 0)
        }
    }

    /**
     * onAttach runs before onViewCreated, so the listeners are set before synStorage starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadingJobListener) {
            loadingJobListener = context
        }

        if (context is StorageSyncListener) {
            storageSyncListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogStorageSyncBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onDestroyView", McmsLogType.STORAGE_SYNC_INFO)
            .addBaseInfo("finish storage sync!!")
            .build())
    }

    override fun onPause() {
        ActivityUtils.keepScreenOff(activity)   // 다른 화면으로 가는 경우 keepScreenOff sync dailog 에서 처리
        super.onPause()
    }

    /**
     * Pairs with onPause, so the screen is held on only while this dialog is resumed.
     */
    override fun onResume() {
        super.onResume()
        ActivityUtils.keepScreenOn(activity)
    }

    /**
     * Sync starts only once the binding exists, because the task's text updates write to
     * binding.progressText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onViewCreated", McmsLogType.STORAGE_SYNC_INFO)
            .addBaseInfo("start storage sync!!")
            .build())
        synStorage()
    }

    override fun saveBundle(bundle: Bundle?) {
        bundle?.let {
            it.putLong(ARGS_TIME_OUT, timeOutInMilliSeconds)
        }
    }
}

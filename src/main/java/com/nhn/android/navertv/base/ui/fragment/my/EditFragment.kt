/*
 * Shows a multi-select editing screen for a list of content items, where the user picks entries
 * and deletes them after confirming. The host sets callback, and type is read in loadBundle;
 * onViewCreated then passes the host's paging source to the view model, wires the buttons and
 * adapter, and observes the view model. Deletion runs through the view model, whose status drives
 * a loading dialog and a list refresh. A failure with a file permission exception on API 30+ leads
 * to a system file-delete request. Selection state lives in the adapter and is cleared on every
 * refresh and when the view is destroyed.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.databinding.FragmentEditBinding
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.edit.EditStatus
import com.nhn.android.navertv.base.edit.EditType
import com.nhn.android.navertv.base.listener.LibraryItemClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileDeleteManagerAPI30
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.my.EditPagedAdapter
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.ui.viewmodel.my.EditViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.FileDeletePermissionException
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.SdCardUtils
import com.nhn.android.navertv.base.utils.VersionUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.io.File

/**
 * 목록 다중 편집기능을 위한 Fragment입니다.
 */
class EditFragment : BaseFragment() {

    private lateinit var binding: FragmentEditBinding
    /**
     * Must be assigned by the host before onViewCreated; otherwise the screen logs an error and
     * wires nothing.
     */
    lateinit var callback: Callback
    /**
     * Sets the statistics screen, the title postfix, the info popup layout and the delete dialog
     * message.
     */
    private lateinit var type: EditType
    private val viewModel: EditViewModel by viewModels()

    /**
     * A blank value hides the package title view.
     */
    private var packageTitle = ""
    /**
     * Created only when the parent fragment manager is valid; every dialog call uses a safe call,
     * so no dialog shows while it is null.
     */
    private var dialogHolder: DialogHolder? = null

    /**
     * Holds the most recently shown info popup so dismissRunnable can close it.
     */
    private var deleteInfoPopupView: PopupWindow? = null

    /**
     * Runs directly to drop an older popup and runs delayed to auto-close the new one.
     */
    private val dismissRunnable = Runnable {
        deleteInfoPopupView?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    interface Callback {
        /**
         * Supplies the paging source the view model loads the editable list from; called once in
         * each onViewCreated that passes the guard.
         */
        fun onEditPrepare(): NPaging<Int, MyContent>
    }

    /**
     * The parcelable is cast to EditType, so any other stored type throws ClassCastException; with
     * a null bundle, type stays uninitialized and onViewCreated bails out.
     */
    override fun loadBundle(bundle: Bundle?) {
        bundle?.run {
            type = getParcelable<Parcelable>(EditFragment.ARGS_TYPE) as EditType
            packageTitle = getString(EditFragment.ARGS_PACKAGE_TITLE, "")
        }
    }

    /**
     * Uses the same keys as loadBundle, so a later loadBundle reads back type and title.
     */
    override fun saveBundle(bundle: Bundle?) {
        bundle?.run {
            putParcelable(EditFragment.ARGS_TYPE, type)
            putString(EditFragment.ARGS_PACKAGE_TITLE, packageTitle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lateinit properties are required; without them no statistics, dialogs, list or
        // listeners are set up.
        if (!isPropertiesInitialized()) {
            NLogger.e(simpleNameTag, "onViewCreated", "callback or type should be initialized. " +
                "::callback.isInitialized: ${::callback.isInitialized}, ::type.isInitialized: ${::type.isInitialized}")
            return
        }
        AceClientManager.INSTANCE.sendSite(type.screen)
        val fragmentManager = parentFragmentManagerOrNull
        if (FragmentManagerUtils.isValid(fragmentManager)) {
            dialogHolder = DialogHolder(fragmentManager!!)
        }
        // The view model gets the host's paging source before the adapter and observers are
        // attached.
        viewModel.prepare(callback.onEditPrepare())
        init()
        subscribeUi()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // saveBundle does not save callback; a restored instance pops itself off the parent back
        // stack instead of resuming the edit.
        if (savedInstanceState != null) {
            FragmentManagerUtils.popBackStack(parentFragmentManagerOrNull)
        }
    }

    override fun onDestroyView() {
        // Dialogs and adapter selection are cleared together with the view.
        dialogHolder?.dismissAll(true)
        (binding.editableContentsRecyclerView.adapter as? EditPagedAdapter)?.deselectAll()
        super.onDestroyView()
    }

    private fun isPropertiesInitialized(): Boolean {
        return this::callback.isInitialized && this::type.isInitialized
    }

    private fun init() {
        initTitleView()
        initCancelButton()
        initDeleteInfoButton()
        initBottomDeleteButton()
        initRecyclerViewAdapter()
    }

    private fun initTitleView() {
        binding.run {
            packageTitleTextView.run {
                visibility = if (packageTitle.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = packageTitle
            }
            titlePostfixTextView.setText(type.titlePostfixResId)
        }
    }

    private fun initCancelButton() {
        binding.cancelButton.setOnSingleClickListener {
            onBackPressed()
            AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.CANCEL, NewAction.CLICK)
        }
    }

    private fun initDeleteInfoButton() {
        binding.deleteInfo.setOnSingleClickListener {
            showDeleteInfoPopupView(it)
            AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.INFORMATION, NewAction.CLICK)
        }
    }

    @SuppressLint("InflateParams")
    private fun showDeleteInfoPopupView(anchor: View?) {
        context?.run {
            if (anchor == null) return

            // Cancels the pending auto-dismiss and closes the current popup, so at most one info
            // popup is open; the new one closes after DISMISS_TIME_MILLIS (4000 ms).
            binding.root.removeCallbacks(dismissRunnable)
            dismissRunnable.run()

            val layoutInflater = LayoutInflater.from(this)
            val contentView = layoutInflater.inflate(type.deleteInfoViewLayoutResId, null,false)
            val popup = PopupWindowUtils.create(contentView)
            popup.showAsDropDown(anchor)
            deleteInfoPopupView = popup

            binding.root.postDelayed(dismissRunnable, EditFragment.DISMISS_TIME_MILLIS)
        }
    }

    private fun initBottomDeleteButton() {
        binding.bottomDeleteButton.setOnSingleClickListener {
            showDeleteAlertDialog()
            AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.DELETE_BUTTON, NewAction.CLICK)
        }
    }

    private fun initRecyclerViewAdapter() {
        binding.editableContentsRecyclerView.adapter = EditPagedAdapter(object : LibraryItemClickListener() {
            override fun onClick(myContent: MyContent) {
                super.onClick(myContent)

                val selectedItems = (binding.editableContentsRecyclerView.adapter as? EditPagedAdapter)?.selectedItems
                // Enabled only while at least one item is selected; a missing adapter gives false
                // and disables it.
                binding.bottomDeleteButton.isEnabled = selectedItems?.isNotEmpty() == true
                // isSelected is read after super.onClick has run, and it chooses SELECT or
                // DESELECT.
                AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.LIST, if (myContent.isSelected) NewAction.SELECT else NewAction.DESELECT)
            }
        })
    }

    private fun subscribeUi() {
        viewModel.observablePagedList.observe(viewLifecycleOwner) {
            (binding.editableContentsRecyclerView.adapter as? EditPagedAdapter)?.submitList(it)

            // Example: deleting every item yields Success, invalidateList emits an empty list, and
            // this check then clears the back stack to leave the screen.
            val status = viewModel.observableStatus.value
            if (status == EditStatus.Success && it?.isEmpty() == true) {
                FragmentManagerUtils.clearPopBackStack(parentFragmentManagerOrNull)
            }
        }
        viewModel.observableStatus.observe(viewLifecycleOwner) {
            when {
                it is EditStatus.InProgress -> showLoadingDialog()
                it is EditStatus.Success || it is EditStatus.Failure -> {
                    // invalidateList deselects all, so the delete button is disabled to match.
                    invalidateList()
                    hideLoadingDialog()
                    binding.bottomDeleteButton.isEnabled = false

                    if (it is EditStatus.Failure) {
                        NLogger.e(simpleNameTag, "subscribeUi", "editing failed.", it.throwable)

                        it.throwable.let { throwable ->
                            if (throwable is FileDeletePermissionException && VersionUtils.isAPI30OrAbove()) {
                                requestDeleteFiles(throwable.downloadEntities)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteAlertDialog() {
        val selectedItems = (binding.editableContentsRecyclerView.adapter as? EditPagedAdapter)?.selectedItems
        // Falls back to 0 when the adapter is missing.
        val selectedItemsCount = selectedItems?.size ?: 0

        val dialog = ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setMessage(type.getDeleteDialogMessage(selectedItemsCount))
            .setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog>() {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    edit()
                    AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.DELETE_POPUP, NewAction.OK)
                }

                override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                    AceClientManager.INSTANCE.sendNClick(type.screen, NewCategory.DELETE_POPUP, NewAction.CANCEL)
                }
            })
            .build()
        dialogHolder?.show(ConfirmDialog.TAG, dialog)
    }

    private fun showLoadingDialog() {
        // Not cancelable; after EDIT_TIME_OUT_MILLIS (6000 ms) the timeout listener only logs a
        // warning.
        val handler = LoadingDialog.Builder()
            .setCancelable(false)
            .setMessage(R.string.deleting)
            .setEnableTimeOut(true)
            .setTimeoutMills(EDIT_TIME_OUT_MILLIS)
            .setOnTimeOutListener {
                NLogger.w(simpleNameTag, "showLoadingDialog", "Time out happened.")
            }
            .build()
        dialogHolder?.show(LoadingDialog.TAG, handler)
    }

    private fun hideLoadingDialog() {
        dialogHolder?.dismiss(LoadingDialog.TAG, true)
    }

    private fun edit() {
        val selectedItems = (binding.editableContentsRecyclerView.adapter as? EditPagedAdapter)?.selectedItems
        // An empty or missing selection does nothing.
        if (selectedItems.isNullOrEmpty()) return

        // For downloads stored on external storage that still need SD card access, MainActivity is
        // asked for root access and a toast is shown; nothing is deleted, so the user must confirm
        // again.
        if (type == EditType.Download && viewModel.hasExternalDownloadedItem(selectedItems) && SdCardUtils.shouldRequestAccess()) {
            val activity = activity
            if (activity is MainActivity) {
                activity.requestSdCardRootAccessPermission()
            }
            NToast.showLong(R.string.unable_to_delete_file_in_sd_card_without_uri)
            return
        }

        viewModel.edit(type, selectedItems)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestDeleteFiles(downloadEntities: List<DownloadEntity>) {
        val activity = activity
        // Skips when the activity is null or not valid.
        if (activity == null || !ActivityUtils.isValid(activity)) return

        // Each entity is mapped to a File of its videoPath; if at least one file is reported
        // deleted, all passed entities are removed from the view model and the list is refreshed.
        FileDeleteManagerAPI30(activity, lifecycleScope).requestDeleteFiles(downloadEntities.map { File(it.videoPath) }) { deletedFiles ->
            if (!deletedFiles.isNullOrEmpty()) {
                NLogger.i(simpleNameTag, "requestDeleteFiles", "deletedFiles: $deletedFiles")
                viewModel.removeDownloadEntities(downloadEntities)
                invalidateList()
            }
        }
    }

    private fun invalidateList() {
        binding.editableContentsRecyclerView.run {
            val adapter = adapter as? EditPagedAdapter ?: return@run
            // Selection is cleared before the refresh so stale selections do not carry over.
            adapter.deselectAll()

            // Falls back to 0 without a LinearLayoutManager; for example, with item 12 at the top,
            // the refresh is anchored at item 12.
            val index = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            val firstVisibleItem = adapter.getItem(index)
            viewModel.invalidateAt(firstVisibleItem)
        }
    }

    companion object {
        private const val ARGS_TYPE = "args_type"
        private const val ARGS_PACKAGE_TITLE = "args_package_title"
        /**
         * Timeout for the loading dialog during an edit.
         */
        private const val EDIT_TIME_OUT_MILLIS = 6 * 1000L
        /**
         * Time the info popup stays open before dismissRunnable closes it.
         */
        private const val DISMISS_TIME_MILLIS = 4 * 1000L

        @JvmStatic
        @JvmOverloads
        fun newInstance(type: EditType, packageTitle: String = ""): EditFragment {
            val args = Bundle()
            args.putParcelable(EditFragment.ARGS_TYPE, type)
            args.putString(EditFragment.ARGS_PACKAGE_TITLE, packageTitle)

            val fragment = EditFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

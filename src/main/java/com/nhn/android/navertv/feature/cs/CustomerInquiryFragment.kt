/*
 * Runs the customer inquiry form, where the user writes content and a title, attaches image or
 * video files through the system picker, ticks a personal-info consent view and submits. The form
 * state that outlives the view (attached files, attach failures, the registration result and the
 * request id) lives in CustomerInquiryViewModel. subscribeUi observes that LiveData and turns it
 * into adapter lists and confirm dialogs. Every dialog is shown through one DialogHolder under a
 * single shared tag. Screen options such as closing the activity on back and a fixed title reach
 * the fragment as arguments set by newInstance, under keys defined by the view model.
 */
package com.nhn.android.navertv.feature.cs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.Font
import com.nhn.android.navertv.base.listener.BackKeyListener
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.activity.ActivityContracts
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.TextHighlighter
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import com.nhn.android.navertv.base.utils.hideKeyboard
import com.nhn.android.navertv.base.utils.isValid
import com.nhn.android.navertv.feature.cs.databinding.FragmentCustomerInquiryBinding
import com.nhn.android.navertv.feature.cs.model.AttachFileFailure
import com.nhn.android.navertv.feature.cs.model.RegisterInquiryResult

/**
 * CustomerInquiryFragment 는 고객 문의 접수하는 기능을 구현한다.
 */
class CustomerInquiryFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so attached files and request state survive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<CustomerInquiryViewModel>()

    private var _binding: FragmentCustomerInquiryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first use and kept for the fragment's lifetime, so a recreated view reuses
     * the same adapter. A null item from the remove callback is ignored; a non-null one is removed
     * through the view model and the detach click is logged.
     */
    private val adapter: AttachedFileAdapter by lazy {
        AttachedFileAdapter {
            if (it != null) {
                viewModel.removeAttachedFileUiModel(it)
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.CUSTOMER_INQUIRY,
                    NewCategory.DETACH_FILE_BUTTON,
                    NewAction.CLICK
                )
            }
        }
    }

    /**
     * Stays null when the parent fragment manager is not valid, and then every dialogHolder?.show
     * call in this class does nothing.
     */
    private var dialogHolder: DialogHolder? = null

    /**
     * Registered in a field initializer because activity result registration has to happen while
     * the fragment is being created, before it starts. The picked files go straight to the view
     * model to be appended.
     */
    private val attachFileLauncher =
        registerForActivityResult(ActivityContracts.AttachFile) {
            viewModel.appendAttachedFileUiModels(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container.
        _binding = FragmentCustomerInquiryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        subscribeUi()
        AceClientManager.INSTANCE.sendSite(NewScreen.CUSTOMER_INQUIRY)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A null bundle means the screen was newly created rather than restored.
        if (savedInstanceState.isNull()) {
            // 새로 생성된 화면이면 이전 접수 요청 ID 를 지운다.
            viewModel.clearCustomerInquiryRegisterRequestId()
        }

        // Called on every view state restore, whether the screen is fresh or restored, and only
        // after the id clear above.
        viewModel.cancelIfInquiryRequestExists()
    }

    override fun loadBundle(bundle: Bundle?) {}

    override fun saveBundle(bundle: Bundle?) {}

    override fun onDestroy() {
        // Releases the result launcher; attachFileLauncher must not be launched after this.
        attachFileLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected; binding must not be
        // read after this point.
        _binding = null
    }

    override fun onBackPressed() {
        // When the screen was opened with finishWhenBackPressed, back closes the whole host
        // activity instead of the default back handling.
        if (viewModel.uiState.finishWhenBackPressed) {
            activity?.finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun init() {
        initDialogHolder()
        initBackButton()
        initDeviceSettingDetail()
        initInquiryContent()
        initInquiryTitle()
        initAttachFileButton()
        initAttachFileList()
        initConfirmCollectingPersonalInfoView()
        initDescriptionForCollectionPersonalInfo()
        initRegisterInquiryButton()
    }

    private fun subscribeUi() {
        // The submitted list also sets adapter.itemCount, which the attach button checks against
        // MAX_FILE_COUNT.
        viewModel.attachedFileUiModels.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.attachFileFailure.observe(viewLifecycleOwner) {
            // A null value means there is no failure to report, so no dialog is shown.
            if (it == null) {
                return@observe
            }
            // Used as an expression with no else branch, so the branches must cover every
            // AttachFileFailure case.
            val messageResId = when (it) {
                is AttachFileFailure.CountLimitExceed -> {
                    R.string.attach_file_count_limit_exceed
                }
                is AttachFileFailure.SizeLimitExceed -> {
                    R.string.attach_file_size_limit_exceed
                }
                is AttachFileFailure.ExtensionNotSupported -> {
                    NLogger.e(
                        simpleNameTag,
                        "subscribeUi",
                        "not supported file extension. attachedFile: $it.notSupportableAttachedFileUiModel"
                    )
                    R.string.attach_file_not_supported_extension
                }
            }

            // Not cancelable, so the user has to press the positive button, which dismisses the
            // dialog automatically.
            val dialog = ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                setCancelable(false)
                setAutoDismiss(true)
                setMessage(messageResId)
            }.build()

            dialogHolder?.show(COMMON_DIALOG_TAG, dialog)
        }

        // Shows a failure or success dialog under the same tag that the loading dialog used at
        // submit time.
        viewModel.registerInquiryResult.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                return@observe
            }

            val dialog = when (result) {
                is RegisterInquiryResult.Failure -> {
                    NLogger.e(
                        simpleNameTag,
                        "subscribeUi",
                        "failed to register customer inquiry.",
                        result.throwable
                    )
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                        setCancelable(false)
                        setAutoDismiss(true)
                        setMessage(R.string.failed_to_register_customer_inquiry)
                    }.build()
                }
                is RegisterInquiryResult.Success -> {
                    // The form is cleared before the success dialog is built. Pressing its
                    // positive button runs onBackPressed, which either finishes the activity or
                    // goes back.
                    clearForm()
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                        setTitle(R.string.complete_register_customer_inquiry)
                        setCancelable(false)
                        setAutoDismiss(true)
                        setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                            override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                                onBackPressed()
                            }
                        })
                        setMessage(R.string.complete_register_customer_inquiry_description)
                    }.build()
                }
            }

            dialogHolder?.show(COMMON_DIALOG_TAG, dialog)
        }
    }

    private fun initDialogHolder() {
        // dialogHolder is created only when a valid parent fragment manager exists.
        getParentFragmentManagerOrNull().let {
            if (it.isValid()) {
                dialogHolder = DialogHolder(it)
            }
        }
    }

    private fun initAttachFileButton() = with(binding.attachFileButton) {
        setOnSingleClickListener {
            // 첨부파일은 3개까지만 가능
            if (adapter.itemCount >= CustomerInquiryViewModel.MAX_FILE_COUNT) {
                viewModel.notifyCountLimitExceed()
                return@setOnSingleClickListener
            }

            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, ACCEPTABLE_MIME_TYPES)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            // The picker is launched only when some activity resolves the intent and a context
            // exists; the click is logged either way.
            this@CustomerInquiryFragment.context?.packageManager?.let { packageManager ->
                if (intent.resolveActivity(packageManager) != null) {
                    attachFileLauncher.launch(intent)
                }
            }
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.CUSTOMER_INQUIRY, NewCategory.ATTACH_FILE_BUTTON, NewAction.CLICK
            )
        }
    }

    private fun initAttachFileList() {
        // A new RecyclerView comes with each view creation, so the decoration is added once per
        // view even though the adapter is shared across views.
        binding.attachedFileList.adapter = adapter
        with(binding.attachedFileList) {
            addItemDecoration(
                VerticalItemDecoration(
                    0,
                    resources.getDimensionPixelSize(
                        R.dimen.customer_inquiry_attached_files_list_vertical_spacing
                    ),
                    resources.getDimensionPixelSize(
                        R.dimen.customer_inquiry_attached_files_list_top_edge
                    ),
                    0
                )
            )
        }
    }

    private fun initBackButton() = with(binding.titleWithBackView) {
        // hideKeyboard's return value chooses the path. True means the keyboard is being hidden,
        // and the ResultReceiver goes back once that finishes. False means there was no keyboard,
        // so the code goes back at once. Null triggers neither.
        setOnBackButtonListener(OnSingleClickListener.wrap {
            // 키보드가 내려간 뒤에 뒤로 가고, 키보드가 없었으면 바로 뒤로 간다
            binding.titleWithBackView.hideKeyboard(object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    onBackPressed()
                }
            })?.takeUnless { it }?.let {
                onBackPressed()
            }
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.CUSTOMER_INQUIRY, NewCategory.BACK, NewAction.CLICK
            )
        })
    }

    private fun initConfirmCollectingPersonalInfoView() =
        with(binding.confirmCollectingPersonalInfo) {
            setOnSingleClickListener {
                // The selected state stands in for a checkbox; registration is refused unless it
                // is selected.
                it.isSelected = !it.isSelected
            }
        }

    private fun initDescriptionForCollectionPersonalInfo() {
        // Builds the description from the raw string, styling the highlight substring with the
        // primary text color, bold font and its own text size. get() yields the text that is
        // assigned to the view.
        context.let { context ->
            binding.descriptionForCollectingPersonalInfo.text =
                TextHighlighter.Builder(context).run {
                    setRawText(R.string.customer_inquiry_description_for_collecting_personal_info)
                    addHighlight(
                        TextHighlighter.Highlight.Builder(
                            R.string
                                .customer_inquiry_description_for_collecting_personal_info_highlight
                        ).run {
                            setColorResId(R.color.color_primary_text)
                            setFont(Font.BOLD)
                            setTextSize(
                                R.dimen
                                    .customer_inquiry_description_for_collecting_personal_info_highlight_text_size
                            )
                            build()
                        }
                    )
                    build()
                }.get()
        }
    }

    private fun initDeviceSettingDetail() = with(binding.deviceSettingDetail) {
        setOnSingleClickListener {
            // When offline, only a toast is shown and the click is not logged; otherwise the help
            // page opens in the browser and then the click is logged.
            when (NetworkUtils.isNetworkNotConnected()) {
                true -> {
                    NToast.showShort(R.string.check_your_network_connection)
                    return@setOnSingleClickListener
                }
                else -> BrowserUtils.launchBrowserWithAppId(
                    this@CustomerInquiryFragment.context,
                    "https://m.help.example/support/contents/contentsView.help?contentsNo=3911&lang=ko"
                )
            }
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.CUSTOMER_INQUIRY, NewCategory.DEVICE_SETTING_GUIDE, NewAction.CLICK
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initInquiryContent() {
        with(binding.customerInquiryContent) {
            // While the content field has focus, back clears focus and hides the keyboard instead
            // of leaving the screen.
            backKeyListener = object : BackKeyListener {
                override fun onBackKeyClick() {
                    binding.customerInquiryContent.clearFocusWithHideKeyboard()
                }
            }
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // 내용이 스크롤 가능할 때는 부모가 터치를 가로채지 않도록 한다
                    if (view.canScrollVertically(DIRECTION_SCROLL_UP) ||
                        view.canScrollVertically(DIRECTION_SCROLL_DOWN)
                    ) {
                        view.parent?.requestDisallowInterceptTouchEvent(
                            event.actionMasked != MotionEvent.ACTION_UP
                        )
                    }
                    return false
                }
            })
        }
    }

    private fun initInquiryTitle() {
        with(binding) {
            // A non-blank fixed title is written in and made non-editable; a null or blank one
            // leaves the title field free to edit.
            viewModel.uiState.fixedInquiryTitle?.takeIf { it.isNotBlank() }?.let { fixedTitle ->
                customerInquiryTitle.run {
                    setText(fixedTitle)
                    isFocusable = false
                    isLongClickable = false
                    isCursorVisible = false
                    setOnKeyListener(null)
                }
            }
            // Set whether or not the title is fixed.
            customerInquiryTitle.backKeyListener = object : BackKeyListener {
                override fun onBackKeyClick() {
                    customerInquiryTitle.clearFocusWithHideKeyboard()
                }
            }
        }
    }

    private fun initRegisterInquiryButton() {
        binding.registerInquiry.setOnSingleClickListener {
            when (NetworkUtils.isNetworkNotConnected()) {
                true -> NToast.showShort(R.string.check_your_network_connection)
                else -> {
                    // A null text becomes an empty string, so the checks below never see null.
                    val content = binding.customerInquiryContent.text?.toString().orEmpty()
                    val title = binding.customerInquiryTitle.text?.toString().orEmpty()

                    // Checks run in order: blank content first, then consent, and a title is never
                    // required. For example, content "  " with consent ticked still shows the
                    // fill-content dialog.
                    when {
                        content.isBlank() -> {
                            ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                                setCancelable(false)
                                setAutoDismiss(true)
                                setMessage(R.string.please_fill_inquiry_content)
                            }.build().also {
                                dialogHolder?.show(COMMON_DIALOG_TAG, it)
                            }
                        }
                        !binding.confirmCollectingPersonalInfo.isSelected -> {
                            ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                                setCancelable(false)
                                setAutoDismiss(true)
                                setMessage(R.string.please_confirm_collecting_personal_info)
                            }.build().also {
                                dialogHolder?.show(COMMON_DIALOG_TAG, it)
                            }
                        }
                        else -> {
                            // A loading dialog with no timeout and no cancel stays up while the
                            // request runs; the result observer then shows its dialog under the
                            // same tag.
                            LoadingDialog.Builder().apply {
                                setEnableTimeOut(false)
                                setCancelable(false)
                                setMessage(R.string.registering_inquiry)
                            }.build().also {
                                dialogHolder?.show(COMMON_DIALOG_TAG, it)
                            }
                            // The request carries the inquiry alias constant from the view model
                            // together with the typed content and title.
                            viewModel.registerCustomerInquiry(
                                CustomerInquiryViewModel.ECMS_CUSTOMER_INQUIRY_ALIAS,
                                content,
                                title,
                            )
                            AceClientManager.INSTANCE.sendNClick(
                                NewScreen.CUSTOMER_INQUIRY,
                                NewCategory.REGISTER_CUSTOMER_INQUIRY,
                                NewAction.CLICK
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after a successful registration. The title is cleared only when fixedInquiryTitle is
     * null, so a fixed title stays in place.
     */
    private fun clearForm() {
        binding.customerInquiryContent.setText("")
        viewModel.uiState.fixedInquiryTitle.run {
            if (isNull()) {
                binding.customerInquiryTitle.setText("")
            }
        }
        binding.confirmCollectingPersonalInfo.isSelected = false
        viewModel.clearAttachedFileUiModels()
    }

    /**
     * Hides the keyboard first, then drops focus from the field.
     */
    private fun View.clearFocusWithHideKeyboard() {
        hideKeyboard()
        clearFocus()
    }

    companion object {
        /**
         * Every dialog on this screen shares this one tag.
         */
        private const val COMMON_DIALOG_TAG = "CustomerInquiryFragmentCommonDialog"

        /**
         * Passed to the picker as EXTRA_MIME_TYPES.
         */
        private val ACCEPTABLE_MIME_TYPES = arrayOf(
            "image/*",
            "video/*"
        )

        /**
         * Direction arguments for canScrollVertically: a negative value checks upward scrolling
         * and a positive value checks downward scrolling.
         */
        private const val DIRECTION_SCROLL_UP = -1
        private const val DIRECTION_SCROLL_DOWN = 1

        @JvmOverloads
        @JvmStatic
        internal fun newInstance(finishWhenBackPressed: Boolean = false, fixedInquiryTitle: String? = null) =
            CustomerInquiryFragment().apply {
                arguments = bundleOf(
                    CustomerInquiryViewModel.ARGS_FINISH_WHEN_BACK_PRESSED to finishWhenBackPressed,
                    CustomerInquiryViewModel.ARGS_FIXED_INQUIRY_TITLE to fixedInquiryTitle
                )
            }
    }
}

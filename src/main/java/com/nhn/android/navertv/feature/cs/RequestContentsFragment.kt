/*
 * A form screen where the user names the content they want and adds a message. Tapping register
 * checks the network, both fields and a consent toggle, then shows a loading dialog and hands the
 * text to CustomerInquiryViewModel. The view model's registerInquiryResult then ends the flow with
 * either a failure dialog or a cleared form and a success dialog. All dialogs go through one
 * DialogHolder under one tag.
 */
package com.nhn.android.navertv.feature.cs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import com.nhn.android.navertv.base.utils.isValid
import com.nhn.android.navertv.feature.cs.databinding.FragmentRequestContentsBinding
import com.nhn.android.navertv.feature.cs.model.RegisterInquiryResult

/**
 * RequestContentsFragment 는 보고 싶은 콘텐츠 요청을 접수한다. 요청은 1:1 문의와 같은 경로로
 * ECMS_REQUEST_CONTENTS_ALIAS 로 접수된다: 요청한 콘텐츠 제목과 메시지.
 */
class RequestContentsFragment : BaseFragment() {

    private val viewModel by viewModels<CustomerInquiryViewModel>()

    private var _binding: FragmentRequestContentsBinding? = null
    /**
     * Throws once the view is gone, so touch it only from view callbacks or from observers tied to
     * viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the parent fragment manager isn't usable; every dialog of this screen is
     * then skipped without error.
     */
    private var dialogHolder: DialogHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestContentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getParentFragmentManagerOrNull().let {
            if (it.isValid()) {
                dialogHolder = DialogHolder(it)
            }
        }
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap { onBackPressed() })
        // The selected state is the consent flag that registerRequest checks, and each tap flips
        // it.
        binding.confirmCollectingPersonalInfo.setOnSingleClickListener { it.isSelected = !it.isSelected }
        binding.registerInquiry.setOnSingleClickListener { registerRequest() }
        subscribeUi()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Null saved state means a first start rather than a recreation, so only then is the
        // stored request id dropped. The clearing happens before cancelIfInquiryRequestExists,
        // which runs on every restore.
        if (savedInstanceState.isNull()) {
            viewModel.clearCustomerInquiryRegisterRequestId()
        }
        viewModel.cancelIfInquiryRequestExists()
    }

    /**
     * This screen keeps nothing of its own in the saved bundle.
     */
    override fun loadBundle(bundle: Bundle?) {}

    override fun saveBundle(bundle: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment lives on; the result observer has already stopped
        // with viewLifecycleOwner.
        _binding = null
    }

    override fun onBackPressed() {
        // When this flag is set, back closes the whole activity instead of taking the usual back
        // step.
        if (viewModel.uiState.finishWhenBackPressed) {
            activity?.finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun subscribeUi() {
        viewModel.registerInquiryResult.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                // A null value carries no result, so nothing is shown.
                return@observe
            }

            // Both branches build a dialog, so exactly one is shown for each non-null result.
            val dialog = when (result) {
                is RegisterInquiryResult.Failure -> {
                    NLogger.e(simpleNameTag, "subscribeUi", "failed to register contents request.", result.throwable)
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                        setCancelable(false)
                        setAutoDismiss(true)
                        setMessage(R.string.failed_to_register_customer_inquiry)
                    }.build()
                }
                is RegisterInquiryResult.Success -> {
                    // Clears both fields and the consent, so a second request starts from an empty
                    // form.
                    binding.customerInquiryContent.setText("")
                    binding.customerInquiryMessage.setText("")
                    binding.confirmCollectingPersonalInfo.isSelected = false
                    ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                        setTitle(R.string.complete_register_customer_inquiry)
                        setCancelable(false)
                        setAutoDismiss(true)
                        setOnDialogListener(object : OnDialogListener<ConfirmDialog> {
                            override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                                // Leaves the screen the same way the back button does, which
                                // includes closing the activity when finishWhenBackPressed is set.
                                onBackPressed()
                            }
                        })
                        setMessage(R.string.complete_register_customer_inquiry_description)
                    }.build()
                }
            }

            // Uses the same tag as the loading dialog from registerRequest; nothing else in this
            // class dismisses that loading dialog.
            dialogHolder?.show(COMMON_DIALOG_TAG, dialog)
        }
    }

    private fun registerRequest() {
        // When offline, only a short toast appears, and neither validation nor a request runs.
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        // The requested title goes as the inquiry's contents title, the message as its content.
        val contentsTitle = binding.customerInquiryContent.text?.toString().orEmpty()
        val message = binding.customerInquiryMessage.text?.toString().orEmpty()
        // The first failing check wins, with blank fields checked before consent. With both fields
        // filled but consent off, the dialog asks for consent. Whitespace-only text counts as
        // blank, though the text is sent untrimmed.
        val messageResId = when {
            contentsTitle.isBlank() || message.isBlank() -> R.string.please_fill_inquiry_content
            !binding.confirmCollectingPersonalInfo.isSelected -> R.string.please_confirm_collecting_personal_info
            else -> null
        }
        if (messageResId != null) {
            ConfirmDialog.Builder(DialogButtonType.POSITIVE).apply {
                setCancelable(false)
                setAutoDismiss(true)
                setMessage(messageResId)
            }.build().also {
                dialogHolder?.show(COMMON_DIALOG_TAG, it)
            }
            return
        }

        LoadingDialog.Builder().apply {
            // No timeout and not cancelable, so the user can't dismiss it while the request runs.
            setEnableTimeOut(false)
            setCancelable(false)
            setMessage(R.string.registering_inquiry)
        }.build().also {
            dialogHolder?.show(COMMON_DIALOG_TAG, it)
        }
        // The arguments go in the order alias, message, then title, so the title travels third.
        viewModel.registerCustomerInquiry(
            CustomerInquiryViewModel.ECMS_REQUEST_CONTENTS_ALIAS,
            message,
            contentsTitle,
        )
    }

    companion object {
        /**
         * One tag for every dialog of this screen.
         */
        private const val COMMON_DIALOG_TAG = "RequestContentsFragmentCommonDialog"

        @JvmOverloads
        @JvmStatic
        internal fun newInstance(finishWhenBackPressed: Boolean = false, fixedInquiryTitle: String? = null) =
            RequestContentsFragment().apply {
                // The keys are CustomerInquiryViewModel's constants; a null fixedInquiryTitle is
                // stored as a null entry.
                arguments = bundleOf(
                    CustomerInquiryViewModel.ARGS_FINISH_WHEN_BACK_PRESSED to finishWhenBackPressed,
                    CustomerInquiryViewModel.ARGS_FIXED_INQUIRY_TITLE to fixedInquiryTitle
                )
            }
    }
}

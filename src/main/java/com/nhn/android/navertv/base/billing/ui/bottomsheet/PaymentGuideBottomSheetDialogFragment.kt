/*
 * Shows a payment guide bottom sheet with a link to the Google Play help page and a next button
 * whose action the host supplies. onCreateView inflates and stores the view binding, then
 * onViewCreated wires the clicks, so the listeners rely on that order. The host should set
 * onNextClickListener before the user taps next; the listener receives the sheet itself.
 */
package com.nhn.android.navertv.base.billing.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.DialogPaymentGuideBinding
import com.nhn.android.navertv.base.ui.dialog.BaseBottomSheetDialogFragment
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PaymentGuideBottomSheetDialogFragment: PaymentBaseBottomSheet() {
    private lateinit var binding: DialogPaymentGuideBinding
    var onNextClickListener: ((BaseBottomSheetDialogFragment) -> Unit)? = null

    private fun initListeners() {
        binding.learnMoreButton.setOnSingleClickListener {
            BrowserUtils.launchExternalBrowser(
                this.context,
                "https://support.google.com/googleplay/answer/11174377?hl=ko"
            )
        }

        // Without a listener the sheet simply closes.
        binding.nextButton.setOnSingleClickListener {
            // A set listener returns Unit, never null, so the run block is skipped and the
            // listener must dismiss the sheet itself if it should close.
            onNextClickListener?.invoke(this) ?: run {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPaymentGuideBinding.inflate(LayoutInflater.from(context), container, false)
        // Stored for initListeners; binding is lateinit, so reading it before this assignment
        // throws.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }
}

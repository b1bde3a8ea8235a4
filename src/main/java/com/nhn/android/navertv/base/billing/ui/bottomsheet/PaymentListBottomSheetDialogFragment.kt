/*
 * Shows a bottom sheet that offers two ways to pay, through the series-on route and through Google
 * Play, each with a row of accepted card icons and its own charge button. onCreateView inflates
 * and stores the binding; onViewCreated then fills both card lists and wires the buttons. What
 * each charge button does is left to the host through the two listener properties, which get the
 * sheet itself so they can dismiss it.
 */
package com.nhn.android.navertv.base.billing.ui.bottomsheet

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogPaymentListBinding
import com.nhn.android.navertv.base.ui.adapter.PaymentCardItemAdapter
import com.nhn.android.navertv.base.ui.decoration.PaymentCardItemDecoration
import com.nhn.android.navertv.base.ui.dialog.BaseBottomSheetDialogFragment
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PaymentListBottomSheetDialogFragment: PaymentBaseBottomSheet() {
    private lateinit var binding: DialogPaymentListBinding
    /**
     * Set by the host before showing; while null, tapping the Google Play charge button does
     * nothing.
     */
    var onGooglePlayChargeListener: ((BaseBottomSheetDialogFragment) -> Unit)? = null
    var onNPayChargeListener: ((BaseBottomSheetDialogFragment) -> Unit)? = null

    private fun initListener() {
        binding.paymentSeriesonChargeButton.setOnSingleClickListener {
            // Unlike the guide sheet, a null listener leaves the sheet open; nothing is dismissed
            // here.
            onNPayChargeListener?.invoke(this)
        }

        binding.paymentGooglePlayChargeButton.setOnSingleClickListener {
            onGooglePlayChargeListener?.invoke(this)
        }
    }

    private fun initView() {
        binding.learnMore.apply {
            // Plain assignment replaces any other paint flags with underline alone.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnSingleClickListener {
                BrowserUtils.launchExternalBrowser(
                    this@PaymentListBottomSheetDialogFragment.context,
                    "https://support.google.com/googleplay/answer/11174377?hl=ko"
                )
            }
        }

        binding.paymentSeriesonCardListRecyclerView.apply {
            // Horizontal spacing comes from getDimensionPixelSize, which rounds, and vertical
            // spacing from getDimensionPixelOffset, which truncates.
            addItemDecoration(
                PaymentCardItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.payment_card_item_horizontal_spacing),
                    resources.getDimensionPixelOffset(R.dimen.payment_card_item_vertical_spacing)
                )
            )
            val seriesonAdapter = PaymentCardItemAdapter()
            // Shows only the NPAY icon.
            seriesonAdapter.submitList(PaymentCard.seriesOnSupportList)
            adapter = seriesonAdapter
        }

        binding.paymentGooglePlayCardListRecyclerView.apply {
            addItemDecoration(
                PaymentCardItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.payment_card_item_horizontal_spacing),
                    resources.getDimensionPixelOffset(R.dimen.payment_card_item_vertical_spacing)
                )
            )
            val googlePlayAdapter = PaymentCardItemAdapter()
            // Shows BC, KB, KAKAO_PAY, SK, GOOGLE_PLAY and ETC, in that order.
            googlePlayAdapter.submitList(PaymentCard.googlePlaySupportList)
            adapter = googlePlayAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPaymentListBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView and initListener both read binding, so they must run after onCreateView has set
        // it.
        initView()

        initListener()
    }
}

/*
 * Shows a full-screen loading dialog that the user cannot cancel and that dismisses itself after a
 * delay chosen by the caller. The three-argument show first shows the fragment through the
 * FragmentManager. It then posts a dismissal to a main-thread handler, which runs only if isShown
 * is true when the delay ends.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.databinding.DialogPurchaseLoadingBinding

class PurchaseLoadingDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): PurchaseLoadingDialog {
            return PurchaseLoadingDialog()
        }
    }

    private lateinit var binding: DialogPurchaseLoadingBinding

    /**
     * Bound to the main looper so the delayed dismissal runs on the UI thread, where fragment
     * transactions must happen.
     */
    private val timeoutHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPurchaseLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off back-press and outside-touch cancellation, so the loading screen cannot be
        // closed by the user.
        isCancelable = false
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    fun show(manager: FragmentManager, tag: String, timeoutMillis: Long) {
        this.show(manager, tag)

        timeoutHandler.postDelayed({
            if (isShown) {
                // Allowing state loss keeps the delayed dismissal from throwing when the host has
                // already saved its state.
                dismissAllowingStateLoss()
            }
        }, timeoutMillis)
    }
}

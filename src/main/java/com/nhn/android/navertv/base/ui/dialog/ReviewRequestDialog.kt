/*
 * Shows a two-button review prompt and keeps the screen it came from, so that both clicks are
 * logged against it. The screen travels as its enum name under one key: newInstance and saveBundle
 * write it, and loadBundle reads it back. The positive click logs, opens the store page and
 * dismisses; the negative click logs and dismisses.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.nhn.android.navertv.base.databinding.DialogReviewRequestBinding
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * Asks the user to rate the app. The positive button opens the app's store page, the negative one
 * only closes. Clicks are logged under the screen the dialog was opened from.
 */
class ReviewRequestDialog : BaseDialogFragment() {

    companion object {
        /**
         * JvmStatic lets Java read it as ReviewRequestDialog.getTAG() without going through
         * Companion.
         */
        @JvmStatic
        val TAG: String = ReviewRequestDialog::class.java.simpleName

        private const val ARGS_NEW_SCREEN = "argsNewScreen"

        @JvmStatic
        fun newInstance(newScreen: NewScreen): ReviewRequestDialog {
            return ReviewRequestDialog().apply {
                arguments = bundleOf(ARGS_NEW_SCREEN to newScreen.name)
            }
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogReviewRequestBinding

    /**
     * Stays UNKNOWN when there is no bundle or no key.
     */
    private var newScreen: NewScreen = NewScreen.UNKNOWN

    override fun loadBundle(bundle: Bundle?) {
        val name = bundle?.getString(ARGS_NEW_SCREEN) ?: return
        // Enum.valueOf throws IllegalArgumentException for a name that matches no NewScreen
        // constant.
        newScreen = NewScreen.valueOf(name)
    }

    override fun saveBundle(bundle: Bundle?) {
        bundle?.putString(ARGS_NEW_SCREEN, newScreen.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReviewRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positvieButton.setOnSingleClickListener {
            // Logged first; then the store opens and the dialog closes.
            AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.REVIEW_REQUEST_POPUP, NewAction.OK)
            showStore()
            dismissAllowingStateLoss()
        }
        binding.negativeButton.setOnSingleClickListener {
            AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.REVIEW_REQUEST_POPUP, NewAction.CANCEL)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Tries the store app first and falls back to the store's web page.
     */
    private fun showStore() {
        // A detached dialog has no context and opens nothing.
        val context = context ?: return
        val packageName = context.packageName
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // resolveActivity checks whether any installed app handles market: links; if none does,
        // the https page is sent to a browser instead.
        val intent = if (marketIntent.resolveActivity(context.packageManager) != null) {
            marketIntent
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        }

        // Starting the web page can still fail when no browser is installed; the error is logged,
        // and the caller dismisses the dialog anyway.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            NLogger.e(TAG, "showStore", "no activity found for the store page", e)
        }
    }
}

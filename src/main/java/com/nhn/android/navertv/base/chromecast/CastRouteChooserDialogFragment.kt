/*
 * Route chooser dialog fragment that sets its dialog to the DialogUtils width with content height
 * on start and after each configuration change, and dims the background on start.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.DialogUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

open class CastRouteChooserDialogFragment : MediaRouteChooserDialogFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        DialogUtils.setSize(dialog, DialogUtils.getWidth(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()

        DialogUtils.setSize(dialog, DialogUtils.getWidth(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dim amount is stored as a string resource and parsed with toFloat, which throws
        // NumberFormatException if the text is not a number.
        DialogUtils.setBackgroundDimmed(
            dialog,
            ResourceUtils.getString(context, R.string.dialog_dimmed_amount_float_string).toFloat()
        )
    }
}

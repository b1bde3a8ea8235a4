/*
 * Controller dialog fragment that builds its dialog as CastRouteControllerDialog. Like the chooser
 * fragment, it sets the dialog to the DialogUtils width with content height on start and on
 * configuration changes, and dims the background using a float parsed from a string resource.
 */
package com.nhn.android.navertv.base.chromecast

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.DialogUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * <pre>
 * Description : 세부 Cast 컨트롤러, 종료 다이얼로그
 * ==============================================
 * </pre>
 */
class CastRouteControllerDialogFragment : MediaRouteControllerDialogFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        DialogUtils.setSize(dialog, DialogUtils.getWidth(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's theme is passed through so the custom dialog keeps the style the fragment
        // would otherwise apply.
        return CastRouteControllerDialog(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()

        // Sizing is repeated here because the dialog window exists only once the fragment starts,
        // and it is repeated again on rotation in onConfigurationChanged.
        DialogUtils.setSize(dialog, DialogUtils.getWidth(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
        DialogUtils.setBackgroundDimmed(
            dialog,
            ResourceUtils.getString(context, R.string.dialog_dimmed_amount_float_string).toFloat()
        )
    }
}

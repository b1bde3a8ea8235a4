/*
 * Route controller dialog that removes the media control area and turns the standard positive
 * button into a disconnect button with the app's text color.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.mediarouter.app.MediaRouteControllerDialog
import com.nhn.android.navertv.base.R
import kotlin.jvm.JvmOverloads

class CastRouteControllerDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    MediaRouteControllerDialog(context, theme) {

    /**
     * An empty zero-size view leaves no visible media controls while still giving the framework
     * the view it requires.
     */
    override fun onCreateMediaControlView(savedInstanceState: Bundle?): View {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val textColor05 = ResourcesCompat.getColor(context.resources, R.color.color_text_05, context.theme)
        // This runs after super.onCreate so the framework layout already exists; the ?. calls skip
        // the relabeling if button1 is not found.
        findViewById<Button>(android.R.id.button1).let {
            it?.setText(R.string.disconnect)
            it?.setTextColor(textColor05)
        }
    }
}

/*
 * Dialog factory that returns this package's chooser and controller fragments in place of the
 * library defaults, creating a new fragment on each call.
 */
package com.nhn.android.navertv.base.chromecast

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class CastRouteDialogFactory : MediaRouteDialogFactory() {

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CastRouteChooserDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CastRouteControllerDialogFragment()
    }
}

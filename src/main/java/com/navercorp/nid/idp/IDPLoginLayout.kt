/*
 * Builds one identity-provider button from an IDPInfo. The constructors only call init, which
 * sizes this LinearLayout, inflates the item layout, fills in its icon and name, and attaches the
 * click handler. The child is inflated without being attached and then added with addView, so the
 * view holds exactly one child.
 */
package com.navercorp.nid.idp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.login.R

@Keep
class IDPLoginLayout : LinearLayout {

    private lateinit var view: View

    constructor(context: Context, attrs: AttributeSet, idpInfo: IDPInfo) : super(context, attrs) {
        init(context, idpInfo)
    }

    constructor(context: Context, idpInfo: IDPInfo) : super(context) {
        init(context, idpInfo)
    }

    private fun init(context: Context, info: IDPInfo) {
        // A width of 0 with a weight of 1 lets several of these buttons split a horizontal
        // parent's width evenly, each 44dp tall.
        layoutParams = LayoutParams(DimensionUtil.dpToPx(0.0f), DimensionUtil.dpToPx(44.0f), 1.0f)

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the inflated view is returned as-is and is added explicitly
        // below.
        view = li.inflate(R.layout.idp_login_layout, this, false)

        // The icon is set as the ImageView's background, not its image source.
        view.findViewById<ImageView>(R.id.idp_icon).background = info.icon
        view.findViewById<TextView>(R.id.idp_name).text = info.name
        // The listener goes on the inflated child rather than on this layout, so taps on the child
        // trigger it.
        view.setOnClickListener(info.clickListener)

        addView(view)
    }

}

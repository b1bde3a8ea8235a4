/*
 * Holds the data needed to draw one identity-provider login button: its icon, its label and its
 * click handler.
 */
package com.navercorp.nid.idp

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Keep

@Keep
data class IDPInfo(val icon: Drawable, val name: String, val clickListener: View.OnClickListener)

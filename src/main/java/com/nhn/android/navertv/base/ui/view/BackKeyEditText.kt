/*
 * Text field that, while focused and given a listener, takes the back key before the input method
 * sees it and reports the key release to that listener.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.nhn.android.navertv.base.listener.BackKeyListener

class BackKeyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var backKeyListener: BackKeyListener? = null
        set(listener) {
            field = listener
        }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Both the down and up events return true, so the input method never gets the back key.
        // Only the up event fires the callback, so one press calls it once. Without a listener,
        // the default handling applies.
        if (backKeyListener != null && this.isFocused && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                backKeyListener?.onBackKeyClick()
            }
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

/*
 * Wraps an AlertDialog built once, in init, from a title, a message and two optional buttons, with
 * a nested Builder that collects those values and hands them to the constructor. After
 * construction the caller shows the dialog and may then restyle its positive button. show() also
 * makes the dialog impossible to dismiss by back press or outside touch.
 */
package com.navercorp.nid.popup

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import annotation.ResourceId

@Keep
class NaverCommonPopup(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    positiveButtonText: CharSequence?,
    positiveButtonListener: OnClickListener?,
    negativeButtonText: CharSequence?,
    negativeButtonListener: OnClickListener?
) {
    private var dialog: AlertDialog?

    init {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButtonText, positiveButtonListener)
        builder.setNegativeButton(negativeButtonText, negativeButtonListener)
        dialog = builder.create()
    }

    /**
     * AlertDialog creates its button views when it is first shown, so this and
     * setPositiveButtonColor need to run after show(); the bold span covers the whole current
     * label.
     */
    fun makePositiveButtonBold() {
        if (dialog != null) {
            val positiveButton = dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            val newText =
                SpannableString(positiveButton.text)
            newText.setSpan(StyleSpan(Typeface.BOLD), 0, newText.length, 0)
            positiveButton.text = newText
        }
    }

    fun setPositiveButtonColor(colorString: String) {
        if (dialog != null) {
            // colorString must be a form Color.parseColor accepts, such as "#RRGGBB"; any other
            // string makes parseColor throw IllegalArgumentException.
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorString))
        }
    }

    fun show() {
        if (dialog != null) {
            val da = dialog
            da!!.show()
            // Set right after showing, these flags leave the buttons as the only way to close the
            // dialog.
            da.setCancelable(false)
            da.setCanceledOnTouchOutside(false)
        }
    }

    @Keep
    class Builder(val context: Context) {

        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButtonText: CharSequence? = null
        private var positiveButtonListener: OnClickListener? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonListener: OnClickListener? = null

        /**
         * Bolds only a title that is already set; a later setTitle call replaces it with plain
         * text, so call this after setTitle.
         */
        fun makeTitleBold(): Builder {
            if (title != null) {
                val newTitle =
                    SpannableString(title)
                newTitle.setSpan(StyleSpan(Typeface.BOLD), 0, newTitle.length, 0)
                title = newTitle
            }
            return this
        }

        /**
         * Resource ids are resolved to strings immediately with the builder's context, not when
         * the dialog is created.
         */
        fun setTitle(@ResourceId id: Int): Builder {
            title = context.getString(id)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setMessage(@ResourceId id: Int): Builder {
            message = context.getString(id)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(@ResourceId id: Int, listener: OnClickListener?): Builder {
            positiveButtonText = context.getString(id)
            positiveButtonListener = listener
            return this
        }

        fun setPositiveButton(text: CharSequence, listener: OnClickListener?): Builder {
            positiveButtonText = text
            positiveButtonListener = listener
            return this
        }

        fun setNegativeButton(@ResourceId id: Int, listener: OnClickListener?): Builder {
            negativeButtonText = context.getString(id)
            negativeButtonListener = listener
            return this
        }

        fun setNegativeButton(text: CharSequence, listener: OnClickListener?): Builder {
            negativeButtonText = text
            negativeButtonListener = listener
            return this
        }

        /**
         * Each call builds a new popup and dialog from the current values, so one builder can
         * produce several popups.
         */
        fun create(): NaverCommonPopup {
            return NaverCommonPopup(
                context, title, message,
                positiveButtonText, positiveButtonListener,
                negativeButtonText, negativeButtonListener
            )
        }
    }
}

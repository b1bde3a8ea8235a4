/*
 * Builds a dialog with a title, a message, and either one button or a positive and negative pair.
 * Callers set the public fields on a new instance before it is shown, usually through the two
 * factory functions. Those fields are text, pixel sizes, button type and listener. onViewCreated
 * copies them into the inflated binding once, so changing a field afterwards does not update a
 * view that already exists. Each button click goes to onDialogListener when one is set and
 * otherwise just dismisses the dialog.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogSimpleBinding
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.utils.ResourceUtils

class SimpleDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        val TAG: String = SimpleDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): SimpleDialog {
            return SimpleDialog()
        }

        @JvmStatic
        @JvmOverloads
        fun newOnlyPositiveDialog(
            title: String,
            message: String,
            cancelable: Boolean = false,
            onClick: (dialog: SimpleDialog) -> Unit,
        ): SimpleDialog {
            return newInstance().apply {
                this.title = title
                this.message = message
                this.isCancelable = cancelable
                this.buttonType = ButtonType.OnlyPositive()
                // The lambda receives the dialog itself. Because a listener is set, the click no
                // longer dismisses automatically, so onClick is responsible for closing it.
                this.onDialogListener = object : OnDialogListener<SimpleDialog> {
                    override fun onPositiveClick(dialogFragment: SimpleDialog) {
                        onClick(dialogFragment)
                    }
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun newPositiveAndNegativeDialog(
            title: String,
            message: String,
            cancelable: Boolean = false,
            onClick: (dialog: SimpleDialog, isPositive: Boolean) -> Unit,
        ): SimpleDialog {
            return newInstance().apply {
                this.title = title
                this.message = message
                this.isCancelable = cancelable
                this.buttonType = ButtonType.PositiveAndNegative()
                // Routes both buttons into one lambda: isPositive is true for the positive button
                // and false for the negative one.
                this.onDialogListener = object : OnDialogListener<SimpleDialog> {
                    override fun onPositiveClick(dialogFragment: SimpleDialog) {
                        onClick(dialogFragment, true)
                    }

                    override fun onNegativeClick(dialogFragment: SimpleDialog) {
                        onClick(dialogFragment, false)
                    }
                }
            }
        }
    }

    /**
     * Must be set before the view is created. OnlyPositive uses type1PositiveButton, and
     * PositiveAndNegative shows type2Group instead.
     */
    var buttonType: ButtonType = ButtonType.OnlyPositive()

    var title: String = ""
    /**
     * Applied in pixels with COMPLEX_UNIT_PX, and null keeps the size from the layout. The same
     * rule holds for messageSize.
     */
    var titleSize: Float? = null
    var message: String = ""
    var messageSize: Float? = null
    var onDialogListener: OnDialogListener<SimpleDialog>? = null

    /**
     * Sealed, so the when in initButton covers every case without an else branch. The default
     * button labels are read through ResourceUtils each time an instance is constructed.
     */
    sealed class ButtonType {
        abstract val type: Int

        class OnlyPositive(
            val positiveText: String = ResourceUtils.getString(R.string.ok),
        ) : ButtonType() {
            override val type: Int = 1
        }

        class PositiveAndNegative(
            val positiveText: String = ResourceUtils.getString(R.string.ok),
            val negativeText: String = ResourceUtils.getString(R.string.cancel),
        ) : ButtonType() {
            override val type: Int = 2
        }
    }

    private lateinit var binding: DialogSimpleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitle()
        initMessage()
        initButton(buttonType)
    }

    private fun initTitle() {
        binding.apply {
            titleText.text = title
            titleSize?.let { size -> titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
            // Inside binding.apply, message resolves to the binding's message view rather than the
            // dialog's string field. That is why the message size can be applied here.
            messageSize?.let { size -> message.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                titleText.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            }
        }
    }

    private fun initMessage() {
        binding.message.apply {
            // Here message is the dialog's string field, because the TextView receiver has no
            // member of that name.
            text = message
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            }
        }
    }

    private fun initButton(type: ButtonType) {
        when (type) {
            is ButtonType.OnlyPositive -> {
                binding.type1PositiveButton.text = type.positiveText
                binding.type1PositiveButton.setOnClickListener {
                    // The elvis branch dismisses the dialog when onDialogListener is null. For
                    // example, a bare newInstance() with no listener closes on click.
                    onDialogListener?.onPositiveClick(this) ?: this.dismissAllowingStateLoss()
                }

                binding.type1PositiveButton.isVisible = true
                // Visibility is set both ways so that only the controls matching buttonType are on
                // screen.
                binding.type2Group.isVisible = false
            }
            is ButtonType.PositiveAndNegative -> {
                binding.type2PositiveButton.text = type.positiveText
                binding.type2PositiveButton.setOnClickListener {
                    onDialogListener?.onPositiveClick(this) ?: this.dismissAllowingStateLoss()
                }

                binding.type2NegativeButton.text = type.negativeText
                binding.type2NegativeButton.setOnClickListener {
                    // With no listener this button dismisses as well, so in that case both buttons
                    // behave the same.
                    onDialogListener?.onNegativeClick(this) ?: this.dismissAllowingStateLoss()
                }

                binding.type2Group.isVisible = true
                binding.type1PositiveButton.isVisible = false
            }
        }
    }
}

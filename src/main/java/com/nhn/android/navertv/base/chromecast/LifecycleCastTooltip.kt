/*
 * Shows a non-focusable popup tooltip below an anchor view after a short delay. Its text comes
 * from a string resource, with one substring set in bold. showAsDropDownFit sets needToShow and
 * posts the display on the main looper. When that post runs, it positions the popup and stores
 * false as the first-cast-connection preference. Tapping the tooltip body or its close button
 * clears needToShow and dismisses it. onDestroy cancels any pending show, clears the flag and
 * dismisses.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Font
import com.nhn.android.navertv.base.databinding.ViewCastTooltipBinding
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter

class LifecycleCastTooltip(context: Context) : DefaultLifecycleObserver {

    companion object {
        private const val CAST_TOOL_TIP_SHOW_DELAY_MILLIS = 300L
    }

    private var _needToShow = false
    /**
     * Becomes true when a show is requested. Only a tap on the tooltip or onDestroy sets it back
     * to false; the popup appearing does not, and neither does a plain dismiss call.
     */
    val needToShow: Boolean get() = _needToShow

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whatever thread requests
     * it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val popupWindow: PopupWindow?

    fun isShowing(): Boolean = popupWindow?.isShowing ?: false

    init {
        popupWindow = ViewCastTooltipBinding.inflate(LayoutInflater.from(context)).let { binding ->
            PopupWindowUtils.create(binding.root).apply {
                isTouchable = true
                // The popup does not take focus and has touches outside it turned off. It is
                // closed through the click listeners below, dismiss, or onDestroy.
                isFocusable = false
                isOutsideTouchable = false
            }.also {
                val highlightText = TextHighlighter.Builder(context)
                    .setRawText(context.getString(R.string.cast_tooltip))
                    .addHighlight(
                        TextHighlighter.Highlight
                            .Builder(R.string.chromecast)
                            .setFont(Font.BOLD)
                            .build()
                    ).build()
                binding.tooltipTextView.setText(highlightText.get())
                val click = View.OnClickListener { _ ->
                    _needToShow = false
                    dismiss()
                }
                binding.root.setOnClickListener(click)
                binding.tooltipCloseButton.setOnClickListener(click)
            }
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A null token removes every pending callback, including a delayed show, so the popup
        // cannot appear after the owner is destroyed.
        handler.removeCallbacksAndMessages(null)
        _needToShow = false
        dismiss()
    }

    fun showAsDropDownFit(anchorView: View) {
        _needToShow = true
        // Each call posts its own delayed show.
        handler.postDelayed({
            popupWindow?.let { popupWindow ->
                val tooltipWidth = ResourceUtils.getDimensionPixelSize(anchorView.context, R.dimen.cast_tooltip_width)
                val rightMargin = ResourceUtils.getDimensionPixelSize(anchorView.context, R.dimen.cast_tooltip_margin_end)
                val topArrowMargin = ResourceUtils.getDimensionPixelSize(anchorView.context, R.dimen.cast_tooltip_top_arrow_margin_end)
                // The x offset is tooltip width + half the end margin − arrow margin − half the
                // anchor width, using integer division. For example, 200 + 20/2 − 30 − 48/2 = 156.
                // The y offset is the anchor's height.
                PopupWindowUtils.showAsDropDownFitWithOffset(
                    popupWindow,
                    anchorView,
                    tooltipWidth + rightMargin / 2 - topArrowMargin - anchorView.width / 2,
                    anchorView.height
                )
                // Written only once the delayed show actually runs. If onDestroy comes first, the
                // preference is left unchanged.
                DefaultPreference.INSTANCE.setFirstCastConnection(false)
            }
        }, CAST_TOOL_TIP_SHOW_DELAY_MILLIS)
    }
}

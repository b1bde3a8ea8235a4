/*
 * A favorite toggle view. Tapping its button flips a checked flag held in the data binding,
 * animates the button's progress and reports the new state to the listener. If the network is
 * down, only onNetworkOffline is called and the state does not change. setCheck sets the state
 * from outside, with or without animation, and setComposeContentsData hides the whole button layer
 * for additional content.
 */
package com.nhn.android.navertv.base.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewContentsFavoriteBinding
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

import kotlin.jvm.JvmOverloads

class ContentsFavoriteView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Callbacks for the host; onCheckChanged receives the new state only after the view has
     * already applied it.
     */
    interface Listener {
        fun onCheckChanged(isChecked: Boolean)
        fun onNetworkOffline()
    }

    var listener: Listener? = null

    private val binding = ViewContentsFavoriteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Click handling is attached here, so it is wired only when the view is inflated from XML,
     * where Android calls onFinishInflate.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_contents_favorite, this, true)
            return
        }

        binding.favoriteButtonLayer.setOnSingleClickListener(FAVORITE_BUTTON_CLICK_DELAY) {

            if (NetworkUtils.isNetworkNotConnected()) {
                listener?.onNetworkOffline()
                return@setOnSingleClickListener
            }

            // The current state is read from the binding, so an earlier setCheck call decides
            // which way this tap toggles.
            val checked = !binding.isChecked
            setCheck(checked, true)
            listener?.onCheckChanged(checked)
        }
    }

    fun setCheck(isChecked: Boolean, isAnimate: Boolean) {
        binding.isChecked = isChecked
        if (isAnimate) {
            // Progress 0.5 is the resting checked frame: checking plays 0 to 0.5 and unchecking
            // plays 0.5 to 1, each over ANIMATION_DELAY milliseconds.
            val fadeAnim = when {
                isChecked -> ValueAnimator.ofFloat(0f, FAVORITE_ANIM_PROGRESS_OFFSET)
                else -> ValueAnimator.ofFloat(FAVORITE_ANIM_PROGRESS_OFFSET, 1f)
            }

            fadeAnim.addUpdateListener { animation -> binding.favoriteButton.setProgress(animation.animatedValue as Float) }
            fadeAnim.duration = ANIMATION_DELAY
            fadeAnim.start()
        } else {
            // Without animation the button jumps straight to the resting frame, 0.5 when checked
            // and 0 when unchecked.
            binding.favoriteButton.setProgress(if (isChecked) 0.5f else 0.0f)
        }
    }

    fun setComposeContentsData(composeContentsData: ComposeContentsData) {
        val productUiModel = composeContentsData.productUiModel
        val rightContextUiModel = composeContentsData.rightContextUiModel
        val downloadedContent = composeContentsData.downloadedContent

        // Without product and rights info, fall back to the downloaded content
        if (ObjectExtensions.isNull(productUiModel) || ObjectExtensions.isNull(rightContextUiModel)) {
            // If the downloaded content is missing too, the layer keeps whatever visibility it
            // already had.
            if (ObjectExtensions.isNull(downloadedContent)) {
                return
            }

            binding.favoriteButtonLayer.visibility =
                if (downloadedContent!!.isAdditional) View.GONE else View.VISIBLE
        } else {
            // With both models present, only the rights model decides: isAdditional true hides the
            // layer, for example.
            binding.favoriteButtonLayer.visibility =
                if (rightContextUiModel!!.isAdditional) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val ANIMATION_DELAY = 500L
        const val FAVORITE_BUTTON_CLICK_DELAY = 300L
        const val FAVORITE_ANIM_PROGRESS_OFFSET = 0.5f
    }
}

/*
 * Inflates the ad player layout into this ConstraintLayout and exposes its player view and ad UI
 * container to callers. Incoming window insets go to a DefaultWindowInsetApplier bound to the ad
 * UI root container before normal dispatch. On attach, on configuration change and on regaining
 * window focus, the view picks the system UI mode from the current orientation: landscape goes
 * immersive with the navigation bar hidden, and other orientations fit system windows. Visibility
 * changes are also copied to the player's video SurfaceView.
 */
package com.nhn.android.navertv.base.player.ad

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.ui.PlayerView
import com.nhn.android.navertv.base.databinding.ViewAdPlayerBinding
import com.nhn.android.navertv.base.window.DefaultWindowInsetApplier

import kotlin.jvm.JvmOverloads

class AdPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view; it must be declared before windowInsetApplier because property initializers run in
     * order.
     */
    private val binding: ViewAdPlayerBinding =
        ViewAdPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    val adUiContainer: FrameLayout
        get() = binding.adUiContainer

    val playerView: PlayerView
        get() = binding.playerView

    /**
     * Reads binding.adUiRootContainer at construction, so moving this above the binding
     * declaration would touch an uninitialized property.
     */
    private val windowInsetApplier = DefaultWindowInsetApplier(binding.adUiRootContainer)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The applier sees the insets first, then the default ConstraintLayout handling runs on
        // the same insets.
        windowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        invalidateNavigationMode()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        invalidateNavigationMode()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Only gaining focus re-applies the mode; losing focus leaves the current flags unchanged.
        if (hasWindowFocus) {
            invalidateNavigationMode()
        }
    }

    // Hides the navigation bar in landscape and shows it otherwise.
    private fun invalidateNavigationMode() {
        // Reads the live resources configuration instead of the newConfig argument, so all three
        // callers use the same source.
        val config = context.resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideNavigation()
        } else {
            showNavigation()
        }
    }

    private fun hideNavigation() {
        // Runs 100 ms later on the view's message queue; calls within that window each post their
        // own runnable, and they run in posting order, so the last one decides the final flags.
        postDelayed({
            setPaddingRelative(0, 0, 0, 0)
            fitsSystemWindows = false
            // Re-dispatches insets so the changed fitsSystemWindows value takes effect.
            requestApplyInsets()
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }, 100)
    }

    private fun showNavigation() {
        postDelayed({
            setPaddingRelative(
                0,
                0,
                0,
                0
            )
            fitsSystemWindows = true
            requestApplyInsets()
            // Replaces the whole flag set, which clears the hide-navigation, fullscreen and
            // immersive flags set by hideNavigation.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }, 100)
    }

    fun setBackButtonClickListener(onClickListener: View.OnClickListener) {
        binding.adPlayerBackButton.setOnClickListener(onClickListener)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only a SurfaceView gets the same visibility value directly; any other surface type is
        // left to follow this parent.
        if (binding.playerView.videoSurfaceView is SurfaceView) {
            (binding.playerView.videoSurfaceView as SurfaceView).visibility = visibility
        }
    }
}

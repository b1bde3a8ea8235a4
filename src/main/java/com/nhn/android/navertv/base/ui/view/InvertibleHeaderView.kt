/*
 * Provides a page header that starts see-through and fades in its title, background and separator
 * as the page scrolls, switches the back button tint, and can host a cast button tied to the
 * host's lifecycle. Callers pass scroll positions to smoothInvert, which turns them into an offset
 * and sends it through invert to the alpha, visibility and tint handlers. The inverted flag keeps
 * the last applied tint so it is only set again on a change. The cast button is set up on attach,
 * only when enabled in XML and the context is a LifecycleOwner, and released on detach.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.cast.framework.CastStateListener
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.CastButtonListener
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton
import com.nhn.android.navertv.base.databinding.ViewInvertibleHeaderBinding
import androidx.core.math.MathUtils

class InvertibleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Offsets at or above this switch the back button to the inverted tint.
         */
        private const val MINIMUM_VALID_INVERT_OFFSET = 0.0f
        /**
         * Below this offset the title, background and separator are INVISIBLE and the header stops
         * taking clicks.
         */
        private const val MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE = 0.1f
    }

    /**
     * Tint state last applied by handleColorTint; it starts false, matching the white tint set in
     * init.
     */
    private var inverted: Boolean = false

    private lateinit var binding: ViewInvertibleHeaderBinding

    private var enableCastButton: Boolean = false
    /**
     * Stays null until the first attach with the cast button enabled, so cast calls made before
     * that do nothing.
     */
    private var lifecycleCastButton: LifecycleCastButton? = null

    val anchorView: View
        get() = binding.castButton

    var enableInvertColorTint: Boolean = true

    init {
        init(context, attrs)
    }

    /**
     * Reads title, subtitle and the cast flag from XML, then sets the resting look: white back
     * button, close button shown, and title, subtitle, background and separator GONE until
     * scrolling reveals them.
     */
    private fun init(context: Context, attrs: AttributeSet?) {

        var titleText = ""
        var subtitleText = ""
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InvertibleHeaderView, 0, 0)
            titleText = typedArray.getString(R.styleable.InvertibleHeaderView_titleText).orEmpty()
            subtitleText = typedArray.getString(R.styleable.InvertibleHeaderView_subtitleText).orEmpty()
            enableCastButton = typedArray.getBoolean(R.styleable.InvertibleHeaderView_enableCastButton, false)
            typedArray.recycle()
        }

        // Previews get the bare layout; the attribute values read above are not applied there.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_invertible_header, this, true)
            return
        }

        binding = ViewInvertibleHeaderBinding.inflate(LayoutInflater.from(context), this)
        binding.titleView.setBackButtonTint(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.color_white, context.theme))
        binding.titleView.setTitle(titleText)
        binding.titleView.setSubtitle(subtitleText)
        binding.titleView.setTitleVisibility(View.GONE)
        binding.titleView.setSubtitleVisibility(View.GONE)
        binding.titleView.isClickable = false

        binding.titleView.setBackButtonClickable(true)
        binding.titleView.setCloseButtonVisibility(VISIBLE)

        binding.titleView.setTitleEndGuideLine(R.dimen.title_with_back_view_title_only_end_guide_line)
        binding.titleView.setSubtitleEndMargin(R.dimen.dimen_0)

        binding.alphaBackground.visibility = View.GONE
        binding.separator.visibility = View.GONE
    }

    private fun handleAlpha(invertOffset: Float) {
        // Background and separator get the offset clamped to 0..1, so 1.4 gives 1 and -0.2 gives
        // 0.
        val alpha = MathUtils.clamp(invertOffset, 0f, 1f)

        binding.titleView.setTitleAlpha(invertOffset)
        binding.alphaBackground.setAlpha(alpha)
        binding.separator.setAlpha(alpha)
    }

    private fun handleColorTint(invertOffset: Float) {
        // Acts only when the wanted tint differs from the stored one. With inverted false, offset
        // 0.3 makes shouldInvert true, true xor false is true, so the tint switches and inverted
        // flips to true. A later 0.5 gives true xor true, which is false, so nothing is redone.
        if (shouldInvert(invertOffset).xor(inverted)) {
            invertColorTint(shouldInvert(invertOffset))
            inverted = inverted.xor(true)
        }
    }

    private fun handleVisibility(invertOffset: Float) {
        val visibility = if (invertOffset >= MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE) VISIBLE else INVISIBLE

        binding.titleView.setTitleVisibility(visibility)
        // The subtitle is only made visible when titleView reports that it has one.
        if (binding.titleView.hasSubTitle()) {
            binding.titleView.setSubtitleVisibility(visibility)
        }
        binding.alphaBackground.visibility = visibility
        binding.separator.visibility = visibility
    }

    private fun getInvertOffset(nowScrollY: Int, startPositionY: Int, endPositionY: Int): Float {
        // A start of 0 skips normalizing and returns the raw scroll position, so a single pixel of
        // scroll already passes the 0.1 visibility threshold.
        return if (startPositionY == 0) {
            nowScrollY.toFloat()
        } else {
            calculateInvertOffset(nowScrollY, startPositionY, endPositionY)
        }
    }

    private fun calculateInvertOffset(nowScrollY: Int, startPositionY: Int, endPositionY: Int): Float {
        // Linear position between start and end. For example, now 150, start 100 and end 300 give
        // 50 / 200 = 0.25. Positions before start give negative values, and positions past end
        // give values above 1.
        return (nowScrollY - startPositionY).toFloat() / (endPositionY - startPositionY)
    }

    private fun shouldInvert(invertOffset: Float): Boolean = invertOffset >= MINIMUM_VALID_INVERT_OFFSET

    private fun invert(invertOffset: Float) {
        handleAlpha(invertOffset)
        handleVisibility(invertOffset)

        // With tint inversion off, neither the tint nor the clickable state follows the offset.
        if (enableInvertColorTint) {
            handleColorTint(invertOffset)
            isClickable = invertOffset >= MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE
        }
    }

    private fun registerLifecycleCastButton() {
        // Created once and reused across attaches; only its listener and observer registration are
        // renewed.
        if (lifecycleCastButton == null) {
            lifecycleCastButton = LifecycleCastButton(context, binding.castButton)
        }
        lifecycleCastButton?.castButtonListener = object : CastButtonListener {
            override fun onVisibilityChanged(visibility: Int) {
                // Moves the title guideline and subtitle margin to make room for the cast button
                // when it shows, and back when it hides.
                setTitleEndGuideLine(visibility == VISIBLE)
                setSubtitleEndMargin(visibility == VISIBLE)
            }
        }

        (context as? LifecycleOwner)?.lifecycle
            ?.addObserver(lifecycleCastButton ?: return)
    }

    private fun releaseLifecycleCastButton() {
        val castButton = lifecycleCastButton ?: return
        (context as? LifecycleOwner)?.lifecycle
            ?.removeObserver(castButton)
        // A removed observer hears no onStop, so the cast state listener its onStart added is
        // removed here; registering again replays onStart, which adds it once more.
        (context as? LifecycleOwner)?.let { castButton.onStop(it) }

        // Clearing the listener stops a released button from changing the header's layout.
        castButton.castButtonListener = null
    }

    private fun setSubtitleEndMargin(hasCastButtonVisible: Boolean) {
        if (hasCastButtonVisible) {
            binding.titleView.setSubtitleEndMargin(R.dimen.title_with_back_view_subtitle_margin_end)
        } else {
            binding.titleView.setSubtitleEndMargin(R.dimen.dimen_0)
        }
    }

    private fun setTitleEndGuideLine(hasCastButtonVisible: Boolean) {
        if (hasCastButtonVisible) {
            binding.titleView.setTitleEndGuideLine(R.dimen.title_with_back_view_title_with_cast_end_guide_line)
        } else {
            binding.titleView.setTitleEndGuideLine(R.dimen.title_with_back_view_title_only_end_guide_line)
        }
    }

    fun setCastStatusListener(castStateListener: CastStateListener?) {
        // Has no effect until the cast button is registered on attach.
        lifecycleCastButton?.castStateListener = castStateListener
    }

    fun setOnCastButtonClickListener(listener: OnClickListener) {
        binding.castButton.setOnClickListener(listener)
    }

    fun setSubtitle(subtitle: String) {
        binding.titleView.setSubtitle(subtitle)
    }

    fun setTitle(title: String) {
        binding.titleView.setTitle(title)
    }

    fun setOnBackButtonClickListener(onBackButtonClickListener: OnClickListener) {
        binding.titleView.setOnBackButtonListener(onBackButtonClickListener)
    }

    fun setOnCloseButtonClickListener(onCloseButtonClickListener: OnClickListener) {
        binding.titleView.setOnCloseButtonListener(onCloseButtonClickListener)
    }

    fun hideBackButton() {
        binding.titleView.setBackButtonVisibility(View.GONE)
        binding.titleView.setBackButtonClickable(false)

        binding.titleView.setStartGuideLine(R.dimen.title_with_back_view_title_only_start_guide_line)
    }

    fun showBackButton() {
        binding.titleView.setBackButtonVisibility(VISIBLE)
        binding.titleView.setBackButtonClickable(true)

        binding.titleView.setStartGuideLine(R.dimen.title_with_back_view_start_guide_line)
    }


    fun hideCloseButton() {
        binding.titleView.setCloseButtonVisibility(View.GONE)
        binding.titleView.setCloseButtonClickable(false)
    }

    fun showCloseButton() {
        binding.titleView.setCloseButtonVisibility(VISIBLE)
        binding.titleView.setCloseButtonClickable(true)
    }

    fun hideCastButton() {
        // The guideline and margin change even when no cast button exists.
        lifecycleCastButton?.isCastButtonVisible = false
        setTitleEndGuideLine(false)
        setSubtitleEndMargin(false)
    }

    fun showCastButton() {
        lifecycleCastButton?.isCastButtonVisible = true
        setTitleEndGuideLine(true)
        setSubtitleEndMargin(true)
    }

    fun disableInvert() {
        // Offset 0 is below the visibility threshold, so the title, background and separator turn
        // INVISIBLE, and the background and separator alpha drops to 0.
        invert(0f)
    }

    fun enableInvert() {
        // Offset 1 makes the title, background and separator fully opaque and visible.
        invert(1f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Releasing before registering keeps a single observer and listener when the view is
        // attached again.
        if (!enableCastButton || context !is LifecycleOwner) return

        releaseLifecycleCastButton()
        registerLifecycleCastButton()
    }

    override fun onDetachedFromWindow() {
        // Unhooks the button from the lifecycle so a detached header no longer reacts to cast
        // changes.
        releaseLifecycleCastButton()
        super.onDetachedFromWindow()
    }

    fun shouldInvert(nowScrollY: Int, startPositionY: Int, endPositionY: Int): Boolean {
        // True once the offset reaches 0, that is, when nowScrollY is at or past startPositionY
        // and endPositionY is above it.
        return shouldInvert(getInvertOffset(nowScrollY, startPositionY, endPositionY))
    }

    fun smoothInvert(nowScrollY: Int, startPositionY: Int, endPositionY: Int) {
        invert(getInvertOffset(nowScrollY, startPositionY, endPositionY))
    }

    fun invertColorTint(invert: Boolean) {
        // Sets the tint directly: true picks the back-button tint colour, false picks white.
        val tintId = if (invert) R.color.color_back_button_background_tint
        else R.color.color_white

        binding.titleView.setBackButtonTint(androidx.core.content.res.ResourcesCompat.getColor(resources, tintId, context.theme))
    }
}

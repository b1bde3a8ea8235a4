/*
 * A header bar built on ConstraintLayout, with a title, a subtitle, a back button and a close
 * button. At construction it reads the TitleWithBackView styled attributes, inflates the layout
 * into itself and applies the values through the init helpers. After that, the public setters
 * change text, visibility, tint, clickability, guidelines and margins. Outside edit mode, binding
 * is assigned in init before any helper runs, and every member except the constructor reads it.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewTitleWithBackBinding
import com.nhn.android.navertv.base.utils.ResourceUtils

class TitleWithBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Turns the integer stored in back_align_mode into a horizontal placement for the title.
     */
    private enum class AlignMode(val styleIndex: Int) {

        START(0), CENTER(1);

        companion object {

            /**
             * An index with no matching entry falls back to CENTER; for example, 7 gives CENTER.
             */
            fun of(styleIndex: Int) = entries.find { it.styleIndex == styleIndex } ?: CENTER
        }
    }

    /**
     * Assigned only on the non-edit-mode path of init.
     */
    private lateinit var binding: ViewTitleWithBackBinding

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Every attribute read below has to happen before recycle is called.
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.TitleWithBackView)
        val title = attributes.getString(R.styleable.TitleWithBackView_back_title).orEmpty()
        val subtitle = attributes.getString(R.styleable.TitleWithBackView_back_subtitle).orEmpty()
        val subtitleColor =
            attributes.getColor(
                R.styleable.TitleWithBackView_back_subtitle_color,
                ContextCompat.getColor(context, R.color.color_sub_title)
            )
        val subtitleTextSize =
            attributes.getDimensionPixelSize(
                R.styleable.TitleWithBackView_back_subtitle_text_size,
                resources.getDimensionPixelSize(R.dimen.header_subtitle_size)
            )
        val subtitleMarginStart =
            attributes.getDimensionPixelSize(
                R.styleable.TitleWithBackView_back_subtitle_margin_start,
                resources.getDimensionPixelSize(R.dimen.title_with_back_view_subtitle_margin_start)
            )
        val subtitleMarginEnd =
            attributes.getDimensionPixelSize(
                R.styleable.TitleWithBackView_back_subtitle_margin_end,
                resources.getDimensionPixelSize(R.dimen.dimen_0)
            )
        val alignMode =
            AlignMode.of(
                attributes.getInt(
                    R.styleable.TitleWithBackView_back_align_mode,
                    AlignMode.CENTER.styleIndex
                )
            )
        // The stored integer is passed unchanged to the close button's visibility, so it is
        // expected to be one of View's VISIBLE, INVISIBLE or GONE values. When it is missing, it
        // is GONE.
        val closeButtonVisibility =
            attributes.getInt(
                R.styleable.TitleWithBackView_back_close_button_visibility,
                GONE
            )
        attributes.recycle()

        // In the layout editor, only the title and subtitle texts are set, through findViewById.
        // No styling or visibility rules are applied, and binding stays unassigned.
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(R.layout.view_title_with_back, this, true)
            val titleTextView = findViewById<TextView>(R.id.title)
            val subtitleTextView = findViewById<TextView>(R.id.subtitle)
            titleTextView.text = title
            subtitleTextView.text = subtitle
            return
        }

        binding = ViewTitleWithBackBinding.inflate(LayoutInflater.from(context), this)

        // A clickable view consumes the touches it receives, so taps on empty parts of the bar are
        // not passed on to views behind it.
        isClickable = true
        isFocusable = true

        initAlignMode(alignMode)
        initTitle(title)
        initSubtitle(
            subtitle,
            subtitleColor,
            subtitleTextSize,
            subtitleMarginStart,
            subtitleMarginEnd
        )
        initCloseButtonVisibility(closeButtonVisibility)
    }

    private fun initTitle(title: String?) {
        setTitleWithVisibility(title)
    }

    private fun initAlignMode(alignMode: AlignMode) {
        // A bias of 0 pins the title to its start constraint, and 0.5 centres it between its
        // constraints.
        binding.title.updateLayoutParams<LayoutParams> {
            horizontalBias = when (alignMode) {
                AlignMode.START -> 0f
                AlignMode.CENTER -> 0.5f
            }
        }
    }

    private fun initCloseButtonVisibility(visibility: Int) {
        setCloseButtonVisibility(visibility)
    }

    private fun initSubtitle(
        subtitle: String?,
        subtitleColor: Int,
        subtitleTextSize: Int,
        subtitleMarginStart: Int,
        subtitleMarginEnd: Int
    ) {
        setSubtitleWithVisibility(subtitle)
        binding.subtitle.apply {
            setTextColor(subtitleColor)
            // The size was read with getDimensionPixelSize, so it is applied in pixels. The
            // default sp unit would scale it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
            updateLayoutParams<MarginLayoutParams> {
                marginStart = subtitleMarginStart
                marginEnd = subtitleMarginEnd
            }
        }
    }

    /**
     * A subtitle made only of whitespace counts as absent; for example, "  " returns false.
     */
    fun hasSubTitle(): Boolean = binding.subtitle.text.isNotBlank()

    fun setBackButtonClickable(isClickable: Boolean) {
        binding.backButtonClickBoundary.isClickable = isClickable
    }

    fun setBackButtonTint(@ColorInt color: Int) {
        binding.backButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setBackButtonVisibility(visibility: Int) {
        // Visibility is applied to the icon and to its click boundary together, so a hidden button
        // also stops taking taps.
        binding.backButton.visibility = visibility
        binding.backButtonClickBoundary.visibility = visibility
    }

    fun setCloseButtonClickable(isClickable: Boolean) {
        binding.closeButtonClickBoundary.isClickable = isClickable
    }

    fun setCloseButtonVisibility(visibility: Int) {
        binding.closeButton.visibility = visibility
        binding.closeButtonClickBoundary.visibility = visibility
    }

    fun setOnBackButtonListener(onClickListener: OnClickListener) {
        // The listener goes on the boundary view, the same view setBackButtonClickable controls,
        // not on the icon.
        binding.backButtonClickBoundary.setOnClickListener(onClickListener)
    }

    fun setOnCloseButtonListener(onClickListener: OnClickListener) {
        binding.closeButtonClickBoundary.setOnClickListener(onClickListener)
    }

    fun setStartGuideLine(@DimenRes dimenRes: Int) {
        binding.startGuideLine.updateLayoutParams<LayoutParams> {
            // The dimension resource is converted to pixels and used as the guideline's offset
            // from the start edge.
            ResourceUtils.getDimensionPixelSize(context, dimenRes).let {
                guideBegin = it
            }
        }
    }

    /**
     * Only the text changes here; visibility is left as it was, unlike setSubtitleWithVisibility.
     */
    fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
    }

    fun setSubtitleEndMargin(@DimenRes marginEndRes: Int) {
        binding.subtitle.updateLayoutParams<MarginLayoutParams> {
            ResourceUtils.getDimensionPixelSize(context, marginEndRes).let {
                marginEnd = it
            }
        }
    }

    fun setSubtitleVisibility(visibility: Int) {
        binding.subtitle.visibility = visibility
    }

    fun setSubtitleWithVisibility(subtitle: String?) {
        binding.subtitle.let {
            // A null or blank subtitle hides the view. A blank string is still stored as the text;
            // for example, " " gives GONE with text " ".
            it.visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
            it.text = subtitle ?: ""
        }
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    /**
     * One alpha value fades both the title and the subtitle.
     */
    fun setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        binding.title.alpha = alpha
        binding.subtitle.alpha = alpha
    }

    fun setTitleEndGuideLine(@DimenRes dimenRes: Int) {
        binding.titleEndGuideLine.updateLayoutParams<LayoutParams> {
            ResourceUtils.getDimensionPixelSize(context, dimenRes).let {
                // guideEnd measures the guideline's distance from the end edge, which limits how
                // far the title can reach.
                guideEnd = it
            }
        }
    }

    fun setTitleVisibility(visibility: Int) {
        binding.title.visibility = visibility
    }

    fun setTitleWithVisibility(title: String?) {
        binding.title.let {
            // Follows the same rule as setSubtitleWithVisibility: null or blank hides the title,
            // and null is stored as an empty string.
            it.visibility = if (title.isNullOrBlank()) GONE else VISIBLE
            it.text = title ?: ""
        }
    }
}

/*
 * Draws a text view's text with a colored outline: a stroked copy of the glyphs is painted first,
 * then a filled copy in the current text color on top, in place of the normal TextView drawing.
 * The stroke color and width come from the OutlineTextView styled attributes. When
 * isAPI26OrAbove() is true, drawStroke builds the glyph Path, drawFill reuses it and resetTextPath
 * clears it, so onDraw must keep this order.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.VersionUtils
import kotlin.jvm.JvmOverloads

class OutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val outlinePaint: TextPaint
    @ColorInt
    private var strokeColor: Int = Color.WHITE
    private var strokeWidth = 2.0f
    private val textPath = Path()

    init {
        outlinePaint = TextPaint().apply {
            isAntiAlias = true
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView).apply {
                strokeColor = getColor(R.styleable.OutlineTextView_outlineStrokeColor, Color.WHITE)
                // getDimensionPixelSize rounds to whole pixels; when the attribute is absent, the
                // width is 2px.
                strokeWidth = getDimensionPixelSize(R.styleable.OutlineTextView_outlineStrokeWidth, 2).toFloat()
            }.recycle()
        }
        // Copies the view paint's current text size and typeface. The drawText branches use these
        // copies.
        outlinePaint.set(paint)
    }

    private fun drawFill(@ColorInt color: Int, canvas: Canvas?) {
        outlinePaint.apply {
            style = Paint.Style.FILL
            this.color = color
        }
        if (VersionUtils.isAPI26OrAbove()) {
            canvas?.drawPath(textPath, outlinePaint)
        } else {
            // The text starts at x = 0 with its baseline at half the height, ignoring padding and
            // gravity; with a height of 40 the baseline is at y = 20.
            canvas?.drawText(text.toString(),
                0f,
                height.toFloat() / 2,
                outlinePaint
            )
        }
    }

    private fun drawStroke(canvas: Canvas?) {
        outlinePaint.apply {
            style = Paint.Style.STROKE
            // Qualified because TextPaint has its own strokeWidth property.
            strokeWidth = this@OutlineTextView.strokeWidth
            color = strokeColor
        }
        if (VersionUtils.isAPI26OrAbove()) {
            paint.getTextPath(text.toString(),
                0,
                text.length,
                0f,
                height.toFloat() / 2,
                textPath
            )
            canvas?.drawPath(textPath, outlinePaint)
        } else {
            canvas?.drawText(text.toString(),
                0f,
                height.toFloat() / 2,
                outlinePaint
            )
        }
    }

    private fun resetTextPath() {
        if (VersionUtils.isAPI26OrAbove()) {
            textPath.reset()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val textColor = super.getCurrentTextColor()
        // The stroke is centered on the glyph edges, so the fill drawn next covers its inner half;
        // a 2px stroke shows about 1px of outline.
        drawStroke(canvas)
        drawFill(textColor, canvas)
        resetTextPath()
    }
}

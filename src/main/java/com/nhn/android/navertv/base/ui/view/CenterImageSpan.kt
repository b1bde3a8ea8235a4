/*
 * Image span that draws its drawable centered vertically on the text line, and reports line
 * metrics that match that centering. getSize and draw share one drawable, cached through a weak
 * reference. The drawable is fetched again from getDrawable only after that reference has been
 * cleared.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference

class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {
    private var drawableRef: WeakReference<Drawable>? = null

    private fun getCachedDrawable(): Drawable? {
        var drawable: Drawable?
        val wr = drawableRef
        if (wr != null) {
            drawable = wr.get()
            if (drawable != null) return drawable
        }

        drawable = getDrawable()
        drawableRef = WeakReference(drawable)
        return drawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {

        val b: Drawable = getCachedDrawable() ?: run {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }

        canvas.save()
        val fm: Paint.FontMetricsInt = paint.fontMetricsInt
        // The text's middle is y + descent - (descent - ascent) / 2. Subtracting half the
        // drawable's height centers the image there. Example: ascent -20, descent 5 and height 16
        // give y + 5 - 12 - 8 = y - 15.
        val transY = (y + fm.descent
                - (fm.descent - fm.ascent) / 2
                - (b.bounds.bottom - b.bounds.top) / 2)
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val d: Drawable = getCachedDrawable() ?: return super.getSize(paint, text, start, end, fm)

        val rect = d.bounds
        // Metrics may be null when only the width is wanted. When given, top and ascent are set to
        // half the drawable's height above the font's middle, and descent and bottom to half below
        // it, so the line is sized around the image.
        fm?.let {
            val pfm: Paint.FontMetricsInt = paint.fontMetricsInt
            val descent: Int = pfm.descent
            val ascent: Int = pfm.ascent
            val height: Int = rect.bottom - rect.top
            val centerY: Int = ascent + (descent - ascent) / 2
            val halfHeight: Int = height / 2
            it.top = centerY - halfHeight
            it.ascent = centerY - halfHeight
            it.descent = centerY + halfHeight
            it.bottom = centerY + halfHeight
        }
        // The reported width is the right edge of the drawable's bounds.
        return rect.right
    }
}

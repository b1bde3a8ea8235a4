/*
 * Gives each card in a CardAdapter list a bottom offset taken from the card's own spacing
 * resource, leaving the other sides as the base decoration sets them.
 */
package com.nhn.android.navertv.base.ui.card

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.utils.ResourceUtils

class CardDecoration : RecyclerView.ItemDecoration() {

    private fun getBottomDecoratedOffset(adapter: CardAdapter, parent: RecyclerView, view: View): Int {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no spacing.
        return if (position != RecyclerView.NO_POSITION) {
            val card = adapter.getCard(position)
            // A zero resource, as on HomeFooter, means no spacing and skips the lookup.
            if (card.decoratedBottomSpacingRes > 0) {
                ResourceUtils.getDimensionPixelSize(parent.context, card.decoratedBottomSpacingRes)
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Under any other adapter the offsets stay as the base call set them.
        val adapter = (parent.adapter as? CardAdapter) ?: return
        outRect.bottom = getBottomDecoratedOffset(adapter, parent, view)
    }
}

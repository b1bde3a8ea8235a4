/*
 * Base for every card holder. A Factory builds the holder for a card class, injectListener stores
 * the shared listener that subclasses forward events to, and initView is an empty hook that
 * subclasses override to wire their views.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.card.CardAdapter
import kotlin.reflect.KClass

internal abstract class CardViewHolder<T : Card>(itemView: View) : BindViewHolder<T>(itemView) {
    interface Factory {
        fun <T : Card> create(
            parent: ViewGroup,
            cardClass: KClass<T>
        ): CardViewHolder<out Card>
    }

    internal var listener: CardAdapter.ComposedDelegateListener? = null
    internal open fun initView() {}

    internal fun injectListener(listener: CardAdapter.ComposedDelegateListener?) {
        this.listener = listener
    }
}

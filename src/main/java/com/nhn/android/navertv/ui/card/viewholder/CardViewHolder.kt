/*
 * Base for card row holders: each binds one Card subtype through BindViewHolder and keeps one
 * adapter listener that subclasses call. initView is an optional setup hook, and Factory builds
 * holders by card class.
 */
package com.nhn.android.navertv.ui.card.viewholder

import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.card.CardAdapter
import kotlin.reflect.KClass

abstract class CardViewHolder<T : Card>(itemView: View) : BindViewHolder<T>(itemView) {
    internal var listener: CardAdapter.ComposedDelegateListener? = null

    internal open fun initView() {}

    internal fun injectListener(listener: CardAdapter.ComposedDelegateListener?) {
        this.listener = listener
    }

    interface Factory {
        /**
         * The result is typed CardViewHolder<out Card>, not CardViewHolder<T>.
         */
        fun <T : Card> create(parent: ViewGroup, `class`: KClass<T>): CardViewHolder<out Card>
    }
}

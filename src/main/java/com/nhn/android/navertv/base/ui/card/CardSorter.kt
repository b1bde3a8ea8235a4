/*
 * Orders cards by their class's index in orderArray, and cards of one class by
 * priorityWhenSameType, ascending.
 */
package com.nhn.android.navertv.base.ui.card

class CardSorter(orderArray: Array<out Class<out Card>>): Comparator<Card> {

    private val orderMap: Map<Class<out Card>, Int> = orderArray.withIndex()
        .map { it.value to it.index }
        .toMap()

    override fun compare(o1: Card, o2: Card): Int {
        val (o1order, o2order) = if (o1::class.java == o2::class.java) {
            o1.priorityWhenSameType to o2.priorityWhenSameType
        } else {
            (orderMap[o1::class.java] ?: 0) to (orderMap[o2::class.java] ?: 0)
        }
        return o1order - o2order
    }
}

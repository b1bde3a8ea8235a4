/*
 * Turns an array or list of values into menu items of one PlayerMenuType, all routed through the
 * three-argument overload.
 */
@file:JvmName("PlayerMenuItemFactory")

package com.nhn.android.navertv.player.controller.menu

fun <T> create(type: PlayerMenuType, array: Array<T>): List<PlayerMenuItem<T>> {
    return create(type, array.asList())
}

fun <T> create(type: PlayerMenuType, list: List<T>): List<PlayerMenuItem<T>> {
    return create(type, list, null)
}

/**
 * Every item gets the same descriptor, possibly null; input order is kept and an empty list gives
 * an empty list.
 */
fun <T> create(type: PlayerMenuType, list: List<T>, valueDescriptor: PlayerMenuItem.ValueDescriptor<T>?): List<PlayerMenuItem<T>> {
    return list.asSequence()
            .map { PlayerMenuItem(type, it).also { it.setValueDescriptor(valueDescriptor) } }
            .toList()
}

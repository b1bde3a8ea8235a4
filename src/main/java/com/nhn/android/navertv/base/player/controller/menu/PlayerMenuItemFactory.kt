/*
 * Extension builders that turn values into option items of the receiving menu type; the array and
 * list overloads fall through to the three-argument form, which gives every item the same optional
 * descriptor instance.
 */
package com.nhn.android.navertv.base.player.controller.menu

fun <T> PlayerMenuType.create(array: Array<T>): List<PlayerMoreMenuOptionItem<T>> {
    return create(array.asList())
}

fun <T> PlayerMenuType.create(list: List<T>): List<PlayerMoreMenuOptionItem<T>> {
    return create(list, null)
}

fun <T> PlayerMenuType.create(
    list: List<T>,
    valueDescriptor: PlayerMoreMenuOptionItem.ValueDescriptor<T>?
): List<PlayerMoreMenuOptionItem<T>> {
    return list.map {
        PlayerMoreMenuOptionItem(
            playerMenuType = this,
            value = it
        ).apply {
            this.valueDescriptor = valueDescriptor
        }
    }
}

/*
 * One selectable option in a player menu, made of a menu type, a display title that defaults to
 * that type's title, and a mutable value. An optional descriptor formats the value. Equality and
 * hashing use the type, title and value.
 */
package com.nhn.android.navertv.base.player.controller.menu

import java.util.Objects

class PlayerMoreMenuOptionItem<T>(
    private val playerMenuType: PlayerMenuType,
    val title: String = playerMenuType.title,
    var value: T?
) {
    var valueDescriptor: ValueDescriptor<T>? = null

    fun getTitle(isChecked: Boolean): String = playerMenuType.getTitle(isChecked) ?: ""

    fun getValueDescription(): String {
        if (value != null) {
            // A set descriptor takes priority; otherwise toString is used, so a value of 1.5 with
            // no descriptor gives "1.5". A null value gives an empty string.
            return valueDescriptor?.getValueDescription(value!!) ?: value!!.toString()
        }
        return ""
    }

    /**
     * value is mutable, so changing it after the item is placed in a hash set or map breaks
     * lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PlayerMoreMenuOptionItem<*>
        return (playerMenuType == that.playerMenuType
                && title == that.title
                && value == that.value)
    }

    override fun hashCode(): Int {
        return Objects.hash(title, playerMenuType, value)
    }

    override fun toString(): String {
        return "PlayerMenuItem{" +
                "playerMenuType=" + playerMenuType +
                "', title='" + title + '\'' +
                ", value=" + value +
                '\'' +
                '}'
    }

    interface ValueDescriptor<T> {
        fun getValueDescription(option: T): String
    }
}

/*
 * Static helpers that compare menus by runtime class, hand item comparison to the menu itself, and
 * give a description that is always null.
 */
package com.nhn.android.navertv.base.player.controller.menu

/**
 * Shared default implementations used by [PlayerMoreMenu].
 */
object PlayerMoreMenuHelper {
    @JvmStatic
    fun isSameMenuClass(lhs: PlayerMoreMenu, target: PlayerMoreMenu): Boolean {
        return target.javaClass == lhs.javaClass
    }

    @JvmStatic
    fun areItemsTheSame(lItem: PlayerMoreMenu, rItem: Any?): Boolean {
        // rItem must be a non-null PlayerMoreMenu; any other value makes the cast throw.
        return lItem.areItemsTheSame(rItem as PlayerMoreMenu)
    }

    @JvmStatic
    fun getDescription(menu: PlayerMoreMenu?): String? {
        return null
    }

    @JvmStatic
    fun isSameMenu(originalItem: PlayerMoreMenu, newItem: PlayerMoreMenu): Boolean {
        return PlayerMoreMenuHelper.isSameMenuClass(originalItem, newItem)
    }

    @JvmStatic
    fun getDescriptionOf(item: PlayerMoreMenu): String? = PlayerMoreMenuHelper.getDescription(item)
}

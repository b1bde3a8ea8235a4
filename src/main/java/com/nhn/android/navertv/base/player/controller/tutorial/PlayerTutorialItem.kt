/*
 * Tutorial steps; declaration order is the sequence getNextItem walks, so reordering the constants
 * reorders the tutorial.
 */
package com.nhn.android.navertv.base.player.controller.tutorial

enum class PlayerTutorialItem {
    GESTURE_CONTROLLER,
    BASIC_CONTROLLER,
    BUTTON_FUNCTION_CONTROLLER;

    companion object {
        @JvmStatic
        fun getNextItem(item: PlayerTutorialItem?): PlayerTutorialItem? {
            item?.let {
                // BUTTON_FUNCTION_CONTROLLER (ordinal 2) looks up index 3, and getOrNull turns
                // that into null; a null item also yields null.
                return values().getOrNull(it.ordinal + 1)
            }
            return null
        }
    }
}

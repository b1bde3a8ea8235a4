package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

/**
 * Intent Action 을 정의할 때 아래와 같은 방식으로 정의한다.
 *
 * ~ Intent Action with Enum ~
 * enum class SearchIntentAction(private val actionType: String) : IntentAction {
 *     SUCCESS("SUCCESS"),
 *     FAIL("FAIL");
 *
 *     override val action: String
 *         get() = SearchIntentAction::class.java.canonicalName + ".action." + actionType
 *
 *     companion object {
 *         fun of(actionString: String): SearchIntentAction? {
 *             return values().find { it.action == actionString }
 *         }
 *     }
 * }
 *
 */
interface IntentAction {
    val action: String

    enum class DownloadNotification(private val actionType: String) : IntentAction {
        PLAY("PLAY"),
        PAUSE("PAUSE"),
        RESUME("RESUME"),
        CANCEL("CANCEL");

        /**
         * Gives
         * "com.nhn.android.navertv.base.constants.IntentAction.DownloadNotification.action.PLAY"
         * for PLAY. The string changes if the class is renamed or moved.
         */
        override val action: String
            get() = DownloadNotification::class.java.canonicalName + ".action." + actionType

        companion object {
            @JvmStatic
            fun of(actionString: String): DownloadNotification? {
                return DownloadNotification.values().find { it.action == actionString }
            }
        }
    }

}

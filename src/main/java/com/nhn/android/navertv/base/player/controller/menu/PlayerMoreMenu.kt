/*
 * Describes the entries of the player's extra menu as items that a list can compare and update in
 * place. Each entry supplies a label read through ResourceUtils, an icon resource, a fixed order
 * from 1 to 10, a PlayerMenuType and whether its options can be picked. Entries that carry a
 * chosen value are data classes and compare by equality. The two subtitle toggles are singletons
 * whose mutable activated flag is shared by every place that uses them. The plain actions have no
 * state and always compare as unchanged.
 */
package com.nhn.android.navertv.base.player.controller.menu

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.player.constants.SubtitleSize
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.ResourceUtils

interface PlayerMoreMenu : DiffItem<PlayerMoreMenu> {
    val name: String
    val iconRes: Int
    val order: Int
    val type: PlayerMenuType
    val optionSelectable: Boolean

    /**
     * Item identity rests on type alone, so QualityMenu with HD selected and QualityMenu with FHD
     * selected count as the same row, and only their contents differ, which lets the list update
     * that row in place.
     */
    override fun areItemsTheSame(target: PlayerMoreMenu): Boolean = type == target.type

    /**
     * Stays null for Visibility, Background, Share, Guide and CustomerService; only the entries
     * that hold a selected value override it.
     */
    val valueDescription: String?
        get() = null

    /**
     * 화질 설정
     */
    data class QualityMenu(
        val selected: Quality,
        val availableQualities: List<Quality>,
        private val descriptor: QualityValueDescriptor,
        private val playedQuality: Quality? = descriptor.playedQuality,
    ) : PlayerMoreMenu {
        /**
         * The equality check includes the private descriptor and playedQuality, because both sit
         * in the primary constructor. playedQuality is read from descriptor once, when the object
         * is built, unless it is passed in.
         */
        override fun areContentsTheSame(target: PlayerMoreMenu) = this == target
        override val name: String get() = ResourceUtils.getString(R.string.quality)
        override val iconRes: Int get() = R.drawable.player_more_menu_quality
        /**
         * True only with two or more qualities; with one quality or an empty list the option
         * cannot be picked.
         */
        override val optionSelectable: Boolean get() = availableQualities.size > 1
        override val order: Int get() = 1
        override val type: PlayerMenuType get() = PlayerMenuType.QUALITY
        /**
         * The text depends on the descriptor as well as on selected, so two descriptors can
         * describe the same quality differently.
         */
        override val valueDescription: String
            get() = descriptor.getValueDescription(selected)
    }

    /**
     * 자막 설정
     */
    interface Subtitle : PlayerMoreMenu {
        /**
         * 자막 표시 설정
         */
        object Visibility : Subtitle, Toggleable {
            /**
             * As an object property this flag is one global value that starts at true, and a write
             * is seen by every holder of Visibility.
             */
            override var activated: Boolean = true
            /**
             * Always false because the previous and current list hold this same instance, and an
             * equality check would report no change even after activated was flipped; returning
             * false forces the row to rebind.
             */
            override fun areContentsTheSame(target: PlayerMoreMenu) = false
            override val name: String get() = ResourceUtils.getString(R.string.subtitle)
            override val iconRes: Int get() = R.drawable.player_subtitle_visibility_icon
            override val type: PlayerMenuType get() = PlayerMenuType.SUBTITLE_VISIBILITY
            override val optionSelectable: Boolean get() = true
            override val order: Int get() = 2
        }

        /**
         * 자막 배경
         */
        object Background : Subtitle, Toggleable {
            /**
             * Shares the singleton rule of Visibility but starts switched off.
             */
            override var activated: Boolean = false
            override fun areContentsTheSame(target: PlayerMoreMenu) = false
            override val name: String get() = ResourceUtils.getString(R.string.subtitle_bg)
            override val iconRes: Int get() = R.drawable.player_subtitle_background_icon
            override val type: PlayerMenuType get() = PlayerMenuType.SUBTITLE_BACKGROUND_VISIBILITY
            override val optionSelectable: Boolean get() = true
            override val order: Int get() = 3
        }

        /**
         * 자막 언어
         */
        data class MainLanguage(
            val selected: SubtitleLanguage,
            val languages: List<SubtitleLanguage>,
        ) : Subtitle {
            override fun areContentsTheSame(target: PlayerMoreMenu) = this == target
            override val name: String get() = ResourceUtils.getString(R.string.main_subtitle_lang_type)
            override val iconRes: Int get() = R.drawable.player_subtitle_language_icon
            override val type: PlayerMenuType get() = PlayerMenuType.MAIN_SUBTITLE_LANGUAGE
            /**
             * Picking a main language is possible only when more than one language is offered.
             */
            override val optionSelectable: Boolean get() = languages.size > 1
            override val order: Int get() = 4
            /**
             * Shows the selected language's toString as is, with no resource lookup.
             */
            override val valueDescription: String
                get() = selected.toString()
        }

        /**
         * 자막 보조언어
         */
        data class SecondLanguage(
            val selected: SubtitleLanguage,
            val languages: List<SubtitleLanguage>,
        ) : Subtitle {
            override fun areContentsTheSame(target: PlayerMoreMenu) = this == target
            override val name: String get() = ResourceUtils.getString(R.string.secondary_subtitle_lang_type)
            override val iconRes: Int get() = R.drawable.player_secondary_subtitle_language_icon
            override val type: PlayerMenuType get() = PlayerMenuType.SECONDARY_SUBTITLE_LANGUAGE
            /**
             * Same rule as the main language: at least two languages before the option can be
             * picked.
             */
            override val optionSelectable: Boolean get() = languages.size > 1
            override val order: Int get() = 5
            override val valueDescription: String
                get() = selected.toString()
        }

        /**
         * Subtitle size entry; its option can be picked only when availables has more than one
         * size, and its value text is the selected size's toString.
         */
        data class Size(
            val selected: SubtitleSize,
            val availables: List<SubtitleSize>,
        ) : Subtitle {
            override fun areContentsTheSame(target: PlayerMoreMenu) = this == target
            override val name: String get() = ResourceUtils.getString(R.string.subtitle_size)
            override val iconRes: Int get() = R.drawable.player_subtitle_size_icon
            override val type: PlayerMenuType get() = PlayerMenuType.SUBTITLE_SIZE
            override val optionSelectable: Boolean get() = availables.size > 1
            override val order: Int get() = 6
            override val valueDescription: String
                get() = selected.toString()
        }
    }

    /**
     * 배속 설정
     */
    data class PlaySpeedMenu(
        val selected: PlaySpeed,
        val availables: List<PlaySpeed>,
    ) : PlayerMoreMenu {
        override fun areContentsTheSame(target: PlayerMoreMenu) = this == target
        override val name: String get() = ResourceUtils.getString(R.string.playback_speed)
        override val iconRes: Int get() = R.drawable.player_play_speed_menu_icon
        override val type: PlayerMenuType get() = PlayerMenuType.PLAY_SPEED
        /**
         * With a single speed or none available, the speed option cannot be picked.
         */
        override val optionSelectable: Boolean get() = availables.size > 1
        override val order: Int get() = 7

        override val valueDescription: String
            get() = selected.toString()
    }

    /**
     * 공유하기
     */
    object Share : PlayerMoreMenu {
        /**
         * Has no state, so its contents always match and the row is never rebound; only its
         * position or presence can change.
         */
        override fun areContentsTheSame(target: PlayerMoreMenu) = true
        override val name: String get() = ResourceUtils.getString(R.string.share)
        override val iconRes: Int get() = R.drawable.player_share_menu_icon
        override val type: PlayerMenuType get() = PlayerMenuType.SHARE
        override val optionSelectable: Boolean get() = true
        override val order: Int get() = 8
    }

    /**
     * Opens the player tutorial; like Share, it has no state and always compares as unchanged.
     */
    object Guide : PlayerMoreMenu {
        override fun areContentsTheSame(target: PlayerMoreMenu) = true
        override val name: String get() = ResourceUtils.getString(R.string.player_tutorial)
        override val iconRes: Int get() = R.drawable.player_guide_menu_icon
        override val type: PlayerMenuType get() = PlayerMenuType.PLAYER_TUTORIAL
        override val optionSelectable: Boolean get() = true
        override val order: Int get() = 9
    }

    /**
     * Last entry, order 10, labeled with the customer inquiry string; it has no state and always
     * compares as unchanged.
     */
    object CustomerService : PlayerMoreMenu {
        override fun areContentsTheSame(target: PlayerMoreMenu) = true
        override val name: String get() = ResourceUtils.getString(R.string.customer_inquiry_register)
        override val iconRes: Int get() = R.drawable.player_cs_menu_icon
        override val type: PlayerMenuType get() = PlayerMenuType.CUSTOMER_INQUIRY
        override val optionSelectable: Boolean get() = true
        override val order: Int get() = 10
    }

    /**
     * In this file only Visibility and Background implement this; callers flip activated directly
     * on the shared object.
     */
    interface Toggleable {
        var activated: Boolean
    }
}

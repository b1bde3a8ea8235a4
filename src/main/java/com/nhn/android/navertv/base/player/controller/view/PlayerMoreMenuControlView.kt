/*
 * Shows the player's settings overlay: a sorted list of top-level menus (share, guide, customer
 * service, plus play speed, quality and subtitle entries once they are configured) and a second
 * list that slides over it with the options of one menu. All menu state lives in playerMenuMap, a
 * TreeMap keyed by each menu's order. The public properties and the click handlers write to it
 * through addOrUpdateMenu or removeMenu, and those push the sorted values to the menu adapter.
 * Choosing an option saves subtitle choices to PlayerPreference, replaces the menu with a new
 * instance holding the new selection, dispatches the change to listeners and closes the overlay.
 * open and close animate the root container and report the open state, and NClickImpl turns every
 * listener callback into a statistics event.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.databinding.ViewPlayerMoreMenuControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.listener.SimpleAnimationListener
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.constants.SubtitleSize
import com.nhn.android.navertv.base.player.controller.menu.PlayerMenuType
import com.nhn.android.navertv.base.player.controller.menu.PlayerMoreMenu
import com.nhn.android.navertv.base.player.controller.menu.QualityValueDescriptor
import com.nhn.android.navertv.base.player.controller.menu.create
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel
import com.nhn.android.navertv.base.preference.PlayerPreference
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.PlayerMoreMenuAdapter
import com.nhn.android.navertv.base.ui.adapter.PlayerMoreMenuOptionAdapter
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import java.util.TreeMap

class PlayerMoreMenuControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * cares about. Each one is fired from this view through EventDispatcher.
     */
    interface Listener {

        /**
         * 더보기 메뉴가 열리거나 닫힐 때 호출된다.
         */
        fun onMoreMenuOpen(isOpen: Boolean) {}

        /**
         * 화질 변경 이벤트
         */
        fun onQualityChanged(quality: Quality) {}

        /**
         * 주요 자막의 언어 변경 이벤트
         */
        fun onMainSubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {}

        /**
         * 보조 자막의 언어 변경 이벤트
         */
        fun onSecondarySubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {}

        /**
         * 영상 진행 속도 변경 이벤트
         */
        fun onPlaySpeedChanged(playSpeed: PlaySpeed) {}

        /**
         * 자막 표시 여부 변경 이벤트
         */
        fun onSubtitleVisibilityChanged(visible: Boolean) {}

        /**
         * 자막 배경 표시 여부 변경 이벤트
         */
        fun onSubtitleBackgroundVisibilityChanged(visible: Boolean) {}

        /**
         * 자막 크기 변경 이벤트
         */
        fun onSubtitleSizeChanged(subtitleSize: SubtitleSize) {}

        /**
         * 콘텐츠 공유하기 요청 이벤트
         */
        fun onShareContent() {}

        /**
         * 플레이어 사용 안내 표시 요청 이벤트
         */
        fun onShowPlayerTutorial() {}

        /**
         * 고객센터 문의하기 요청 이벤트
         */
        fun onCustomerInquiry() {}

        /**
         * Each dispatch method forwards one event through BaseEventDispatcher.dispatchAll to the
         * listeners registered with addListener. It keeps no state of its own.
         */
        class EventDispatcher : BaseEventDispatcher<Listener>() {

            fun dispatchCustomerInquiry() {
                dispatchAll { it.onCustomerInquiry() }
            }

            fun dispatchMainSubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {
                dispatchAll { it.onMainSubtitleLanguageChanged(subtitleLanguage) }
            }

            fun dispatchMoreMenuOpen(isOpen: Boolean) {
                dispatchAll { it.onMoreMenuOpen(isOpen) }
            }

            fun dispatchPlaySpeedChanged(playSpeed: PlaySpeed) {
                dispatchAll { it.onPlaySpeedChanged(playSpeed) }
            }

            fun dispatchQualityChanged(quality: Quality) {
                dispatchAll { it.onQualityChanged(quality) }
            }

            fun dispatchSecondarySubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {
                dispatchAll { it.onSecondarySubtitleLanguageChanged(subtitleLanguage) }
            }

            fun dispatchShareContent() {
                dispatchAll { it.onShareContent() }
            }

            fun dispatchShowPlayerTutorial() {
                dispatchAll { it.onShowPlayerTutorial() }
            }

            fun dispatchSubtitleBackgroundVisibilityChanged(visible: Boolean) {
                dispatchAll { it.onSubtitleBackgroundVisibilityChanged(visible) }
            }

            fun dispatchSubtitleSizeChanged(subtitleSize: SubtitleSize) {
                dispatchAll { it.onSubtitleSizeChanged(subtitleSize) }
            }

            fun dispatchSubtitleVisibilityChanged(visible: Boolean) {
                dispatchAll { it.onSubtitleVisibilityChanged(visible) }
            }
        }
    }

    /**
     * lateinit because it is assigned in initView, which the init block calls. In edit mode it is
     * never assigned, so any later use of binding there would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewPlayerMoreMenuControlBinding

    /**
     * Loaded once per view and reused on every open and close. The close animation's listener is
     * replaced on each animated close.
     */
    private val openAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.open_player_control)
    private val closeAnimation: Animation = AnimationUtils.loadAnimation(context,  R.anim.close_player_control)

    /**
     * Property initializers and init blocks run in declaration order, so this runs before
     * playerMenuMap, eventDispatcher and the other properties declared further down. initView
     * therefore only touches binding and the two animations; its click handlers reach the rest
     * only when they are tapped.
     */
    init {
        initView()
    }

    private fun initView() {
        // The layout editor preview gets a plain inflate, with no binding and no click handlers.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_player_more_menu_control, this)
            return
        }

        binding = ViewPlayerMoreMenuControlBinding.inflate(LayoutInflater.from(context), this, true)

        // A tap outside the panel, on the close button or on its larger touch area closes the
        // panel with animation. The back button only returns from an option list to the main menu.
        binding.touchOutside.setOnSingleClickListener { close() }
        binding.close.setOnSingleClickListener { close() }
        binding.closeTouchDelegate.setOnSingleClickListener { close() }
        binding.optionBackButton.setOnSingleClickListener { closeMenuOption() }
        // 닫히는 동안 표시되어 터치를 소비한다.
        binding.touchBlock.setOnClickListener { }
    }

    /**
     * 하위 메뉴가 제거되는 애니메이션과 함께 메인 메뉴로 back한다.
     */
    private fun closeMenuOption() {
        // Posted so the ConstraintSet clone and the transition run on a later message-loop pass,
        // after pending layout. The work is dropped if the view was detached in the meantime.
        post {
            if (isAttachedToWindow.not()) return@post

            binding.title.text = ResourceUtils.getString(R.string.setting)
            binding.optionBackButton.visibility = View.GONE

            // Reverses openMenuOption: the option list's start is anchored to the menu list's end,
            // which puts it beside the menu list instead of over it, and the title uses the
            // closed-state start margin.
            with(ConstraintSet()) {
                clone(binding.rootContainer)
                clear(binding.playerOptions.id, ConstraintSet.START)
                clear(binding.playerOptions.id, ConstraintSet.END)
                connect(
                    binding.playerOptions.id,
                    ConstraintSet.START,
                    binding.playerMenus.id,
                    ConstraintSet.END
                )
                connect(
                    binding.title.id,
                    ConstraintSet.START,
                    binding.optionBackButton.id,
                    ConstraintSet.END,
                    ResourceUtils.getDimensionPixelSize(
                        context,
                        R.dimen.player_more_menu_control_title_start_margin_when_option_closed
                    )
                )
                // endTransitions first finishes any transition still running on the container,
                // such as one started by openMenuOption. The RecyclerViews are excluded so
                // ChangeBounds does not animate their rows. applyTo must follow
                // beginDelayedTransition, or the constraint change is not captured and animated.
                TransitionSet().apply {
                    addTransition(ChangeBounds())
                    excludeTarget(RecyclerView::class.java, true)
                    duration = 200
                }.also { transitions ->
                    TransitionManager.endTransitions(binding.rootContainer)
                    TransitionManager.beginDelayedTransition(binding.rootContainer, transitions)
                }
                applyTo(binding.rootContainer)

                // Fades the main menu list from fully transparent back to opaque over the same 200
                // ms as the bounds transition. This undoes the fade-out in openMenuOption.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 200
                    addUpdateListener { animation ->
                        binding.playerMenus.alpha = animation.animatedValue as Float
                    }
                }.also { animate ->   // 아이템 사라지는 부분은 ConstraintSet 자체 애니메이션이 아닌 뷰 레벨의 애니메이션을 적용한다.
                    animate.start()
                }
            }
        }
    }

    /**
     * Stays true for the whole close, so taps during the close animation neither restart it nor
     * dispatch a second close event. Only the end of a close clears it.
     */
    private var isClosing = false

    /**
     * Hides the panel, either with closeAnimation or at once. It then undims the player and resets
     * to the main menu, so the next open starts on the top-level list.
     */
    fun close(animated: Boolean = true) {
        if (isClosing) return

        isClosing = true

        // touchBlock swallows touches while the panel animates out. open() hides it again.
        binding.touchBlock.visibility = View.VISIBLE
        if (animated) {
            // A fresh listener is set on each animated close. The container becomes GONE, and the
            // flag is cleared, only when this animation ends.
            closeAnimation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    controlHandler.requestUndimmed()

                    binding.rootContainer.visibility = View.GONE

                    closeMenuOption()

                    isClosing = false
                }
            })
            binding.rootContainer.startAnimation(closeAnimation)
        } else {
            controlHandler.requestUndimmed()

            binding.rootContainer.visibility = View.GONE

            closeMenuOption()

            isClosing = false
        }

        // Listeners hear about the close right away, before an animated close has finished.
        eventDispatcher.dispatchMoreMenuOpen(false)
    }

    /**
     * 플레이어의 상태가 변경될 때 플레이어 메뉴를 생성하거나 갱신한다.
     */
    override fun onSetPlayer(player: ReadOnlyPlayer) {
        super.onSetPlayer(player)

        // A new listener object is registered on the given player on every call.
        player.addPlayerEventListener(object : PlayerEventListener {

            /**
             * 동영상 재생이 완료되면 메뉴를 닫아주도록 한다.
             */
            override fun onPlayerStateChanged(state: PlayerState?) {
                super.onPlayerStateChanged(state)
                // A null state, or a state whose isEnded is false, leaves the menu as it is. An
                // ended playback closes the menu without animation.
                if (state?.isEnded == true) {
                    close(false)
                }
            }

            override fun onStreamQualityChanged(quality: Quality) {
                // qualityValueDescriptor is the same instance passed to every QualityMenu this
                // view builds, so the new value reaches the menu the next time that menu is bound.
                qualityValueDescriptor.playedQuality = quality

                // 화질 메뉴의 선택 값이 auto 인 경우 재생 중인 화질이 표시되도록 메뉴를 갱신한다.
                val qualityMenu = playerMenuMap.filter { it.value.type == PlayerMenuType.QUALITY }.values.firstOrNull()
                        as? PlayerMoreMenu.QualityMenu
                if (qualityMenu?.selected == Quality.AUTO) {
                    // The new menu uses the view's quality and qualityList, not the stream
                    // quality, so its selection stays AUTO. Submitting a new instance gives the
                    // adapter a changed item to rebind.
                    addOrUpdateMenu(
                        PlayerMoreMenu.QualityMenu(
                            this@PlayerMoreMenuControlView.quality,
                            this@PlayerMoreMenuControlView.qualityList,
                            qualityValueDescriptor
                        )
                    )
                }

                // 플레이어 메뉴 하위에 있는 옵션 메뉴를 보여주고 있는 경우에도 갱신이 필요하다.
                (binding.playerOptions.adapter as? PlayerMoreMenuOptionAdapter)?.apply {
                    // All rows are rebound only when the open option list belongs to the quality
                    // menu. Option lists of other menus are left alone.
                    if (playerMoreMenu.type == PlayerMenuType.QUALITY) {
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new adapter is created on every attach, using fullScreenMode as it is at that moment.
        // Updates made while no adapter was set only changed the map, so
        // notifyPlayerMoreMenuChanged then hands this adapter the current map.
        binding.playerMenus.adapter = PlayerMoreMenuAdapter(
            { menu, checked ->
                handleSwitchMenuClick(menu, checked)
            },
            { menu ->
                handleMenuClick(menu)
            },
            fullScreenMode
        )

        notifyPlayerMoreMenuChanged()
    }

    /**
     * 플레이어 하위 메뉴의 아이템이 클릭됐을 때 호출된다.
     */
    private fun handleMenuClick(menu: PlayerMoreMenu) {
        // Action menus close at once and then dispatch their request. Value menus install a new
        // option adapter and slide the option list in. That adapter's click replaces the menu
        // through addOrUpdateMenu, dispatches the change and closes with animation. Any other menu
        // type does nothing.
        when (menu) {
            PlayerMoreMenu.CustomerService -> {
                close(false)

                eventDispatcher.dispatchCustomerInquiry()
            }

            PlayerMoreMenu.Guide -> {
                close(false)

                eventDispatcher.dispatchShowPlayerTutorial()
            }

            is PlayerMoreMenu.PlaySpeedMenu -> {
                // The second argument is the index of the current selection; for example, five
                // speeds with the third one selected give 2. indexOf gives -1 when selected is not
                // in availables. The callback's position indexes availables, so itemList must be
                // built from the same list in the same order.
                binding.playerOptions.adapter = PlayerMoreMenuOptionAdapter(
                    menu,
                    menu.availables.indexOf(menu.selected),
                    { _, position ->
                        addOrUpdateMenu(
                            PlayerMoreMenu.PlaySpeedMenu(
                                selected = menu.availables[position],
                                availables = menu.availables
                            )
                        )

                        eventDispatcher.dispatchPlaySpeedChanged(menu.availables[position])

                        close()
                    },
                    fullScreenMode
                ).apply {
                    // create turns the available values into the rows shown. Row positions line up
                    // with availables, which is what the click callback relies on.
                    itemList = menu.type.create(menu.availables)
                }

                openMenuOption(menu.name)
            }

            is PlayerMoreMenu.QualityMenu -> {
                // The option rows use qualityValueOptionDescriptor (created with false). The
                // replacement QualityMenu in the main list keeps qualityValueDescriptor.
                binding.playerOptions.adapter = PlayerMoreMenuOptionAdapter(
                    menu,
                    menu.availableQualities.indexOf(menu.selected),
                    { _, position ->
                        addOrUpdateMenu(
                            PlayerMoreMenu.QualityMenu(
                                menu.availableQualities[position],
                                menu.availableQualities,
                                qualityValueDescriptor
                            )
                        )

                        eventDispatcher.dispatchQualityChanged(menu.availableQualities[position])

                        close()
                    },
                    fullScreenMode
                ).apply {
                    // Rows are built from availableQualities, and the click callback indexes that
                    // same list by position.
                    itemList =
                        menu.type.create(
                            menu.availableQualities,
                            qualityValueOptionDescriptor
                        )
                }

                openMenuOption(menu.name)
            }

            PlayerMoreMenu.Share -> {
                close(false)

                eventDispatcher.dispatchShareContent()
            }

            is PlayerMoreMenu.Subtitle.MainLanguage -> {
                // PlayerPreference receives only the chosen language's tag. A later subtitleModel
                // assignment, or turning subtitles back on, rebuilds this menu with the model's
                // first language selected, whatever tag was saved.
                binding.playerOptions.adapter = PlayerMoreMenuOptionAdapter(
                    menu,
                    menu.languages.indexOf(menu.selected),
                    { _, position ->
                        PlayerPreference.INSTANCE.setMainSubtitleLanguage(menu.languages[position].tag)
                        addOrUpdateMenu(
                            PlayerMoreMenu.Subtitle.MainLanguage(
                                selected = menu.languages[position],
                                languages = menu.languages
                            )
                        )
                        // 이벤트 전달
                        eventDispatcher.dispatchMainSubtitleLanguageChanged(menu.languages[position])

                        close()
                    },
                    fullScreenMode
                ).apply {
                    itemList = menu.type.create(menu.languages)
                }
                openMenuOption(menu.name)
            }

            is PlayerMoreMenu.Subtitle.SecondLanguage -> {
                // Works like the main-language branch, but the choice is saved and dispatched as
                // the secondary subtitle language.
                binding.playerOptions.adapter = PlayerMoreMenuOptionAdapter(
                    menu,
                    menu.languages.indexOf(menu.selected),
                    { _, position ->
                        PlayerPreference.INSTANCE.setSecondarySubtitleLanguage(menu.languages[position].tag)

                        addOrUpdateMenu(
                            PlayerMoreMenu.Subtitle.SecondLanguage(
                                selected = menu.languages[position],
                                languages = menu.languages
                            )
                        )
                        eventDispatcher.dispatchSecondarySubtitleLanguageChanged(menu.languages[position])

                        close()
                    },
                    fullScreenMode
                ).apply {
                    itemList = menu.type.create(menu.languages)
                }

                openMenuOption(menu.name)
            }

            is PlayerMoreMenu.Subtitle.Size -> {
                // The SubtitleSize itself is saved. setSubtitleMenus reads it back through
                // getSubtitleSize whenever it rebuilds the subtitle menus.
                binding.playerOptions.adapter = PlayerMoreMenuOptionAdapter(
                    menu,
                    menu.availables.indexOf(menu.selected),
                    { _, position ->
                        PlayerPreference.INSTANCE.setSubtitleSize(menu.availables[position])

                        addOrUpdateMenu(
                            PlayerMoreMenu.Subtitle.Size(
                                selected = menu.availables[position],
                                availables = menu.availables
                            )
                        )

                        eventDispatcher.dispatchSubtitleSizeChanged(menu.availables[position])

                        close()
                    },
                    fullScreenMode
                ).apply {
                    itemList = (menu.type.create(menu.availables))
                }

                openMenuOption(menu.name)
            }

            else -> {}
        }
    }

    /**
     * 플레이어 하위 메뉴중 토글 버튼이 눌렸을 때 호출된다.
     */
    private fun handleSwitchMenuClick(menu: PlayerMoreMenu, checked: Boolean) {
        // Menus that are not toggles are ignored. activated is written on the menu object itself,
        // so the adapter shows the new state the next time it binds that item.
        if (menu !is PlayerMoreMenu.Toggleable) return

        menu.activated = checked

        when (menu) {
            // Background and Visibility are matched as single objects by equality. Each toggle
            // saves the new state to PlayerPreference before notifying listeners.
            PlayerMoreMenu.Subtitle.Background -> {
                PlayerPreference.INSTANCE.setSubtitleBackgroundVisible(checked)
                eventDispatcher.dispatchSubtitleBackgroundVisibilityChanged(checked)
            }

            PlayerMoreMenu.Subtitle.Visibility -> {
                PlayerPreference.INSTANCE.setSubtitleVisible(checked)
                eventDispatcher.dispatchSubtitleVisibilityChanged(checked)

                // Turning subtitles on rebuilds every subtitle menu from subtitleModel, and at
                // that point isSubtitleVisible already reads the value just saved. With a null
                // model, nothing is added back.
                if (checked) {
                    setSubtitleMenus(subtitleModel)
                } else {
                    // 자막을 표시하지 않는 동안에는 자막 표시 여부에 종속된 메뉴들을 목록에서 지워준다.
                    PlayerMenuType.values().filter {
                        it.isDependantOfSubtitleVisibility
                    }.forEach {
                        removeMenu(it)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 메뉴의 순서를 키로 메뉴를 추가하거나 같은 순서의 기존 메뉴를 교체한다.
     */
    private fun addOrUpdateMenu(menu: PlayerMoreMenu) {
        // Keyed by order, so a second menu with the same order overwrites the first. The TreeMap
        // keeps iteration sorted by order, which becomes the on-screen order.
        playerMenuMap[menu.order] = menu

        notifyPlayerMoreMenuChanged()
    }

    /**
     * 해당 타입의 메뉴를 목록에서 모두 지운다.
     */
    private fun removeMenu(type: PlayerMenuType) {
        // filter builds a separate map first, so removing keys from playerMenuMap while looping
        // over that copy cannot throw ConcurrentModificationException.
        playerMenuMap.filter { it.value.type == type }
            .let { removeList ->
                removeList.forEach {
                    playerMenuMap.remove(it.key)
                }
            }

        // The adapter is notified even when no menu of that type was present.
        notifyPlayerMoreMenuChanged()
    }

    /**
     * 현재 메뉴 목록을 메뉴 어댑터에 전달한다.
     */
    private fun notifyPlayerMoreMenuChanged(){
        (binding.playerMenus.adapter as? PlayerMoreMenuAdapter)?.submitList(
            playerMenuMap.map { it.value }
        )
    }

    /**
     * 화질 메뉴 용 value descriptor
     */
    private val qualityValueDescriptor = QualityValueDescriptor(true)

    /**
     * 화질 옵션 목록 용 value descriptor
     */
    private val qualityValueOptionDescriptor = QualityValueDescriptor(false)

    /**
     * Declared after the init block. This works because initView only stores click handlers and
     * never calls into the dispatcher while it runs.
     */
    private val eventDispatcher = Listener.EventDispatcher()

    /**
     * 재생 속도
     */
    var playSpeed: PlaySpeed = PlaySpeed.X_1_0
        set(value) {
            // Every assignment, including one with the current value, submits a PlaySpeedMenu that
            // offers all PlaySpeed values. The default value does not go through the setter, so no
            // speed menu exists until the first assignment.
            field = value
            addOrUpdateMenu(PlayerMoreMenu.PlaySpeedMenu(value, PlaySpeed.values().toList()))
        }

    /**
     * The default NONE does not go through the setter, so no quality menu exists until quality,
     * qualityList or qualityMenuVisible is assigned.
     */
    var quality: Quality = Quality.NONE
        set(value) {
            field = value
            // This adds the quality menu unless qualityMenuVisible was set to false. The same
            // happens in the qualityList setter.
            if (qualityMenuHidden) return
            addOrUpdateMenu(
                PlayerMoreMenu.QualityMenu(
                    value,
                    qualityList,
                    qualityValueDescriptor
                )
            )
        }
    /**
     * Starts as a one-element list holding the initial quality, NONE.
     */
    var qualityList: List<Quality> = listOf(quality)
        set(value) {
            field = value
            if (qualityMenuHidden) return
            addOrUpdateMenu(
                PlayerMoreMenu.QualityMenu(
                    quality,
                    value,
                    qualityValueDescriptor
                )
            )
        }

    /**
     * 메뉴의 순서(order)를 키로 정렬된 메뉴 목록
     */
    private val playerMenuMap: MutableMap<Int, PlayerMoreMenu> = TreeMap<Int, PlayerMoreMenu>().apply {
        // Seeded with the three action menus only, each keyed by its order. Every other entry is
        // added later by the setters or by setSubtitleMenus.
        this.putAll(
            listOf(
                PlayerMoreMenu.Share,
                PlayerMoreMenu.Guide,
                PlayerMoreMenu.CustomerService
            ).associateBy { it.order }
        )
    }

    /**
     * A null model returns early in setSubtitleMenus, so any subtitle menus already in the map
     * stay there.
     */
    var subtitleModel: SubtitleModel? = null
        set(value) {
            field = value
            setSubtitleMenus(value)
        }
    /**
     * True once qualityMenuVisible has been set to false, so the quality and qualityList setters
     * do not add the quality menu back.
     */
    private var qualityMenuHidden = false

    /**
     * Defaults to false, but the quality menu still appears once quality or qualityList is set,
     * unless this has been set to false. Setting false removes every QUALITY menu.
     */
    var qualityMenuVisible: Boolean = false
        set(value) {
            field = value
            // Once the flag is set, only setting this property back to true clears it and re-adds
            // the menu from the current quality and qualityList.
            qualityMenuHidden = !value
            if (value) {
                addOrUpdateMenu(
                    PlayerMoreMenu.QualityMenu(
                        quality,
                        qualityList,
                        qualityValueDescriptor
                    )
                )
            } else {
                removeMenu(PlayerMenuType.QUALITY)
            }
        }

    /**
     * Builds the subtitle entries from the model and from PlayerPreference. Each addOrUpdateMenu
     * call submits the whole list again.
     */
    private fun setSubtitleMenus(model: SubtitleModel?) {
        if (model == null) return

        // Visibility is a single shared object, so its activated flag is changed in place before
        // it is put back into the map.
        val subtitleVisible = PlayerPreference.INSTANCE.isSubtitleVisible()
        addOrUpdateMenu(
            PlayerMoreMenu.Subtitle.Visibility.apply {
                activated = subtitleVisible
            }
        )

        // 자막 미표시중에는 자막 표시 여부가 아닌 다른 메뉴는 플레이어 메뉴목록에 표시하지 않아도 무방하므로 이후 로직을 수행하지 않는다.
        if (subtitleVisible.not()) return

        val mainDisplayLanguages = model.mainDisplayLanguages

        // With no main languages, nothing beyond the visibility switch is added; that includes the
        // secondary language, size and background. For example, with subtitles visible, main
        // languages [a, b] and no secondary languages, this adds Visibility, MainLanguage with a
        // selected, Size and Background: four entries.
        if (mainDisplayLanguages.isEmpty()) return

        // The first language of each list is selected, not the one saved in PlayerPreference.
        mainDisplayLanguages.first().let { main ->
            addOrUpdateMenu(
                PlayerMoreMenu.Subtitle.MainLanguage(
                    selected = main,
                    languages = mainDisplayLanguages
                )
            )
        }

        val secondaryDisplayLanguages = model.secondaryDisplayLanguages
        if (secondaryDisplayLanguages.isNotEmpty()) {
            secondaryDisplayLanguages.first().let { secondary ->
                addOrUpdateMenu(
                    PlayerMoreMenu.Subtitle.SecondLanguage(
                        selected = secondary,
                        languages = secondaryDisplayLanguages
                    )
                )
            }
        }

        addOrUpdateMenu(
            PlayerMoreMenu.Subtitle.Size(
                PlayerPreference.INSTANCE.getSubtitleSize(), SubtitleSize.values().toList()
            )
        )
        addOrUpdateMenu(
            PlayerMoreMenu.Subtitle.Background.apply {
                activated = PlayerPreference.INSTANCE.isSubtitleBackgroundVisible()
            }
        )
    }

    /**
     * Mirrors closeMenuOption: the option list is pinned to both edges of the menu list so that it
     * covers it, and the back button appears. The title takes the open-state margin, and the menu
     * list fades from 1 to 0 over 200 ms while ChangeBounds moves the option list.
     */
    private fun openMenuOption(menuTitle: String) {
        post {
            if (isAttachedToWindow.not()) return@post

            binding.title.text = menuTitle
            binding.optionBackButton.visibility = View.VISIBLE


            with(ConstraintSet()) {
                clone(binding.rootContainer)
                clear(binding.playerOptions.id, ConstraintSet.START)
                clear(binding.playerOptions.id, ConstraintSet.END)
                connect(
                    binding.playerOptions.id,
                    ConstraintSet.START,
                    binding.playerMenus.id,
                    ConstraintSet.START
                )
                connect(
                    binding.playerOptions.id,
                    ConstraintSet.END,
                    binding.playerMenus.id,
                    ConstraintSet.END
                )
                connect(
                    binding.title.id,
                    ConstraintSet.START,
                    binding.optionBackButton.id,
                    ConstraintSet.END,
                    ResourceUtils.getDimensionPixelSize(
                        context,
                        R.dimen.player_more_menu_control_title_start_margin_when_option_open
                    )
                )

                TransitionSet().apply {
                    addTransition(ChangeBounds())
                    excludeTarget(RecyclerView::class.java, true)
                    duration = 200
                }.also { transitions ->
                    TransitionManager.endTransitions(binding.rootContainer)
                    TransitionManager.beginDelayedTransition(binding.rootContainer, transitions)
                }
                applyTo(binding.rootContainer)

                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 200
                    addUpdateListener { animation ->
                        binding.playerMenus.alpha = animation.animatedValue as Float
                    }
                }.also { animate ->   // 아이템 사라지는 부분은 ConstraintSet 자체 애니메이션이 아닌 뷰 레벨의 애니메이션을 적용한다.
                    animate.start()
                }
            }
        }
    }

    /**
     * Asks the host to hide the other controls and dim the player, then shows the container with
     * the open animation. touchBlock, left visible by the last close, is hidden so the panel takes
     * touches again. isClosing is not checked here.
     */
    fun open() {
        controlHandler.requestHideControlLayout()
        controlHandler.requestDimmed()

        binding.touchBlock.visibility = View.GONE
        binding.rootContainer.visibility = View.VISIBLE
        binding.rootContainer.startAnimation(openAnimation)

        eventDispatcher.dispatchMoreMenuOpen(true)
    }

    fun addListener(listener: Listener) {
        eventDispatcher.addListener(listener)
    }

    @Suppress("unused")
    fun removeListener(listener: Listener) {
        eventDispatcher.removeListener(listener)
    }

    /**
     * Listener that sends every one of the eleven callbacks as an NClick event for the PLAYER
     * screen. The two subtitle-language events pass code values rather than the enum constants,
     * which uses another sendNClick overload.
     */
    class NClickImpl : Listener {
        override fun onCustomerInquiry() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.REGISTER_CUSTOMER_INQUIRY,
                NewAction.CLICK
            )
        }

        override fun onMainSubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER.code,
                NewCategory.SETTING_SUBTITLE_LANGUAGE.code,
                NClickDataParser.actionOfSubtitleLanguage(subtitleLanguage)
            )
        }

        /**
         * An open is reported as CLICK and a close as CLOSE. close() fires this event on every
         * call that is not blocked by isClosing.
         */
        override fun onMoreMenuOpen(isOpen: Boolean) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING,
                if (isOpen) NewAction.CLICK else NewAction.CLOSE
            )
        }

        override fun onPlaySpeedChanged(playSpeed: PlaySpeed) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_SPEED,
                NClickDataParser.actionOfPlaySpeed(playSpeed)
            )
        }

        override fun onQualityChanged(quality: Quality) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_QUALITY,
                NClickDataParser.actionOfVideoQuality(quality)
            )
        }

        override fun onSecondarySubtitleLanguageChanged(subtitleLanguage: SubtitleLanguage) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER.code,
                NewCategory.SETTING_SECONDARY_SUBTITLE_LANGUAGE.code,
                NClickDataParser.actionOfSubtitleLanguage(subtitleLanguage)
            )
        }

        override fun onShareContent() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_SHARE,
                NewAction.CLICK
            )
        }

        override fun onShowPlayerTutorial() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_INFORMATION,
                NewAction.CLICK
            )
        }

        /**
         * Shown maps to ON and hidden maps to OFF; subtitle visibility below uses the same
         * mapping.
         */
        override fun onSubtitleBackgroundVisibilityChanged(visible: Boolean) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_SUBTITLE_BG,
                if (visible) NewAction.ON else NewAction.OFF
            )
        }

        override fun onSubtitleSizeChanged(subtitleSize: SubtitleSize) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_SUBTITLE_SIZE,
                NClickDataParser.actionOfSubtitleSize(subtitleSize)
            )
        }

        override fun onSubtitleVisibilityChanged(visible: Boolean) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_SUBTITLE,
                if (visible) NewAction.ON else NewAction.OFF
            )
        }
    }
}

/*
 * Shows a bottom tab bar of five menu items from a data-bound layout, keeps the chosen menu in the
 * binding, and animates the item that gets selected. Clicks from the layout go to an inner
 * listener, which changes the selection only when the menu differs and then always passes the
 * click to the outer listener. A change of selection first cancels all five animations, then shows
 * only the new item. On the very first selection the item jumps to its end frame instead of
 * playing.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Menu
import com.nhn.android.navertv.base.databinding.ViewTabmenuBinding
import com.nhn.android.navertv.base.utils.VersionUtils

/**
 * 메인 하단 탭 메뉴에 대한 뷰
 */
class TabMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only outside edit mode, so in the layout editor any member that reads it would
     * fail.
     */
    private lateinit var binding: ViewTabmenuBinding
    /**
     * Gets every click, including taps on the tab that is already selected; when null, clicks only
     * change the selection.
     */
    var onMenuClickListener: OnMenuClickListener? = null

    interface OnMenuClickListener {
        fun onMenuClick(menu: Menu)
    }

    init {
        init(context)
    }

    /**
     * 멤버변수 및 Listener 초기화
     */
    private fun init(context: Context) {
        // The plain inflate shows a preview in the editor but skips the binding and listener
        // setup.
        if (isInEditMode) {
            inflate(context, R.layout.view_tabmenu, this)
            return
        }

        binding = ViewTabmenuBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // The layout's click bindings call this object, so checking selectedMenu first keeps a tap
        // on the current tab from restarting its animation.
        binding.onMenuClickListener = object : OnMenuClickListener {
            override fun onMenuClick(menu: Menu) {
                if (binding.selectedMenu != menu) {
                    notifyMenuSelected(menu)
                }
                onMenuClickListener?.onMenuClick(menu)
            }
        }
    }

    /**
     * 선택된 메뉴 알림
     * @param selectedMenu Menu
     */
    private fun notifyMenuSelected(selectedMenu: Menu) {
        // Read before it is overwritten so the non-Nougat path can tell a first selection (null)
        // from a later change.
        val prevMenu = binding.selectedMenu
        binding.selectedMenu = selectedMenu
        // All five are stopped so an earlier tab's animation does not keep running alongside the
        // new one.
        binding.menuMovie.cancelAnimation()
        binding.menuTv.cancelAnimation()
        binding.menuMembership.cancelAnimation()
        binding.menuSearch.cancelAnimation()
        binding.menuMy.cancelAnimation()

        // On Nougat the selected item is set straight to its last frame and never plays.
        if (VersionUtils.isNougatVersion) {
            playMenuAnimationOnNougatVersion(selectedMenu)
        } else {
            playMenuAnimationOnOtherVersions(selectedMenu, prevMenu)
        }
    }

    /**
     * 선택된 메뉴와 이전 메뉴를 변수로 전달 받고 이에 따라 메뉴 뷰와의 비교 후 애니메이션 시작
     * 기타 버전(누가 제외)
     * @param selectedMenu Menu : 새로 선택된 메뉴
     * @param prevMenu Menu? : 이전에 선택된 메뉴
     */
    private fun playMenuAnimationOnOtherVersions(selectedMenu: Menu, prevMenu: Menu?) {
        with(binding) {
            // Container tags are compared in order and the first match wins; if no tag matches,
            // nothing runs. For example, if prevMenu is null, selecting TV sets menuTv to 1.0; if
            // prevMenu is MOVIE, selecting TV plays menuTv.
            when {
                menuMovieContainer.tag == selectedMenu -> {
                    if (isInitialized(prevMenu)) {
                        // 초기화
                        menuMovie.setProgress(1.0f)
                    } else {
                        // 애니메이션
                        menuMovie.playAnimation()
                    }
                }
                menuTvContainer.tag == selectedMenu -> {
                    if (isInitialized(prevMenu)) {
                        // 초기화
                        menuTv.setProgress(1.0f)
                    } else {
                        // 애니메이션
                        menuTv.playAnimation()
                    }
                }
                menuMembershipContainer.tag == selectedMenu -> {
                    if (isInitialized(prevMenu)) {
                        // 초기화
                        menuMembership.setProgress(1.0f)
                    } else {
                        // 애니메이션
                        menuMembership.playAnimation()
                    }
                }
                menuMyContainer.tag == selectedMenu -> {
                    if (isInitialized(prevMenu)) {
                        // 초기화
                        menuMy.setProgress(1.0f)
                    } else {
                        // 애니메이션
                        menuMy.playAnimation()
                    }
                }
                menuSearchContainer.tag == selectedMenu -> {
                    if (isInitialized(prevMenu)) {
                        // 초기화
                        menuSearch.setProgress(1.0f)
                    } else {
                        // 애니메이션
                        menuSearch.playAnimation()
                    }
                }
            }
        }
    }

    /**
     * 선택된 메뉴만 변수로 전달 받고 이에 따라 메뉴 뷰와의 비교 후 애니메이션 시작
     * 누가(N) 버전
     * @param selectedMenu Menu : 새로 선택된 메뉴
     */
    private fun playMenuAnimationOnNougatVersion(selectedMenu: Menu) {
        with(binding) {
            when {
                menuMovieContainer.tag == selectedMenu -> menuMovie.setProgress(
                    1.0f
                )
                menuTvContainer.tag == selectedMenu -> menuTv.setProgress(1.0f)
                menuMembershipContainer.tag == selectedMenu -> menuMembership.setProgress(
                    1.0f
                )
                menuMyContainer.tag == selectedMenu -> menuMy.setProgress(1.0f)
                menuSearchContainer.tag == selectedMenu -> menuSearch.setProgress(
                    1.0f
                )
            }
        }
    }

    /**
     * 현재 설정되어 있는 메뉴 값을 반환합니다.
     * @return Menu
     */
    fun getSelectedMenu(): Menu? {
        // Reads the views' isSelected flags, not binding.selectedMenu, in a fixed order and
        // returns the first one set, or null if none is set.
        return when {
            binding.menuMovie.isSelected -> Menu.MOVIE
            binding.menuTv.isSelected -> Menu.TV
            binding.menuMembership.isSelected -> Menu.MEMBERSHIP
            binding.menuMy.isSelected -> Menu.MY
            binding.menuSearch.isSelected -> Menu.SEARCH
            else -> null
        }
    }

    /**
     * 선택 지정
     */
    fun setSelectedMenu(menu: Menu) {
        // Runs later on the view's message queue, not right away, and skips the equality check
        // that clicks make, so it animates even when the menu is unchanged.
        post {
            notifyMenuSelected(menu)
        }
    }

    /**
     * 초기화가 되었는지 확인합니다.
     * 메뉴가 선택된 적이 없으면 초기화 상태임
     * @param prevMenu Menu?
     * @return Boolean
     */
    private fun isInitialized(prevMenu: Menu?): Boolean {
        // True only when no menu was selected before.
        return prevMenu == null
    }

}

/*
 * Lays out PlayerMoreMenu entries as rows that show a name, an icon and an optional value
 * description. Each row ends either in a "more" arrow or, for Toggleable menus, in a switch. Views
 * are inflated through a context built from fullScreenMode's orientation. A tap on a selectable,
 * non-toggleable row goes to onMenuClick. A tap on the switch flips it and reports the new state
 * through onSwitchClick.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.databinding.LayoutPlayerMoreMenuItemBinding
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.controller.menu.PlayerMoreMenu
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.createOrientationContext
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerMoreMenuAdapter(
    private val onSwitchClick: (menu: PlayerMoreMenu, checked: Boolean) -> Unit,
    private val onMenuClick: (menu: PlayerMoreMenu) -> Unit,
    private val fullScreenMode: FullScreenMode
) : BaseRecyclerViewAdapter<PlayerMoreMenu, PlayerMoreMenuAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: LayoutPlayerMoreMenuItemBinding,
        private val onSwitchClick: (menu: PlayerMoreMenu, checked: Boolean) -> Unit,
        private val onMenuClick: (menu: PlayerMoreMenu) -> Unit,
    ) :
        BindViewHolder<PlayerMoreMenu>(binding) {
        private val PlayerMoreMenu.isSwitchMenu: Boolean
            get() {
                return this is PlayerMoreMenu.Toggleable
            }

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(menu: PlayerMoreMenu?) {
            // A null item returns early, so the row keeps whatever it showed and whatever
            // listeners it had from its previous bind.
            if (menu == null) return

            with(binding) {
                menuName.text = menu.name
                icon.setImageResource(menu.iconRes)

                val valueDescription = menu.valueDescription
                // A null or empty description hides the text view and leaves the "more" arrow
                // unselected. A null value is written as "" so the view does not keep text from a
                // previous bind.
                this.valueDescription.isVisible = !valueDescription.isNullOrEmpty()
                this.valueDescription.text = valueDescription ?: ""
                // A menu that is not optionSelectable dims its description to 0.2 alpha and
                // disables the arrow.
                this.valueDescription.alpha = if (menu.optionSelectable) 1F else 0.2F
                moreIcon.isSelected = !valueDescription.isNullOrEmpty()
                moreIcon.isEnabled = menu.optionSelectable

                // Toggleable menus hide the arrow here and show the switch below, so a row never
                // shows both.
                moreIcon.isGone = menu.isSwitchMenu

                // Row taps do nothing when the menu is not selectable. Toggleable menus are also
                // skipped here, so their state changes only through the switch.
                rootContainer.setOnSingleClickListener {
                    if (!menu.optionSelectable) return@setOnSingleClickListener
                    if (menu !is PlayerMoreMenu.Toggleable) {
                        onMenuClick.invoke(menu)
                    }
                }

                menuSwitch.isVisible = menu.isSwitchMenu
                (menu as? PlayerMoreMenu.Toggleable)?.let { toggleable ->
                    menuSwitch.isChecked = toggleable.activated

                    //스위치 터치로 체크 이벤트 동작을 막기위해 터치 핸들링으로 구현
                    menuSwitch.setOnTouchListener { view, motionEvent ->
                        val isSwipeMove = motionEvent.actionMasked == MotionEvent.ACTION_MOVE //손가락 이동 감지
                        // Returning true for ACTION_MOVE consumes drags, so a swipe cannot move
                        // the switch. Every other event returns false, which lets the tap reach
                        // the click listener below.
                        isSwipeMove
                    }

                    menuSwitch.setOnSingleClickListener {
                        // The new state is derived from toggleable.activated, not from the
                        // switch's current view state. For example, activated = false checks the
                        // switch and calls onSwitchClick(menu, true).
                        val checked = !toggleable.activated
                        menuSwitch.isChecked = checked
                        onSwitchClick.invoke(menu, checked)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates through createOrientationContext with fullScreenMode.configurationOrientation
        // rather than through the parent's context as it is.
        return LayoutPlayerMoreMenuItemBinding.inflate(
            LayoutInflater.from(parent.context.createOrientationContext(fullScreenMode.configurationOrientation)),
            parent,
            false
        ).run {
            ViewHolder(
                this,
                onSwitchClick,
                onMenuClick
            )
        }
    }
}

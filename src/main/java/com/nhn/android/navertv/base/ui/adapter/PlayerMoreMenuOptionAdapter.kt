/*
 * Shows the option items of a single PlayerMoreMenu and allows one selection, tracked by
 * selectedPosition. A row is highlighted and checked only when its adapter position equals
 * selectedPosition. A tap refreshes the old row and the new row, moves selectedPosition, and
 * reports the menu and the new position through onOptionSelected.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.nhn.android.navertv.base.databinding.LayoutPlayerMoreMenuOptionItemBinding
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.controller.menu.PlayerMoreMenu
import com.nhn.android.navertv.base.player.controller.menu.PlayerMoreMenuOptionItem
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.createOrientationContext
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerMoreMenuOptionAdapter(
    val playerMoreMenu: PlayerMoreMenu,
    var selectedPosition: Int,
    val onOptionSelected: (playerMoreMenu: PlayerMoreMenu, position: Int) -> Unit,
    private val fullScreenMode: FullScreenMode
) : BaseRecyclerAdapter<PlayerMoreMenuOptionItem<*>, PlayerMoreMenuOptionAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: LayoutPlayerMoreMenuOptionItemBinding
    ) : BindViewHolder<PlayerMoreMenuOptionItem<*>>(binding) {
        override fun bind(item: PlayerMoreMenuOptionItem<*>?) {
            if (item == null) return
            with(binding) {
                optionName.text = item.getValueDescription()
                optionName.isSelected = selectedPosition == adapterPosition
                optionCheckedIcon.isInvisible = selectedPosition != adapterPosition

                root.setOnSingleClickListener {
                    val previousSelectedPosition = selectedPosition
                    val newSelectedPosition = adapterPosition

                    // notifyItemChanged only schedules a rebind for the next layout pass, so the
                    // two rows read selectedPosition after it is updated below. For example, with
                    // 2 selected, tapping 5 rebinds row 2 as unchecked and row 5 as checked.
                    // Tapping the row that is already selected notifies the same position twice
                    // and still calls onOptionSelected.
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(newSelectedPosition)

                    selectedPosition = newSelectedPosition
                    onOptionSelected.invoke(playerMoreMenu, newSelectedPosition)
                }
            }
        }
    }

    /**
     * Identity and content both use equals. An item whose content changes is therefore treated as
     * removed and added rather than updated in place.
     */
    override fun areItemsTheSame(
        oldItem: PlayerMoreMenuOptionItem<*>,
        newItem: PlayerMoreMenuOptionItem<*>
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PlayerMoreMenuOptionItem<*>,
        newItem: PlayerMoreMenuOptionItem<*>
    ): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutPlayerMoreMenuOptionItemBinding.inflate(
            LayoutInflater.from(parent.context.createOrientationContext(fullScreenMode.configurationOrientation)),
            parent,
            false
        ).run {
            ViewHolder(this)
        }
    }
}

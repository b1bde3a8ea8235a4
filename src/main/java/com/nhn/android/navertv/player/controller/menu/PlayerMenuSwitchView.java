/*
 * A menu row with an on/off switch bound to a PlayerMenuItem<Boolean>. The binding holds both the
 * on and off titles and the checked flag; a tap on the container flips the flag, writes it into
 * the item, reports the item through onSwitchChanged and then calls notifyParentMenuChanged.
 */
package com.nhn.android.navertv.player.controller.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerMenuSwitchBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

public class PlayerMenuSwitchView extends PlayerBaseMenuView<Boolean> {

    private ViewPlayerMenuSwitchBinding binding;

    @Nullable
    private PlayerMenuItem<Boolean> playerMenuItem;

    private PlayerMenuSwitchView(Context context) {
        super(context);
    }

    public static PlayerMenuSwitchView newInstance(@NonNull Context context,
                                                   @NonNull PlayerMenuItem<Boolean> playerMenuItem,
                                                   @NonNull OnPlayerMenuListener onPlayerMenuListener) {
        PlayerMenuSwitchView view = new PlayerMenuSwitchView(context);
        view.setOnPlayerMenuListener(onPlayerMenuListener);
        view.notifyPlayerMenuItem(playerMenuItem);
        return view;
    }

    private void setOnPlayerMenuListener(@NonNull OnPlayerMenuListener onPlayerMenuListener) {
        // The tap target is the container, not the switch itself.
        binding.playerMenuItemContainer.setOnClickListener(
            OnSingleClickListener.wrap(view -> handleSwitchClick(onPlayerMenuListener, view))
        );
    }

    @Override
    @Nullable
    public PlayerMenuItem<Boolean> getPlayerMenuItem() {
        return playerMenuItem;
    }

    private void handleSwitchClick(OnPlayerMenuListener onPlayerMenuListener, View view) {
        // The next state is the opposite of what the switch shows, not of the item's stored value.
        boolean nextSwitched = !binding.playerMenuItemSwitch.isChecked();
        binding.setIsSwitchChecked(nextSwitched);
        if (playerMenuItem != null){
            playerMenuItem.setValue(nextSwitched);
        }
        // The item is written before the listener runs, so the listener reads the new value.
        onPlayerMenuListener.onSwitchChanged(playerMenuItem);
        notifyParentMenuChanged();
    }

    public void notifyPlayerMenuItem(@NonNull PlayerMenuItem<Boolean> playerMenuItem) {
        this.playerMenuItem = playerMenuItem;
        // Both titles are resolved once here from the item's getTitle(boolean).
        binding.setSwitchOnTitle(playerMenuItem.getTitle(true));
        binding.setSwitchOffTitle(playerMenuItem.getTitle(false));
        // A null value shows the switch off.
        binding.setIsSwitchChecked(ObjectUtils.defaultIfNull(playerMenuItem.getValue(), false));
    }

    @Override
    void onInflateLayout(Context context) {
        // Layout previews inflate without data binding, leaving binding null.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_player_menu_switch, this, true);
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_player_menu_switch, this, true
            );
        }
    }

    /**
     * Empty because titles and state come from the binding set in notifyPlayerMenuItem.
     */
    @Override
    void setTitle(PlayerMenuItem<Boolean> playerMenuItem) {

    }

    @Override
    void setValue(PlayerMenuItem<Boolean> playerMenuItem) {
    }
}

/*
 * A menu row that shows an item's title and, when tapped, reports the item through onNextClick and
 * then calls notifyParentMenuChanged. newInstance wires the click first and then binds the item;
 * notifyPlayerMenuItem can rebind it later.
 */
package com.nhn.android.navertv.player.controller.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerMenuNextBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;

public final class PlayerMenuNextView<T> extends PlayerBaseMenuView {

    /**
     * Null until notifyPlayerMenuItem runs; newInstance calls it before returning.
     */
    private PlayerMenuItem<T> playerMenuItem;
    private ViewPlayerMenuNextBinding binding;

    private PlayerMenuNextView(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static <T> PlayerMenuNextView newInstance(@NonNull Context context,
        @NonNull PlayerMenuItem<T> playerMenuItem,
        @NonNull OnPlayerMenuListener onPlayerMenuListener) {
        PlayerMenuNextView<T> view = new PlayerMenuNextView<>(context);
        view.setOnPlayerMenuListener(onPlayerMenuListener);
        view.notifyPlayerMenuItem(playerMenuItem);
        return view;
    }

    private void setOnPlayerMenuListener(@NonNull OnPlayerMenuListener onPlayerMenuListener){
        // The whole row is clickable; the handler reads the playerMenuItem field at click time, so
        // a later rebind is what gets reported.
        setOnClickListener(
            OnSingleClickListener.wrap(view -> handleNextClick(onPlayerMenuListener, view))
        );
    }

    private void handleNextClick(OnPlayerMenuListener onPlayerMenuListener, View view) {
        onPlayerMenuListener.onNextClick(playerMenuItem);
        // Runs after the listener, so child rows are notified once the click has been handled.
        notifyParentMenuChanged();
    }

    @Override
    @Nullable
    public PlayerMenuItem getPlayerMenuItem(){
        return playerMenuItem;
    }

    public void notifyPlayerMenuItem(@NonNull PlayerMenuItem<T> playerMenuItem){
        this.playerMenuItem = playerMenuItem;
        // Only the title is shown; setValue below does nothing, so the item's value never appears
        // in this row.
        setTitle(playerMenuItem);
    }

    @Override
    void onInflateLayout(Context context) {
        // Layout previews inflate without data binding, leaving binding null.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_player_menu_next, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player_menu_next, this, true);
        }
    }

    @Override
    void setTitle(PlayerMenuItem playerMenuItem) {
        binding.playerMenuItemTitle.setText(playerMenuItem.getTitle());
    }

    @Override
    void setValue(PlayerMenuItem playerMenuItem) {
    }

}

/*
 * Callbacks a player menu view fires when its drop-down, a drop-down entry, a next row or a switch
 * is clicked, passing that row's item.
 */
package com.nhn.android.navertv.player.controller.menu;

import androidx.annotation.Nullable;

public interface OnPlayerMenuListener {

    void onDropDownChildItemClick(@Nullable PlayerMenuItem playerMenuItem);

    void onDropDownMenuClick(@Nullable PlayerMenuItem playerMenuItem);

    void onNextClick(@Nullable PlayerMenuItem playerMenuItem);

    void onSwitchChanged(@Nullable PlayerMenuItem playerMenuItem);

}

/*
 * A right-aligned white text row that shows one drop-down choice and keeps the PlayerMenuItem it
 * displays, so a click handler can read it back.
 */
package com.nhn.android.navertv.player.controller.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public class PlayerMenuDropDownItemView<T> extends AppCompatTextView {

    @Nullable
    private PlayerMenuItem<T> playerMenuItem;

    public PlayerMenuDropDownItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setTextColor(ResourceUtils.getColorInt(context, R.color.color_white));
        // getDimension returns pixels as a float; the cast truncates, and the padding is applied
        // above and below only.
        int verticalPadding = (int) getResources().getDimension(R.dimen.player_menu_drop_down_padding);
        setPaddingRelative(0, verticalPadding, 0, verticalPadding);
        setGravity(Gravity.END);
    }

    @Nullable
    public PlayerMenuItem<T> getPlayerMenuItem(){
        return playerMenuItem;
    }

    public void setPlayerMenuItem(@NonNull PlayerMenuItem<T> playerMenuItem){
        this.playerMenuItem = playerMenuItem;
        // Shows the item's value description, which is empty when the value is null.
        setText(playerMenuItem.getValueDescription());
    }
}

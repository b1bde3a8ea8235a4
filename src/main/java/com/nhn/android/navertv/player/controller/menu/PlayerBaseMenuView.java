/*
 * Base for player menu row views: each inflates its layout during construction and may own child
 * rows. After a child is added with a listener, notifyParentMenuChanged reports every (parent,
 * child) pair to that listener, at once and whenever a subclass calls it after a change.
 */
package com.nhn.android.navertv.player.controller.menu;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerBaseMenuView<T> extends LinearLayout {

    public interface OnParentMenuViewChangedListener {
        void onParentMenuChanged(PlayerBaseMenuView parentMenuView, PlayerBaseMenuView childMenuView);
    }

    /**
     * Rows registered through addChildMenuView; duplicates are kept and reported once per entry.
     */
    private final List<PlayerBaseMenuView> childMenuViewList = new ArrayList<>();

    @Nullable
    protected OnParentMenuViewChangedListener onParentMenuViewChangedListener;

    protected PlayerBaseMenuView(Context context) {
        super(context);
        // Runs before subclass fields are initialized; subclasses assign their binding here, into
        // fields with no initializer, so the value survives.
        onInflateLayout(context);
    }

    public void addChildMenuView(@NonNull PlayerBaseMenuView playerBaseMenuView,
        @NonNull OnParentMenuViewChangedListener onParentMenuViewChangedListener){
        this.childMenuViewList.add(playerBaseMenuView);
        // One listener serves all children; each call replaces the previous one.
        this.onParentMenuViewChangedListener = onParentMenuViewChangedListener;
        notifyParentMenuChanged();
    }

    public void notifyParentMenuChanged(){
        if (CollectionUtils.isEmpty(childMenuViewList)){
            return;
        }
        if (onParentMenuViewChangedListener == null){
            return;
        }
        for (PlayerBaseMenuView playerBaseMenuView : childMenuViewList){
            onParentMenuViewChangedListener.onParentMenuChanged(this, playerBaseMenuView);
        }
    }

    @Nullable
    public abstract PlayerMenuItem<T> getPlayerMenuItem();

    abstract void onInflateLayout(Context context);

    abstract void setTitle(PlayerMenuItem<T> playerMenuItem);

    abstract void setValue(PlayerMenuItem<T> playerMenuItem);

}

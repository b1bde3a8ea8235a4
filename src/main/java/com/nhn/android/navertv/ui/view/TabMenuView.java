/*
 * Bottom tab bar of five menus (movie, TV, membership, search and my), built through data binding.
 * Clicks and setSelectedMenu both end in notifyMenuSelected. That method stores the selection in
 * the binding, runs an update on all five menu views, and then triggers the new menu's view
 * through one of two paths, chosen by platform version and by whether a previous selection
 * existed. A separate click listener hears every click, repeats included, and a visibility
 * listener is told of visibility changes. Membership can be shown or hidden through a
 * ConstraintSet, starting from a stored preference.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.databinding.ViewTabmenuBinding;
import com.nhn.android.navertv.preference.DefaultPreference;

public class TabMenuView extends ConstraintLayout {

    public interface Listener {
        /**
         * Called when the visibility changed.
         *
         * @param visibility the new visibility value
         */
        void onChanged(int visibility);
    }

    public interface OnMenuClickListener {
        /**
         * Called when on menu clicked
         *
         * @param menu clicked menu
         */
        void onMenuClick(Menu menu);
    }

    private ViewTabmenuBinding binding;

    private Listener listener;

    @Nullable
    private OnMenuClickListener onMenuClickListener;

    public TabMenuView(final Context context) {
        super(context);
        init(context);
    }

    public TabMenuView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabMenuView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * True when no menu was selected before, that is, on the first selection.
     */
    private boolean isInitialized(Menu beforeSelectedMenu) {
        return beforeSelectedMenu == null;
    }

    /**
     * SDK 24 and 25 are Android 7.0 and 7.1.
     */
    private boolean isNougatVersion() {
        return 24 == Build.VERSION.SDK_INT || 25 == Build.VERSION.SDK_INT;
    }

    private void handleMenuClick(Menu newSelectedMenu) {
        // Clicking the current menu again skips the selection update but still reaches the click
        // listener.
        if (binding.getSelectedMenu() != newSelectedMenu) {
            notifyMenuSelected(newSelectedMenu);
        }

        if (onMenuClickListener != null) {
            onMenuClickListener.onMenuClick(newSelectedMenu);
        }
    }

    private void notifyMenuSelected(Menu newSelectedMenu) {
        // Read before it is overwritten, since the branch below needs the old value.
        Menu beforeSelectedMenu = binding.getSelectedMenu();

        binding.setSelectedMenu(newSelectedMenu);

        binding.menuMovie.l();
        binding.menuTv.l();
        binding.menuMembership.l();
        binding.menuSearch.l();
        binding.menuMy.l();

        // On SDK 24 and 25 the new menu always takes the y0(1f) call. Elsewhere only the first
        // selection does, and later ones call M().
        if (isNougatVersion()) {
            playMenuAnimationOnNougatVersion(newSelectedMenu);
        } else {
            playMenuAnimationOnOtherVersions(newSelectedMenu, beforeSelectedMenu);
        }
    }

    private void init(final Context context) {
        // if the tab menu view is in showing designer mode do not use data binding
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_tabmenu, this, true);
        } else {
            // Only this branch sets binding. In preview it stays null, and the click wiring and
            // membership setup are skipped.
            binding = ViewTabmenuBinding.inflate(LayoutInflater.from(context), this, true);
            binding.setOnMenuClickListener(menu -> handleMenuClick(menu));
            setSupportMembership(DefaultPreference.INSTANCE.getSupportMembership());
        }
    }

    private void playMenuAnimationOnNougatVersion(Menu newSelectedMenu) {
        // Tags are compared by reference, so each container's tag must hold the same Menu object;
        // a menu that matches no container triggers nothing.
        if (binding.menuMovieContainer.getTag() == newSelectedMenu) {
            binding.menuMovie.y0(1f);
        } else if (binding.menuTvContainer.getTag() == newSelectedMenu) {
            binding.menuTv.y0(1f);
        } else if (binding.menuMembershipContainer.getTag() == newSelectedMenu) {
            binding.menuMembership.y0(1f);
        } else if (binding.menuMyContainer.getTag() == newSelectedMenu) {
            binding.menuMy.y0(1f);
        } else if (binding.menuSearchContainer.getTag() == newSelectedMenu) {
            binding.menuSearch.y0(1f);
        }
    }

    private void playMenuAnimationOnOtherVersions(Menu newSelectedMenu, Menu beforeSelectedMenu) {
        if (binding.menuMovieContainer.getTag() == newSelectedMenu) {
            if (isInitialized(beforeSelectedMenu)) {
                binding.menuMovie.y0(1f);
            } else {
                binding.menuMovie.M();
            }
        } else if (binding.menuTvContainer.getTag() == newSelectedMenu) {
            if (isInitialized(beforeSelectedMenu)) {
                binding.menuTv.y0(1f);
            } else {
                binding.menuTv.M();
            }
        } else if (binding.menuMembershipContainer.getTag() == newSelectedMenu) {
            if (isInitialized(beforeSelectedMenu)) {
                binding.menuMembership.y0(1f);
            } else {
                binding.menuMembership.M();
            }
        } else if (binding.menuMyContainer.getTag() == newSelectedMenu) {
            if (isInitialized(beforeSelectedMenu)) {
                binding.menuMy.y0(1f);
            } else {
                binding.menuMy.M();
            }
        } else if (binding.menuSearchContainer.getTag() == newSelectedMenu) {
            if (isInitialized(beforeSelectedMenu)) {
                binding.menuSearch.y0(1f);
            } else {
                binding.menuSearch.M();
            }
        }
    }

    /**
     * Returns the menu selected. See {@link Menu}.
     *
     * @return {@link Menu}
     */
    @Nullable
    public Menu getSelectedMenu() {
        // Read from the menu views' selected state, not from the menu stored in the binding, and
        // checked in this order. Returns null when no menu view is selected.
        if (binding.menuMovie.isSelected()) {
            return Menu.MOVIE;
        } else if (binding.menuTv.isSelected()) {
            return Menu.TV;
        } else if (binding.menuMembership.isSelected()) {
            return Menu.MEMBERSHIP;
        } else if (binding.menuMy.isSelected()) {
            return Menu.MY;
        } else if (binding.menuSearch.isSelected()) {
            return Menu.SEARCH;
        }
        return null;
    }

    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        // Also fires when an ancestor's visibility changes, and can run during construction before
        // any listener is set, hence the null check.
        super.onVisibilityChanged(changedView, visibility);
        if (listener != null) {
            listener.onChanged(visibility);
        }
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Set {@link OnMenuClickListener} to tab menu
     *
     * @param listener {@link OnMenuClickListener}
     */
    public void setOnMenuClickListener(@Nullable OnMenuClickListener listener) {
        onMenuClickListener = listener;
    }

    private void postNotifyMenuSelected(Menu menu) {
        notifyMenuSelected(menu);
    }

    /**
     * Selects the given menu; the selection is posted to the view's message queue.
     *
     * @param menu {@link Menu}
     */
    public void setSelectedMenu(Menu menu) {
        // The selection runs on a later pass of the UI message loop, so getSelectedMenu may still
        // report the old menu right after this returns. Unlike a click, it updates even when the
        // menu is already selected, and it does not call the click listener.
        post(() -> {
            postNotifyMenuSelected(menu);
        });
    }

    /**
     * Display or hide the membership menu item.
     *
     * @param supportMembership true : show, false : hide
     */
    public void setSupportMembership(boolean supportMembership) {
        ConstraintSet set = new ConstraintSet();
        set.p(this);
        // 0 and 8 are the values of View.VISIBLE and View.GONE, applied to the membership
        // container's id in the copied constraint set.
        set.x0(binding.menuMembershipContainer.getId(), supportMembership ? 0 : 8);
        d.z.h0.d(this);
        d.z.h0.a(this);
        set.d(this);
    }
}

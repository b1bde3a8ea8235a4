/*
 * Base class for fragments that checks user-visible hints along the parent chain, reports when
 * enter or exit animations end, and sends back presses to the child back stack before the parent
 * one. Subclasses supply loadBundle and saveBundle. loadBundle runs with the arguments in
 * onViewCreated and again with the saved state in onViewStateRestored, which comes later, so saved
 * values win. Back-stack listeners are passed to the parent and child managers in onStart and
 * passed to them again through another call in onStop.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Kept as final fields so that onStart and onStop pass the very same listener objects to the
     * managers.
     */
    private final FragmentManager.OnBackStackChangedListener onParentBackStackChangedListener = this::onParentBackStackChanged;

    private final FragmentManager.OnBackStackChangedListener onChildBackStackChangedListener = this::onChildBackStackChanged;

    /**
     * Holds the last animation built by onCreateAnimation, for either entering or exiting; it is
     * null when none was found.
     */
    private Animation anim;

    /**
     * Walks up through getParentFragment and returns false as soon as this fragment or any
     * ancestor has a false hint, or true on reaching the root. Example: child true, parent true
     * and grandparent false gives false.
     */
    private boolean isAllOfAncestorVisible(@NonNull Fragment fragment, boolean currentFragmentVisibleHint) {
        if (!currentFragmentVisibleHint) {
            return false;
        }

        Fragment parentFragment = fragment.getParentFragment();
        
        if (parentFragment == null) {
            return true;
        }

        if (parentFragment.getUserVisibleHint()) {
            return isAllOfAncestorVisible(parentFragment, true);
        } else {
            return false;
        }

    }
    
    /**
     * Called from onViewCreated and onDestroyView. It does nothing when the manager's y0 check is
     * true; otherwise it passes a visibility flag to each fragment in the back-stack parent list.
     * With three entries, indexes 0 and 1 get true and index 2 gets false.
     */
    private void notifyFragmentSetUserVisibility() {
        FragmentManager fragmentManager = getParentFragmentManager();

        if (fragmentManager.y0()) {
            return;
        }

        List<Fragment> parentFragmentList = FragmentSupportUtils.getBackStackParentFragmentList(fragmentManager);

        for (int i = 0; i < parentFragmentList.size(); i++) {
            // Every entry is marked visible except the last one, unless it is the only entry
            boolean visible = parentFragmentList.size() == 1 || i != parentFragmentList.size() - 1;

            FragmentSupportUtils.notifyFragmentSetUserVisibility(parentFragmentList.get(i), visible);
        }
    }

    public boolean getAllOfAncestorVisible() {
        return isAllOfAncestorVisible(this, getUserVisibleHint());
    }

    /**
     * Uses the simple class name, so two instances of the same class share one key.
     */
    public String getKey() {
        return this.getClass().getSimpleName();
    }

    /**
     * Returns false whenever no animation exists, even though onFragmentAnimationEnd has already
     * been called in that case.
     */
    public boolean isEnterAnimationEnded() {
        return (anim != null && anim.hasEnded());
    }

    /**
     * The child manager is checked first, so nested screens go back before the parent; when
     * neither manager can pop, nothing happens.
     */
    public void onBackPressed() {
        if (FragmentManagerUtils.canPopBackStack(this.getChildFragmentManager())) {
            this.getChildFragmentManager().S0();
        } else if (FragmentManagerUtils.canPopBackStack(this.getParentFragmentManager())) {
            this.getParentFragmentManager().S0();
        }
    }

    public void onLoginUserChanged() {}

    public void onNetworkConnectionChanged(int connectionType, boolean connected) {}

    protected abstract void loadBundle(@Nullable Bundle savedInstanceState);

    protected void onChildBackStackChanged() {}

    protected void onFragmentAnimationEnd(boolean enter) {}

    protected void onParentBackStackChanged() {}

    protected abstract void saveBundle(@Nullable Bundle savedInstanceState);

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // The superclass animation is preferred; otherwise a non-zero nextAnim resource is loaded.
        // With neither, onFragmentAnimationEnd runs at once. Otherwise it runs when the animation
        // ends, and this listener replaces any listener already set on that animation.
        if ((anim = super.onCreateAnimation(transit, enter, nextAnim)) == null) {
            if (nextAnim != 0) {
                anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
        }

        if (anim == null) {
            onFragmentAnimationEnd(enter);
        } else {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    onFragmentAnimationEnd(enter);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
        }

        return anim;
    }

    @Override
    public void onDestroyView() {
        notifyFragmentSetUserVisibility();

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        saveBundle(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        getParentFragmentManager().e(onParentBackStackChangedListener);
        getChildFragmentManager().e(onChildBackStackChangedListener);
    }

    @Override
    public void onStop() {
        getChildFragmentManager().c1(onChildBackStackChangedListener);
        getParentFragmentManager().c1(onParentBackStackChangedListener);

        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadBundle(getArguments());

        notifyFragmentSetUserVisibility();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // savedInstanceState is null on first creation, so every loadBundle implementation must
        // accept null.
        loadBundle(savedInstanceState);
    }
}

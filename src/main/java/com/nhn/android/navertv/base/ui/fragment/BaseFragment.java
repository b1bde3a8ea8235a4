/*
 * Base fragment that links a fragment to the fragment managers above and below it. It keeps one
 * stored instance of each listener, so the same object that was added is the one removed. The
 * child attach listener is added in onAttach and removed in onDetach. Back-stack listeners on the
 * parent and child managers are added in onStart and removed in onStop. When this fragment's view
 * is created or destroyed, user-visible hints are pushed down through nested child back stacks.
 * Back presses pop the child stack before the parent stack. Subclasses receive bundles through
 * loadBundle and saveBundle and an end-of-animation callback.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;

import java.util.List;

/**
 * 기본 Fragment 클래스
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Holds the animation from the latest onCreateAnimation call, whether enter or exit; it is
     * null when no animation was produced.
     */
    private Animation animation;
    private final FragmentManager.OnBackStackChangedListener onParentBackStackChangedListener = this::onParentBackStackChanged;
    private final FragmentManager.OnBackStackChangedListener onChildBackStackChangedListener = this::onChildBackStackChanged;
    private final FragmentOnAttachListener fragmentOnAttachListener = (fragmentManager, fragment)
            -> onAttachChildFragment(fragment);

    /**
     * Recursive check that is true only when the given flag is true and every ancestor's
     * user-visible hint is true. Example: fragment visible and parent hint true, but grandparent
     * hint false, gives false at the grandparent step.
     */
    private boolean isAllOfAncestorVisible(@NonNull Fragment fragment, boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            return false;
        }
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return true;
        }
        if (parentFragment.getUserVisibleHint()) {
            return isAllOfAncestorVisible(parentFragment, true);
        }
        return false;
    }

    /**
     * Starts from this fragment's parent manager, so it recomputes hints for every screen on that
     * back stack, not just for this fragment.
     */
    private void notifyVisibilityToChildFragmentsRecursively() {
        final FragmentManager parentFragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(parentFragmentManager)) {
            return;
        }
        final List<Fragment> parentFrameFragmentList = FragmentManagerUtils.getBackStackParentFragmentList(parentFragmentManager);
        // The list is ordered top entry first, and only the first entry, the frame on top, is
        // marked visible, e.g. three entries give true, false, false. It is walked from the bottom
        // so the top entry is marked last: entries of one screen share a name and find the same,
        // newest, fragment, which is the one on top.
        for (int i = parentFrameFragmentList.size() - 1; i >= 0; i--) {
            boolean isVisibleToUser = i == 0;
            notifyVisibilityToChildFragmentsRecursively(parentFrameFragmentList.get(i), isVisibleToUser);
        }
    }

    /**
     * Combines this fragment's own hint with all of its ancestors' hints.
     */
    public boolean getAllOfAncestorVisible() {
        return isAllOfAncestorVisible(this, getUserVisibleHint());
    }

    @Nullable
    public FragmentManager getChildFragmentManagerOrNull() {
        return FragmentUtils.getChildFragmentManagerOrNull(this);
    }

    /**
     * Uses the simple class name, so two instances of one class share a key.
     */
    public String getKey() {
        return getClass().getSimpleName();
    }

    @Nullable
    public FragmentManager getParentFragmentManagerOrNull() {
        return FragmentUtils.getParentFragmentManagerOrNull(this);
    }

    /**
     * Reports false when no animation was created, so a fragment shown without animation never
     * reports an ended animation.
     */
    public boolean isEnterAnimationEnded() {
        return animation != null && animation.hasEnded();
    }

    public void onLoginUserChanged() {
    }

    public void onNetworkConnectionChanged(int activityNetworkType, boolean isConnected) {
    }

    /** 전면 Frame에서 BackKey를 눌렀을 경우 */
    public void onBackPressed() {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.canPopBackStack(childFragmentManager)) {
            childFragmentManager.popBackStack();
        } else {
            final FragmentManager parentFragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
            if (FragmentManagerUtils.canPopBackStack(parentFragmentManager)) {
                parentFragmentManager.popBackStack();
            }
        }
    }

    /** Fragment에서 BackStackChanged 발생 시 */
    protected void onChildBackStackChanged() {
    }

    /** 자식 Fragment attach 시 */
    protected void onAttachChildFragment(@NonNull Fragment childFragment) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The listener goes on the child manager so that each child attached to it reaches
        // onAttachChildFragment; onDetach removes it.
        super.onAttach(context);
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            childFragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // Falls back to loading the nextAnim resource only when the superclass gives no animation
        // and a resource id is set.
        animation = super.onCreateAnimation(transit, enter, nextAnim);
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }
        // With no animation, the callback runs at once inside this method, so subclasses get
        // onFragmentAnimationEnd for both enter and exit in every case.
        if (animation == null) {
            onFragmentAnimationEnd(enter);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    onFragmentAnimationEnd(enter);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Default do nothing
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    // Default do nothing
                }
            });
        }
        return animation;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the hints are recomputed while this fragment's managers are still
        // reachable.
        notifyVisibilityToChildFragmentsRecursively();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            childFragmentManager.removeFragmentOnAttachListener(fragmentOnAttachListener);
        }
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // saveBundle runs after super, so subclass values go into the same outState.
        super.onSaveInstanceState(outState);
        saveBundle(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        final FragmentManager parentFragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(parentFragmentManager)) {
            parentFragmentManager.addOnBackStackChangedListener(onParentBackStackChangedListener);
        }
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            childFragmentManager.addOnBackStackChangedListener(onChildBackStackChangedListener);
        }
    }

    @Override
    public void onStop() {
        // Removal mirrors onStart in reverse order, so listeners live only while the fragment is
        // started.
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            childFragmentManager.removeOnBackStackChangedListener(onChildBackStackChangedListener);
        }
        final FragmentManager parentFragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(parentFragmentManager)) {
            parentFragmentManager.removeOnBackStackChangedListener(onParentBackStackChangedListener);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are loaded here; onViewStateRestored runs later and loads saved state, so
        // saved values override the arguments. Visibility is pushed only after the subclass has
        // its bundle values.
        loadBundle(getArguments());
        notifyVisibilityToChildFragmentsRecursively();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Receives null on a first creation with no saved state; subclasses must accept null.
        loadBundle(savedInstanceState);
    }

    /** Fragment에서 BackStackChanged 발생 시 */
    protected void onParentBackStackChanged() {
    }

    /** 하위 Fragment 들에 화면 노출 여부를 재귀적으로 전달 (마지막 Fragment만 노출) */
    private void notifyVisibilityToChildFragmentsRecursively(@NonNull Fragment parentFragment, boolean isVisibleToUser) {
        // Walks down only through each last child. When a fragment has no back-stack entries or no
        // fragments, the flag lands on that fragment itself. Otherwise every earlier child is
        // hidden, the walk goes on into the last child, and the fragment that has a back stack
        // does not receive the flag. Example: children [A, B, C] set A and B to false, then C gets
        // the flag.
        if (FragmentUtils.isNotValid(parentFragment)) {
            return;
        }
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(parentFragment);
        if (FragmentManagerUtils.isNotValid(childFragmentManager)) {
            // With no usable child manager, the walk stops without setting any hint.
            return;
        }
        if (childFragmentManager.getBackStackEntryCount() <= 0) {
            parentFragment.setUserVisibleHint(isVisibleToUser);
            return;
        }
        final List<Fragment> childFragmentList = childFragmentManager.getFragments();
        if (CollectionUtils.isEmpty(childFragmentList)) {
            parentFragment.setUserVisibleHint(isVisibleToUser);
            return;
        }
        final int lastChildFragmentIndex = childFragmentList.size() - 1;
        for (int childFragmentIndex = 0; childFragmentIndex < lastChildFragmentIndex; childFragmentIndex++) {
            final Fragment childFragment = childFragmentList.get(childFragmentIndex);
            if (FragmentUtils.isValid(childFragment)) {
                childFragment.setUserVisibleHint(false);
            }
        }
        notifyVisibilityToChildFragmentsRecursively(childFragmentList.get(lastChildFragmentIndex), isVisibleToUser);
    }

    /**
     * Called with the arguments in onViewCreated and with the saved state in onViewStateRestored;
     * either may be null.
     */
    protected abstract void loadBundle(@Nullable Bundle bundle);

    /** 화면의 Enter Animation 끝난 후 */
    protected void onFragmentAnimationEnd(boolean isEnter) {

    }

    /**
     * Called from onSaveInstanceState with the outgoing state bundle.
     */
    protected abstract void saveBundle(@Nullable Bundle bundle);
}

/*
 * Shows the splash screen: it pads for the status bar and plays a one-second logo animation. The
 * animation's start and end are reported to the host activity as the SPLASH_ANIMATION loading job.
 * The listener is captured in onAttach only when the host implements LoadingJobListener; otherwise
 * the animation runs without reports.
 */
package com.nhn.android.navertv.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.databinding.FragmentSplashBinding;
import com.nhn.android.navertv.ui.LoadingJob;
import com.nhn.android.navertv.ui.LoadingJobListener;
import com.nhn.android.navertv.utils.DisplayUtils;

public class SplashFragment extends BaseFragment {

    public static final String TAG = SplashFragment.class.getSimpleName();

    private FragmentSplashBinding binding;
    private LoadingJobListener loadingJobListener;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    /**
     * The padding height is the real screen height minus the usable display height. For example,
     * 2400 real and 2280 usable gives 120 px. It is set on the layout params before the view is
     * returned, so the first layout uses it.
     */
    private void setupAppDisplaySizeMargin() {
        final Point displaySize = DisplayUtils.getSize(getActivity());
        final int fakeStatusBarHeight = DisplayUtils.getRealSize(getActivity()).y - displaySize.y;
        binding.fakeStatusBar.getLayoutParams().height = fakeStatusBarHeight;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        if (context instanceof LoadingJobListener) {
            loadingJobListener = (LoadingJobListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);

        setupAppDisplaySizeMargin();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.splashLogo.m0("images/");

        // The start and end callbacks bracket the 1000 ms animation. The host uses them to know
        // when this loading job begins and finishes.
        binding.splashLogo.animate().setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (loadingJobListener != null) {
                    loadingJobListener.onEnd(LoadingJob.SPLASH_ANIMATION);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (loadingJobListener != null) {
                    loadingJobListener.onStart(LoadingJob.SPLASH_ANIMATION);
                }
            }
        }).start();
    }

    /**
     * The fragment keeps no state between instances beyond its binding and listener, so nothing is
     * restored.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // do nothing
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // do nothing
    }
}

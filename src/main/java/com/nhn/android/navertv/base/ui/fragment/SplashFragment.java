/*
 * Shows the splash screen and reports its animation to the host. onAttach keeps the host as a
 * LoadingJobListener when it implements that interface. onCreateView inflates the binding and then
 * sizes a fake status bar; that order matters because the sizing reads the binding. onViewCreated
 * runs a one-second logo animation and sends SPLASH_ANIMATION start and end events to the listener
 * when one was captured.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.navertv.base.databinding.FragmentSplashBinding;
import com.nhn.android.navertv.base.ui.LoadingJob;
import com.nhn.android.navertv.base.ui.LoadingJobListener;
import com.nhn.android.navertv.base.utils.DisplayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SplashFragment extends BaseFragment {

    public static final String TAG = "SplashFragment";

    private FragmentSplashBinding binding;

    private LoadingJobListener loadingJobListener;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    /**
     * The bar height is getRealSize height minus getSize height. For example, 2400 minus 2280
     * gives a 120 px bar, and equal heights give 0.
     */
    private void setupAppDisplaySizeMargin() {
        final int realMetricsHeight = DisplayUtils.getSize(getActivity()).y;
        final int displayHeight = DisplayUtils.getRealSize(getActivity()).y;

        int fakeStatusBarHeight = displayHeight - realMetricsHeight;

        // The height is set before the root view is returned, so the first layout pass already
        // uses it.
        binding.fakeStatusBar.getLayoutParams().height = fakeStatusBarHeight;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement the interface, the field stays null and both animation
        // callbacks skip the report.
        if (context instanceof LoadingJobListener) {
            loadingJobListener = (LoadingJobListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        setupAppDisplaySizeMargin();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The logo view loads its animation images from the images/ assets folder.
        binding.splashLogo.setImageAssetsFolder("images/");
        // The animator changes no properties here, so it acts as a one-second timer whose start
        // and end callbacks drive the listener.
        binding.splashLogo
                .animate()
                .setDuration(1000L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (loadingJobListener != null) {
                            loadingJobListener.onStart(LoadingJob.SPLASH_ANIMATION);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (loadingJobListener != null) {
                            loadingJobListener.onEnd(LoadingJob.SPLASH_ANIMATION);
                        }
                    }
                })
                .start();
    }

    /**
     * No state to restore.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {

    }
}

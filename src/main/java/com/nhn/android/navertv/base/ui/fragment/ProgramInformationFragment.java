/*
 * Shows the program-information settings screen: the installed version label, a button reporting
 * the newest available version, and entries for the open source license screen and the terms page.
 * When the view is created it logs a screen view, binds the click listeners, asks a MainActivity
 * host to fetch update info, and observes the activity-scoped view model. Each update request the
 * view model emits then restyles or hides the version button. Every menu click is followed by a
 * statistics event, and init and subscribeUi need the binding that onCreateView inflates first.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.BuildConfig;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.config.update.InAppUpdateRequest;
import com.nhn.android.navertv.base.databinding.FragmentProgramInformationBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

public class ProgramInformationFragment extends BaseFragment {
    private FragmentProgramInformationBinding binding;
    private MainActivityViewModel mainActivityViewModel;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * All three menu entries share this one wrapped listener, so handleMenuClick has to tell them
     * apart by the clicked view's id.
     */
    private final View.OnClickListener onMenuClickListener = OnSingleClickListener.wrap(this::handleMenuClick);

    private void handleMenuClick(View v) {
        final int id = v.getId();

        // Ids that match none of the three views fall through every branch and do nothing.
        if (id == binding.newVersionButton.getId()) {
            // Only a MainActivity host can fetch update info; under any other host the click only
            // sends the statistics event.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).fetchAppUpdateInfo(6322);
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_PROGRAM_INFO, NewCategory.RECENTLY_VERSION, NewAction.CLICK);
        } else if (id == binding.openSourceLicenseInfo.getId()) {
            showPolicy();
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_PROGRAM_INFO, NewCategory.LEGAL_NOTICE, NewAction.CLICK);
        } else if (id == binding.termsButton.getId()) {
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), "https://member.service.example/mobile/policies/terms/", true);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_PROGRAM_INFO, NewCategory.TERMS_OF_SERVICE, NewAction.CLICK);
        }
    }

    private void updateNewVersionInfo(InAppUpdateRequest request) {
        // A null request, or one reporting no available update, hides both the button and its
        // separator line, so only the current version stays on screen.
        if (request != null && request.availableUpdate()) {
            // Marks an update as needed only when the available version code differs from this
            // build's. The version label is formatted from the same value. Only a needed update
            // makes the button clickable.
            final boolean needUpdate = BuildConfig.VERSION_CODE != request.getAppUpdateInfo().availableVersionCode();
            // The text color is picked from two color resources by the same needUpdate flag.
            binding.newVersionButton.setTextColor(ContextCompat.getColor(requireContext(), needUpdate ? R.color.color_version_update_necessary : R.color.color_version_update_not_necessary));
            binding.newVersionButton.setClickable(needUpdate);
            binding.newVersionButton.setText(getString(R.string.format_new_version, VersionUtils.appVersionNameOf(request.getAppUpdateInfo().availableVersionCode())));
        } else {
            binding.newVersionBottomLineSeparator.setVisibility(View.GONE);
            binding.newVersionButton.setVisibility(View.GONE);
        }
    }

    private void init() {
        binding.newVersionButton.setOnClickListener(onMenuClickListener);
        binding.openSourceLicenseInfo.setOnClickListener(onMenuClickListener);
        binding.termsButton.setOnClickListener(onMenuClickListener);
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackClicked));
        // The label shows this build's version name, not the version reported by the update
        // request.
        binding.currentVersion.setText(getString(R.string.format_version_text, BuildConfig.VERSION_NAME));

        // The fetch result is not returned here; it arrives later through the view model that
        // subscribeUi observes.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchAppUpdateInfo(6323);
        }
    }

    public static ProgramInformationFragment newInstance() {
        return new ProgramInformationFragment();
    }

    /**
     * Nothing is saved or restored, because the screen rebuilds all of its state from the build
     * config and the view model.
     */
    @Override
    protected void saveBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {

    }

    /**
     * Pushes the license screen through the host activity; under any other host nothing happens.
     */
    private void showPolicy() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(OpenSourceLicenseFragment.newInstance());
        }
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // updateNewVersionInfo only touches a live binding.
        mainActivityViewModel.getInAppUpdateRequest().observe(getViewLifecycleOwner(), this::updateNewVersionInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentProgramInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING_PROGRAM_INFO);
        // The view model is scoped to the activity, so this fragment gets the same instance as
        // anything else that requests it from that activity.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        init();
        subscribeUi();
    }
}

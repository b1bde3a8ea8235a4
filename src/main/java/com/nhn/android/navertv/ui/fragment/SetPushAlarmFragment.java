/*
 * Settings screen with switches for five kinds of push alarm. The view model exposes a PushEntity,
 * and each value it emits sets every switch; the night ad switch is shown only while ad alarms are
 * agreed to. onStart asks the view model to sync push info each time the fragment starts. All
 * switch taps go to one listener, wrapped by OnSingleClickListener, that dispatches by view id.
 * Each handler takes the opposite of the switch's checked state as the new value, sends it to the
 * view model and logs an ON or OFF event.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.databinding.FragmentSetAlarmBinding;
import com.nhn.android.navertv.db.entity.PushEntity;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.push.PushAdAlarmDialog;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.viewmodel.SetPushAlarmViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;

public class SetPushAlarmFragment extends BaseFragment {

    public static SetPushAlarmFragment newInstance() {
        // The arguments are empty, and loadBundle and saveBundle do nothing, so this fragment
        // keeps no saved state.
        Bundle args = new Bundle();
        SetPushAlarmFragment fragment = new SetPushAlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentSetAlarmBinding binding;

    private SetPushAlarmViewModel viewModel;

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetAlarmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SetPushAlarmViewModel.class);
        // The site event is sent once each time the view is created.
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING_ALARM);
        init();
        subscribeUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads push info through the view
        // model.
        viewModel.syncMobilePushInfo();
    }

    private void init() {
        // The back button is wrapped against repeated taps and calls onBackPressed.
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onTitleBackClick));
        binding.setOnClickListener(onClickListener);
    }

    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    private void subscribeUi() {
        viewModel.getObservablePushEntity().observe(getViewLifecycleOwner(), this::onPushEntityChanged);
    }

    private void onPushEntityChanged(@Nullable PushEntity pushEntity) {
        // A null entity leaves the switches unchanged.
        if (pushEntity == null) {
            return;
        }
        updatePushInfoUi(pushEntity);
    }

    private void updatePushInfoUi(@NonNull PushEntity pushEntity) {
        boolean isAgreeAdAlarm = pushEntity.getAdAlarm().isAgreed();
        boolean isAgreeExpiredProductAlarm = pushEntity.getExpiredProductAlarm().isAgreed();
        boolean isAgreeReservationUsageAlarm = pushEntity.getReservationAlarm().isAgreed();
        boolean isAgreeNoticeAlarm = pushEntity.getNoticeAlarm().isAgreed();
        boolean isAgreeNightAdAlarm = pushEntity.getNightAdAlarm().isAgreed();

        binding.adAlarmSwitch.setChecked(isAgreeAdAlarm);
        binding.expiredProductAlarmSwitch.setChecked(isAgreeExpiredProductAlarm);
        binding.reservationAlarmSwitch.setChecked(isAgreeReservationUsageAlarm);
        binding.noticeAlarmSwitch.setChecked(isAgreeNoticeAlarm);

        // Example: ad alarm off with night alarm on hides the night switch, but its checked state
        // is still set to true.
        binding.nightAdAlarmSwitch.setVisibility(isAgreeAdAlarm ? View.VISIBLE : View.GONE);
        binding.nightAdAlarmSwitch.setChecked(isAgreeNightAdAlarm);
    }

    private void updateExpiredProductAlarm() {
        // The new value is the opposite of the switch's checked state; the switches are set again
        // when the view model emits a new entity.
        boolean isAgree = !binding.expiredProductAlarmSwitch.isChecked();
        viewModel.updateExpiredProductAlarm(isAgree);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM, NewCategory.EXPIRED, isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updateNoticeAlarm() {
        boolean isAgree = !binding.noticeAlarmSwitch.isChecked();
        viewModel.updateNoticeAlarm(isAgree);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM, NewCategory.NOTICE, isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updateReservationUsageAlarm() {
        boolean isAgree = !binding.reservationAlarmSwitch.isChecked();
        viewModel.updateReservationAlarm(isAgree);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM, NewCategory.PREORDER, isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updateAdAndNightAdAlarm() {
        // The ad alarm is logged under the COUPON category.
        boolean isAgreeAdAlarm = !binding.adAlarmSwitch.isChecked();
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM, NewCategory.COUPON, isAgreeAdAlarm ? NewAction.ON : NewAction.OFF);
        boolean isOnAdAlarm;
        // Turning ad alarms on keeps the stored night value, while turning them off sets both off
        // in one update.
        if (isAgreeAdAlarm) {
            // 광고알림 ON 선택 후
            // NOTE 야간광고알림 값은 유지
            isOnAdAlarm = true;
            viewModel.updateAdAlarm(isOnAdAlarm);
        } else {
            // 광고알림 OFF 선택 후
            isOnAdAlarm = false;
            // NOTE 야간광고알림 값은 OFF
            viewModel.updateAdAndNightAdAlarm(isOnAdAlarm, false);
        }

        // The confirmation dialog shows the new ad state, and only while the activity is valid.
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isValid(activity)) {
            PushAdAlarmDialog.showAgreeConfirm(activity, isOnAdAlarm);
        }
    }

    private void updateNightAdAlarm() {
        boolean isAgreeNightAlarm = !binding.nightAdAlarmSwitch.isChecked();
        viewModel.updateNightAdAlarm(isAgreeNightAlarm);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM, NewCategory.NIGHT, isAgreeNightAlarm ? NewAction.ON : NewAction.OFF);
    }

    /**
     * Wrapped against repeated taps. Taps are ignored while the activity is not valid, and ids
     * matching none of the five switches do nothing.
     */
    private final View.OnClickListener onClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            if (ActivityUtils.isNotValid(getActivity())) {
                return;
            }

            if (viewId == binding.adAlarmSwitch.getId()) {
                updateAdAndNightAdAlarm();
            } else if (viewId == binding.nightAdAlarmSwitch.getId()) {
                updateNightAdAlarm();
            } else if (viewId == binding.expiredProductAlarmSwitch.getId()) {
                updateExpiredProductAlarm();
            } else if (viewId == binding.reservationAlarmSwitch.getId()) {
                updateReservationUsageAlarm();
            } else if (viewId == binding.noticeAlarmSwitch.getId()) {
                updateNoticeAlarm();
            }
        }
    });
}

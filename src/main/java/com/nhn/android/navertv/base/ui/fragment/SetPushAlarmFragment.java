/*
 * Shows five push-alarm switches, keeps them in step with a push entity held by the view model,
 * and turns each switch click into a view-model update plus a statistics click event.
 * onViewCreated creates the view model, wires the click listeners and starts observing the entity.
 * onStart asks the view model to sync push info, and each non-null entity it emits redraws every
 * switch. All five switches share one click listener that dispatches on the clicked view's id.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.databinding.FragmentSetAlarmBinding;
import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.push.PushAdAlarmDialog;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.viewmodel.SetPushAlarmViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;

public class SetPushAlarmFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every method below reads it, so they can only run once the view
     * exists.
     */
    private FragmentSetAlarmBinding binding;

    /**
     * Obtained in onViewCreated, before subscribeUi and onStart use it.
     */
    private SetPushAlarmViewModel viewModel;

    private void init() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(view -> onBackPressed()));

        binding.setOnClickListener(onClickListener);
    }

    /**
     * The bundle is empty, and loadBundle and saveBundle do nothing, so the fragment carries no
     * arguments or saved state of its own.
     */
    public static SetPushAlarmFragment newInstance() {
        Bundle bundle = new Bundle();
        SetPushAlarmFragment fragment = new SetPushAlarmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner ties the observer to the view, so it stops
        // delivering when the view is destroyed.
        viewModel.getObservablePushEntity().observe(getViewLifecycleOwner(), pushEntity -> {
            // A null entity leaves the switches as they are.
            if (pushEntity == null) {
                return;
            }

            updatePushInfoUi(pushEntity);
        });
    }

    /**
     * Turning ads off clears the night-ad alarm in the same call, while turning ads on only sets
     * the ad alarm and leaves the night-ad value untouched.
     */
    private void updateAdAndNightAdAlarm() {
        boolean isAgreed = !binding.adAlarmSwitch.isChecked();

        // The same flag drives the statistics action and the view-model update, so ON is logged
        // exactly when agreement is requested.
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM
                , NewCategory.COUPON
                , isAgreed ? NewAction.ON : NewAction.OFF);

        if (isAgreed) {
            viewModel.updateAdAlarm(true);
        } else {
            viewModel.updateAdAndNightAdAlarm(false, false);
        }

        // The confirm dialog gets the chosen flag and no callback, and is skipped when the
        // activity is not valid.
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isValid(activity)) {
            PushAdAlarmDialog.showAgreeConfirm(activity, isAgreed, null);
        }
    }

    private void updateExpiredProductAlarm() {
        boolean isAgree = !binding.expiredProductAlarmSwitch.isChecked();
        viewModel.updateExpiredProductAlarm(isAgree);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM
                , NewCategory.EXPIRED
                , isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updateNightAdAlarm() {
        boolean isAgree = !binding.nightAdAlarmSwitch.isChecked();
        viewModel.updateNightAdAlarm(isAgree);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM
                , NewCategory.NIGHT
                , isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updateNoticeAlarm() {
        boolean isAgree = !binding.noticeAlarmSwitch.isChecked();
        viewModel.updateNoticeAlarm(isAgree);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM
                , NewCategory.NOTICE
                , isAgree ? NewAction.ON : NewAction.OFF);
    }

    private void updatePushInfoUi(@NonNull PushEntity pushEntity) {
        boolean isActiveAdAlarm = pushEntity.getAdAlarm().isAgreed();
        boolean isActiveExpiredProductAlarm = pushEntity.getExpiredProductAlarm().isAgreed();
        boolean isActiveReservationAlarm = pushEntity.getReservationAlarm().isAgreed();
        boolean isActiveNoticeAlarm = pushEntity.getNoticeAlarm().isAgreed();
        boolean isActiveNightAdAlarm = pushEntity.getNightAdAlarm().isAgreed();
        binding.adAlarmSwitch.setChecked(isActiveAdAlarm);
        binding.expiredProductAlarmSwitch.setChecked(isActiveExpiredProductAlarm);
        binding.reservationAlarmSwitch.setChecked(isActiveReservationAlarm);
        binding.noticeAlarmSwitch.setChecked(isActiveNoticeAlarm);

        // The night-ad switch is shown only while the ad alarm is agreed, but its checked state is
        // still set while hidden. For example, an entity with ad false and night true hides the
        // switch yet leaves it checked.
        binding.nightAdAlarmSwitch.setVisibility(isActiveAdAlarm ? View.VISIBLE : View.GONE);
        binding.nightAdAlarmSwitch.setChecked(isActiveNightAdAlarm);
    }

    private void updateReservationUsageAlarm() {
        boolean isAgree = !binding.reservationAlarmSwitch.isChecked();
        viewModel.updateReservationAlarm(isAgree);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_ALARM
                , NewCategory.PREORDER
                , isAgree ? NewAction.ON : NewAction.OFF);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void saveBundle(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetAlarmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the switches are redrawn through the observer
        // after returning to the screen; viewModel is already set because onViewCreated runs
        // before onStart.
        viewModel.syncMobilePushInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede subscribeUi, which observes this view model.
        viewModel = new ViewModelProvider(this).get(SetPushAlarmViewModel.class);

        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING_ALARM);

        init();
        subscribeUi();
    }

    /**
     * Built when the fragment is constructed and wrapped by OnSingleClickListener.wrap; it reads
     * binding only inside onClick, after init has attached it to the views.
     */
    private final View.OnClickListener onClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            // Clicks that arrive when the activity is not valid are dropped before any update,
            // statistics event or dialog.
            if (ActivityUtils.isNotValid(getActivity())) {
                return;
            }

            // The id is compared with each of the five switches in turn; a click from any other
            // view does nothing.
            if (viewId == binding.adAlarmSwitch.getId()) {
                // 광고 알림
                updateAdAndNightAdAlarm();

            } else if (viewId == binding.nightAdAlarmSwitch.getId()) {
                // 광고 알림(야간)
                updateNightAdAlarm();

            } else if (viewId == binding.expiredProductAlarmSwitch.getId()) {
                // 만료 컨텐츠 알림
                updateExpiredProductAlarm();

            } else if (viewId == binding.reservationAlarmSwitch.getId()) {
                // 예약 구매 알림
                updateReservationUsageAlarm();

            } else if (viewId == binding.noticeAlarmSwitch.getId()) {
                // 공지 알림
                updateNoticeAlarm();
            }
        }
    });
}

/*
 * Keeps the device's push-consent record as observable state and sends each consent change both to
 * that state and to the repository. syncMobilePushInfo has to succeed first, because every update
 * method reads the current entity and returns without doing anything while it is null. Each toggle
 * replaces one PushAttribute with the new agreement and the current time, re-emits the same
 * changed entity so observers refresh, and then sends a parameter map holding only the changed
 * flag. The ad toggles also record the change time in DefaultPreference. updateVersionCode writes
 * only to the local database.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.db.entity.PushAttribute;
import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.repository.PushRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class SetPushAlarmViewModel extends ViewModel {

    /**
     * Holds the last synced consent record. It is null before sync finishes or after a failed
     * sync, and every update method treats null as "do nothing".
     */
    private final MutableLiveData<PushEntity> observablePushEntity = new MutableLiveData<>();
    /**
     * Set only from a sync result, so later calls to updateAdAlarm or updateAdAndNightAdAlarm
     * leave this value as it was.
     */
    private final MutableLiveData<Boolean> observableAdPushAlarmAgreement = new MutableLiveData<>();

    private final PushRepository pushRepository = RepositoryProvider.INSTANCE.get(PushRepository.class);

    public MutableLiveData<Boolean> getObservableAdPushAlarmAgreement() {
        return observableAdPushAlarmAgreement;
    }

    public MutableLiveData<PushEntity> getObservablePushEntity() {
        return observablePushEntity;
    }

    public void syncMobilePushInfo() {
        // On failure both values become null, so observers see the missing state and later update
        // calls do nothing. On success the ad agreement flag is read from the response's ad
        // attribute.
        pushRepository.syncPushInfo(new CallableCallback<PushEntity>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observablePushEntity.setValue(null);
                observableAdPushAlarmAgreement.setValue(null);
            }

            @Override
            public void onResponse(@NonNull PushEntity response) {
                observablePushEntity.setValue(response);
                final boolean adPushAlarmAgreed = response.getAdAlarm().isAgreed();
                observableAdPushAlarmAgreement.setValue(adPushAlarmAgreed);
            }
        });
    }

    /**
     * Stamps the current app version into the cached entity and saves it to the database only,
     * with no server parameters. The (int) cast keeps only the low 32 bits of the long version
     * code.
     */
    public void updateVersionCode() {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        final long versionCode = AppGlobal.INSTANCE.getVersionCode();
        // The entity is changed in place and is not re-emitted, so observers are not notified of
        // the new version code.
        currentObservablePushEntity.setVersionCode((int) versionCode);
        pushRepository.insertOrUpdatePushOnlyToDB(currentObservablePushEntity);
    }

    public void updateNoticeAlarm(boolean agreed) {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        currentObservablePushEntity.setNoticeAlarm(new PushAttribute(agreed, DateTime.now()));
        // Setting the same instance again is what notifies observers, because changing the entity
        // alone does not trigger them.
        observablePushEntity.setValue(currentObservablePushEntity);

        // Only the changed flag is sent; for example, agreed=false sends {"agreeNotice": "false"}.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("agreeNotice", Boolean.toString(agreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }

    public void updateReservationAlarm(boolean agreed) {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        currentObservablePushEntity.setReservationAlarm(new PushAttribute(agreed, DateTime.now()));
        observablePushEntity.setValue(currentObservablePushEntity);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("agreeReserve", Boolean.toString(agreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }

    public void updateAdAlarm(boolean agreed) {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        // One timestamp is shared by the preference and the attribute, so both record the same
        // instant.
        final DateTime now = DateTime.now();
        DefaultPreference.INSTANCE.updateShownAdPushDuration(now);

        currentObservablePushEntity.setAdAlarm(new PushAttribute(agreed, now));
        observablePushEntity.setValue(currentObservablePushEntity);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("agreeCoupon", Boolean.toString(agreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }

    /**
     * Changes ad and night-ad consent in a single request with two keys. For example, (true,
     * false) sends agreeCoupon=true and agreeNight=false, with both attributes stamped with the
     * same time.
     */
    public void updateAdAndNightAdAlarm(boolean adAlarmAgreed, boolean nightAdAlarmAgreed) {
        final PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        final DateTime now = DateTime.now();
        DefaultPreference.INSTANCE.updateShownAdPushDuration(now);

        currentObservablePushEntity.setAdAlarm(new PushAttribute(adAlarmAgreed, now));
        currentObservablePushEntity.setNightAdAlarm(new PushAttribute(nightAdAlarmAgreed, now));
        observablePushEntity.setValue(currentObservablePushEntity);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("agreeCoupon", Boolean.toString(adAlarmAgreed));
        paramMap.put("agreeNight", Boolean.toString(nightAdAlarmAgreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }

    /**
     * Unlike the ad toggles, this does not update the shown-ad-push time in DefaultPreference.
     */
    public void updateNightAdAlarm(boolean agreed) {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        currentObservablePushEntity.setNightAdAlarm(new PushAttribute(agreed, DateTime.now()));
        observablePushEntity.setValue(currentObservablePushEntity);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("agreeNight", Boolean.toString(agreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }

    public void updateExpiredProductAlarm(boolean agreed) {
        PushEntity currentObservablePushEntity = observablePushEntity.getValue();
        if (currentObservablePushEntity == null) {
            return;
        }

        currentObservablePushEntity.setExpiredProductAlarm(new PushAttribute(agreed, DateTime.now()));
        observablePushEntity.setValue(currentObservablePushEntity);

        Map<String, String> paramMap = new HashMap<>();
        // The expired-product consent is sent under its own key, with the same single-flag request
        // pattern.
        paramMap.put("agreeExpired", Boolean.toString(agreed));
        pushRepository.insertOrUpdatePush(paramMap);
    }
}

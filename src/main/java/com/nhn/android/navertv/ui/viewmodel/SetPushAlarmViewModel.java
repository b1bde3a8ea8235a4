/*
 * Holds the user's push notification settings as a PushEntity and applies toggle changes to it.
 * syncMobilePushInfo must succeed first, because every update method returns without doing
 * anything while the entity is null. Each toggle stamps the changed setting with the current time
 * and republishes the same entity object. It then sends only the changed flags to the repository
 * as "true" or "false" under agree* keys. updateVersionCode instead stores the whole entity
 * through insertOrUpdatePushOnlyToDB.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.db.entity.PushAttribute;
import com.nhn.android.navertv.db.entity.PushEntity;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.repository.PushRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class SetPushAlarmViewModel extends ViewModel {

    private final MutableLiveData<PushEntity> observablePushEntity = new MutableLiveData<>();
    /**
     * The repository is looked up once, when the view model is constructed.
     */
    private final PushRepository pushRepository = RepositoryProvider.INSTANCE.get(PushRepository.class);

    public MutableLiveData<PushEntity> getObservablePushEntity() {
        return observablePushEntity;
    }

    public void syncMobilePushInfo() {
        pushRepository.syncPushInfo(new CallableCallback<PushEntity>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Failure clears the entity, which disables every update method until a later sync
                // succeeds.
                observablePushEntity.setValue(null);
            }

            @Override
            public void onResponse(@NonNull PushEntity pushEntity) {
                observablePushEntity.setValue(pushEntity);
            }
        });
    }

    public void updateReservationAlarm(boolean onChange) {
        PushEntity pushEntity = observablePushEntity.getValue();
        // Before a successful sync, or after a failed one, the toggle is ignored: no local change
        // and no repository call.
        if (pushEntity == null) {
            return;
        }

        pushEntity.setReservationAlarm(new PushAttribute(onChange, DateTime.now()));
        // The same instance is set again; setValue still notifies observers even though the
        // reference is unchanged.
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        // With onChange true, the repository receives agreeReserve mapped to "true".
        pushInfoMap.put("agreeReserve", Boolean.toString(onChange));
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    public void updateAdAlarm(boolean onChange) {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        // One timestamp is shared by the preference and the attribute, so both record the same
        // instant.
        DateTime now = DateTime.now();
        // Only the two ad-related updates touch this preference; the reservation, night, expired
        // and notice toggles do not.
        DefaultPreference.INSTANCE.updateShownAdPushDuration(now);

        pushEntity.setAdAlarm(new PushAttribute(onChange, now));
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        pushInfoMap.put("agreeCoupon", Boolean.toString(onChange));
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    public void updateNightAdAlarm(boolean onChange) {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        pushEntity.setNightAdAlarm(new PushAttribute(onChange, DateTime.now()));
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        pushInfoMap.put("agreeNight", Boolean.toString(onChange));
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    /**
     * Both ad flags change in one step, so a single repository call carries both keys and both
     * attributes share one timestamp.
     */
    public void updateAdAndNightAdAlarm(boolean onChangeAd, boolean onChangeNightAd) {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        DateTime now = DateTime.now();
        DefaultPreference.INSTANCE.updateShownAdPushDuration(now);

        pushEntity.setAdAlarm(new PushAttribute(onChangeAd, now));
        pushEntity.setNightAdAlarm(new PushAttribute(onChangeNightAd, now));
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        pushInfoMap.put("agreeCoupon", Boolean.toString(onChangeAd));
        pushInfoMap.put("agreeNight", Boolean.toString(onChangeNightAd));
        // The map holds two entries here, agreeCoupon and agreeNight, and the other toggles send
        // one.
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    public void updateExpiredProductAlarm(boolean onChange) {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        pushEntity.setExpiredProductAlarm(new PushAttribute(onChange, DateTime.now()));
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        pushInfoMap.put("agreeExpired", Boolean.toString(onChange));
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    public void updateNoticeAlarm(boolean onChange) {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        pushEntity.setNoticeAlarm(new PushAttribute(onChange, DateTime.now()));
        observablePushEntity.setValue(pushEntity);

        Map<String, String> pushInfoMap = new HashMap<>();
        pushInfoMap.put("agreeNotice", Boolean.toString(onChange));
        pushRepository.insertOrUpdatePush(pushInfoMap);
    }

    public void updateVersionCode() {
        PushEntity pushEntity = observablePushEntity.getValue();
        if (pushEntity == null) {
            return;
        }

        // A fixed version code is written onto the entity. Unlike the toggles, this does not
        // republish the LiveData, and it persists the whole entity rather than a key map.
        pushEntity.setVersionCode(1081900);

        pushRepository.insertOrUpdatePushOnlyToDB(pushEntity);
    }
}

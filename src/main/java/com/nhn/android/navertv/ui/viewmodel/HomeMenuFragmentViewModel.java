/*
 * Holds the UI event stream and a loaded-once flag for a home menu fragment. Banner and notice
 * clicks become UiEvent lambdas posted to observableUiEvent for observers to act on. The flag
 * stays unset until setDataLoadedAtLeastOnce, and nothing here sets it back.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.UiEventType;
import com.nhn.android.navertv.ui.model.UiEvent;

public class HomeMenuFragmentViewModel extends ViewModel {

    private final MutableLiveData<UiEvent> observableUiEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public MutableLiveData<UiEvent> getObservableUiEvent() {
        return observableUiEvent;
    }

    public boolean isDataLoadedAtLeastOnce() {
        // An unset flag (null) reads as false.
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    public void requestHandleEventBannerClick() {
        // UiEvent is supplied as a lambda that yields the event type.
        setUiEvent(() -> UiEventType.EVENT_BANNER_CLICK);
    }

    public void requestHandleNoticeClick() {
        setUiEvent(() -> UiEventType.NOTICE_BADGE_CLICK);
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }

    public void setUiEvent(@NonNull UiEvent uiEvent) {
        // MutableLiveData.setValue must run on the main thread.
        observableUiEvent.setValue(uiEvent);
    }

}

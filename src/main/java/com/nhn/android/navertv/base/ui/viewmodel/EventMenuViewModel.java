/*
 * Tracks whether an event menu screen has loaded data at least once, using a LiveData flag that
 * starts unset and is only ever set to true.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class EventMenuViewModel extends ViewModel {

    public static final int EVENT_LIST_TAB_POSITION = 0;

    public static final int WINNER_NOTICE_LIST_TAB_POSITION = 1;

    public final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public EventMenuViewModel() {
        // do nothing.
    }

    /**
     * An unset (null) value counts as false.
     */
    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() != null &&
                observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }

}

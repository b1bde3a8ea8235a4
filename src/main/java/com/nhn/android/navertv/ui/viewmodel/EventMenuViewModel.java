/*
 * Defines the tab positions for the event list and the winner notice list, and a public flag for
 * whether data has loaded. Only setDataLoadedAtLeastOnce writes true here, and an unset (null)
 * value is read as false.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EventMenuViewModel extends ViewModel {

    public static final int EVENT_LIST_TAB_POSITION = 0;

    public static final int WINNER_NOTICE_LIST_TAB_POSITION = 1;

    public MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() == null ? false
                : observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}

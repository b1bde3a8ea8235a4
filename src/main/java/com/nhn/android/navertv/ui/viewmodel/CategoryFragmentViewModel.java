/*
 * Keeps one flag that records that the category screen's data has loaded at least once; an unset
 * flag reads as false.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CategoryFragmentViewModel extends ViewModel {

    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}

/*
 * Relays UI events to observers through LiveData and remembers whether the menu's data has been
 * loaded at least once.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.ui.model.UiEvent

class HomeMenuFragmentViewModel : ViewModel() {

    private var _observableUiEvent = MutableLiveData<UiEvent>()
    val observableUiEvent: MutableLiveData<UiEvent> = _observableUiEvent

    fun handleUiEvent(uiEvent: UiEvent) {
        // Setting value must happen on the main thread; each call replaces the previous event, and
        // observers see the latest one.
        _observableUiEvent.value = uiEvent
    }

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    val isDataLoadedAtLeastOnce: Boolean
        get() = observableDataLoadedAtLeastOnce.value ?: false

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }
}

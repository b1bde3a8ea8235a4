/*
 * Holds one value and informs registered observers when it changes. The setter compares the old
 * and new values, and when they differ, notifyChange posts a dispatch to every observer through
 * AppExecutors.MAIN.
 */
package com.nhn.android.navertv.base.utils

import com.nhn.android.navertv.base.asynctask.AppExecutors
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.listener.Observable
import com.nhn.android.navertv.base.listener.Observer

class ObservableField<T> @JvmOverloads constructor(
    value: T? = null,
) : Observable<Observer<T>, T>{
    private val eventDispatcher: EventDispatcher<Observer<T>> = BaseEventDispatcher()

    var value: T? = value
        set(newValue) {
            val oldValue = field
            field = newValue
            // The comparison uses equals, so assigning an equal value notifies nobody; the field
            // is stored either way.
            if (oldValue != newValue) {
                notifyChange(newValue)
            }
        }

    override fun notifyChange(newValue: T?) {
        // Observers receive the value passed in, not a later read of the field, so a newer
        // assignment does not alter this notification.
        AppExecutors.MAIN.execute {
            eventDispatcher.dispatchAll {
                it.onChanged(newValue)
            }
        }
    }

    override fun addObserver(observer: Observer<T>?) {
        eventDispatcher.addListener(observer)
    }

    override fun removeObserver(observer: Observer<T>?) {
        eventDispatcher.removeListener(observer)
    }
}

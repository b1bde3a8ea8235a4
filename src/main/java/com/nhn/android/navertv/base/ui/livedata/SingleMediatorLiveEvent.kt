package com.nhn.android.navertv.base.ui.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.nhn.android.navertv.base.statistics.log.NLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 오직 한번만 Observed 되는 LiveEvent Wrapper<br></br>
 * 한번 Observe 된 이후엔 다음 observe 를 시도하기 위해서는 반드시 Value 를 set 해야만 한다.<br></br>
 * 즉, config 변경이나 다양한 이유로 Observer 가 재등록 되어도 값을 set 하지 않은 이상은 Observed 되지 않음.<br></br>
 */
class SingleMediatorLiveEvent<T> : MediatorLiveData<T>() {

    companion object {
        private const val TAG = "SingleMediatorLiveEvent"
    }

    /**
     * True only between a setValue and its first delivery. A re-registered observer finds it false
     * and gets nothing.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only logs. Every observer is wrapped, but they share one flag, so only the first to
        // run consumes each value.
        if (hasActiveObservers()) {
            NLogger.d(TAG, "SingleMediatorLiveEvent.observe", "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver only a value that was set and not yet consumed
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before dispatch, so the wrapped observers already see it set during
        // super.setValue.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // This goes through setValue, so even a null value raises the pending flag and is
        // delivered once.
        value = null
    }
}

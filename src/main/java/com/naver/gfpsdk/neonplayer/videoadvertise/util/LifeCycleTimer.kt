/*
 * Runs a one-shot countdown that calls a callback after enough resumed seconds. start resets the
 * shared atomic flags and subscribes to a one-second interval delivered on the main thread; pause
 * and resume gate counting, while stop and release end it.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class LifeCycleTimer {

    private var dispose: Disposable? = null
    private var resumed = AtomicBoolean()
    private var stopped = AtomicBoolean()
    private var elapsedTime = AtomicLong()

    fun pause() {
        resumed.set(false)
    }

    fun release() {
        stop()
        dispose?.dispose()
        dispose = null
    }

    fun resume() {
        resumed.set(true)
    }

    /**
     * Each resumed tick adds 1000 ms until elapsed reaches timeMsInFuture, and the next resumed
     * tick runs func: 3000 fires on the fourth counted tick, 0 on the first.
     */
    fun start(timeMsInFuture: Long, func: () -> Unit) {
        elapsedTime.set(0)
        resumed.set(true)
        stopped.set(false)

        // ticks once a second; elapsed time only advances while resumed
        dispose = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile { !stopped.get() }
            .filter { resumed.get() }
            .subscribe(
                {
                    if (elapsedTime.get() >= timeMsInFuture) {
                        stopped.set(true)
                        func()
                        dispose?.dispose()
                    } else {
                        elapsedTime.addAndGet(1000L)
                    }
                },
                {
                    stopped.set(true)
                    dispose?.dispose()
                }
            )
    }

    /**
     * Only start clears stopped, so calling resume afterwards cannot restart counting.
     */
    fun stop() {
        elapsedTime.set(0)
        resumed.set(false)
        stopped.set(true)
    }

}

package com.nhn.android.navertv.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * 락 요청을 queue에 대기시키고, mainThread에서 1개씩 꺼내서 mutex 기능을 수행하도록 한다.
 *
 * 각 요청은 Callback을 파라메터로 넣어주며, Callback로 전달되는 handle에서 락을 해제하면 다음 요청자가 lock을 잡도록 관리한다.
 */
class AsyncMutex {
    companion object {
        private const val WHAT_TAKE_NEXT = 101
        /**
         * There is a single permit, so at most one callback holds the lock at a time.
         */
        private const val MAX_MUTEX_COUNT = 1
    }

    private val queue = LinkedBlockingQueue<Callback>()
    private val mutexHandle = MutexHandle()
    private val mutexCount = AtomicInteger(MAX_MUTEX_COUNT)

    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            WHAT_TAKE_NEXT -> {
                takeNextIfExists()
                true
            }
            else -> false
        }
    }

    /**
     * Any pending message is dropped first, so repeated calls lead to one take per main-loop pass.
     */
    private fun checkNextInHandler() {
        handler.removeMessages(WHAT_TAKE_NEXT)
        handler.sendEmptyMessage(WHAT_TAKE_NEXT)
    }

    private fun takeNextIfExists() {
        // The count is checked and decremented on the main thread, and each message hands out at
        // most one lock.
        if (mutexCount.get() > 0) {
            queue.poll()?.apply {
                mutexCount.decrementAndGet()
                onAcquired(mutexHandle)
            }
        }
    }

    /**
     * queue에서 대기 중인 모든 락 요청을 제거한다.
     */
    fun clear() {
        // A callback that already holds the lock is not affected and must still call releaseLock.
        queue.clear()
    }

    /**
     * 락을 요청하는 메서드로서,
     * 요청을 queue에 넣고, 사용 가능한 락이 있으면 mainThread에서 다음 요청을 처리하게 된다.
     */
    fun requestLock(callback: Callback) {
        queue.add(callback)

        // When no permit is free, the request waits in the queue until releaseLock posts the next
        // take.
        if (mutexCount.get() > 0) {
            checkNextInHandler()
        }
    }

    inner class MutexHandle {
        fun releaseLock() {
            mutexCount.incrementAndGet()
            checkNextInHandler()
        }
    }

    interface Callback {
        fun onAcquired(mutexHandle: MutexHandle)
    }
}

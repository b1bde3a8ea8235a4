/*
 * Moves tasks from TrackEventQueue into a one-worker ThreadPoolExecutor. run() blocks on the
 * buffer and hands each task to the pool. Once stop() sets the flag, run() passes on what is still
 * buffered without blocking and shuts the pool down. Waiting tasks sit in a MaxMemQueue that
 * refuses work past 2000 entries or about 10 MiB of LogRunnable payload. RejectionLogger drops and
 * logs whatever is refused.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object EventBufferConsumer : Runnable {
    private const val corePoolSize = 1

    private const val QUEUE_CAPACITY = 2000
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; it is checked before each offer, so the stored total
     * can pass it by one payload.
     */
    private const val MAX_MEM_BYTES = 10 * 1_024 * 1_024L
    private var stopped = false

    private val buffer = TrackEventQueue
    private var pool: ThreadPoolExecutor? = null

    init {
        try {
            // Core and maximum size are both 1, so while the worker is busy execute() offers to
            // MaxMemQueue; if that refuses, no second worker may start and the task goes to
            // RejectionLogger.
            pool = ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                0, TimeUnit.MILLISECONDS,
                MaxMemQueue(),
                NamedThreadFactory("Nelo.BufferConsumerThread"),
                RejectionLogger()
            )
        } catch (e: Exception) {
            // If construction fails, pool stays null, and run() then throws on pool!! into its own
            // catch, which logs it.
            LogUtils.getLogger().error("init EventBufferConsumer error", e)
        }
    }

    fun isStopped(): Boolean {
        return stopped
    }

    fun stop() {
        stopped = true
        // Only an empty buffer can leave run() blocked in takeTrackEventTask, so only then is a
        // wake-up task needed; otherwise the next take returns at once and the loop sees the flag.
        if (buffer.isQueueEmpty()) {
            // wakes up the consumer thread waiting for the next task
            buffer.addTrackEventTask(EmptyTask)
        }
    }

    override fun run() {
        try {
            while (!stopped) {
                // Blocks until a task arrives; the EmptyTask pushed by stop() ends this wait so
                // the flag is checked again.
                val task = buffer.takeTrackEventTask()
                pool!!.execute(task)
            if (pool!!.queue.size == QUEUE_CAPACITY) {
                LogUtils.getLogger().warn("run: mPool.getQueue().size() is full")
            }
            }
            // After stop, hands over tasks still buffered without blocking, ending at the first
            // null.
            var task = buffer.pollTrackEventTask()
            while (task != null) {
                pool!!.execute(task)
                task = buffer.pollTrackEventTask()
            }
            // shutdown() accepts no new tasks but lets those already queued run.
            pool!!.shutdown()
        } catch (e: Exception) {
            LogUtils.getLogger().error("run EventBufferConsumer error", e)
        }
    }

    class RejectionLogger : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(r: Runnable, e: ThreadPoolExecutor) {
            super.rejectedExecution(r, e)
            LogUtils.getLogger().error("rejectedExecution: Task " + r.toString() + " rejected from " + e.toString())
        }
    }

    /**
     * Does nothing; it exists only to be taken by a blocked run() loop.
     */
    internal object EmptyTask : Runnable {
        override fun run() {
        }
    }

    /**
     * Bounded queue that also refuses new elements once the approximate payload size
     * of the queued [LogRunnable]s reaches [MAX_MEM_BYTES].
     */
    class MaxMemQueue<E> : LinkedBlockingQueue<E>(QUEUE_CAPACITY) {
        /**
         * Running sum of payloadSize() over queued LogRunnables; other element types add nothing.
         */
        var lengthApproximate: Long = 0

        @Synchronized
        override fun remove(e: E): Boolean {
            val removed = super.remove(e)
            try {
                // When the queue becomes empty the sum is set to 0 rather than reduced, which
                // clears any accumulated drift.
                if (removed && isEmpty()) {
                    lengthApproximate = 0
                } else if (removed && e is LogRunnable) {
                    lengthApproximate -= e.payloadSize()
                }
            } catch (e: Exception) {
                LogUtils.getLogger().error("MaxMemQueue remove error", e)
            }
            return removed
        }

        @Synchronized
        override fun offer(e: E): Boolean {
            // With the sum at 10,485,000, a 2,000-byte payload is still accepted (sum 10,487,000);
            // the next offer is refused, and the pool rejects that task.
            if (lengthApproximate >= MAX_MEM_BYTES) {
                LogUtils.getLogger().error("MaxMemQueue meets total max mem " + lengthApproximate + " >= " + MAX_MEM_BYTES)
                return false
            }
            val offered = super.offer(e)
            if (offered) {
                try {
                    if (e is LogRunnable) {
                        lengthApproximate += e.payloadSize()
                    }
                } catch (e: Exception) {
                    LogUtils.getLogger().error("MaxMemQueue offer error", e)
                }
            }
            return offered
        }

        @Throws(InterruptedException::class)
        override fun poll(timeout: Long, unit: TimeUnit?): E? {
            // The blocking wait stays outside synchronized; holding this monitor while waiting
            // would stall the synchronized offer(), so no element could arrive. A null from a
            // timeout is not a LogRunnable, so only the empty check can change the sum.
            val e = super.poll(timeout, unit)
            try {
                synchronized(this) {
                if (isEmpty()) {
                    lengthApproximate = 0
                } else if (e is LogRunnable) {
                    lengthApproximate -= e.payloadSize()
                }
                }
            } catch (ex: Exception) {
                LogUtils.getLogger().error("MaxMemQueue poll error", ex)
            }
            return e
        }

        @Throws(InterruptedException::class)
        override fun take(): E {
            // As in poll, the wait for an element happens before taking the monitor.
            val e = super.take()
            try {
                synchronized(this) {
                if (isEmpty()) {
                    lengthApproximate = 0
                } else if (e is LogRunnable) {
                    lengthApproximate -= e.payloadSize()
                }
                }
            } catch (ex: Exception) {
                LogUtils.getLogger().error("MaxMemQueue take error", ex)
            }
            return e
        }
    }
}

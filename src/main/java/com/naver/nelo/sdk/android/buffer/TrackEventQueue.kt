package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Relevant design parameters.
 *  + Pool core threads (is fixedSchedule threads) to schedule 1 task to monitor the
 *     BlockingQueue<Runnable>, and executes the poped task.
 *  + Fixed capacity BlockingQueue<Runnable> to hold the async task, controls the top memory usage.
 *     - If tasks waiting in the BlockingQueue<Runnable> over this capacity, the newly added
 *       task is discarded.
 */
internal object TrackEventQueue {
    private const val QUEUE_CAPACITY = 1000

    /**
     * The single worker thread is occupied by EventBufferConsumer from the moment this object is
     * first used. Log tasks travel through taskQueue, not the executor's own queue.
     */
    var executor: ExecutorService = createExecutor().apply {
        execute(
            EventBufferConsumer
        )
    }

    /**
     * By default, the queued payload is limited to 10MB to self-control the memory impact.
     */
    var maxQueuedBytes: Long = 10L * 1024 * 1024
    /**
     * An estimate counted in characters by LogRunnable.payloadSize, not in encoded bytes.
     */
    var queuedBytes: Long = 0L

    /**
     * The Blocking Queue to transfer the [LogRunnable] tasks.
     */
    private val taskQueue = LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY)

    /**
     * Create a single-thread executor for polling the [Runnable] tasks in [taskQueue].
     */
    private fun createExecutor(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("Nelo.BufferQueueThread")
        )
    }

    /**
     * Has no body; calling it only forces this object to initialise, which starts the executor.
     */
    fun reserved() {}

    fun addTrackEventTask(trackEventTask: Runnable) = try {
        // The limit is checked before adding, so one task can push the total past it. Further
        // tasks are then dropped, with only a warning, until polling lowers the count.
        synchronized(this) {
        if (queuedBytes >= maxQueuedBytes) {
            LogUtils.internalLogger().warn("mTrackEventTasks meets total max mem $queuedBytes >= $maxQueuedBytes")
        } else if (!taskQueue.offer(trackEventTask)) {
            LogUtils.internalLogger().warn("addTrackEventTask: The queue is full, size is ${taskQueue.size}, add failed")
        } else if (trackEventTask is LogRunnable) {
            // we only count for estimated payload message.
            val payloadSize = trackEventTask.payloadSize()
            queuedBytes += payloadSize
        }
        }
        Unit
    } catch (e: Exception) {
        LogUtils.internalLogger().warn("addTrackEventTask error", e)
    }

    internal fun isQueueEmpty() = taskQueue.isEmpty()

    fun pollTrackEventTask(): Runnable? = try {
        taskQueue.poll().also { polledRun ->
            synchronized(this) {
            when {
                // Resetting to zero whenever the queue drains keeps estimate drift from
                // accumulating.
                taskQueue.isEmpty() -> queuedBytes = 0L
                polledRun is LogRunnable -> queuedBytes -= polledRun.payloadSize()
            }
            }
        }
    } catch (e: Exception) {
        LogUtils.internalLogger().warn("pollTrackEventTask error", e)
        null
    }

    fun takeTrackEventTask(): Runnable? = try {
        // Blocks until a task arrives. An interrupt is logged and yields null.
        taskQueue.take().also { polledRun ->
            synchronized(this) {
            when {
                taskQueue.isEmpty() -> queuedBytes = 0L
                polledRun is LogRunnable -> queuedBytes -= polledRun.payloadSize()
            }
            }
        }
    } catch (e: Exception) {
        LogUtils.internalLogger().warn("takeTrackEventTask error", e)
        null
    }
}

/*
 * Keeps events in an in-memory FIFO with a size cap. add itself never checks the cap, so callers
 * call checkAvailableSpace first and then add. The cap defaults to DEFAULT_CAPACITY and is clamped
 * to MAX_CAPACITY; listeners, failure notification and the retry count come from NLogQueueBase.
 */
package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogErrorCode;
import com.naver.android.nlog.error.NLogQueueLimitExceedException;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MemoryEventQueue extends NLogQueueBase implements EventQueue {
    private static final String TAG = "g";

    public static final int MAX_CAPACITY = 4000;

    public static final int DEFAULT_CAPACITY = 1000;

    private final int capacity;
    private Queue<NLogEvent> events;

    public MemoryEventQueue() {
        this(DEFAULT_CAPACITY);
    }

    @Override
    public void add(NLogEvent event) {
        events.add(event);
    }

    @Override
    public void clear() {
        events.clear();
    }

    /**
     * Example with capacity 1000: at 999 events 1000 > 1000 is false and it returns; at 1000
     * events 1001 > 1000 notifies failure and then throws.
     */
    @Override
    public void checkAvailableSpace(NLogEvent event) {
        // 큐가 가득 차 있으면, 큐의 사이즈 제한 에러를 알리고 던진다.
        if (events.size() + 1 > capacity) {
            NLogQueueLimitExceedException nLogQueueLimitExceedException
                    = new NLogQueueLimitExceedException(NLogErrorCode.QUEUE_LIMIT_SIZE_EXCEED,
                    events.size(), capacity,
                    0L, 1L);
            notifyFailure(nLogQueueLimitExceedException);
            throw nLogQueueLimitExceedException;
        }
    }

    @Override
    public boolean isEmpty() {
        return events.isEmpty();
    }

    @Override
    public NLogEvent peek() {
        return events.peek();
    }

    @Override
    public void remove() {
        // An empty queue returns quietly, where Queue.remove would throw NoSuchElementException.
        if (isEmpty()) {
            return;
        }

        events.remove();
    }

    @Override
    public int size() {
        return events.size();
    }

    public MemoryEventQueue(int capacity) {
        this.events = new LinkedBlockingQueue<>();

        // Example: 5000 gives 4000; anything up to 4000, zero or negatives included, is kept as
        // given, and a cap of zero makes every space check throw.
        if (capacity > MAX_CAPACITY) {
            this.capacity = MAX_CAPACITY;
        } else {
            this.capacity = capacity;
        }
    }
}

package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogException;

/**
 * Event queue used within NLogger to store events.
 */
public interface EventQueue {
    /**
     * Adds nLogEvent to queue
     */
    void add(NLogEvent event);

    /**
     * Removes nLogEvent from queue
     */
    void remove();

    /**
     * Returns next nLogEvent without removing it
     */
    NLogEvent peek();

    /**
     * Removes all elements from queue
     */
    void clear();

    /**
     * Returns number of elements in queue
     */
    int size();

    /**
     * Determines whether there is at least one element in the queue
     */
    boolean isEmpty();

    /**
     * Adds a listener for listening some events
     */
    void addListener(QueueListener listener);

    /**
     * Check to determine if there is enough space in the queue for the nLogEvent
     *
     * @throws Throwable when not enough space
     */
    void checkAvailableSpace(NLogEvent nLogEvent) throws Throwable;

    /**
     * EventQueue 의 상태를 관찰한다.
     */
    interface QueueListener {

        /**
         * {@link NLogEvent} 가 추가되었을 때 호출
         */
        void onEventAdded(NLogEvent event);

        /**
         * {@link NLogEvent} 가 제거되었을 때 호출
         */
        void onEventRemoved(NLogEvent nLogEvent);

        /**
         * 큐 초기화될 때 호출
         */
        void onFlushed();

        /**
         * {@link NLogEvent} 가 추가/제거/초기화에 실패하였을 때 호출
         */
        void onFailed(NLogException e);

        /**
         * 큐 지워질 때 호출
         */
        void onCleared();

        /**
         * 오류 발견되었을 때 호출
         */
        void onError(NLogException e);
    }

    /**
     * 재시도 횟수를 반환한다.
     */
    int getRetryCount();
}

package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogException;

/**
 * Logging API. NLogFactory returns an NLogDispatcher, which buffers events and passes them to an
 * EventWriter. A false return or an exception from write counts as a failed write and is retried.
 */
public interface NLogger2 {

    /**
     * 로그를 수집하는 리스너를 제거한다.
     */
    void removeListener(NLogListener listener);

    /**
     * 로그를 수집하는 리스너를 추가한다.
     */
    void addListener(NLogListener listener);

    /**
     * 대기중인 로그의 개수
     */
    int getPendingCount();

    /**
     * 로그를 기록한다.
     */
    void log(NLogEvent event);

    /**
     * 큐를 플러시하여, 전송 대기중인 로그를 비운다.
     */
    void flush();

    /**
     * 실제 로그를 디스패치 할때 사용한다.
     */
    interface EventWriter {

        /**
         * {@link NLogEvent} 를 디스패치 한다.
         *
         * @return 로그 전송 성공 여부 True/False
         */
        boolean write(NLogEvent nLogEvent) throws Exception;
    }

    /**
     * NLogger 의 상태를 관찰한다.
     * <pre>
     *     - 에러가 발생하였을때 알 수 있다.
     *     - Write(로그 남김) 을 성공, 실패 하였을때 알 수 있다.
     * </pre>
     */
    interface NLogListener {

        /**
         * 에러가 발생했을때 호출한다.
         */
        void onError(NLogException e);

        /**
         * 로그 남기기에 실패했을때 호출한다.
         *
         * @param nLogEvent 기록 대기중인 로그
         */
        void onWriteFailed(NLogEvent nLogEvent, NLogException e);

        /**
         * 로그 남기기에 성공했을때 호출한다.
         *
         * @param nLogEvent 로그
         */
        void onWriteSucceed(NLogEvent nLogEvent);
    }
}

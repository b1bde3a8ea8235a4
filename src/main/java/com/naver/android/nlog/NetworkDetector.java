package com.naver.android.nlog;

/**
 * Watches internet connectivity and reports changes to the registered Listener; detect() starts
 * watching, release() stops it.
 */
public interface NetworkDetector {

    /**
     * {@link Listener} 등록
     *
     * @param listener 등록할 {@link Listener}
     */
    void setListener(final Listener listener);

    /**
     * 네트워크 상태 감지
     */
    void detect();

    /**
     * 인터넷 연결되었는지
     *
     * @return 인터넷 연결되었는지 여부
     */
    boolean isConnected();

    /**
     * 리소스 반납
     */
    void release();

    interface Listener {

        /**
         * Network 연결 끊어졌을 때.
         */
        void onDisconnected();

        /**
         * Network 연결되었을 때.
         */
        void onConnected();
    }

}

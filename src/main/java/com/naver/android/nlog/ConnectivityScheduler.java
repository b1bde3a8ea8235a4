package com.naver.android.nlog;

import android.content.Context;

/**
 * 인터넷 연결 가능할 때 스케쥴링을 수행한다.
 *
 */
@SuppressWarnings("all")
public class ConnectivityScheduler extends BaseScheduler {

    private NetworkDetector detector;

    /**
     * Registers for network changes as soon as it is built, so connectivity is tracked even before
     * schedule() is called.
     */
    public ConnectivityScheduler(Context context) {
        detector = new NetworkCallbackDetector(context);
        detector.setListener(new NetworkDetector.Listener() {
            @Override
            public void onDisconnected() {
                // Only a satisfied schedule steps back; an IDLE (cancelled) scheduler stays IDLE.
                if (getState() == NScheduler.State.SATISFIED_CONSTRAINTS) {
                    updateState(NScheduler.State.IDLE);
                }
            }

            @Override
            public void onConnected() {
                // Only a pending schedule() is promoted, so a reconnect never revives a cancelled
                // scheduler.
                if (getState() == NScheduler.State.SCHEDULING) {
                    updateState(NScheduler.State.SATISFIED_CONSTRAINTS);
                }
            }
        });
        detector.detect();
    }

    @Override
    public void cancel() {
        // A schedule still waiting for the network is dropped too, so a later onConnected finds
        // it IDLE and does not fire.
        if (!state.compareAndSet(NScheduler.State.SCHEDULING, NScheduler.State.IDLE)) {
            updateState(NScheduler.State.IDLE);
        }
    }

    @Override
    public void schedule() {
        // SCHEDULING first, so if offline now, a later onConnected moves it to
        // SATISFIED_CONSTRAINTS.
        updateState(NScheduler.State.SCHEDULING);

        // connected
        if (detector.isConnected()) {
            updateState(NScheduler.State.SATISFIED_CONSTRAINTS);
        }
    }
}

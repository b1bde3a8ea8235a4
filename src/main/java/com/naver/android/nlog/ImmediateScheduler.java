package com.naver.android.nlog;

/**
 * 스케쥴링 시작과 동시에 조건을 만족한 상태가 된다.
 *
 */
public class ImmediateScheduler extends BaseScheduler {

    @Override
    public void cancel() {
        updateState(NScheduler.State.IDLE);
    }

    @Override
    public void schedule() {
        // Passes through SCHEDULING, the same order ConnectivityScheduler uses when online.
        updateState(NScheduler.State.SCHEDULING);
        updateState(NScheduler.State.SATISFIED_CONSTRAINTS);
    }
}

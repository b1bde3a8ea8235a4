/*
 * Contract for schedulers that move through IDLE, SCHEDULING and SATISFIED_CONSTRAINTS and report
 * each state change to listeners.
 */
package com.naver.android.nlog;

public interface NScheduler {

    enum State {
        IDLE, SCHEDULING, SATISFIED_CONSTRAINTS;

        public boolean isSatisfiedConstraints() {
            return this == SATISFIED_CONSTRAINTS;
        }
    }

    void schedule();

    void cancel();

    State getState();

    interface StateListener {
        void onStateChanged(State state);
    }

    void addListener(StateListener listener);
}

/*
 * Moves a scheduler's state through a fixed cycle, IDLE to SCHEDULING to SATISFIED_CONSTRAINTS and
 * back to IDLE, and tells StateListeners about each step that succeeds. Subclasses drive it
 * through updateState. A request that does not follow from the current state is dropped silently.
 * Listeners are called while the lock is still held.
 */
package com.naver.android.nlog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseScheduler implements NScheduler {
    protected final AtomicReference<NScheduler.State> state = new AtomicReference<>(NScheduler.State.IDLE);
    private final ReentrantLock lock = new ReentrantLock();
    protected final List<StateListener> listeners = Collections.synchronizedList(new ArrayList<StateListener>());

    /**
     * Each target state can be reached only from its one predecessor. When the current state
     * differs, compareAndSet returns false and nothing changes: asking for SATISFIED_CONSTRAINTS
     * while IDLE, for example, returns false.
     */
    private boolean tryTransition(NScheduler.State newState) {
        switch (newState) {
            case IDLE:
                return this.state.compareAndSet(State.SATISFIED_CONSTRAINTS, newState);
            case SCHEDULING:
                return this.state.compareAndSet(State.IDLE, newState);
            case SATISFIED_CONSTRAINTS:
                return this.state.compareAndSet(State.SCHEDULING, newState);
            default:
                throw new IllegalStateException("state : " + newState);
        }
    }

    private final void notifyListeners(State currentState) {
        // The loop iterates over a snapshot, so a callback that adds listeners does not disturb
        // it.
        for (NScheduler.StateListener listener : new ArrayList<StateListener>(this.listeners)) {
            listener.onStateChanged(currentState);
        }
    }

    @Override
    public final void addListener(NScheduler.StateListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    protected final void updateState(NScheduler.State newState) {
        try {
            this.lock.lock();
            if (this.tryTransition(newState)) {
                this.notifyListeners(newState);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final NScheduler.State getState() {
        try {
            this.lock.lock();
            return this.state.get();
        } finally {
            this.lock.unlock();
        }
    }
}

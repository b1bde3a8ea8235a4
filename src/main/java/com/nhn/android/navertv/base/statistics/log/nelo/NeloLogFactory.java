/*
 * Builds the components the logger uses to drive NeloLogAction: a new writer, no listener, a
 * configuration from the default builder, an ImmediateScheduler and a MemoryEventQueue. Each call
 * creates a fresh instance.
 */
package com.nhn.android.navertv.base.statistics.log.nelo;

import com.naver.android.nlog.EventQueue;
import com.naver.android.nlog.MemoryEventQueue;
import com.naver.android.nlog.ImmediateScheduler;
import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NLogConfig;
import com.naver.android.nlog.NScheduler;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;

public class NeloLogFactory implements NLogComponentFactory {

    private static final String TAG = "NeloLogFactory";

    @Override
    public NLogger2.EventWriter createAction() {
        return new NeloLogAction();
    }

    @Override
    public NLogger2.NLogListener createCallback() {
        // No listener is supplied, so callers of this factory must accept null.
        return null;
    }

    @Override
    public NLogConfig createConfiguration() {
        return NLogConfig.builder().build();
    }

    @Override
    public NScheduler createNScheduler() {
        return new ImmediateScheduler();
    }

    @Override
    public EventQueue createLogQueue() {
        return new MemoryEventQueue();
    }
}

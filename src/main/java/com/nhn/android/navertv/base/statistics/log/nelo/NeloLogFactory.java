package com.nhn.android.navertv.base.statistics.log.nelo;

import com.naver.android.nlog.AppResources;
import com.naver.android.nlog.DefaultLogQueue;
import com.naver.android.nlog.ImmediateScheduler;
import com.naver.android.nlog.NLogComponent;
import com.naver.android.nlog.NLogConfiguration;
import com.naver.android.nlog.NScheduler;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;

/**
 * Wires NLog for Nelo: events go to NeloLogAction through an ImmediateScheduler, with default
 * configuration and queue and no callback.
 */
public class NeloLogFactory implements NLogComponentFactory {

    private static final String TAG = "NeloLogFactory";

    @Override
    public NLogComponent.Action createAction() {
        return new NeloLogAction();
    }

    @Override
    public NLogComponent.Callback createCallback() {
        return null;
    }

    @Override
    public NLogConfiguration createConfiguration() {
        return NLogConfiguration.builder().build();
    }

    @Override
    public NScheduler createNScheduler() {
        return new ImmediateScheduler();
    }

    @Override
    public AppResources createLogQueue() {
        return new DefaultLogQueue();
    }
}

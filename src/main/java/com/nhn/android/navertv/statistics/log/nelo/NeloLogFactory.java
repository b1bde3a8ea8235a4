/*
 * Supplies the parts an NLog pipeline needs for Nelo output: a NeloLogAction to write events, no
 * callback, and the configuration, queue and scheduler objects built below. The action, queue and
 * scheduler are new objects on every call.
 */
package com.nhn.android.navertv.statistics.log.nelo;

import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.h_2;
import com.naver.android.nlog.k;
import com.naver.android.nlog.m;
import com.naver.android.nlog.q;
import com.naver.android.nlog.w;
import com.nhn.android.navertv.statistics.log.NLogComponentFactory;

public class NeloLogFactory implements NLogComponentFactory {
    private static final String TAG = "NeloLogFactory";

    @Override
    public k.a createAction() {
        return new NeloLogAction();
    }

    @Override
    public k.b createCallback() {
        // No callback is provided; callers of createCallback must accept null.
        return null;
    }

    @Override
    public m createConfiguration() {
        return m.a().a();
    }

    @Override
    public q createLogQueue() {
        return new h_2();
    }

    @Override
    public NScheduler createNScheduler() {
        return new w();
    }
}

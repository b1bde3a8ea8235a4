/*
 * Supplies the logging components for logcat output: a LogcatAction as the write action, a
 * default-built configuration, an h_2 queue and a w scheduler.
 */
package com.nhn.android.navertv.statistics.log.logcat;

import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.h_2;
import com.naver.android.nlog.k;
import com.naver.android.nlog.m;
import com.naver.android.nlog.q;
import com.naver.android.nlog.w;
import com.nhn.android.navertv.statistics.log.NLogComponentFactory;

/**
 * NLog Factory - Logcat 을 통해 로그 출력
 */

public class LogcatLogFactory implements NLogComponentFactory {
    @Override
    public k.a createAction() {
        return new LogcatAction();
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

    @Override
    public k.b createCallback() {
        // No callback object is supplied for write results.
        return null;
    }
}

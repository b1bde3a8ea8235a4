package com.nhn.android.navertv.base.statistics.log;

import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.i_2;
import com.naver.android.nlog.k_2;
import com.naver.android.nlog.p_2;

/**
 * NLogger.createNLog calls each method at most once per factory.
 */
public interface NLogComponentFactory {

	i_2.a_2 createAction();

	NScheduler createNScheduler();

	p_2 createLogQueue();

	k_2 createConfiguration();

	i_2.b_2 createCallback();
}

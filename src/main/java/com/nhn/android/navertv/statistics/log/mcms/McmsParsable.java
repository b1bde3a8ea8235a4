package com.nhn.android.navertv.statistics.log.mcms;

/**
 * Mcms Log 파라미터용 식별 인터페이스
 */
public interface McmsParsable {

}

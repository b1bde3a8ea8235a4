package com.navercorp.nid.login.api.callback;

/**
 * Typed counterpart of CommonConnectionCallBack; T is the result type passed to onResult.
 */
public interface GenericCallBack<T> {

    /**
     * 요청 시작 전에 호출된다.
     */
    void onRequestStart();

    /**
     * 요청 결과가 오면 호출된다.
     */
    void onResult(T t);

    /**
     * 요청 수행중 예외 발생시 호출된다.
     */
    void onExceptionOccured(Exception e);
}

package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;

/**
 * Page 로딩 상태 Listener
 * @param <K> 페이지 키 타입
 * @param <V> {@link Page} 에 포함된 Item 타입
 */
interface PageLoadStateListener<K, V> {

    /**
     * 페이지 로드를 시작할 때 호출된다.
     * @param key 로드할 페이지의 key
     */
    void onPageLoadStart(@NonNull K key);

    /**
     * 페이지 로드가 실패했을 때 호출된다.
     * @param key 로딩을 실패한 페이지의 key
     * @param throwable 로딩이 실패한 원인
     */
    void onPageLoadFailure(@NonNull K key, @NonNull Throwable throwable);

    /**
     * 페이지를 성공적으로 로드했을 때 호출된다.
     * @param key 로딩이 성공한 페이지의 key
     * @param loadedPage 로딩된 페이지
     */
    void onPageLoadSuccess(@NonNull K key, @NonNull Page<K, V> loadedPage);
}

package com.nhn.android.navertv.base.paging;

import annotation.ExposedApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 페이지 로딩 인터페이스
 *
 * @see Page
 *
 * @param <K> 페이지 요청시 사용되는 키 타입
 * @param <V> 페이지 요청으로 로드되는 아이템 타입
 */
public interface PageLoader<K, V> {

    /**
     * @return paging type
     */
    @NonNull
    PagingType getPagingType();

    /**
     * 초기 로딩 시 사용할 키 값
     *
     * @return 초기 키
     */
    @NonNull
    K getInitialLoadKey();

    /**
     * 새로운 페이지를 로드함
     * @param loadParam 로딩할 페이지 파라미터
     * @return 로딩된 페이지
     *
     * @exception Exception 페이지 로딩이 실패할 경우 예외가 발생
     */
    @ExposedApi
    @Nullable
    PageLoadResult<K, V> loadPage(@NonNull PageLoadParam<K> loadParam) throws Exception;

}

package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import d.s.d_2;
import d.s.j_2;

/**
 * Modeling Paging
 *
 * @param <K> PageLoader 에서 사용하는 Key Type
 * @param <V> 실제 Item Type
 */
public class NPaging<K, V> {
    // LiveData to pass to the UI controller
    private final LiveData<j_2<V>> pagedListLiveData;
    // 로딩된 페이지 + 전체 아이템 개수 + Page Loading 관련 Listener 들을 모아서 관리
    private final PageMap<K, V> pageMap;
    private final PagingType pagingType;
    private final d_2.b<K, V> factory;

    NPaging(@NonNull LiveData<j_2<V>> pagedListLiveData, @NonNull PageMap<K, V> pageMap, @NonNull PagingType pagingType, @NonNull d_2.b<K, V> factory) {
        this.pagedListLiveData = pagedListLiveData;
        this.pageMap = pageMap;
        this.pagingType = pagingType;
        this.factory = factory;
    }

    /**
     * Does nothing until the LiveData holds a list.
     */
    private void invalidateDataSource() {
        final j_2<V> pagedList = pagedListLiveData.getValue();
        if (pagedList == null) {
            return;
        }
        pagedList.B().invalidate();
    }

    @NonNull
    public PageMap<K, V> getPageMap() {
        return pageMap;
    }

    @NonNull
    public LiveData<j_2<V>> getPagedListLiveData() {
        return pagedListLiveData;
    }

    public void invalidate() {
        invalidateDataSource();
    }

    /**
     * The key is recorded only on a DefaultDataSourceFactory. Any other factory gets a plain
     * invalidation.
     */
    public void invalidateAt(@NonNull K invalidationKey) {
        if (factory instanceof DefaultDataSourceFactory) {
            ((DefaultDataSourceFactory<K, V>) factory).setInvalidationKey(invalidationKey);
        }

        invalidateDataSource();
    }

    /**
     * 모든 페이지 로딩
     *
     * @param loadAllCallback 페이지 로딩 완료 콜백(옵션)
     */
    public void loadAllPage(@Nullable LoadAllPageListener loadAllCallback) {
        final int totalCount = pageMap.getTotalCount();
        // A total of -1 means the loader reported no count, so the full range is unknown.
        if (totalCount == -1) { // 전체 개수가 없으면 동작 취하지 않음
            return;
        }

        if (pageMap.isAllPageLoaded()) { // 모든 페이지가 있는지 체크
            if (loadAllCallback != null) {
                loadAllCallback.onAllPageLoaded();
            }
            return;
        }

        final j_2<V> pagedList = pagedListLiveData.getValue();
        // Position-based loading below assumes the list spans every item. A list of another size
        // is left alone.
        if (pagedList == null || pagedList.size() != totalCount) { // paged list 가 있고, totalCount 가 일치 되는지 체크
            return;
        }

        // The one-shot listener is registered before the loads are triggered, so a completion that
        // arrives quickly is not missed.
        pageMap.addListener(new PageMap.SimpleListener<K, V>() {
            @Override
            public void onAllPagePut() {
                if (loadAllCallback != null) {
                    loadAllCallback.onAllPageLoaded();
                }
                pageMap.removeListener(this); // 한 번 호출된 뒤 리스너 해제
            }
        });

        // 처음과 마지막 위치, 또는 비어 있는 모든 위치 기준으로 로딩
        switch (pagingType) {
            // For key-based paging only the first and last positions are passed to K.
            case PAGE_KEY:
            case ITEM_KEY:
                pagedList.K(0);
                pagedList.K(totalCount - 1); // pagedList.size() = totalCount

                break;
            case POSITION_KEY:
                // For position keys, K is called for each slot whose item is still null.
                for (int i = 0; i < totalCount; i++) {
                    if (pagedList.get(i) != null) {
                        continue;
                    }
                    pagedList.K(i);
                }

                break;
            default:
        }
    }

    /**
     * 전달된 index 기준으로 Page 를 로딩
     *
     * @param index 로딩할 아이템 index
     */
    public void loadPageAround(int index) {
        // Negative, out-of-range and already-filled indices are ignored, as is an absent list.
        if (index < 0) {
            return;
        }

        final j_2<V> pagedList = pagedListLiveData.getValue();
        if (pagedList == null) {
            return;
        }

        if (pagedList.size() - 1 < index) {
            return;
        }

        V value = pagedList.get(index);
        if (value != null) { // 이미 load 한 경우, 처리하지 않음
            return;
        }

        pagedList.K(index);
    }

    public interface LoadAllPageListener {
        void onAllPageLoaded();
    }

    /**
     * Combines load-state and page-map callbacks so that one object can be registered with both.
     */
    public interface PagingListener<K, V> extends PageLoadStateListener<K, V>, PageMap.Listener<K, V> {
    }

    /**
     * No-op base class. Override only the callbacks you need.
     */
    public static class SimplePagingListener<K, V> implements PagingListener<K, V> {
        @Override
        public void onAllPagePut() {

        }

        @Override
        public void onMapCleared() {

        }

        @Override
        public void onPageLoadFailure(@NonNull K key, @NonNull Throwable throwable) {

        }

        @Override
        public void onPageLoadStart(@NonNull K key) {

        }

        @Override
        public void onPageLoadSuccess(@NonNull K key, @NonNull Page<K, V> page) {

        }

        @Override
        public void onPagePut(Page<K, V> page, boolean hasPlaceholders) {

        }

        @Override
        public void onTotalCount(int totalCount) {

        }
    }
}

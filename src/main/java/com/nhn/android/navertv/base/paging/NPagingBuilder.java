/*
 * Builds an NPaging: build creates a DefaultDataSourceFactory from the page loader, attaches the
 * paging listener to the factory and its page map, and hands both to a ComputablePagedListBuilder
 * that owns the PagedList LiveData. When that LiveData becomes active, refreshRunnable runs on the
 * fetch executor, computes a new PagedList while the invalid flag is set, and posts it. When the
 * current data source is invalidated, its callback queues invalidationRunnable on
 * safeMainExecutor; that runnable sets the flag and starts a refresh only while observers are
 * active. Each recompute starts from the last key of the previous list. Setters must be called
 * before build, which reads their fields.
 */
package com.nhn.android.navertv.base.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.nhn.android.navertv.base.asynctask.MainThreadExecutor;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * NPaging 빌더<br/>
 * 데이터 소스가 invalid 되면 {@link PagedList#getLastKey} 를 초기 키로 하여 PagedList 를 다시 생성함
 * @param <K> 페이지 키 타입
 * @param <V> Item Type
 */
public class NPagingBuilder<K, V> {

    /**
     * PagedList LiveData 를 생성하고, 데이터 소스가 invalid 되면 다시 계산함
     */
    private static class ComputablePagedListBuilder<K, V> {

        /**
         * Runs refreshRunnable and is also given to each PagedList as its fetch executor.
         */
        final Executor fetchExecutor;
        /**
         * Config, boundary callback and initial load key are read from here on every compute, so
         * later changes to the builder reach the next list.
         */
        final NPagingBuilder<K, V> pagingBuilder;

        public LiveData<PagedList<V>> getLiveData() {
            return liveData;
        }

        /**
         * Its onActive override schedules a refresh on each activation; when the flag is not set,
         * that refresh computes nothing.
         */
        final MutableLiveData<PagedList<V>> liveData;
        /**
         * Starts true so the first activation builds the initial list; isComputing lets only one
         * thread run compute at a time.
         */
        final AtomicBoolean isInvalid = new AtomicBoolean(true);
        final AtomicBoolean isComputing = new AtomicBoolean(false);
        private final DefaultDataSourceFactory<K, V> dataSourceFactory;
        /**
         * The most recently built list, whose last key seeds the next compute.
         */
        @Nullable
        private PagedList<V> currentList;
        /**
         * Held so its invalidation callback can be detached before a replacement source is
         * created.
         */
        @Nullable
        private DataSource<K, V> currentDataSource;

        private final DataSource.InvalidatedCallback invalidatedCallback =
                new DataSource.InvalidatedCallback() {
                    @Override
                    public void onInvalidated() {
                        safeMainExecutor.execute(invalidationRunnable);
                    }
                };

        /**
         * Wraps each command in a try/catch so an exception is logged together with this builder's
         * state instead of escaping from the inherited execute.
         */
        private final MainThreadExecutor safeMainExecutor = new MainThreadExecutor() {
            /**
             * 메인 스레드에서 실행 중에 예외가 발생하는 경우 해당 로그로 확인 가능
             */
            @Override
            public void execute(@NonNull Runnable command) {
                super.execute(() -> {
                    try {
                        command.run();
                    } catch (Exception e) {
                        NLogger.e("ComputablePagedListBuilder", "safeMainExecutor::execute",
                                "exception caught in safeMainExecutor. ComputablePagedListBuilder : " + ComputablePagedListBuilder.this, e);
                    }
                });
            }
        };

        /**
         * 1) isComputing flag 를 설정한 경우에만 실제 데이터 로드를 수행하고,
         * 2) invalid 플래그가 없는 경우 refresh 를 종료함.
         */
        private final Runnable refreshRunnable = new Runnable() {
            // Traced case: one invalidation during the first compute sets the flag again, so the
            // inner while runs compute twice and posts only the second list. A run that loses the
            // isComputing race computes nothing; the outer loop of the computing run picks up any
            // invalidation that arrives after its inner loop ends.
            @Override
            public void run() {
                boolean computed;
                do {
                    computed = false;
                    if (isComputing.compareAndSet(false, true)) {
                        try {
                            PagedList<V> value = null;
                            while (isInvalid.compareAndSet(true, false)) {
                                value = compute();
                                computed = true;
                            }

                            if (computed) {
                                liveData.postValue(value);
                            }
                        } finally {
                            isComputing.set(false);
                        }
                    }

                    // 계산 중에 다시 invalid 된 경우 다시 로딩을 시작
                } while (computed && isInvalid.get());
            }
        };

        /**
         * The compareAndSet collapses repeated invalidations into one refresh; with no active
         * observers the flag stays set, and the next onActive refresh consumes it.
         */
        private final Runnable invalidationRunnable = new Runnable() {
            @WorkerThread
            @Override
            public void run() {
                boolean isActive = liveData.hasActiveObservers();
                if (isInvalid.compareAndSet(false, true)) {
                    if (isActive) {
                        // active 인 경우에만 실제 로딩을 수행
                        fetchExecutor.execute(refreshRunnable);
                    }
                }
            }
        };

        ComputablePagedListBuilder(Executor fetchExecutor
                , NPagingBuilder<K, V> pagingBuilder
                , DefaultDataSourceFactory<K, V> dataSourceFactory) {
            this.fetchExecutor = fetchExecutor;
            this.pagingBuilder = pagingBuilder;
            this.dataSourceFactory = dataSourceFactory;

            liveData = new MutableLiveData<PagedList<V>>() {
                @Override
                protected void onActive() {
                    fetchExecutor.execute(refreshRunnable);
                }
            };
        }

        @SuppressWarnings("unchecked")
        PagedList<V> compute() {
            Object initializeKey = pagingBuilder.pageLoader.getInitialLoadKey();
            if (currentList != null) {
                initializeKey = currentList.getLastKey();
            }

            do {
                if (currentDataSource != null) {
                    currentDataSource.removeInvalidatedCallback(invalidatedCallback);
                }

                currentDataSource = dataSourceFactory.create();
                currentDataSource.addInvalidatedCallback(invalidatedCallback);

                PagedList.Builder<K, V> builder = new PagedList.Builder<>(currentDataSource
                        , pagingBuilder.config)
                        .setNotifyExecutor(safeMainExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(pagingBuilder.boundaryCallback)
                        .setInitialKey((K) initializeKey);
                currentList = builder.build();
            } while (currentList.isImmutable());
            return currentList;
        }

        @Override
        public String toString() {
            return "ComputablePagedListBuilder{" +
                    "fetchExecutor=" + fetchExecutor +
                    ", pagingBuilder=" + pagingBuilder +
                    ", liveData=" + liveData +
                    ", isInvalid=" + isInvalid +
                    ", isComputing=" + isComputing +
                    ", currentList=" + currentList +
                    ", currentDataSource=" + currentDataSource +
                    ", dataSourceFactory=" + dataSourceFactory +
                    ", invalidatedCallback=" + invalidatedCallback +
                    ", safeMainExecutor=" + safeMainExecutor +
                    ", refreshRunnable=" + refreshRunnable +
                    ", invalidationRunnable=" + invalidationRunnable +
                    '}';
        }
    }

    /**
     * Shared by every PagedList this builder produces.
     */
    private final PagedList.Config config;
    private final PageLoader<K, V> pageLoader;

    private @Nullable PagedList.BoundaryCallback<V> boundaryCallback;
    private @Nullable Executor fetchExecutor;
    private @Nullable NPaging.PagingListener<K, V> pagingListener;

    public NPagingBuilder(
            @NonNull PagedList.Config config
            , @NonNull PageLoader<K, V> pageLoader) {
        this.config = config;
        this.pageLoader = pageLoader;
    }

    /**
     * Each call creates its own factory, page map and LiveData builder; without a fetch executor,
     * a new cached thread pool is made for this NPaging.
     */
    @NonNull
    public NPaging<K, V> build() {
        // 페이징 데이터 소스 팩토리
        DefaultDataSourceFactory<K, V> factory =
                new DefaultDataSourceFactory<>(pageLoader);

        PagingType pagingType = factory.getPagingType();
        PageMap<K, V> pageMap = factory.getPageMap();

        factory.setPageLoadStateListener(pagingListener);
        pageMap.addListener(pagingListener);

        // NPaging LiveData 빌더
        ComputablePagedListBuilder<K, V> builder =
                new ComputablePagedListBuilder<>(
                        /**
                         * background 스레드에서 비동기적으로 데이터를 처리하고 처리된 결과를 필요에 따라 main 스레드로 전달
                         */
                        fetchExecutor == null ?
                                Executors.newCachedThreadPool() : fetchExecutor,
                        this,
                        factory);
        // The factory is handed over so that NPaging.invalidateAt can set an invalidation key on
        // it.
        return new NPaging<>(builder.getLiveData(), pageMap, pagingType, factory);
    }

    /**
     * Setters return this for chaining and only take effect for build calls made after them.
     */
    public NPagingBuilder<K, V> setBoundaryCallback(@Nullable PagedList.BoundaryCallback<V> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public NPagingBuilder<K, V> setFetchExecutor(@Nullable Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public NPagingBuilder<K, V> setPagingListener(@Nullable NPaging.PagingListener<K, V> pagingListener) {
        this.pagingListener = pagingListener;
        return this;
    }

    @Override
    public String toString() {
        return "NPagingBuilder{" +
                "config=" + config +
                ", pageLoader=" + pageLoader +
                ", fetchExecutor=" + fetchExecutor +
                ", boundaryCallback=" + boundaryCallback +
                ", pagingListener=" + pagingListener +
                '}';
    }

}

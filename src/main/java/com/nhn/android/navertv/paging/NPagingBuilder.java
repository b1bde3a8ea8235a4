/*
 * Builds an NPaging from a page loader and a list config. build wraps the loader in a
 * DefaultDataSourceFactory, registers the optional paging listener on both the factory and its
 * page map, and hands everything to ComputablePagedListBuilder. That class owns the LiveData of
 * j_2 lists. It computes a list when the LiveData gains an active observer, and computes again on
 * the fetch executor after the current data source reports invalidation. Only fetchExecutor and
 * pagingListener are read at build time; config and boundaryCallback are read through the builder
 * on every compute, so later setter calls affect lists made afterwards.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.asynctask.MainThreadExecutor;
import com.nhn.android.navertv.statistics.log.NLogger;

import d.s.d_2;
import d.s.j_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class NPagingBuilder<K, V> {
    private final j_2.f_2 config;
    private final PageLoader<K, V> pageLoader;
    /**
     * When null, build creates a new cached thread pool for every NPaging it builds.
     */
    @Nullable
    private Executor fetchExecutor;
    @Nullable
    private j_2.c_2<V> boundaryCallback;
    @Nullable
    private NPaging.PagingListener<K, V> pagingListener;

    public NPagingBuilder(@NonNull j_2.f_2 config, @NonNull PageLoader<K, V> pageLoader) {
        this.config = config;
        this.pageLoader = pageLoader;
    }

    @NonNull
    public NPaging<K, V> build() {
        final DefaultDataSourceFactory<K, V> factory = new DefaultDataSourceFactory<>(pageLoader);

        final PagingType pagingType = factory.getPagingType();
        final PageMap<K, V> pageMap = factory.getPageMap();

        factory.setPageLoadStateListener(pagingListener);
        pageMap.addListener(pagingListener);

        // Passing this, not a copy of its fields, is what lets compute read the current config and
        // boundaryCallback each time.
        final ComputablePagedListBuilder<K, V> builder = new ComputablePagedListBuilder<>(fetchExecutor == null ? Executors.newCachedThreadPool() : fetchExecutor, this, factory);

        return new NPaging<>(builder.getLiveData(), pageMap, pagingType, factory);
    }

    public NPagingBuilder<K, V> setBoundaryCallback(@Nullable j_2.c_2<V> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;

        return this;
    }

    public NPagingBuilder<K, V> setFetchExecutor(@Nullable Executor executor) {
        this.fetchExecutor = executor;

        return this;
    }

    public NPagingBuilder<K, V> setPagingListener(@Nullable NPaging.PagingListener<K, V> pageLoadStateListener) {
        this.pagingListener = pageLoadStateListener;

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

    /**
     * Produces a new j_2 list whenever the current data source is invalidated. Two atomic flags
     * keep at most one compute running, and let invalidations that arrive during a compute trigger
     * another round rather than being lost.
     */
    private static class ComputablePagedListBuilder<K, V> {
        private final Executor fetchExecutor;
        private final NPagingBuilder<K, V> pagingBuilder;
        final MutableLiveData<j_2<V>> liveData;
        /**
         * Starts true so the first refresh after an observer arrives computes a list.
         */
        final AtomicBoolean isInvalid = new AtomicBoolean(true);
        final AtomicBoolean isComputing = new AtomicBoolean(false);
        @Nullable
        private j_2<V> currentList;
        @Nullable
        private d_2<K, V> currentDataSource;
        private final DefaultDataSourceFactory<K, V> dataSourceFactory;
        /**
         * Invalidation can be reported from any thread; it is moved to the main thread so the
         * check on active observers in invalidationRunnable runs there.
         */
        private final d_2.c_2 invalidatedCallback = new d_2.c_2() {
            @Override
            public void onInvalidated() {
                safeMainExecutor.execute(invalidationRunnable);
            }
        };
        /**
         * Catches and logs any exception a main-thread task throws, together with this builder's
         * state, instead of letting it propagate; it is also the executor handed to each new list.
         */
        private final MainThreadExecutor safeMainExecutor = new MainThreadExecutor() {
            private void runSafely(Runnable command) {
                try {
                    command.run();
                } catch (Exception exception) {
                    NLogger.e("ComputablePagedListBuilder", "safeMainExecutor::execute", "exception caught in safeMainExecutor. ComputablePagedListBuilder : " + ComputablePagedListBuilder.this.toString(), exception);
                }
            }

            @Override
            public void execute(@NonNull Runnable command) {
                super.execute(() -> runSafely(command));
            }
        };
        /**
         * Claims the compute lock, then recomputes for as long as the invalid flag can be cleared,
         * and posts only the last list. After releasing the lock it checks the flag again. An
         * invalidation that arrived while the lock was held found the lock taken and gave up, so
         * this loop picks it up. If the lock is already taken, this run exits and leaves the work
         * to its holder.
         */
        private final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                boolean noMoreWork;
                do {
                    if (isComputing.compareAndSet(false, true)) {
                        j_2<V> newList = null;
                        noMoreWork = false;
                        try {
                            while (isInvalid.compareAndSet(true, false)) {
                                newList = compute();
                                noMoreWork = true;
                            }

                            if (noMoreWork) {
                                // postValue hands the list to the main thread asynchronously, so
                                // observers never see it on the fetch thread.
                                liveData.postValue(newList);
                            }

                        } finally {
                            isComputing.set(false);
                        }
                    } else {
                        noMoreWork = false;
                    }
                } while (noMoreWork && isInvalid.get());
            }
        };
        /**
         * Sets the flag only on a false-to-true change, so repeated invalidations schedule one
         * refresh. Without active observers the flag stays set, and the next onActive refresh
         * computes the list.
         */
        private final Runnable invalidationRunnable = new Runnable() {
            @MainThread
            @Override
            public void run() {
                final boolean isActive = liveData.hasActiveObservers();
                if (isInvalid.compareAndSet(false, true)) {
                    if (isActive) {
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
            // Runs on each transition to having active observers; if nothing was invalidated
            // meanwhile, refreshRunnable finds the flag clear and does no work.
            this.liveData = new MutableLiveData<j_2<V>>() {
                @Override
                protected void onActive() {
                    fetchExecutor.execute(refreshRunnable);
                }
            };
        }

        /**
         * The first list starts from the loader's initial key; later lists start from the key the
         * previous list's C() returns.
         */
        j_2<V> compute() {
            Object initialLoadKey = pagingBuilder.pageLoader.getInitialLoadKey();
            j_2<V> lastList = currentList;
            if (lastList != null) {
                initialLoadKey = lastList.C();
            }

            do {
                // Detaching from the old source keeps its later invalidations from scheduling more
                // refreshes.
                if (currentDataSource != null) {
                    currentDataSource.removeInvalidatedCallback(invalidatedCallback);
                }

                currentDataSource = this.dataSourceFactory.create();
                currentDataSource.addInvalidatedCallback(invalidatedCallback);

                // Repeats with a fresh data source from the factory for as long as the new list's
                // G() returns true.
                currentList = new j_2.d_2<>(currentDataSource, pagingBuilder.config)
                        .e(safeMainExecutor)
                        .c(fetchExecutor)
                        .b(pagingBuilder.boundaryCallback)
                        .d(initialLoadKey)
                        .a();
            } while (currentList.G());

            return currentList;
        }

        public LiveData<j_2<V>> getLiveData() {
            return liveData;
        }

        /**
         * Dumps all fields, including the outer builder; safeMainExecutor puts this text in its
         * error log.
         */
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
}

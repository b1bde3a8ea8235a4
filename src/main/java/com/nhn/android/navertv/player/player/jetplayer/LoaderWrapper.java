package com.nhn.android.navertv.player.player.jetplayer;

import com.google.android.exoplayer2.upstream.Loader;
import com.nhn.android.navertv.statistics.log.NLogger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs loadables one at a time on a single Loader in FIFO order. The next one starts only after
 * the previous reports completion, cancellation or an error that is not retried.
 */
public class LoaderWrapper {
    private static final String TAG = LoaderWrapper.class.getSimpleName();

    private final Loader singleThreadLoader;
    /**
     * Holds the wrapping callback for each loadable; it is looked up when that loadable is
     * dequeued and dropped when its load ends.
     */
    private final Map<Loader.Loadable, Loader.Callback> map;
    private final BlockingDeque<Loader.Loadable> queue;
    private final Lock lock;
    private boolean loading;

    public LoaderWrapper(String name) {
        singleThreadLoader = new Loader(name);
        queue = new LinkedBlockingDeque<>();
        map = new ConcurrentHashMap<>();
        lock = new ReentrantLock();
        loading = false;
    }

    private boolean isLoading() {
        lock.lock();
        try {
            return loading;
        } finally {
            lock.unlock();
        }
    }

    private void loadIfNotLoading() {
        // The flag is checked and set under one lock, so a concurrent call sees loading and
        // returns.
        lock.lock();
        try {
            if (loading) {
                return;
            }
            loading = true;
        } finally {
            lock.unlock();
        }

        if (queue.isEmpty()) {
            setLoading(false);
            return;
        }

        Loader.Loadable loadable;

        try {
            // The queue was just seen non-empty, so take normally returns at once.
            loadable = queue.take();
        } catch (InterruptedException e) {
            NLogger.e(TAG, "loadIfNotLoading", "loadable dequeue fail.");
            setLoading(false);

            if (queue.isEmpty() == false) {
                loadIfNotLoading();
            }
            return;
        }

        Loader.Callback callback = map.get(loadable);
        // 0 is passed as the minimum retry count.
        singleThreadLoader.startLoading(loadable, callback, 0);
    }

    private void setLoading(boolean b) {
        lock.lock();
        try {
            loading = b;
        } finally {
            lock.unlock();
        }
    }

    /**
     * loadable 을 큐에 넣고, 로딩 중이 아니면 하나씩 순서대로 로드한다.
     */
    public void enqueue(Loader.Loadable loadable, Loader.Callback originCallback) {
        try {
            // The wrapper drops its entry (unless the loadable is queued again), clears the flag
            // and starts the next queued item once this load ends. It is stored before the
            // loadable is queued, so a dequeue always finds it.
            map.put(loadable, new LoaderWrapperCallback(originCallback) {
                @Override
                public void onLoadFinished() {
                    if (queue.contains(loadable) == false) {
                        map.remove(loadable, this);
                    }
                    setLoading(false);

                    if (queue.isEmpty() == false) {
                        loadIfNotLoading();
                    }
                }
            });
            queue.put(loadable);
        } catch (InterruptedException e) {
            NLogger.e(TAG, "enqueue", "enqueue error. loadable : " + loadable);
            return;
        }

        // Starts at once when idle; otherwise the item waits for the running load's finish
        // callback.
        loadIfNotLoading();
    }

    /**
     * Forwards each callback to the original and calls onLoadFinished so the queue advances.
     */
    private static abstract class LoaderWrapperCallback implements Loader.Callback {

        private final Loader.Callback callback;

        public LoaderWrapperCallback(Loader.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            callback.onLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs);
            onLoadFinished();
        }

        @Override
        public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
            callback.onLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs, released);
            onLoadFinished();
        }

        @Override
        public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // The original callback runs first; the queue advances only when the load will not be
            // retried. The original's LoadErrorAction is returned unchanged.
            Loader.LoadErrorAction action = callback.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
            if (!action.isRetry()) {
                onLoadFinished();
            }
            return action;
        }

        abstract public void onLoadFinished();
    }

}

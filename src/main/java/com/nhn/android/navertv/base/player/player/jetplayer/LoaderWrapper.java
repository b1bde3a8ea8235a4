/*
 * Runs loadables one at a time on a single ExoPlayer Loader. enqueue wraps each callback, records
 * it, queues the loadable and then tries to start. A lock-guarded loading flag lets only one
 * caller at a time take from the queue and start a load. When a load completes, is canceled or
 * fails without a retry, the wrapper clears the flag and starts the next queued item. The queue,
 * the callback map and the flag are the state shared between the calling threads and the loader's
 * callbacks.
 */
package com.nhn.android.navertv.base.player.player.jetplayer;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader.Loadable;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LoaderWrapper {

    private static final String TAG = LoaderWrapper.class.getSimpleName();

    private final Loader singleThreadLoader;
    private final BlockingDeque<Loadable> queue;
    /**
     * Maps each loadable to its wrapping callback. Enqueueing the same loadable again replaces the
     * entry, so every queued copy runs with the newest callback.
     */
    private final Map<Loadable, Loader.Callback> map;
    private final Lock lock;

    /**
     * Read and written only while the lock is held.
     */
    private boolean loading;

    public LoaderWrapper(String threadName) {
        singleThreadLoader = new Loader(threadName);
        queue = new LinkedBlockingDeque<>();
        map = new ConcurrentHashMap<>();
        lock = new ReentrantLock();
        loading = false;
    }

    public void enqueue(@NonNull Loadable loadable, @NonNull Loader.Callback callback) {
        try {
            // A new wrapper is made for each enqueue call. Its finish hook is what frees the
            // single slot and moves the queue forward.
            map.put(loadable, new LoaderWrapperCallback(callback) {
                @Override
                public void onLoadFinished() {
                    // The entry is kept while the same loadable is still waiting in the queue.
                    // remove(key, value) deletes it only if it still maps to this wrapper, so a
                    // newer callback is never removed.
                    if (!queue.contains(loadable)) {
                        map.remove(loadable, this);
                    }
                    // The flag is cleared before the next start is attempted; otherwise
                    // loadIfNotLoading would return at once.
                    setLoading(false);
                    if (!queue.isEmpty()) {
                        loadIfNotLoading();
                    }
                }
            });
            // The deque has no capacity bound, so put does not wait for space.
            queue.put(loadable);


        } catch (InterruptedException e) {
            NLogger.e(TAG, "enqueue", "enqueue error. loadable : " + loadable);
            return;
        }

        loadIfNotLoading();
    }

    private boolean isLoading(){
        lock.lock();
        try{
            return loading;
        }finally {
            lock.unlock();
        }
    }

    private void setLoading(boolean loading){
        lock.lock();
        try{
            this.loading = loading;
        }finally {
            lock.unlock();
        }
    }

    /**
     * The check and the set happen together under the lock, so at most one caller continues past
     * this point. Any other caller returns and relies on the finish hook to start the next load.
     */
    private void loadIfNotLoading(){
        lock.lock();
        try{
            if(loading){
                return;
            }
            loading = true;
        }finally {
            lock.unlock();
        }
        // If nothing is queued, the slot is given back right away so that a later enqueue can
        // start.
        if(queue.isEmpty()){
            setLoading(false);
            return;
        }
        Loadable loadable;
        try {
            // Only the caller that holds the flag removes items, so a queue found non-empty above
            // is still non-empty here.
            loadable = queue.take();
        } catch (InterruptedException e) {
            NLogger.e(TAG, "loadIfNotLoading", "loadable dequeue fail.");
            setLoading(false);
            if(!queue.isEmpty()){
                loadIfNotLoading();
            }
            return;
        }

        Loader.Callback callback = map.get(loadable);
        // The final 0 is the minimum retry count passed to Loader.
        singleThreadLoader.startLoading(loadable, callback, 0);
    }

    /**
     * Forwards each loader event to the wrapped callback first and then calls onLoadFinished, so
     * the caller sees the result before the next load begins.
     */
    private static abstract class LoaderWrapperCallback implements Loader.Callback {

        @NonNull
        private final Loader.Callback callback;

        public LoaderWrapperCallback(@NonNull Loader.Callback callback){
            this.callback = callback;
        }

        public abstract void onLoadFinished();

        @Override
        public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            callback.onLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs);
            onLoadFinished();
        }

        @Override
        public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
            callback.onLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs, released);
            onLoadFinished();
        }

        @Override
        public Loader.LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // Delegates first, then frees the slot only when the load will not be retried.
            Loader.LoadErrorAction action = callback.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
            if (!action.isRetry()) {
                onLoadFinished();
            }
            return action;
        }
    }

}

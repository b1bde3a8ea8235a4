/*
 * Reports network connectivity through the platform ConnectivityManager and passes connect and
 * disconnect changes on to registered listeners. Subclasses call notifyConnectionChanged when they
 * see a change.
 */
package com.naver.android.nlog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseNetworkDetector implements NetworkDetector {
    protected final Context context;
    protected final ConnectivityManager connectivityManager;
    /**
     * A copy-on-write list lets one thread notify listeners while another registers a new one.
     */
    private final CopyOnWriteArrayList<Listener> listeners;

    public BaseNetworkDetector(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public void setListener(Listener listener) {
        // Despite its name, this adds a listener rather than replacing one. A listener that is
        // already registered is ignored, so it is told of each change only once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    protected void notifyConnectionChanged(boolean isConnected) {
        if (isConnected) {
            for (Listener listener : this.listeners) {
                listener.onConnected();
            }
        } else {
            for (Listener listener : this.listeners) {
                listener.onDisconnected();
            }
        }
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as disconnected.
        return info != null && info.isConnected();
    }
}

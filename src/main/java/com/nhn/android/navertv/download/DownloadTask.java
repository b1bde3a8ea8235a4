/*
 * A single download job that the executor starts, cancels or pauses and asks for its item and its
 * running state.
 */
package com.nhn.android.navertv.download;

public interface DownloadTask {

    void execute();

    boolean cancel(boolean isForce);

    boolean pause(boolean isForce);

    DownloadItem getDownloadItem();

    boolean isExecuting();

    boolean isExecuting(DownloadItem downloadItem);

}

/*
 * Contract for one download of a single item, which the executor starts, pauses or cancels.
 */
package com.nhn.android.navertv.base.download;

public interface DownloadTask {

    boolean cancel(boolean isError);

    void execute();

    boolean isExecuting();

    boolean isExecuting(DownloadItem downloadItem);

    boolean pause(boolean isError);

    DownloadItem getDownloadItem();

}

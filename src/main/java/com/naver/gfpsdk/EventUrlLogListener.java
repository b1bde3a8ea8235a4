/*
 * Callbacks per event URL: success gives only the URL, failure also gives a message.
 */
package com.naver.gfpsdk;

/**
 * Told whether each tracking event URL was logged.
 */
public interface EventUrlLogListener {
    void onSuccessToLogEvent(String eventUrl);

    void onFailedToLogEvent(String eventUrl, String message);
}

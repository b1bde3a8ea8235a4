/*
 * Holds a single URL that the reply's parser sets by reflection; getUrl is the only access to it.
 */
package com.naver.gfpsdk.model;

import java.io.Serializable;

/**
 * One tracking URL of an ad response's event tracking lists.
 */
public class EventTrackingUrlModel implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}

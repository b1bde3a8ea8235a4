/*
 * Only the builder creates instances, since the constructor is private. build returns the same map
 * the builder fills, so later put calls on that builder still change it.
 */
package com.naver.gfpsdk.service;

import java.util.HashMap;

/**
 * Query parameters of a tracking request. The builder leaves out keys whose value is null and
 * writes every other value as its string form.
 */
public class QueryMap extends HashMap<String, String> {

    private QueryMap() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryMap queryMap = new QueryMap();

        public Builder put(String key, Object value) {
            // A null key or value drops the pair without notice: put with key lat and a null value
            // adds nothing, while put with count and 3 stores the text 3.
            if (key != null && value != null) {
                queryMap.put(key, String.valueOf(value));
            }
            return this;
        }

        public QueryMap build() {
            return queryMap;
        }
    }
}

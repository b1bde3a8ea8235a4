/*
 * Splits an absolute URL into the parts Retrofit needs. DynamicUrl parses it into a base URL, a
 * path and a query map. getApi then builds a DynamicApi bound to that base, so the path and map
 * can be passed to DynamicApi.send.
 */
package com.nhn.android.navertv.base.network.client;

import android.net.Uri;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.DynamicApi;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 전체주소를 분리해서 만드는 클라이언트
 */

public enum DynamicApiClient {
    INSTANCE;

    /**
     * Only the base URL of the DynamicUrl is used here, and a null argument throws
     * NullPointerException.
     */
    public DynamicApi getApi(DynamicUrl dynamicUrl) {
        return RetrofitClient.getApiService(dynamicUrl.getBaseUrl());
    }

    public static class DynamicUrl {
        private final String baseUrl;
        private final String path;
        private final Map<String, String> queryMap;

        public DynamicUrl(@NonNull Uri target) {
            // Android's getQueryParameter returns the first decoded value for a key, so with
            // x=1&x=2 only 1 is kept.
            final Map<String, String> queryMap = new HashMap<>();
            for (String key : target.getQueryParameterNames()) {
                queryMap.put(key, target.getQueryParameter(key));
            }
            // Only the scheme and host are kept, so any port, user info or fragment is dropped.
            // The result ends in a slash, which Retrofit requires of a base URL.
            baseUrl = target.getScheme() + "://" + target.getHost() + "/";
            path = target.getPath();
            this.queryMap = queryMap;
        }

        public DynamicUrl(String url) {
            this(Uri.parse(url));
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns the field itself rather than a copy, so a caller's changes show up in later
         * calls.
         */
        public Map<String, String> getQueryMap() {
            return queryMap;
        }
    }
}

/*
 * Gives a DynamicApi service for an arbitrary absolute URL. DynamicUrl splits the URL into a
 * scheme-and-host base, a path and a map of query parameters. getApi asks RetrofitClient for a
 * service on that base, which leaves the path and query map for the caller.
 */
package com.nhn.android.navertv.network.client;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.DynamicApi;

import java.util.HashMap;
import java.util.Map;

public enum DynamicApiClient {
    INSTANCE;

    public DynamicApi getApi(DynamicUrl dynamicUrl) {
        return RetrofitClient.getApiService(dynamicUrl.getBaseUrl());
    }

    public static class DynamicUrl {
        private final String baseUrl;
        private final String path;
        private final Map<String, String> queryMap;

        public DynamicUrl(String url) {
            this(Uri.parse(url));
        }

        public DynamicUrl(@NonNull Uri uri) {
            // Android's getQueryParameter returns the first value, so for a repeated key only its
            // first occurrence is kept.
            Map<String, String> map = new HashMap<>();
            for (String key : uri.getQueryParameterNames()) {
                map.put(key, uri.getQueryParameter(key));
            }

            // Port, user info and fragment are dropped from the base, so two URLs that differ only
            // in port share one base. A URL with no scheme or host puts the literal text null in
            // those places.
            this.baseUrl = uri.getScheme() + "://" + uri.getHost() + "/";
            this.path = uri.getPath();
            this.queryMap = map;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getPath() {
            return path;
        }

        public Map<String, String> getQueryMap() {
            return queryMap;
        }
    }
}

/*
 * Produces encrypted request URLs for each API consumer. The first getInstance call makes the lazy
 * holder build the single instance, which parses a one-line key=value string for every ApiConsumer
 * into Properties and keeps it in a static map. getEncryptUrl then looks up the value under the
 * key resource's string and passes it, with the URL and Type.KEY, to ApiSecurityClient.encryptUrl,
 * returning the URL unchanged if anything throws.
 */
package com.nhn.android.navertv.base;

import com.naver.api.security.client.ApiSecurityClient;
import com.naver.api.util.Type;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class HMacManager {

    private static final String TAG = "HMacManager";
    /**
     * Filled once by the constructor and only read afterwards, one entry per consumer that loaded.
     */
    private static final Map<ApiConsumer, Properties> HMAC_PROPERTIES_MAP = new HashMap<>();

    private String getHMac(ApiConsumer consumer) {
        // If a consumer's properties failed to load, get returns null and this line throws;
        // getEncryptUrl catches that and falls back to the unencrypted URL.
        return HMAC_PROPERTIES_MAP.get(consumer).getProperty(ResourceUtils.getString(consumer.key));
    }

    public static HMacManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    @NonNull
    private ByteArrayInputStream getProperties(@NonNull ApiConsumer apiConsumer) {
        // getBytes uses the platform default charset, and Properties.load then reads those bytes
        // as ISO-8859-1.
        return new ByteArrayInputStream(apiConsumer.getProperties().getBytes());
    }

    private HMacManager() {
        initHMac();
    }

    private void initHMac() {
        try {
            // A single exception ends the whole loop, so consumers after the failing one stay out
            // of the map.
            for (ApiConsumer consumer : ApiConsumer.values()) {
                Properties properties = new Properties();
                properties.load(getProperties(consumer));
                HMAC_PROPERTIES_MAP.put(consumer, properties);
            }
        } catch (Exception e) {
            NLogger.e(TAG, "initHMac", "HMac initialization failed", e);
        }

        ApiSecurityClient.release();
    }

    public String getEncryptUrl(@NonNull String originalUrl, @NonNull ApiConsumer apiConsumer) {
        try {
            return ApiSecurityClient.encryptUrl(originalUrl, Type.KEY, getInstance().getHMac(apiConsumer));
        } catch (Exception e) {
            NLogger.e(TAG, "getEncryptUrl", "HMac url encrypt failed. consumer : " + apiConsumer + " , originalUrl : " + originalUrl, e);
            return originalUrl;
        }
    }

    public enum ApiConsumer {

        NSTORE(R.string.hmac_key, R.string.hmac_value),
        SERIES_ON(R.string.series_on_hmac_key, R.string.series_on_hmac_value);

        @StringRes
        final int key;

        @StringRes
        final int value;

        ApiConsumer(int key, int value) {
            this.key = key;
            this.value = value;
        }

        public String getProperties() {
            // The key and value resources are joined into one line such as k=v, so Properties.load
            // yields exactly one entry whose name is the key resource's string.
            return ResourceUtils.getString(key) + "=" + ResourceUtils.getString(value);
        }

    }

    private static class LazyHolder {
        /**
         * The JVM initialises this holder class only on its first use, and class initialisation
         * runs once and is thread-safe, so the single instance is created lazily without locking.
         */
        static final HMacManager INSTANCE = new HMacManager();
    }
}

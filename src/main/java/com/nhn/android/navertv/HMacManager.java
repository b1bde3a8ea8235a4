/*
 * Builds one Properties object per ApiConsumer from a pair of string resources and uses it when
 * producing URLs for that consumer. The singleton is created lazily through LazyHolder, and its
 * constructor fills the static HMAC_PROPERTIES_MAP once. getEncryptUrl then looks up the
 * consumer's stored value and passes it with the URL and Type.KEY to a.l. If that throws, the
 * failure is logged and the URL is returned unchanged.
 */
package com.nhn.android.navertv;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.naver.api.util.Type;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.ResourceUtils;

import e.d.b.a.b.a;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class HMacManager {

    private static final String TAG = HMacManager.class.getSimpleName();

    /**
     * Static and keyed by consumer, it is written only while the singleton is being constructed.
     */
    private static final Map<ApiConsumer, Properties> HMAC_PROPERTIES_MAP = new HashMap<>();

    private static class LazyHolder {
        static final HMacManager INSTANCE = new HMacManager();
    }

    public enum ApiConsumer {
        NSTORE(R.string.hmac_key, R.string.hmac_value),
        SERIES_ON(R.string.series_on_hmac_key, R.string.series_on_hmac_value);

        // R.string
        @StringRes
        final int key;

        // R.string
        @StringRes
        final int value;

        ApiConsumer(@StringRes int key, @StringRes int value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Forms a single properties line of the form key-string, '=', value-string, so
         * Properties.load yields exactly one entry, named by the key resource string.
         */
        public String getProperties() {
            return ResourceUtils.getString(key) + "=" + ResourceUtils.getString(value);
        }
    }

    public static HMacManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    @NonNull
    private ByteArrayInputStream getProperties(@NonNull ApiConsumer apiConsumer) {
        return new ByteArrayInputStream(apiConsumer.getProperties().getBytes());
    }

    private HMacManager() {
        initHMac();
    }

    private void initHMac() {
        try {
            // Consumers load in values() order, and the first exception ends the loop. A consumer
            // that fails, and every consumer after it, gets no map entry.
            for (ApiConsumer apiConsumer : ApiConsumer.values()) {
                Properties properties = new Properties();
                properties.load(getProperties(apiConsumer));
                HMAC_PROPERTIES_MAP.put(apiConsumer, properties);
            }
        } catch (Exception e) {
            NLogger.e(TAG, "initHMac", "HMac initialization failed", e);
        }

        a.w();
    }

    private String getHMac(ApiConsumer apiConsumer) {
        // Reads the property named by the consumer's key resource string. For a loaded line "k=v",
        // this returns "v", the value resource string.
        return HMAC_PROPERTIES_MAP.get(apiConsumer).getProperty(ResourceUtils.getString(apiConsumer.key));
    }

    public String getEncryptUrl(@NonNull String orginalUrl, @NonNull ApiConsumer apiConsumer) {
        try {
            // Any exception from building the URL is logged with the consumer and URL, and the
            // original URL is returned below instead.
            return a.l(orginalUrl, Type.KEY, getInstance().getHMac(apiConsumer));
        } catch (Exception e) {
            NLogger.e(TAG, "getEncryptUrl", "HMac url encrypt failed. consumer : " + apiConsumer + " , originalUrl : " + orginalUrl, e);
        }

        return orginalUrl;
    }
}

/*
 * Resolves the base address of each backend host from Android string resources, picking one of
 * three resource ids by API flavor. Host.get() asks DeveloperOptions for the current flavor on
 * every call and passes it to get(Flavor), which dispatches to getDev, getStage or getReal. Each
 * of those looks the resource up through ResourceUtils at that moment, so nothing is cached and a
 * flavor change shows on the next call.
 */
package com.nhn.android.navertv.base.network.environment;

import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.StringRes;

public class Apis {

    /**
     * The private constructor keeps Apis from being instantiated; it only groups the two enums.
     */
    private Apis() {}

    public enum Flavor {
        DEV, STAGE, REAL;
    }

    public enum Host implements ApiPhase {
        NSTORE(
                R.string.dev_nstore,
                R.string.stage_nstore,
                R.string.real_nstore
        ),
        /**
         * MCMS has its own dev resource but reuses the NSTORE stage and real resources, so outside
         * DEV both hosts resolve to the same address.
         */
        MCMS(
                R.string.dev_mcms,
                R.string.stage_nstore,
                R.string.real_nstore
        ),
        /**
         * Several hosts reuse one resource id for more than one flavor: MCMS_LOG, RMCMV, ACE,
         * INTEGRATED_LOG, CUSTOMER_INQUIRY and UNKNOWN give the real id for both stage and real,
         * and PROFILE uses one id for all three.
         */
        MCMS_LOG(
                R.string.dev_mcms_log,
                R.string.real_mcms_log,
                R.string.real_mcms_log
        ),
        DRM_LICENSE(
                R.string.dev_drm_license,
                R.string.stage_drm_license,
                R.string.real_drm_license
        ),
        DRM_PROXY(
                R.string.dev_drm_proxy,
                R.string.stage_drm_proxy,
                R.string.real_drm_proxy
        ),
        RMCMV(
                R.string.dev_rmcmv,
                R.string.real_rmcmv,
                R.string.real_rmcmv
        ),
        PROFILE(
                R.string.profile,
                R.string.profile,
                R.string.profile
        ),
        /**
         * AUTO_COMPLETE, SEEK_PREVIEW and SEARCH list identical resources, so all three share one
         * base address in every flavor.
         */
        AUTO_COMPLETE(
                R.string.dev_nstore_consumer_series_on_provider,
                R.string.stage_nstore_consumer_series_on_provider,
                R.string.real_nstore_consumer_series_on_provider
        ),
        ACE(
                R.string.dev_ace,
                R.string.real_ace,
                R.string.real_ace
        ),
        PLAYLIST(
                R.string.dev_playlist,
                R.string.stage_playlist,
                R.string.real_playlist
        ),
        INTEGRATED_LOG(
                R.string.dev_integrated_log,
                R.string.real_integrated_log,
                R.string.real_integrated_log
        ),
        SEEK_PREVIEW(
                R.string.dev_nstore_consumer_series_on_provider,
                R.string.stage_nstore_consumer_series_on_provider,
                R.string.real_nstore_consumer_series_on_provider
        ),
        SERIES_ON(
                R.string.dev_series_on_app_service,
                R.string.stage_series_on_consumer_series_on_provider,
                R.string.real_nstore_consumer_series_on_provider
        ),
        CUSTOMER_INQUIRY(
                R.string.dev_customer_inquiry,
                R.string.real_customer_inquiry,
                R.string.real_customer_inquiry
        ),
        SEARCH(
                R.string.dev_nstore_consumer_series_on_provider,
                R.string.stage_nstore_consumer_series_on_provider,
                R.string.real_nstore_consumer_series_on_provider
        ),
        UNKNOWN(
                R.string.dev_unknown,
                R.string.real_unknown,
                R.string.real_unknown
        );

        @StringRes
        private final int devBaseUrl;
        @StringRes
        private final int stageBaseUrl;
        @StringRes
        private final int realBaseUrl;

        Host(int devBaseUrl, int stageBaseUrl, int realBaseUrl) {
            this.devBaseUrl = devBaseUrl;
            this.stageBaseUrl = stageBaseUrl;
            this.realBaseUrl = realBaseUrl;
        }

        public String get() {
            return get(DeveloperOptions.getApiFlavor());
        }

        @Override
        public String getReal() {
            return ResourceUtils.getString(realBaseUrl);
        }

        @Override
        public String getDev() {
            return ResourceUtils.getString(devBaseUrl);
        }

        @Override
        public String getStage() {
            return ResourceUtils.getString(stageBaseUrl);
        }

        /**
         * Only DEV and STAGE get their own case; REAL falls to default and returns the real
         * address, and a null flavor throws NullPointerException because a Java switch on an enum
         * dereferences its argument.
         */
        public String get(Flavor apiFlavor) {
            switch (apiFlavor) {
                case DEV:
                    return getDev();
                case STAGE:
                    return getStage();
                default:
                    return getReal();
            }
        }
    }
}

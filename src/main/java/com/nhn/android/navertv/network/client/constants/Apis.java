/*
 * Maps each backend host to a base URL per deployment flavor, kept as string resource ids and
 * resolved at call time. Host.get() takes the flavor from DeveloperOptions, and get(Flavor)
 * dispatches to the matching ApiPhase getter.
 */
package com.nhn.android.navertv.network.client.constants;

import androidx.annotation.q0;

import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public class Apis {

    private Apis() {
    }

    /**
     * Deployment stage that selects which of a host's three resource ids is used.
     */
    public enum Flavor {
        DEV,
        STAGE,
        REAL
    }

    /**
     * Constructor arguments are ordered dev, stage, real; several hosts repeat one id across
     * stages, so those stages yield the same URL.
     */
    public enum Host implements ApiPhase {
        NSTORE(R.string.dev_nstore, R.string.stage_nstore, R.string.real_nstore),
        /**
         * Stage and real reuse the NSTORE resources, so only dev differs from NSTORE.
         */
        MCMS(R.string.dev_mcms, R.string.stage_nstore, R.string.real_nstore),
        MCMS_LOG(R.string.dev_mcms_log, R.string.real_mcms_log, R.string.real_mcms_log),
        DRM_LICENSE(R.string.dev_drm_license, R.string.stage_drm_license, R.string.real_drm_license),
        DRM_PROXY(R.string.dev_drm_proxy, R.string.stage_drm_proxy, R.string.real_drm_proxy),
        RMCMV(R.string.dev_rmcmv, R.string.real_rmcmv, R.string.real_rmcmv),
        PROFILE(R.string.profile, R.string.profile, R.string.profile),
        AUTO_COMPLETE(R.string.auto_complete, R.string.auto_complete, R.string.auto_complete),
        ACE(R.string.dev_ace, R.string.real_ace, R.string.real_ace),
        PLAYLIST(R.string.dev_playlist, R.string.stage_playlist, R.string.real_playlist),
        INTEGRATED_LOG(R.string.dev_integrated_log, R.string.real_integrated_log, R.string.real_integrated_log),
        SEEK_PREVIEW(R.string.dev_nstore_consumer_series_on_provider, R.string.stage_nstore_consumer_series_on_provider, R.string.real_nstore_consumer_series_on_provider),
        SERIES_ON(R.string.dev_series_on_app_service, R.string.stage_series_on_consumer_series_on_provider, R.string.real_nstore_consumer_series_on_provider),
        /**
         * Dev and stage both read the dev resource.
         */
        CUSTOMER_INQUIRY(R.string.dev_customer_inquiry, R.string.dev_customer_inquiry, R.string.real_customer_inquiry),
        UNKNOWN(R.string.dev_unknown, R.string.real_unknown, R.string.real_unknown);

        @q0 private final int devBaseUrl;
        @q0 private final int stageBaseUrl;
        @q0 private final int realBaseUrl;

        Host(int devBaseUrl, int stageBaseUrl, int realBaseUrl) {
            this.devBaseUrl = devBaseUrl;
            this.stageBaseUrl = stageBaseUrl;
            this.realBaseUrl = realBaseUrl;
        }

        /**
         * Reads the flavor from DeveloperOptions on every call rather than storing it.
         */
        public String get() {
            return get(DeveloperOptions.getApiFlavor());
        }

        @Override
        public String getDev() {
            // Each getter looks up the string through ResourceUtils on every call; nothing is
            // cached.
            return ResourceUtils.getString(devBaseUrl);
        }

        @Override
        public String getStage() {
            return ResourceUtils.getString(stageBaseUrl);
        }

        @Override
        public String getReal() {
            return ResourceUtils.getString(realBaseUrl);
        }

        /**
         * For example NSTORE.get(Flavor.STAGE) returns the text of R.string.stage_nstore. REAL
         * shares the default branch; a null flavor throws NullPointerException from the switch.
         */
        public String get(Flavor flavor) {
            switch (flavor) {
                case DEV: return getDev();
                case STAGE: return getStage();
                case REAL:
                default: return getReal();
            }
        }

    }
}

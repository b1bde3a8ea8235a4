/*
 * Holds SDK-wide settings: timeouts for banner, video and native requests, the log level, how
 * links are opened, and options for each provider. The Builder writes into a private Configuration
 * object, and build wraps that same object in a GfpSdkConfiguration whose package-level getters
 * read from it. Settings that are not given keep the defaults set in Configuration.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.ProviderType;

import androidx.annotation.NonNull;

import java.util.EnumMap;

/**
 * Wrapper class to manage configurations of Gfp SDK.
 */
public final class GfpSdkConfiguration {

    /**
     * Shared with the Builder that created it, since build passes the builder's own Configuration
     * object rather than a copy.
     */
    private final Configuration configuration;

    long getBannerAdRequestTimeout() {
        return configuration.bannerAdRequestTimeout;
    }

    GfpBrowserAgent getBrowserAgent() {
        return configuration.browserAgent;
    }

    String getBrowserAgentScheme() {
        return configuration.browserAgentScheme;
    }

    GfpLogger.LogLevel getLogLevel() {
        return configuration.logLevel;
    }

    long getNativeAdRequestTimeout() {
        return configuration.nativeAdRequestTimeout;
    }

    EnumMap<ProviderType, GfpProviderOptions> getProviderOptionsMap() {
        return configuration.providerOptionsMap;
    }

    long getVideoAdRequestTimeout() {
        return configuration.videoAdRequestTimeout;
    }

    private GfpSdkConfiguration(@NonNull final Configuration configuration) {
        this.configuration = configuration;
    }

    private static final class Configuration {
        /**
         * Keyed by provider type, so there is at most one options entry per provider.
         */
        private EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap = new EnumMap<>(ProviderType.class);
        private GfpLogger.LogLevel logLevel = Gfp.Config.LOG_LEVEL;
        /**
         * Each timeout defaults to 60 * 1000 = 60000 unless the matching with... method sets it.
         */
        private long bannerAdRequestTimeout = 60 * 1000L;
        private long videoAdRequestTimeout = 60 * 1000L;
        private long nativeAdRequestTimeout = 60 * 1000L;
        private GfpBrowserAgent browserAgent = GfpBrowserAgent.NATIVE;
        /**
         * Stays null while browserAgent is NATIVE; it is set only together with the switch to
         * IN_APP_SCHEME.
         */
        private String browserAgentScheme = null;

        private Configuration() {
        }
    }

    /**
     * Use the method chaining to do configurations and return the complete {@link GfpSdkConfiguration} object.
     */
    public static class Builder {

        private final Configuration configuration;

        public Builder() {
            configuration = new Configuration();
        }

        public final GfpSdkConfiguration build() {
            // Further with... calls on this same Builder after build also change the configuration
            // that was already built.
            return new GfpSdkConfiguration(configuration);
        }

        public final Builder withBannerAdRequestTimeout(final long timeout) {
            configuration.bannerAdRequestTimeout = timeout;
            return this;
        }

        public final Builder withBrowserAgentScheme(@NonNull final String browserAgentScheme) {
            // Setting a scheme also switches the agent to IN_APP_SCHEME, and the Builder has no
            // call that switches it back to NATIVE.
            configuration.browserAgent = GfpBrowserAgent.IN_APP_SCHEME;
            configuration.browserAgentScheme = browserAgentScheme;
            return this;
        }

        public final Builder withLogLevel(final GfpLogger.LogLevel logLevel) {
            configuration.logLevel = logLevel;
            return this;
        }

        public final Builder withNativeAdRequestTimeout(final long timeout) {
            configuration.nativeAdRequestTimeout = timeout;
            return this;
        }

        public final Builder withProviderOptions(@NonNull final GfpProviderOptions providerOptions) {
            // The map key is taken from the options' own provider type, so adding options for a
            // provider that is already present replaces the earlier entry.
            configuration.providerOptionsMap.put(providerOptions.getProviderType(), providerOptions);
            return this;
        }

        public final Builder withVideoAdRequestTimeout(final long timeout) {
            configuration.videoAdRequestTimeout = timeout;
            return this;
        }
    }
}

/*
 * Lists the fully qualified class names of the ProviderConfiguration implementations the SDK may
 * load, one per constant. AdProviderManager passes each name from getClassNamesSet to
 * Class.forName and skips names whose class cannot be loaded.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * AvailableProviderConfiguration 은 사업자사 연동에 필요한 ProviderConfiguration 의 전체 ClassName 목록을 관리한다.
 */
public enum AvailableProviderConfiguration {

    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.FanProviderConfiguration"),
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DfpProviderConfiguration"),
    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ImaProviderConfiguration"),
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.InMobiProviderConfiguration"),
    MOPUB_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.MoPubProviderConfiguration"),
    NDA_BANNER_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaBannerProviderConfiguration"),
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaVideoProviderConfiguration");

    private final String className;

    AvailableProviderConfiguration(@NonNull String className) {
        this.className = className;
    }

    /**
     * Builds a fresh HashSet from every constant's class name on each call, so callers may modify
     * it; its iteration order is unspecified.
     */
    public static Set<String> getClassNamesSet() {
        Set<String> availableProviderConfigurations = new HashSet<>();

        for (AvailableProviderConfiguration availableProviderConfiguration : values()) {
            availableProviderConfigurations.add(availableProviderConfiguration.className);
        }

        return availableProviderConfigurations;
    }

    public String getClassName() {
        return this.className;
    }
}

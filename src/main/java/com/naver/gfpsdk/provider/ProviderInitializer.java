package com.naver.gfpsdk.provider;

import android.content.Context;

import d.l0_2;

public final class ProviderInitializer {
    /**
     * This call leaves the configuration and context untouched and sets nothing up.
     */
    public static void initialize(ProviderConfiguration configuration, @l0_2 Context applicationContext) {
    }
}

/*
 * Static entry point taking a provider configuration and application context; initialize does
 * nothing here.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ProviderInitializer {
    public static void initialize(ProviderConfiguration configuration, @NonNull Context applicationContext) {
    }
}

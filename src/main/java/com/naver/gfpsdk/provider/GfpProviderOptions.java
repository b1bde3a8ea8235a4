/*
 * Declares options tied to a provider, which must return a non-null provider type.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

public interface GfpProviderOptions {

    @NonNull
    ProviderType getProviderType();
}

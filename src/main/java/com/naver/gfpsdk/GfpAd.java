/*
 * Common read-only view of an ad: its parameters, provider name and errors.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

import java.util.List;

public interface GfpAd {
    AdParam getAdParam();

    String getAdProviderName();

    List<GfpError> getErrorList();
}

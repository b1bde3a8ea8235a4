package com.naver.gfpsdk.model.type;

/**
 * Which browser opens an ad's landing page.
 */
public enum GfpBrowserAgent {
    NATIVE,
    IN_APP_SCHEME
}

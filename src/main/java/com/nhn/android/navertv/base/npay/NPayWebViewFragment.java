/*
 * Watches in-app cash-charge pages and closes the hosting activity once a page signals an outcome.
 * On each page start the URL is first checked for resultCode=cancel, which sets result 3001;
 * otherwise a decoded path containing closeVodAppWebView sets result 3000. Both results return a
 * copy of the intent given through setIntentData.
 */
package com.nhn.android.navertv.base.npay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.webkit.WebView;

import androidx.annotation.Nullable;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class NPayWebViewFragment extends MiniWebViewFragment {
    private static final String TAG = NPayWebViewFragment.class.getSimpleName();
    /**
     * 인앱 충전 화면에서 충전 최종 결과 관련 질의 변수명
     */
    private static final String QUERY_PARAM_RESULT_CODE = "resultCode";
    /**
     * 사용자가 인앱 충전 화면에서 취소 버튼을 클릭.
     */
    private static final String RESULT_CODE_CANCELED = "cancel";
    /**
     * 인앱 충전 완료 버튼 클릭 시 웹뷰 닫기 경로
     */
    private static final String NPAY_CASH_CHARGE_SUCCEED = "closeVodAppWebView";

    @Nullable
    private Intent savedIntentData;

    /**
     * Returns a copy so the result intent is separate from the stored one, or an empty Intent when
     * setIntentData was never called.
     */
    private Intent getSavedIntentData() {
        return savedIntentData == null ? new Intent() : new Intent(savedIntentData);
    }

    private boolean isChargingCanceled(String url) {
        final Uri uri = Uri.parse(url);

        if (uri == null) {
            return false;
        }

        String resultCode = "";

        // getQueryParameter throws for opaque URIs; the catch keeps the empty code so the check
        // simply fails.
        try {
            resultCode = uri.getQueryParameter(QUERY_PARAM_RESULT_CODE);
        } catch (Exception e) {}

        return StringUtils.equalsIgnoreCase(resultCode, RESULT_CODE_CANCELED);
    }

    private boolean isChargingSucceed(String url) {
        final Uri uri = Uri.parse(url);

        if (uri == null) {
            return false;
        }

        String resultCode = "";

        try {
            resultCode = uri.getQueryParameter(QUERY_PARAM_RESULT_CODE);
        } catch (Exception e) {}

        // 인앱 충전에서 취소 버튼 클릭
        if (StringUtils.equalsIgnoreCase(resultCode, RESULT_CODE_CANCELED)) {
            return false;
        }

        try {
            // The path is percent-decoded before matching, so an encoded segment still matches
            // case-insensitively; a malformed encoding makes decode throw and counts as not
            // succeeded.
            final String encodedPath = URLDecoder.decode(uri.getEncodedPath(), StandardCharsets.UTF_8.name());

            return StringUtils.containsIgnoreCase(encodedPath, NPAY_CASH_CHARGE_SUCCEED);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        final Activity activity = getActivity();

        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        // Cancel is tested first, so a URL like .../closeVodAppWebView?resultCode=cancel ends with
        // 3001, not 3000.
        if (isChargingCanceled(url)) {
            activity.setResult(3001, getSavedIntentData());
            activity.finish();
        } else if (isChargingSucceed(url)) {
            activity.setResult(3000, getSavedIntentData());
            activity.finish();
        }
    }

    @Override
    public void setIntentData(Intent intentData) {
        super.setIntentData(intentData);

        this.savedIntentData = intentData;
    }
}

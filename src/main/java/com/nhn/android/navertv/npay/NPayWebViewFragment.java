/*
 * Watches each page the charging web view starts loading and closes the host activity once a page
 * signals an outcome. A URL whose resultCode query parameter is cancel, in any case, ends the
 * activity with RESULT_NPAY_CHARGING_CANCELED. Otherwise, a decoded path that contains
 * closeVodAppWebView, in any case, ends it with RESULT_NPAY_CHARGING_SUCCEED. Either way, the
 * launch intent is returned as result data.
 */
package com.nhn.android.navertv.npay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.webkit.WebView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class NPayWebViewFragment extends MiniWebViewFragment {

    private static final String NPAY_CASH_CHARGE_SUCCEED = "closeVodAppWebView";
    private static final String QUERY_PARAM_RESULT_CODE = "resultCode";
    private static final String RESULT_CODE_CANCELED = "cancel";
    private static final String TAG = NPayWebViewFragment.class.getSimpleName();

    /**
     * Set through setIntentData, which NPayWebBrowser calls before it adds the fragment.
     */
    @Nullable
    private Intent savedIntentData;

    /**
     * Returns a copy, so the result never shares the stored intent object. When no intent was set,
     * an empty Intent is returned.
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
        try {
            resultCode = uri.getQueryParameter(QUERY_PARAM_RESULT_CODE);
        } catch (Exception e) {
            // not a hierarchical URI; treat as no result code
        }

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
        } catch (Exception e) {
            // not a hierarchical URI; treat as no result code
        }

        // Cancel takes priority over success: a path such as /closeVodAppWebView with
        // resultCode=CANCEL counts only as canceled.
        if (StringUtils.equalsIgnoreCase(resultCode, RESULT_CODE_CANCELED)) {
            return false;
        }

        try {
            final String encodedPath = uri.getEncodedPath();
            // Decodes the path first, so a percent-encoded marker in it still matches.
            final String decodedPath = URLDecoder.decode(encodedPath, StandardCharsets.UTF_8.name());
            return StringUtils.containsIgnoreCase(decodedPath, NPAY_CASH_CHARGE_SUCCEED);
        } catch (Exception e) {
            // undecodable path is not a success page
        }

        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        final Activity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        // Tests cancel before success. A URL that matches neither loads normally and the activity
        // stays open.
        if (isChargingCanceled(url)) {
            activity.setResult(NPayUtils.RESULT_NPAY_CHARGING_CANCELED, getSavedIntentData());
            activity.finish();
        } else if (isChargingSucceed(url)) {
            activity.setResult(NPayUtils.RESULT_NPAY_CHARGING_SUCCEED, getSavedIntentData());
            activity.finish();
        }
    }

    @Override
    public void setIntentData(Intent intent) {
        super.setIntentData(intent);
        savedIntentData = intent;
    }
}

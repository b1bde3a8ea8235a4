/*
 * Web view fragment that closes its hosting activity as soon as navigation starts toward a
 * terminal URL. onPageStarted passes each URL to isFinishedUrl, which decodes the URL's path. It
 * matches that path case-insensitively against the closeVodAppWebView marker and the agree success
 * and fail paths.
 */
package com.nhn.android.navertv.browser.fragment;

import android.graphics.Bitmap;
import android.net.Uri;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class NStoreWebViewFragment extends MiniWebViewFragment {
    private static final String TAG = NStoreWebViewFragment.class.getSimpleName();
    public static final String VOD_APP_WEB_VIEW_CLOSED = "closeVodAppWebView";

    private static final List<String> FINISHED_PATH = Arrays.asList(
            "/agree/app/agreeSuccess",
            "/agree/app/agreeFail"
    );


    private boolean isFinishedUrl(final String url) {
        // Blank URLs, unparsable URLs and URLs without a path are never treated as finished.
        if (StringUtils.isBlank(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String encodedPath = uri.getEncodedPath();
        if (StringUtils.isBlank(encodedPath)) {
            return false;
        }

        try {
            // Decoding lets percent-encoded paths match; for example "/agree/app/agree%53uccess"
            // decodes to "/agree/app/agreeSuccess". A malformed escape such as a trailing "%"
            // throws IllegalArgumentException, which the catch below turns into false.
            encodedPath = URLDecoder.decode(encodedPath, StandardCharsets.UTF_8.name());

            if (StringUtils.containsIgnoreCase(encodedPath, VOD_APP_WEB_VIEW_CLOSED)) {
                return true;
            }

            for (String path : FINISHED_PATH) {
                // Substring matching means a longer path such as "/x/agree/app/agreeFail/retry"
                // also counts as finished.
                if (StringUtils.containsIgnoreCase(encodedPath, path)
                        || StringUtils.equalsIgnoreCase(path, encodedPath)) {
                    return true;
                }
            }

        } catch (UnsupportedEncodingException | IllegalArgumentException exception) {
            return false;
        }

        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        // The check runs when the page starts rather than when it finishes, so the activity closes
        // before the terminal page renders.
        if (isFinishedUrl(url)) {
            getActivity().finish();
        }
    }
}

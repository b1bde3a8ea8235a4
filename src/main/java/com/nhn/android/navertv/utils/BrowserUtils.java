/*
 * Opens a URL in the in-app NBrowser activity, optionally carrying POST data and an app id extra.
 * Every public launchBrowser overload fills in defaults (no POST data, APP_ID, animation on) and
 * funnels into the private five-argument version. That version validates the context and URL,
 * starts the intent built by buildWebViewIntent and, when animation is off, suppresses the
 * transition.
 */
package com.nhn.android.navertv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.browser.NBrowser;
import com.nhn.android.navertv.statistics.log.NLogger;

public class BrowserUtils {
    public static final String APP_ID = "NVOD";
    public static final String EXTRA_APP_ID = "appID";
    private static final String TAG = BrowserUtils.class.getSimpleName();

    @NonNull
    private static Intent buildWebViewIntent(@NonNull Context activity, @NonNull String url, @Nullable byte[] postDataByteArray, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(activity, NBrowser.class);
        // The POST data is stored under this key even when it is null, so the extra is always
        // present in the intent.
        intent.putExtra("argsPostDataByteArray", postDataByteArray);
        // The app id extra is added only when it is non-blank, so a null or blank id leaves
        // EXTRA_APP_ID out of the intent entirely.
        if (StringUtils.isNotBlank(id)) {
            intent.putExtra(BrowserUtils.EXTRA_APP_ID, id);
        }
        intent.setData(Uri.parse(url));
        return intent;
    }

    public static void launchBrowser(@Nullable Context activity, @Nullable String url) {
        launchBrowser(activity, url, null, APP_ID);
    }

    public static void launchBrowser(@Nullable Context activity, @Nullable String url, @Nullable byte[] postDataByteArray, String id) {
        launchBrowser(activity, url, postDataByteArray, id, true);
    }

    public static void launchBrowser(@Nullable Context activity, @Nullable String url, @Nullable byte[] postDataByteArray) {
        launchBrowser(activity, url, postDataByteArray, APP_ID);
    }

    public static void launchBrowser(@Nullable Context activity, @Nullable String url, String id) {
        launchBrowser(activity, url, null, id, true);
    }

    /**
     * 애니메이션 유무를 지정하여 브라우저를 호출합니다.
     */
    public static void launchBrowser(@Nullable Context activity, @Nullable String url, String id, boolean needAnim) {
        launchBrowser(activity, url, null, id, needAnim);
    }

    /**
     * 애니메이션 유무를 지정하여 브라우저를 호출합니다.
     */
    private static void launchBrowser(@Nullable Context activity, @Nullable String url, @Nullable byte[] postDataByteArray, String id, boolean needAnim) {
        // A null context or a blank URL is logged as a warning and ignored rather than thrown, so
        // callers need not check either value beforehand.
        if (activity == null) {
            NLogger.w(TAG, "launchBrowser", "Browser launch to failed. Activity is null");
            return;
        }

        if(StringUtils.isBlank(url)) {
            NLogger.w(TAG, "launchBrowser", "Browser launch to failed. Url is blank");
            return;
        }

        activity.startActivity(buildWebViewIntent(activity, url, postDataByteArray, id));

        // overridePendingTransition(0, 0) removes the opening animation; it exists only on
        // Activity, so a non-Activity context always gets the default transition.
        if (!needAnim && activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(0, 0);
        }
    }
}

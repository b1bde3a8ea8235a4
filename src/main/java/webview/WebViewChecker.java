/*
 * Probes for a usable WebView by fetching the CookieManager singleton; any throwable, including
 * errors, counts as unavailable.
 */
package webview;

import android.content.Context;
import android.webkit.CookieManager;

/** Whether a system WebView (and so its cookie store) can be used on this device. */
public class WebViewChecker {
    public static boolean isWebViewAvailable(Context context) {
        try {
            CookieManager.getInstance();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}

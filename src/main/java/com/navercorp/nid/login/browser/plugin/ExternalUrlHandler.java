package com.navercorp.nid.login.browser.plugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * Links of the sign-in web pages that belong to another app ("intent:" and "market:" links): they
 * are handed to the system instead of being loaded in the page.
 */
public class ExternalUrlHandler {

    private final Context context;

    public ExternalUrlHandler(Context context) {
        this.context = context;
    }

    public boolean canHandleUrl(String url) {
        return url != null && (url.startsWith("intent:") || url.startsWith("market:"));
    }

    /** Opens the link in the app it names; true when the page must not load it. */
    public boolean handleUrl(WebView view, String url, String referer) {
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // Nothing on the device opens it; the page stays as it is.
        }
        return true;
    }
}

/*
 * Builds the Intents that open the app's own screens. Scheme-driven intents are turned into an
 * NScheme by SchemeCommander and delivered to MainActivity as the "argsNvodScheme" extra.
 * Delegation, push-click and web-view intents target their activities directly. Every intent adds
 * FLAG_ACTIVITY_NEW_TASK, and all but the web-view intent also add FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.push.PushConstants;
import com.nhn.android.navertv.base.push.PushHandleActivity;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.scheme.command.MyCashScheme;
import com.nhn.android.navertv.base.ui.DelegationActivity;
import com.nhn.android.navertv.base.ui.MainActivity;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class IntentFactory {

    private IntentFactory() {
        /* empty */
    }

    /**
     * Encodes each value as a string, e.g. contentId 123 becomes "123" and isSeasonContents false
     * becomes "false", adds the logged-in user id, builds a URI for schemeType, then routes it
     * through createNSchemeIntent like any other scheme link.
     */
    public static Intent createContentsDetailSchemeIntent(@NonNull Context context, @NonNull SchemeType schemeType, int contentId, @NonNull MediaType mediaType, boolean isSeasonContents) {
        final Map<String,String> params = new HashMap<>();
        params.put("userId", NidLoginManager.INSTANCE.getNaverFullId());
        params.put("contentId", String.valueOf(contentId));
        params.put("mediaType", mediaType.name());
        params.put("seasonContents", String.valueOf(isSeasonContents));
        final Uri uri = SchemeCommander.INSTANCE.createUri(schemeType, params);
        return createNSchemeIntent(context, uri);
    }

    public static Intent createDelegationActivityIntent(Context context) {
        return new Intent(context, DelegationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                ;
    }

    /**
     * Puts the type's own parameter string under "type" and always uses SchemeType.MY_CASH.
     */
    public static Intent createMyCashSchemeIntent(@NonNull Context context, MyCashScheme.Type type) {
        final Map<String,String> params = new HashMap<>();
        params.put("type", type.getParam());
        final Uri uri = SchemeCommander.INSTANCE.createUri(SchemeType.MY_CASH, params);

        return createNSchemeIntent(context, uri);
    }

    /**
     * The URI is converted to an NScheme here, when the intent is built, and that object rather
     * than the URI travels as the extra; the receiver must read it back under "argsNvodScheme".
     */
    public static Intent createNSchemeIntent(Context context, Uri schemeUri) {
        final NScheme scheme = SchemeCommander.INSTANCE.createScheme(schemeUri);

        return new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("argsNvodScheme", scheme);
    }
    
    /**
     * Carries the original push intent and its message and issue ids as extras for
     * PushHandleActivity, and marks the intent with the push-click action and a category equal to
     * this app's package name.
     */
    public static Intent createPushHandleActivityIntent(final Context context,
                                                        final Intent intent,
                                                        final int pushId,
                                                        final String issueId) {
        return new Intent(context, PushHandleActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("argsPushIntent", intent)
                .putExtra("argsPushMessageId", pushId)
                .putExtra("argsPushIssueId", issueId)
                .addCategory(context.getPackageName())
                .setAction(PushConstants.ACTION_SEND_PUSH_CLICK);
    }

    /**
     * Opens linkUri in the in-app mini browser as an ACTION_VIEW intent with a fixed "appID"
     * extra; it does not clear the top of the task.
     */
    public static Intent createWebViewIntent(final Context context,
                                             final Uri linkUri) {
        return new Intent(Intent.ACTION_VIEW)
                .setClass(context, MiniWebBrowser.class)
                .setData(linkUri)
                .putExtra("appID", "naver_notice")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

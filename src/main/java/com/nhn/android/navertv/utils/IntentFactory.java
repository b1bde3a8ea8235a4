/*
 * Builds the intents the app uses to open screens and deliver push clicks. The contents-detail
 * builder packs the user, content id, media type and season flag into string parameters and has
 * SchemeCommander turn them into a scheme URI. It hands that URI to createNSchemeIntent, which
 * parses it back into a scheme object and sends it to MainActivity as a Parcels-wrapped extra.
 */
package com.nhn.android.navertv.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.push.PushBroadcastReceiver;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.ui.DelegationActivity;
import com.nhn.android.navertv.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class IntentFactory {

    @NonNull
    public static Intent createContentsDetailSchemeIntent(@NonNull Context context, @NonNull SchemeType schemeType, int id, @NonNull MediaType mediaType, boolean isSeasonContents) {

        Map<String, String> param = new HashMap<>();
        // All values are stored as strings, e.g. id 123 becomes "123" and isSeasonContents true
        // becomes "true".
        param.put("userId", NLoginManager.getNaverFullId());
        param.put("contentId", String.valueOf(id));
        param.put("mediaType", mediaType.name());
        param.put("seasonContents", String.valueOf(isSeasonContents));

        return createNSchemeIntent(context, SchemeCommander.INSTANCE.createUri(schemeType, param));
    }

    @NonNull
    public static Intent createDelegationActivityIntent(Context context) {

        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP reuses an instance
        // already in the task and finishes the activities above it.
        return new Intent(context, DelegationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @NonNull
    public static Intent createNSchemeIntent(Context context, Uri schemeUri) {

        NScheme scheme = SchemeCommander.INSTANCE.createScheme(schemeUri);

        // The target gets the parsed scheme, not the URI, under "argsNvodScheme", so it has to
        // unwrap it with Parcels.
        return new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("argsNvodScheme", Parcels.wrap(scheme));
    }

    @NonNull
    public static Intent createPushBroadcastIntent(Context context, Intent pushIntent, int messageId, String issueId) {

        return new Intent(context, PushBroadcastReceiver.class)
                .putExtra("argsPushIntent", pushIntent)
                .putExtra("argsPushMessageId", messageId)
                .putExtra("argsPushIssueId", issueId)
                .addCategory(context.getPackageName())
                .setAction("com.nhn.android.navertv.action.PUSH_CLICK");
    }

    @NonNull
    public static Intent createWebViewIntent(Context context, Uri uri) {

        final String APPLICATION_ID_NVTV_NOTICE = "naver_notice";

        // setClass makes this VIEW intent explicit, so the URI opens in MiniWebBrowser rather than
        // in any app that handles it.
        return new Intent(Intent.ACTION_VIEW)
                .setClass(context, MiniWebBrowser.class)
                .setData(uri)
                .putExtra("appID", APPLICATION_ID_NVTV_NOTICE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

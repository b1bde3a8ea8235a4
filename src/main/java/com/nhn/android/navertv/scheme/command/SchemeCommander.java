/*
 * Turns incoming deep-link URIs into scheme command objects, and builds outgoing URIs for a scheme
 * type. createScheme picks a concrete NScheme subclass from the URI host through SchemeType and
 * hands each one the whole URI, so the subclass can read its own query parameters. createUri goes
 * the other way: it writes the navertv scheme, the type's host and any query pairs. The enum has
 * one INSTANCE and no fields, so both directions can be called from anywhere and in any order.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Map;

public enum SchemeCommander {
    INSTANCE;

    /**
     * 외부에서 들어온 딥링크를 스키마를 통해 Scheme Command 로 생성한다.
     */

    @NonNull
    public NScheme createScheme(@NonNull Uri uri) {
        // Only the host decides the class; the path and query are left to the chosen subclass.
        switch (SchemeType.of(uri.getHost())) {
            case HOME:
                return new HomeScheme(uri);
            case THEME:
                return new ThemeScheme(uri);
            case PLAY_CONTENTS:
                return new PlayContentsScheme(uri);
            case CONTENTS:
                return new ContentsScheme(uri);
            case MY_DETAIL:
                return new ContentsDetailScheme(uri);
            case MY_LIST:
                return new MyListScheme(uri);
            case MY_CASH:
                return new MyCashScheme(uri);
            case MY:
                return new MyScheme(uri);
            case FREE_CASH_ADD:
                return new FreeCashAddScheme(uri);
            case NOTICE_DETAIL:
                return new NoticeDetailScheme(uri);
            case EVENT:
                return new EventScheme(uri);
            case EVENT_DETAIL:
                return new EventDetailScheme(uri);
            case SETTING:
                return new SettingScheme(uri);
            case DAILY_FREE_GIFT:
                return new DailyFreeGiftScheme(uri);
            case COUPON_BOX:
                return new CouponBoxScheme(uri);
            case COUPON_ADD:
                return new CouponAddScheme(uri);
            case CATEGORY_DETAIL:
                return new CategoryDetailScheme(uri);
            case TOP_100:
                return new Top100Scheme(uri);
            case RECOMMEND:
                return new RecommendScheme(uri);
            case SEARCH:
                return new SearchScheme(uri);
            case FREE_BROADCAST:
                return new FreeBroadcastScheme(uri);
            case EPISODE_DETAIL:
                return new EpisodeDetailScheme(uri);
            // Any SchemeType constant without a case above lands here. LaunchScheme is built
            // without the URI, so the link's parameters are dropped.
            default:
                return new LaunchScheme();
        }
    }

    public Uri createUri(SchemeType type) {
        return createUri(type, null);
    }

    public Uri createUri(SchemeType type, @Nullable Map<String, String> qureyStrings) {
        Uri.Builder builder =  new Uri.Builder().scheme("navertv").authority(type.getHost());
        // The single-argument overload passes null here, so this check must stop before the loop
        // touches the map.
        if (CollectionUtils.isNotEmpty(qureyStrings)) {
            for (String key : qureyStrings.keySet()) {
                builder.appendQueryParameter(key, qureyStrings.get(key));
            }
        }
        return builder.build();
    }
}

/*
 * Turns deep-link Uris into scheme command objects and builds such Uris from a SchemeType.
 * createScheme resolves the Uri's host to a SchemeType through SchemeType.of and picks the
 * matching command class, passing it the whole Uri so that the command can read its own
 * parameters. Any type without a case falls back to a LaunchScheme built with no Uri. createUri
 * does the reverse: it writes the type's host under the navertv scheme and adds the given
 * parameters as a query string. Being an enum with one constant, the class offers one shared
 * instance and holds no state.
 */
package com.nhn.android.navertv.base.scheme;

import android.net.Uri;

import com.nhn.android.navertv.base.scheme.command.CategoryDetailScheme;
import com.nhn.android.navertv.base.scheme.command.ContentsDetailScheme;
import com.nhn.android.navertv.base.scheme.command.ContentsScheme;
import com.nhn.android.navertv.base.scheme.command.CouponAddScheme;
import com.nhn.android.navertv.base.scheme.command.CouponBoxScheme;
import com.nhn.android.navertv.base.scheme.command.DailyFreeGiftScheme;
import com.nhn.android.navertv.base.scheme.command.EpisodeDetailScheme;
import com.nhn.android.navertv.base.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.base.scheme.command.EventScheme;
import com.nhn.android.navertv.base.scheme.command.FreeBroadcastScheme;
import com.nhn.android.navertv.base.scheme.command.FreeCashAddScheme;
import com.nhn.android.navertv.base.scheme.command.HomeScheme;
import com.nhn.android.navertv.base.scheme.command.LaunchScheme;
import com.nhn.android.navertv.base.scheme.command.MembershipRankingScheme;
import com.nhn.android.navertv.base.scheme.command.MyCashScheme;
import com.nhn.android.navertv.base.scheme.command.MyListScheme;
import com.nhn.android.navertv.base.scheme.command.MyScheme;
import com.nhn.android.navertv.base.scheme.command.NoticeDetailScheme;
import com.nhn.android.navertv.base.scheme.command.NotificationFilePlayScheme;
import com.nhn.android.navertv.base.scheme.command.NotificationPopupBackScheme;
import com.nhn.android.navertv.base.scheme.command.PlayContentsScheme;
import com.nhn.android.navertv.base.scheme.command.RecommendScheme;
import com.nhn.android.navertv.base.scheme.command.SearchScheme;
import com.nhn.android.navertv.base.scheme.command.SettingScheme;
import com.nhn.android.navertv.base.scheme.command.ThemeScheme;
import com.nhn.android.navertv.base.scheme.command.Top100Scheme;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public enum SchemeCommander {
    INSTANCE;

    @NonNull
    public NScheme createScheme(@NonNull Uri uri) {
        NScheme scheme;
        // Only the host decides the command; the path and query are left for the chosen command to
        // read from the Uri.
        SchemeType type = SchemeType.of(uri.getHost());

        switch (type) {
            case MY_LIST:
                scheme = new MyListScheme(uri);
                break;
            // MY_DETAIL has no class of its own and opens the same ContentsDetailScheme used for
            // contents detail.
            case MY_DETAIL:
                scheme = new ContentsDetailScheme(uri);
                break;
            case PLAY_CONTENTS:
                scheme = new PlayContentsScheme(uri);
                break;
            case CONTENTS:
                scheme = new ContentsScheme(uri);
                break;
            case DAILY_FREE_GIFT:
                scheme = new DailyFreeGiftScheme(uri);
                break;
            case SETTING:
                scheme = new SettingScheme(uri);
                break;
            case EVENT_DETAIL:
                scheme = new EventDetailScheme(uri);
                break;
            case EVENT:
                scheme = new EventScheme(uri);
                break;
            case NOTICE_DETAIL:
                scheme = new NoticeDetailScheme(uri);
                break;
            case COUPON_BOX:
                scheme = new CouponBoxScheme(uri);
                break;
            case COUPON_ADD:
                scheme = new CouponAddScheme(uri);
                break;
            case FREE_CASH_ADD:
                scheme = new FreeCashAddScheme(uri);
                break;
            case RECOMMEND:
                scheme = new RecommendScheme(uri);
                break;
            case TOP_100:
                scheme = new Top100Scheme(uri);
                break;
            case HOME:
                scheme = new HomeScheme(uri);
                break;
            case THEME:
                scheme = new ThemeScheme(uri);
                break;
            case CATEGORY_DETAIL:
                scheme = new CategoryDetailScheme(uri);
                break;
            case FREE_BROADCAST:
                scheme = new FreeBroadcastScheme(uri);
                break;
            case SEARCH:
                scheme = new SearchScheme(uri);
                break;
            case EPISODE_DETAIL:
                scheme = new EpisodeDetailScheme(uri);
                break;
            case MY_CASH:
                scheme = new MyCashScheme(uri);
                break;
            case MY:
                scheme = new MyScheme(uri);
                break;
            case MEMBERSHIP_RANKING:
                scheme = new MembershipRankingScheme(uri);
                break;
            case NOTIFICATION_FILE_PLAY:
                scheme = new NotificationFilePlayScheme(uri);
                break;
            case NOTIFICATION_POPUP_BACK:
                scheme = new NotificationPopupBackScheme(uri);
                break;
            // Any type without a case here ends in a LaunchScheme, which is built without the Uri,
            // so that link's parameters are dropped.
            default:
                scheme = new LaunchScheme();
                break;
        }

        return scheme;
    }

    /**
     * Same as createUri(type, null): the result carries no query string.
     */
    public Uri createUri(SchemeType type) {
        return createUri(type, null);
    }

    public Uri createUri(SchemeType type, @Nullable Map<String, String> paramsMap) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("navertv")
                .authority(type.getHost());

        // A null or empty map leaves the Uri with no query string.
        if (CollectionUtils.isNotEmpty(paramsMap)) {
            // Keys follow the map's iteration order. appendQueryParameter encodes each key and
            // value, so {"q": "a b"} becomes ?q=a%20b.
            for (String key : paramsMap.keySet()) {
                builder.appendQueryParameter(key, paramsMap.get(key));
            }
        }

        return builder.build();
    }
}

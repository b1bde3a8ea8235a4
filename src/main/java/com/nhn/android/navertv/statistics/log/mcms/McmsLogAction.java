/*
 * Sends one MCMS log event to the MCMS log host as a single blocking HTTP request. write accepts
 * only an McmsLogEvent2 with a non-blank customer id. It builds an HTML-tagged text body from the
 * event's location, sequence, times, versions, base info and remaining messages, then attaches
 * every event field as a name with a UTF-8 encoded value. The write result comes from the
 * response, and exceptions from the call propagate to the caller.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import android.os.Build;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.k;
import com.nhn.android.navertv.network.NOkHttpClient;
import com.nhn.android.navertv.network.client.constants.Apis;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.UrlUtils;

import okhttp3.a0;
import okhttp3.c0;
import okhttp3.t;
import okhttp3.z;

import org.joda.time.DateTime;
import org.joda.time.format.a;
import org.joda.time.format.b;

public class McmsLogAction implements k.a {
    /**
     * Timestamp pattern with a literal T, used for the logDate field sent to the host.
     */
    private static final b MCMS_LOG_DATE_FORMATTER =
            a.f("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Space-separated pattern, used only for the readable times inside the text body.
     */
    private static final b MCMS_LOCAL_LOG_DATE_FORMATTER =
            a.f("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * One client per action instance, reused for every write.
     */
    private final z okHttpClient = NOkHttpClient.create();

    @Override
    public boolean write(NLogEvent event) throws Exception {
        // Other event types are skipped, returning true without any request.
        if (!(event instanceof McmsLogEvent2)) {
            return true;
        }

        McmsLogEvent2 logEvent = (McmsLogEvent2) event;

        String custId = logEvent.getLoginId();
        // Falls back to the loginId message entry when the event's own login id is blank; if both
        // are blank, nothing is sent.
        if (StringUtils.isBlank(custId)) {
            custId = logEvent.getMessage("loginId");
        }

        if (StringUtils.isBlank(custId)) {
            return true;
        }

        String location = logEvent.getTag();
        int logSequence = logEvent.getLogSequenceNumber();

        //   { Location : LOCATION }, { LogSequenceNumber : LogSequenceNumber }, { LogTime : LogTime },
        //   { AppExecutionTime : AppExecutionTime }, { AppVersion : AppVersion }, { OsVersion : OsVersion }<br>
        //   <br>[message] : message<br>
        String text = "{ Location : " + location + " }, { LogSequenceNumber : " + logSequence + " }, " +
                "{ LogTime : " + MCMS_LOCAL_LOG_DATE_FORMATTER.v(new DateTime(logEvent.getDate())) + " }, " +
                "{ AppExecutionTime : " + MCMS_LOCAL_LOG_DATE_FORMATTER.v(new DateTime(logEvent.getAppExecutionDate())) + " }, " +
                "{ AppVersion : " + "1.8.19" + " }, { OsVersion : " + Build.VERSION.RELEASE + " }<br>";

        // 원본은 기본적으로 [BaseInfo] message 를 포함하고 있으며, 로직내부에서 별도 영역으로 <br>[message] 태그로 감싸서 사용하고 있다.
        String baseInfoString = logEvent.getLogMessages().get(McmsLogEvent.BASE_INFO_KEY);
        if (StringUtils.isNotBlank(baseInfoString)) {
            text += "<br>[message] : " + baseInfoString + "<br>";
        }
        // Base info was read above because these removals keep loginId and base info out of the
        // message map that is appended below; the network info entry is added to that map instead.
        logEvent.removeMessage("loginId");
        logEvent.removeMessage(McmsLogEvent.BASE_INFO_KEY);
        logEvent.addMessage("<br>[NetworkInfo]", NetworkUtils.getCurrentNetworkInfoString() + "<br>");
        // The final body is the bolded header followed by the string form of the remaining message
        // map.
        text = "<b>" + text + "</b>" + logEvent.getLogMessages();

        // The source is always sent as "a"; every value passes through UrlUtils.encodeUTF8 before
        // it is attached to the MCMS log host address.
        t builder = t.C(Apis.Host.MCMS_LOG.get())
                .H()
                .c("source", UrlUtils.encodeUTF8("a"))
                .c("custId", UrlUtils.encodeUTF8(custId))
                .c("logDate", UrlUtils.encodeUTF8(MCMS_LOG_DATE_FORMATTER.v(new DateTime(logEvent.getDate()))))
                .c("logType", UrlUtils.encodeUTF8(logEvent.getLogType()))
                .c("logLevel", UrlUtils.encodeUTF8(logEvent.getLogLevel().toString()))
                .c("deviceInfo", UrlUtils.encodeUTF8(logEvent.getDeviceInfo()))
                .c("osVersion", UrlUtils.encodeUTF8(logEvent.getOsVersion()))
                .c("appVersion", UrlUtils.encodeUTF8(logEvent.getAppVersion()))
                .c("title", UrlUtils.encodeUTF8(logEvent.getContentTitle()))
                .c("subtitle", UrlUtils.encodeUTF8(logEvent.getContentSubtitle()))
                .c("liqidSeq", UrlUtils.encodeUTF8(logEvent.getPurchaseId()))
                .c("text", UrlUtils.encodeUTF8(text))
                .c("result", UrlUtils.encodeUTF8(logEvent.getResult()))
                .h();

        a0 request = new a0.a().D(builder).b();

        // execute blocks the calling thread; try-with-resources closes the response whether n0
        // returns or throws.
        try (c0 response = okHttpClient.a(request).execute()) {
            return response.n0();
        }
    }
}

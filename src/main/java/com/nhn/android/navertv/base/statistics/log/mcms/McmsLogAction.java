/*
 * Sends one McmsLogEvent2 to the error-log server as an HTTP GET whose query string carries the
 * event's fields and an HTML-formatted text. write() returns true without sending for other event
 * types and for events with no login id. Otherwise it builds a bold header from the tag, sequence
 * number, times and versions, and adds the BASE_INFO_KEY message to it. It then swaps the loginId
 * and base-info messages for network info and returns whether the response status was successful.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import android.os.Build;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogger2;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.network.NOkHttpClient;
import com.nhn.android.navertv.base.network.environment.Apis;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.UrlUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class McmsLogAction implements NLogger2.EventWriter {

	// 로그 보낼 때 사용하기 위한 dateTime 포맷
	private static final org.joda.time.format.DateTimeFormatter MCMS_LOG_DATE_FORMATTER = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
	// 로그 본문에 표시하기 위한 dateTime 포맷
	private static final org.joda.time.format.DateTimeFormatter MCMS_LOCAL_LOG_DATE_FORMATTER = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");
	/**
	 * One client is created per action and reused for every write.
	 */
	private final OkHttpClient okHttpClient = NOkHttpClient.create();

	@Override
	public boolean write(final NLogEvent logEvent) throws Exception {

		if (!(logEvent instanceof McmsLogEvent2)) {
			/**
			 * McmsLogEvent2 가 아닌 이벤트는 보내지 않고 처리 완료로 간주함.
			 */
			return true;
		}

		final McmsLogEvent2 mcmsLogEvent = (McmsLogEvent2) logEvent;

		// loginId 가 없으면 보내지 않음
		String loginId = mcmsLogEvent.getLoginId();
		if (StringUtils.isBlank(loginId)) {
			// Falls back to a loginId message, the same key that is removed further down and by
			// LogcatAction.
			loginId = mcmsLogEvent.getMessage("loginId");
		}

		if (StringUtils.isBlank(loginId)) {
			// Without a login id the custId parameter would be blank, so the event is dropped but
			// counted as handled.
			return true;
		}

		// baseInfo - 고정 메시지로 기입되는 정보
		final String location = mcmsLogEvent.getTag();
		final int sequenceNumber = mcmsLogEvent.getLogSequenceNumber();
		final DateTime logTime = new DateTime(mcmsLogEvent.getDate());
		final DateTime executeTime = new DateTime(mcmsLogEvent.getAppExecutionDate());

		// The body uses the space-separated date format, while logDate in the URL uses the 'T'
		// form of the same log time.
		String baseInfo = "{ Location : " + location + " }, { LogSequenceNumber : " + sequenceNumber + " }"
			+ ", { LogTime : " + MCMS_LOCAL_LOG_DATE_FORMATTER.print(logTime) + " }"
			+ ", { AppExecutionTime : " + MCMS_LOCAL_LOG_DATE_FORMATTER.print(executeTime) + " }"
			+ ", { AppVersion : " + AppGlobal.INSTANCE.getVersionName() + " }"
			+ ", { OsVersion : " + Build.VERSION.RELEASE + " }"
			+ "<br>";

		String extraInfo = mcmsLogEvent.getLogMessages().get(McmsLogEvent.BASE_INFO_KEY);

		if (StringUtils.isNotBlank(extraInfo)) {
			baseInfo +=  "<br>[message] : "+ extraInfo + "<br>";
		}

		// baseInfo, extraInfo 완료처리된 McmsLogEvent 정비하기
		mcmsLogEvent.removeMessage("loginId");
		mcmsLogEvent.removeMessage(McmsLogEvent.BASE_INFO_KEY);
		mcmsLogEvent.addMessage("<br>[NetworkInfo]", NetworkUtils.getCurrentNetworkInfoString() + "<br>");

		// text - baseInfo + 로그 메시지
		final String text = "<b>" + baseInfo + "</b>" + mcmsLogEvent.getLogMessages();

		// Each value is UTF-8 encoded here first and added with addEncodedQueryParameter, so
		// OkHttp does not encode it a second time.
		final HttpUrl url = HttpUrl.get(Apis.Host.MCMS_LOG.get())
			.newBuilder()
			.addEncodedQueryParameter("source", UrlUtils.encodeUTF8("a"))
			.addEncodedQueryParameter("custId", UrlUtils.encodeUTF8(loginId))
			.addEncodedQueryParameter("logDate", UrlUtils.encodeUTF8(MCMS_LOG_DATE_FORMATTER.print(logTime)))
			.addEncodedQueryParameter("logType", UrlUtils.encodeUTF8(mcmsLogEvent.getLogType()))
			.addEncodedQueryParameter("logLevel", UrlUtils.encodeUTF8(mcmsLogEvent.getLogLevel().toString()))
			.addEncodedQueryParameter("deviceInfo", UrlUtils.encodeUTF8(mcmsLogEvent.getDeviceInfo()))
			.addEncodedQueryParameter("osVersion", UrlUtils.encodeUTF8(mcmsLogEvent.getOsVersion()))
			.addEncodedQueryParameter("appVersion", UrlUtils.encodeUTF8(mcmsLogEvent.getAppVersion()))
			.addEncodedQueryParameter("title", UrlUtils.encodeUTF8(mcmsLogEvent.getContentTitle()))
			.addEncodedQueryParameter("subtitle", UrlUtils.encodeUTF8(mcmsLogEvent.getContentSubtitle()))
			.addEncodedQueryParameter("liqidSeq", UrlUtils.encodeUTF8(mcmsLogEvent.getPurchaseId()))
			.addEncodedQueryParameter("text", UrlUtils.encodeUTF8(text))
			.addEncodedQueryParameter("result", UrlUtils.encodeUTF8(mcmsLogEvent.getResult()))
			.build();

		// execute() blocks the calling thread. A network failure throws out of write instead of
		// returning false.
		final Response response = okHttpClient.newCall(new Request.Builder()
				.url(url)
				.build())
				.execute();
		// A non-2xx status returns false. The response is closed on every path.
		try {
			return response.isSuccessful();
		} finally {
			response.close();
		}
	}

}

/*
 * Builds an error report as JSON and posts it to a fixed log-collector endpoint on a background
 * thread. The overload that takes error enums reports under FIDO, and the message-only overload
 * reports under NAVER_LOGIN with the app's user agent. Both end in the private eight-argument
 * request, which captures the stack through NeloExceptionReport, adds network and device fields
 * and a text body from getBody, then hands the JSON to execute for the POST. Failures are printed
 * and swallowed, so callers never learn whether a report arrived.
 */
package com.navercorp.nid.nelo;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.log.SafetyStackTracer;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.utils.ApplicationUtil;
import com.navercorp.nid.utils.NetworkState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import login.StringBuilderUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 예외 발생 시 로그 서버로 로그를 전송할 때 사용하는 클래스입니다.
 */
@Keep
public class NidNeloManager {

	private static final String TAG = "NidNeloManager";

	private static final int CONNECTION_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 5000;

	private static final String NELO_BASE_URL = "https://log-collector.example/_store";


	/**
	 * Used by the NAVER_LOGIN path, so the three error-code fields are passed on as null.
	 */
	private static void request(Context context, NeloProject project, String ua, String errorDesc, Exception e) {
		request(context, project, ua, null, null, null, errorDesc, e);
	}

	private static void request(Context context, NeloProject project, final String ua, String nelo_errorCode, String nelo_errorDesc, String nelo_clientErrorCd, String errorDesc, Exception e) {

		NeloExceptionReport ner = new NeloExceptionReport(e);

		JSONObject params = new JSONObject();
		try {
			params.put("NetworkType", NetworkState.getNetworkState(context));
			params.put("projectName", project.getId());
			params.put("projectVersion", ner.getProjectVersion(project));
			params.put("body", getBody(project, nelo_errorCode, nelo_errorDesc, nelo_clientErrorCd, errorDesc, ner));
			params.put("Platform", DeviceUtil.getAndroidVersion());
			params.put("DeviceModel", DeviceUtil.getDeviceModel());
		} catch (JSONException ex) {
			   SafetyStackTracer.print(TAG, ex);
		}

		// The JSON is turned into text on the calling thread, so the background task only receives
		// the finished string.
		final String payload = params.toString();

		// The task runs on the shared thread pool and its result is never checked, so request
		// returns before the POST has finished.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				NidNeloManager.execute(ua, NELO_BASE_URL, payload);
				return null;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * @param ua         : UserAgent
	 * @param errorGroup : errorCode, errorDesc 로 전송되는 값
	 * @param errorCode  : clientErrorCd 로 전송되는 값
	 * @param otherMsg   : 추가 메시지 (additionalMsg)
	 * @param e          : Exception 정보
	 */
	public static void request(Context context, String ua, Enum<?> errorGroup, Enum<?> errorCode, String otherMsg, Exception e) {
		// For example, an errorGroup constant whose toString is overridden sends that text as
		// errorDesc and its declared name as errorCode; without an override, both carry the same
		// name.
		final String nelo_errorDesc = (errorGroup == null) ? null : errorGroup.toString();
		final String nelo_errorCode = (errorGroup == null) ? null : errorGroup.name();
		final String nelo_clientErrorCd = (errorCode == null) ? null : errorCode.toString();

		request(context, NeloProject.FIDO, ua, nelo_errorCode, nelo_errorDesc, nelo_clientErrorCd, otherMsg, e);
	}

	/**
	 * @param otherMsg :  추가 메시지 (additionalMsg)
	 * @param e        :  Exception 정보
	 */
	public static void request(@NonNull Context context, @NonNull String otherMsg, @Nullable final Exception e) {
		request(context, NeloProject.NAVER_LOGIN, ApplicationUtil.getUserAgent(context), otherMsg, e);
	}

	private static void execute(String ua, String loginUrl, String bodyPayload) {
		HttpURLConnection conn = null;
		BufferedOutputStream os = null;

		try {
			URL url = new URL(loginUrl);
			conn = (HttpURLConnection) url.openConnection();
			url.toString();

			conn.setDefaultUseCaches(false);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent", ua);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setConnectTimeout(CONNECTION_TIMEOUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);


			os = new BufferedOutputStream(conn.getOutputStream());

			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));

			if (bodyPayload != null) {
				writer.write(bodyPayload);
			}


			// Closing the writer also closes os and sends the body, which must happen before
			// getResponseCode completes the request.
			writer.flush();
			writer.close();
			os.close();
			// already closed, so it is not closed again below
			os = null;

			// Reading the status makes the request complete; the code itself is not checked.
			conn.getResponseCode();
			Map<String, List<String>> headers = conn.getHeaderFields();
			for (String k : headers.keySet()) {
				for (String v : headers.get(k)) {
					String.format("[header] key : %s , v : %s", k, v);
				}
			}

			String line;

			// The response lines are read and dropped. For an error status, getInputStream throws,
			// and that exception is caught below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while ((line = reader.readLine()) != null) {
				String.format("\nres : %s", line);
			}

			reader.close();

		} catch (Exception e) {
			// Any failure, whether a network error or an error status, is printed and dropped
			// here.
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}


	/**
	 * Builds a flat string of comma-separated key: value pairs. For NAVER_LOGIN, errorDesc is
	 * fixed to general and errorCode is left out; for FIDO, an empty or null errorCode turns
	 * errorDesc into clientErr. A null value prints as the text null, as in clientErrorCd: null.
	 */
	private static String getBody(NeloProject project, String nelo_errorCode, String nelo_errorDesc, String nelo_clientErrorCd, String msg, NeloExceptionReport ner) {
		StringBuilder sb = new StringBuilder();
		sb.append(StringBuilderUtil.newStringBuilder("time: ").append(DeviceUtil.getTimeStamp()).toString());
		sb.append(", ");
		sb.append("uid: " + NLoginManager.getEffectiveId());
		sb.append(", ");
		sb.append("errorGroup: " + project);
		sb.append(", ");
		if (project == NeloProject.NAVER_LOGIN) {
			sb.append("errorDesc: general");
		} else {
			sb.append("errorCode: " + nelo_errorCode);
			sb.append(", ");
			sb.append("errorDesc: " + (TextUtils.isEmpty(nelo_errorCode) ? "clientErr" : nelo_errorDesc));
		}
		sb.append(", ");
		sb.append("clientErrorCd: " + nelo_clientErrorCd);
		sb.append(", ");
		sb.append("additionalMsg: " + msg);
		sb.append(", ");
		sb.append("exceptionMsg: " + ner.getExceptionMessage());
		sb.append(", ");
		sb.append("exceptionStackTrace: " + ner.getStackTrace2());
		return sb.toString();
	}
}

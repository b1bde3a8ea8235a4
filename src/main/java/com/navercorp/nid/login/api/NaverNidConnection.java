package com.navercorp.nid.login.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack;
import com.navercorp.nid.login.api.callback.ConfidentIdCallBack;
import com.navercorp.nid.login.api.gen.OauthLegacyQueryBuilder;
import com.navercorp.nid.login.api.gen.OauthLoginQuery;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.ApplicationUtil;

import login.StringBuilderUtil;

import java.util.List;

@Keep
public class NaverNidConnection extends LoginApiHelper {

    private static final String TAG = "NaverNidConnection";
    private static final String consumerKey = "YOUR_CONSUMER_KEY";
    private static final String consumerSecret = "YOUR_CONSUMER_SECRET";

    /*NID client - NID API 서버간 통신*/
    public ResponseData requestCheckConfidentId(final Context context, List<String> ids, final boolean isSync,
                                                final ConfidentIdCallBack back) {
        // Delegates with force set to false, so this overload is always subject to the 600-second
        // window.
        return requestCheckConfidentId(context, false, ids, isSync, back);
    }

    public ResponseData requestCheckConfidentId(final Context context, boolean force, List<String> ids, final boolean isSync,
                                                final ConfidentIdCallBack back) {
        ResponseData responseData = new ResponseData();
        LoginPreferenceManager loginPreferenceManager = new LoginPreferenceManager(context);
        long currentTime = System.currentTimeMillis() / 1000;
        final NidLoginPreferenceManager nidLoginPreferenceManager = NidLoginPreferenceManager.INSTANCE;
        long nLastReqCheckConfidentId = nidLoginPreferenceManager.getLastReqCheckConfidentId();


        // Runs at most once per 600 seconds (10 * 60), both sides in epoch seconds: last request
        // at 1000 skips until currentTime reaches 1600. force skips this window.
        if(force || nLastReqCheckConfidentId + 10 * 60 <= currentTime) {
            // back is used here whether or not the call is async, so it must not be null even for
            // sync calls.
            back.addIds(ids);
            String checkConfidentIdUrl;
            try {
                checkConfidentIdUrl = new OauthLegacyQueryBuilder(context).buildSecretIdListUrl(ids);
                // The timestamp is saved once the query is built but before the request is sent,
                // so a failed request still starts a new 600-second window. An exception while
                // building the query leaves the old time in place.
                nidLoginPreferenceManager.setLastReqCheckConfidentId(currentTime);
                if (!isSync) {
                    nonBlockingRequest(context, checkConfidentIdUrl, null, null, back, true);
                    return null;
                }
                else {
                    return request(context, checkConfidentIdUrl, null, null, true);
                }
            } catch (Exception e) {
                // The callback hears about the exception only in async mode; sync callers read the
                // EXCEPTION_FAIL code from the returned data.
                if (!isSync){
                    back.onExceptionOccured(e);
                }
                // The message is "exception occurs : " followed by the exception message, which
                // appears as "null" when the exception has none.
                responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, StringBuilderUtil.newStringBuilder("exception occurs : ").append(e.getMessage()).toString());
                return responseData;
            }
        }
        // A throttled call also returns null, the same as an async call that was started, and the
        // callback is not invoked.
        return null;
    }

    public static ResponseData refreshCookie(final Context context, final String url, boolean isSync, String useSsoKey,
                                             final CommonConnectionCallBack back, int requestType) {
        String refreshUrl;
        ResponseData responseData = new ResponseData();
        LoginPreferenceManager loginPreferenceManager = new LoginPreferenceManager(context);
        CommonConnectionCallBack nidCallback;
        try {
            OauthLegacyQueryBuilder oauthLoginQuery = new OauthLegacyQueryBuilder(context);
            final NidLoginPreferenceManager nidLoginPreferenceManager = NidLoginPreferenceManager.INSTANCE;
            long nLastReqRefreshTime = nidLoginPreferenceManager.getLastReqRefreshTime();
            final long currentTime = System.currentTimeMillis() / 1000;
            String deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context);
            // useSsoKey acts as the login type and isSync as the enabled flag, so a device key can
            // only be attached on sync calls whose type is "sso".
            SsoKeyState state = new SsoKeyState(useSsoKey, isSync);
            boolean ssoKeyliveCheck = state.checkAndLoadKey();
            String deviceKeyForSso = ssoKeyliveCheck ? state.getPendingKey() : null;
            // The query carries both the previous refresh time and the current one, so the stored
            // value must be read before line 87 overwrites it. The overwrite happens before
            // sending, so a failed request still updates it.
            refreshUrl = oauthLoginQuery.buildAppEnvUrl(nLastReqRefreshTime, currentTime, useSsoKey, deviceId, deviceKeyForSso);
            nidLoginPreferenceManager.setLastReqRefreshTime(currentTime);
            if (!isSync) {
                // Post-refresh processing runs in this callback for async calls. The SSO key is
                // never committed on this path, so it stays pending for a later sync call.
                nidCallback = new CommonConnectionCallBack() {
                    @Override
                    public void onResult(ResponseData data) {
                        super.onResult(data);
                        LoginResult loginResult = new LoginResult();
                        loginResult.setResponseData(data);
                        loginResult.prcessAfterRefreshCookie(context);
                    }
                };
                nonBlockingRequest(context, refreshUrl, url, null, back, nidCallback, true, requestType);
                return null;
            } else {
                responseData = request(context, refreshUrl, url, null, null, null, null, true, requestType, "GET");
                LoginResult loginResult = new LoginResult();
                loginResult.setResponseData(responseData);
                loginResult.prcessAfterRefreshCookie(context);
                // The pending key is marked as sent only after a sync refresh that reports login
                // success. On failure it stays in the "sending now" slot and is attached again
                // next time.
                if (ssoKeyliveCheck && loginResult.isLoginSuccess()) {
                    state.commitKeySending();
                }
                return responseData;
            }
        } catch (Exception e){
            if (!isSync){
                back.onExceptionOccured(e);
            }
            responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, StringBuilderUtil.newStringBuilder("exception occurs : ").append(e.getMessage()).toString());
            return responseData;
        }

    }
    /**
     * Carries one refresh's SSO device key from loading through commit.
     */
    static class SsoKeyState {
        private String loginType;
        private boolean ssoEnabled;

        private String pendingKey = null;

        /**
         * Returns true only when the type equals "sso" ignoring case, SSO is enabled, and a
         * non-empty key is waiting. Only then is pendingKey set.
         */
        public boolean checkAndLoadKey(){
            if(!("sso".equalsIgnoreCase(loginType) && true == ssoEnabled)) {
                return false;
            }
            final NidLoginPreferenceManager nidLoginPreferenceManager = NidLoginPreferenceManager.INSTANCE;
            final String pk = nidLoginPreferenceManager.getKeySendingNow();
            if (!TextUtils.isEmpty(pk)) {
                pendingKey = pk;
                return true;
            }
            return false;
        }

        public SsoKeyState(String loginType, boolean ssoEnabled) {
            this.loginType = loginType;
            this.ssoEnabled = ssoEnabled;
        }

        public String getPendingKey() {
            return pendingKey;
        }

        /**
         * Call only after checkAndLoadKey returned true, otherwise a null key is recorded as done.
         * Records the key as done first, then clears the pending slot.
         */
        public void commitKeySending(){
            final NidLoginPreferenceManager nidLoginPreferenceManager = NidLoginPreferenceManager.INSTANCE;
            nidLoginPreferenceManager.setKeySendingDone(pendingKey);
            nidLoginPreferenceManager.setKeySendingNow(null);
        }
    }

    /**
     * 네아로 oauth OTP(device 등록) 번호 요청
     *
     * 동작 :
     * - 네아로 oauth 쿼리 url생성
     * - 네트워크 작업 요청
     * - reponse 값 리턴
     *
     * @param context 어플리케이션 컨텍스트
     * @param otnType otn 타입(OTP,SMS등)
     * @param isSync 네트워크 작업 동기 여부/{@code true}면 네트워크 작업은 해당 메시지큐에서 블로킹(동기)됨/{@code false}면 네트워크 작업은 별도의 스레드에서 호출되며 콜백으로 결과리턴(비동기)
     * @param back 콜백
     * @return 동기 요청이면 네트워크 결과를 담은 responseData를 리턴한다.(예외 발생시 responseData의 결과 코드는 EXCEPTION_FAIL이 된다.)/ 비동기 요청이면 {@code null}
     * @see {@link CommonConnectionCallBack}
     * @see {@link NaverNidConnection}
     * @see {@link LoginApiHelper}
     */
    public ResponseData requestOtnNumber(final Context context, final int otnType,
                                         final boolean isSync, final CommonConnectionCallBack back) {

        String requestUrl = null;
        ResponseData responseData = new ResponseData();
        try {
            OauthLoginQuery oauthLoginQuery = new OauthLoginQuery(context);
            String unixTime = DeviceUtil.getCorrectedTimeStamp(context);
            requestUrl = oauthLoginQuery.getQueryOtnNumber(otnType, unixTime);
            if (!isSync) {
                nonBlockingRequest(context, requestUrl, null, null, back);
                return null;
            }
            else {
                return request(context, requestUrl, null, null);
            }
        } catch (Exception e) {
            if (!isSync){
                back.onExceptionOccured(e);
            }
            responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, StringBuilderUtil.newStringBuilder("exception occurs : ").append(e.getMessage()).toString());
            return responseData;
        }

    }

    /**
     * 네아로 oauth OTP(device 등록) 번호 인증 및 device 등록 요청
     *
     * 동작 :
     * - 네아로 oauth 쿼리 url생성
     * - 네트워크 작업 요청
     * - reponse 값 리턴
     *
     * @param context 어플리케이션 컨텍스트
     * @param otpCode 네아로 oauth OTP 번호
     * @param alias 서버에 네이버아이디와 묶일 디바이스의 이름(예:"My device")
     * @param dtype 디바이스 타입
     * @param isLastOtpCard OTP device를 여러개로 쓸 것이면 마지막은 {@code false} 다른 장치에서도 동일한 OTP 이용할 것이면 마지막은 {@code true}로
     * @param serialCode OTP 카드의 시리얼 번호(OTP 카드인 경우에는 시리얼 번호가 필수, 다른 otn 수단이면 {@code null} 무방)
     * @param isSync 네트워크 작업 동기 여부/{@code true}면 네트워크 작업은 해당 메시지큐에서 블로킹(동기)됨/{@code false}면 네트워크 작업은 별도의 스레드에서 호출되며 콜백으로 결과리턴(비동기)
     * @param back 콜백
     * @return 동기 요청이면 네트워크 결과를 담은 responseData를 리턴한다.(예외 발생시 responseData의 결과 코드는 EXCEPTION_FAIL이 된다.)/ 비동기 요청이면 {@code null}
     * @see {@link CommonConnectionCallBack}
     * @see {@link NaverNidConnection}
     * @see {@link LoginApiHelper}
     */
    public ResponseData requestRegisterOTP(final Context context, final String otpCode, final String alias, final String dtype,
                                           final String serialCode, final String isLastOtpCard,
                                           final boolean isSync, final CommonConnectionCallBack back) {

        String requestUrl = null;
        ResponseData responseData = new ResponseData();
        try {
            String deviceName = DeviceUtil.getLocale(context);
            String deviceId = DeviceUtil.getUniqueDeviceId(context);
            // The application id is derived from the consumer key and this device's id, so it is
            // the same for every request from one install.
            String ai = ApplicationUtil.getUniqueApplicationId(consumerKey, deviceId);
            OauthLoginQuery oauthLoginQuery = new OauthLoginQuery(context);
            String unixTime = DeviceUtil.getCorrectedTimeStamp(context);
            requestUrl = oauthLoginQuery.getQueryRegisterOtp(ai, deviceId, LoginDefine.SVC, deviceName, otpCode, alias, dtype, serialCode, isLastOtpCard, unixTime);
            if (!isSync) {
                nonBlockingRequest(context, requestUrl, null, null, back);
                return null;
            } else {
                return request(context, requestUrl, null, null);
            }
        } catch (Exception e) {
            if (!isSync){
                back.onExceptionOccured(e);
            }
            responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, StringBuilderUtil.newStringBuilder("exception occurs : ").append(e.getMessage()).toString());
            return responseData;
        }

    }
}

/*
 * Sends login, second-step auth, token login, SNS login, token deletion and logout requests, and
 * applies their results to the stored login state. Each public method first builds a query string
 * with OauthLegacyQueryBuilder or OauthLoginQuery. In blocking mode it sends the query on the
 * caller's thread through the inherited request helper and returns the post-processed LoginResult.
 * Otherwise it hands a Callable to LoginRequestTask, which sends it in the background, runs the
 * same post-processing and reports to the callback, and the method returns null. Failures while
 * building or sending become an EXCEPTION_FAIL result; in non-blocking mode they are also passed
 * to the callback's onExceptionOccured.
 */
package com.navercorp.nid.login.api;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.idp.IdpType;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.legacy.util.OTPUtil;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack;
import com.navercorp.nid.login.api.gen.OauthLegacyQueryBuilder;
import com.navercorp.nid.login.api.gen.OauthLoginQuery;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.ApplicationUtil;

import login.RsaKey;
import login.RsaKeyStore;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

@Keep
public class NaverLoginConnection extends LoginApiHelper {
    public static final String SSL_LOGIN_URL = "https://nid.naver.com/nidlogin.login?";

    private static final String TAG = NaverLoginConnection.class.getSimpleName();

    /**
     * Used as the send-broadcast flag for post-processing by most login requests. Token deletion
     * passes false instead, and logout passes its clearCookie argument.
     */
    private static boolean mLoginSendBroadcast = false;

    /**
     * Combined with the device id to derive the unique application id in every method that needs
     * one. Together with consumerSecret it also goes into the token deletion, get-token and
     * token-login queries.
     */
    private static final String consumerKey = "YOUR_CONSUMER_KEY";
    private static final String consumerSecret = "YOUR_CONSUMER_SECRET";

    /**
     * Runs one prepared request off the main thread, post-processes it there and delivers the
     * result to the callback on the main thread. Callers configure it with withParams, setCallBack
     * and withCallable, then start it once.
     */
    private static class LoginRequestTask extends AsyncTask<Void, Void, LoginResult> {
        private LoginType loginType;
        private boolean isLogin;
        /**
         * Already the effective save flag. nonBlockingRequest inverts its own saveResult argument
         * before storing it here.
         */
        private boolean saveResult;
        private boolean sendBroadcast;
        /**
         * The given account id with its email postfix stripped. It is passed to both the callback
         * and post-processing.
         */
        private String rid;
        private NaverLoginConnectionCallBack callBack;
        private Callable<ResponseData> callable;
        private Context context;

        public LoginRequestTask setCallBack(NaverLoginConnectionCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public LoginRequestTask withCallable(Callable<ResponseData> callable, Context context) {
            this.callable = callable;
            this.context = context;
            return this;
        }

        /**
         * Each setter returns this, so a task is configured in one chain. withCallable must run
         * before the task starts, because doInBackground calls the callable without a null check.
         */
        public LoginRequestTask withParams(boolean isLogin, boolean saveResult,
                                           boolean sendBroadcast, String rid, LoginType loginType) {
            this.isLogin = isLogin;
            this.saveResult = saveResult;
            this.rid = rid;
            this.loginType = loginType;
            this.sendBroadcast = sendBroadcast;
            return this;
        }

        /**
         * Runs on the main thread before the request is sent. Exceptions from the listener are
         * swallowed so they cannot stop the request.
         */
        @Override
        protected void onPreExecute() {
            try {
                if (callBack != null) {
                    callBack.onRequestStart(loginType, rid);
                }
            } catch(Exception ignored) {}
        }

        /**
         * Never lets a request failure escape. A throwing call leaves a fresh ResponseData marked
         * EXCEPTION_FAIL with the exception message, and a failing conversion marks the
         * LoginResult instead, so post-processing still runs after either failure.
         */
        @Override
        protected LoginResult doInBackground(Void... voids) {
            LoginResult loginResult = new LoginResult();
            ResponseData result = new ResponseData();
            try {
                result = callable.call();
            } catch (Exception e) {
                result.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            }

            try {
                loginResult.setResponseData(result);
            } catch (Exception e) {
                loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            }

            // The caller's isLogin picks the post-processing path: token deletion and logout pass
            // false, and every login-type request passes true.
            if (isLogin) {
                loginResult.processAfterLogin(context, saveResult, sendBroadcast, rid, loginType);
            } else {
                loginResult.processAfterLogout(context, saveResult, sendBroadcast, rid, loginType);
            }

            return loginResult;
        }

        /**
         * Delivers the result on the main thread. Exceptions from the listener are swallowed here
         * as well.
         */
        @Override
        protected void onPostExecute(LoginResult result) {
            try {
                if (callBack != null) {
                    callBack.onResult(loginType, rid, result);
                }
            } catch(Exception ignored) {}

            // Drops the callback, callable and context once the result is delivered, so the
            // finished task no longer keeps them reachable.
            callBack = null;
            callable = null;
            context = null;
        }
    }

    /**
     * Overload used by every login-type request; it passes false for useSecretKey.
     */
    private static void nonBlockingRequest(final Context context, final String query,
            final String rid, final String sid, String givenRid, LoginType loginType, boolean isLogin,
            boolean saveResult, boolean sendBroadcast, final NaverLoginConnectionCallBack callBack) {
        nonBlockingRequest(context, query, rid, sid, givenRid, loginType, isLogin, saveResult,
                sendBroadcast, false, callBack);
    }

    /**
     * Wraps the request in a Callable so it is sent only inside doInBackground. The saveResult
     * argument is inverted on its way into the task, so callers pass false to have the result
     * saved. For example, requestLogin passes false, and the task receives true, matching the true
     * its blocking path passes.
     */
    private static void nonBlockingRequest(final Context context, final String query,
            final String rid, final String sid, String givenRid, LoginType loginType, boolean isLogin,
            boolean saveResult, boolean sendBroadcast, boolean useSecretKey,
            final NaverLoginConnectionCallBack callBack) {
        final boolean encryptRequest = useSecretKey;
        // Strips the email postfix again, so callers may pass the id with or without it.
        final String loggerRid = NaverAccount.getRidOfNaverEmail(givenRid);
        Callable<ResponseData> callable = new Callable<ResponseData>() {
            @Override
            public ResponseData call() {
                return request(context, query, rid, sid, null, encryptRequest);
            }
        };

        LoginRequestTask task = new LoginRequestTask()
                .withParams(isLogin, !saveResult, sendBroadcast, loggerRid, loginType)
                .setCallBack(callBack)
                .withCallable(callable, context);

        // Uses the shared executor from LoginGlobalState when one is set, and AsyncTask's default
        // executor otherwise.
        Executor executor = LoginGlobalState.getExecutor();
        if (executor != null) {
            task.executeOnExecutor(executor);
        } else {
            task.execute();
        }
    }

    /**
     * This method does login request.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param id
     *            id
     * @param providerId
     *            given rid, can include "@naver.com" as postfix
     * @param encPwd
     *            encoded user password
     * @param nonce
     *            nonce
     * @param loginType
     *            login type
     * @param rememberId
     *            is auto
     * @param blockingRequest
     *            if true : blocking
     *              false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestLogin(
            Context context,
            String id,
            String providerId,
            String encPwd,
            String nonce,
            String loginType,
            boolean rememberId,
            boolean blockingRequest,
            NaverLoginConnectionCallBack callBack) {

        LoginResult loginResult = new LoginResult();
        LoginType loginTypeObject;
        // rememberId only decides the LoginType used for post-processing, AUTO or NORMAL. The
        // loginType string parameter goes unchanged into the query.
        if (rememberId) {
            loginTypeObject = LoginType.AUTO;
        } else {
            loginTypeObject = LoginType.NORMAL;
        }

        final String givenRidWithoutPostfix = NaverAccount.getRidOfNaverEmail(providerId);
        // Maps the fullwidth won sign U+FFE6 and the won sign U+20A9 to a backslash, so "a₩b"
        // becomes "a\b". A null encPwd throws here, outside the try, so the caller gets the
        // exception rather than an EXCEPTION_FAIL result.
        encPwd = encPwd.replace('\uffe6', '\\').replace('\u20a9', '\\');

        try {
            RsaKeyStore keyStore = new RsaKeyStore(context);
            RsaKey rsaKey = keyStore.getRsaKey();

            String loc = DeviceUtil.getLocale(context);
            String udid = DeviceUtil.getUniqueDeviceId(context);
            String uniqueApplicationId =
                    ApplicationUtil.getUniqueApplicationId(consumerKey, udid);
            // The builder combines the stored RSA key with the stripped id, password, nonce, OTP,
            // application id, device id and locale into the full encrypted login URL.
            String query = new OauthLegacyQueryBuilder(context)
                    .buildEncryptedLoginUrl(rsaKey,
                            SSL_LOGIN_URL,
                            givenRidWithoutPostfix,
                            encPwd,
                            rememberId,
                            nonce,
                            loginType,
                            "131072",
                            LoginDefine.SVC,
                            OTPUtil.getOTP(context),
                            uniqueApplicationId,
                            udid,
                            loc);

            // The blocking path always saves the result. The non-blocking path passes false, which
            // nonBlockingRequest inverts to the same true.
            if (blockingRequest) {
                ResponseData result = request(context, query, null, null);

                loginResult.setResponseData(result);
                loginResult.processAfterLogin(
                        context,
                        true, mLoginSendBroadcast,
                        givenRidWithoutPostfix, loginTypeObject);
                return loginResult;
            } else {
                nonBlockingRequest(context, query, null, null,
                                   givenRidWithoutPostfix, loginTypeObject,
                                   true, false, mLoginSendBroadcast, callBack);
            }

        } catch (Exception e) {
            // The callback hears about the exception only in non-blocking mode. The failed
            // LoginResult is returned in both modes, so a non-blocking caller gets a non-null
            // result only on failure.
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            return loginResult;
        }
        // Reached only after a non-blocking request was started without error.
        return null;
    }

    /**
     * This method does login request using the last tried login type.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param id
     *            id
     * @param providerId
     *            given rid, can include "@naver.com" as postfix
     * @param blockingRequest
     *            if true : blocking
     *          false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestLogin(
            Context context,
            String id,
            String providerId,
            boolean blockingRequest,
            NaverLoginConnectionCallBack callBack) {
            // The manager is constructed with the context and not kept before the shared
            // preference singleton is read.
            new LoginPreferenceManager(context);
            // True only when the last tried login type was AUTO. A stored NORMAL, another type, or
            // null leads to a NORMAL login.
            boolean rememberId = LoginType.AUTO.equals(NidLoginPreferenceManager.INSTANCE.getLastTryLoginType());
            // Sends an empty password and a null nonce and login type string, so the won-sign
            // replacement in the main overload works on an empty string.
            return requestLogin(context,
                    id,
                    NaverAccount.getRidOfNaverEmail(providerId),
                    "",
                    null,
                    null,
                    rememberId, blockingRequest, callBack);
    }

    /**
     * This method does 2nd auth request.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param otpNumber
     *            request query
     * @param givenRid
     *            given rid, can include "@naver.com" as postfix
     * @param loginTypeObject
     *            LoginType
     * @param blockingRequest
     *            if true : blocking
     *            false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult request2ndAuth(Context context, String otpNumber,
            String givenRid, LoginType loginTypeObject, boolean blockingRequest, NaverLoginConnectionCallBack callBack) {
        LoginResult loginResult = new LoginResult();

        // Holds the negation of the type's save flag, the form nonBlockingRequest expects. For
        // AUTO (save true) it is false: the task receives true, and the blocking path passes
        // !false, which is also true.
        boolean saveOtpResult = !loginTypeObject.isSaveResult();
        final String givenRidWithoutPostfix = NaverAccount.getRidOfNaverEmail(givenRid);

        try {
            if (!blockingRequest) {
                // The otpNumber string is sent as the whole request query, without any query
                // building.
                nonBlockingRequest(context, otpNumber, null, null,
                                   givenRidWithoutPostfix, loginTypeObject,
                                   true, saveOtpResult, mLoginSendBroadcast, callBack);
                return null;
            } else {
                ResponseData result = request(context, otpNumber, null, null);

                loginResult.setResponseData(result);

                loginResult.processAfterLogin(context, !saveOtpResult,
                        mLoginSendBroadcast, givenRidWithoutPostfix, loginTypeObject);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }

        return loginResult;
    }

    /**
     * This method does delete access token request of new Oauth login.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param givenRid
     *            given rid, can include "@naver.com" as postfix
     * @param token
     *            token
     * @param tokenSecret
     *            token secret
     * @param blockingRequest
     *            if true : blocking
     *          false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestDeleteToken(Context context, String givenRid,
            String token, String tokenSecret, boolean blockingRequest, NaverLoginConnectionCallBack callBack) {
        // Same flow as the login requests, but post-processed as a logout with no LoginType.
        LoginResult loginResult = new LoginResult();
        final String givenRidWithoutPostfix = NaverAccount.getRidOfNaverEmail(givenRid);

        try {
            String udid = DeviceUtil.getUniqueDeviceId(context);
            String uniqueApplicationId =
                ApplicationUtil.getUniqueApplicationId(consumerKey, udid);
            // A second device id from a separate DeviceUtil call, used in the query next to the
            // udid-based application id.
            String uniqueDeviceId =
                DeviceUtil.getUniqueDeviceIdAceClient(context);

            String query = new OauthLoginQuery(context).getLoginQueryDeleteToken(consumerKey,
                consumerSecret,
                token,
                tokenSecret,
                LoginDefine.SVC, uniqueApplicationId, uniqueDeviceId,
                DeviceUtil.getCorrectedTimeStamp(context));
            // The non-blocking call passes no LoginType, saveResult true (inverted to false, so no
            // saving), no broadcast, and useSecretKey true. This matches the blocking path's
            // request call with true and processAfterLogout with false, false.
            if (!blockingRequest) {
                nonBlockingRequest(context, query, null, null, givenRidWithoutPostfix,
                                   null, false, true, false, true, callBack);
                return null;
            } else {
                ResponseData result = LoginApiHelper.request(context, query, null, null,
                        null, true);

                loginResult.setResponseData(result);

                loginResult.processAfterLogout(context, false, false, givenRidWithoutPostfix, null);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }

        return loginResult;
    }

    /**
     * This method does get token login request.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param givenRid
     *            given rid, can include "@naver.com" as postfix
     * @param encPwd
     *            encPwd
     * @param nonce
     *            nonce
     * @param uuidAndKey
     *            uuidAndKey
     * @param rememberId
     *            if true, the request is made as GET_TOKEN_NOCOOKIE
     * @param noCookie
     *            is no cookie
     * @param blockingRequest
     *            if true : blocking
     *      false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestGetTokenLogin(Context context,
            String givenRid, String encPwd, String nonce, String uuidAndKey,
            boolean rememberId, boolean noCookie, boolean blockingRequest,
            NaverLoginConnectionCallBack callBack, LoginRequestReasonForStatistics loginRequestReason) {
        LoginResult loginResult = new LoginResult();
        // Same won-sign replacement as requestLogin. Here too a null encPwd throws outside the
        // try.
        encPwd = encPwd.replace('\uffe6', '\\').replace('\u20a9', '\\');
        final String givenRidWithoutPostfix = NaverAccount.getRidOfNaverEmail(givenRid);

        try {
            RsaKeyStore keyStore = new RsaKeyStore(context);
            RsaKey rsaKey = keyStore.getRsaKey();
            String loc = DeviceUtil.getLocale(context);
            String udid = DeviceUtil.getUniqueDeviceId(context);
            String uniqueApplicationId =
                    ApplicationUtil.getUniqueApplicationId(consumerKey, udid);
            String uniqueDeviceId =
                    DeviceUtil.getUniqueDeviceIdAceClient(context);

            String query = new OauthLoginQuery(context).getLoginQueryAC(
                    rsaKey, givenRidWithoutPostfix, encPwd, nonce, uuidAndKey, consumerKey, consumerSecret,
                    LoginDefine.SVC, rememberId, noCookie, OTPUtil.getOTP(context), uniqueApplicationId, uniqueDeviceId,loc,
                    DeviceUtil.getCorrectedTimeStamp(context), loginRequestReason);
            // rememberId selects GET_TOKEN_NOCOOKIE and also turns off saving and broadcasting.
            // Without it, the result is saved and mLoginSendBroadcast decides the broadcast.
            // noCookie only affects the query.
            LoginType loginType = LoginType.GET_TOKEN;
            if(rememberId) {
                loginType = LoginType.GET_TOKEN_NOCOOKIE;
            }

            if (!blockingRequest) {
                // rememberId is passed unchanged as the save argument because nonBlockingRequest
                // inverts it, giving the same !rememberId used by the blocking path.
                nonBlockingRequest(context, query, null, null, givenRidWithoutPostfix,
                                   loginType, true, rememberId,
                                   !rememberId ? mLoginSendBroadcast : false, callBack);
                return null;
            } else {
                ResponseData result = LoginApiHelper.request(context, query, null, null);

                loginResult.setResponseData(result);

                loginResult.processAfterLogin(context, !rememberId,
                        !rememberId ? mLoginSendBroadcast : false,
                        givenRidWithoutPostfix, loginType);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }

        return loginResult;
    }

    /**
     * This method does login SNS request.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param type Idp type
     * @param snsToken
     *            snsToken
     * @param snsId
     *            snsId
     * @param udidForAceClient
     *            udidForAceClient
     * @param isPrimary
     *            is primary.
     * @param blockingRequest
     *            if true : blocking
     *          false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestLoginBySnsToken(Context context, IdpType type, String snsToken,
            String snsId, String udidForAceClient, boolean isPrimary,
            boolean blockingRequest, NaverLoginConnectionCallBack callBack) {
        LoginResult loginResult = new LoginResult();

        try {
            // Always sent as a remembered login, whatever the caller wants.
            final boolean rememberId = true;
            String loc = DeviceUtil.getLocale(context);
            String udid = DeviceUtil.getUniqueDeviceId(context);
            String uniqueApplicationId =
                    ApplicationUtil.getUniqueApplicationId(consumerKey, udid);
            String uniqueDeviceId =
                    DeviceUtil.getUniqueDeviceIdAceClient(context);
            // The corrected timestamp is read once and sent with the SNS query, alongside the
            // caller's udidForAceClient and the locally derived uniqueDeviceId.
            String timeStamp = DeviceUtil.getCorrectedTimeStamp(context);
            String query = new OauthLoginQuery(context).getSnsLoginQuery(
                    type, snsToken, snsId, isPrimary, uniqueApplicationId,
                    uniqueDeviceId, loc, OTPUtil.getOTP(context), rememberId, timeStamp,
                    LoginDefine.SVC, udidForAceClient);
            LoginType loginType = LoginType.SNS_LOGIN;

            if (!blockingRequest) {
                // No account id is known before an SNS login, so an empty given rid is passed in
                // both modes. The result is saved in both modes (false inverted to true).
                nonBlockingRequest(context, query, null, null, "",
                                   loginType, true, false, mLoginSendBroadcast, callBack);
                return null;
            } else {
                ResponseData result = LoginApiHelper.request(context, query, null, null);
                loginResult.setResponseData(result);

                loginResult.processAfterLogin(context, true, mLoginSendBroadcast, "", loginType);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * This method does login request by token.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param givenRid
     *            givenRid
     * @param token
     *            token
     * @param tokenSecret
     *            token secret
     * @param blockingRequest
     *            if true : blocking
     *          false : callback will be called.
     * @param callBack
     *            callback
     * @return LoginResult
     */
    public static LoginResult requestLoginByToken(Context context, String givenRid,
            String token, String tokenSecret, boolean blockingRequest, NaverLoginConnectionCallBack callBack,
            LoginRequestReasonForStatistics loginRequestReason) {
        LoginResult loginResult = new LoginResult();
        final String givenRidWithoutPostfix = NaverAccount.getRidOfNaverEmail(givenRid);

        try {
            String loc = DeviceUtil.getLocale(context);
            String udid = DeviceUtil.getUniqueDeviceId(context);
            String uniqueApplicationId =
                    ApplicationUtil.getUniqueApplicationId(consumerKey, udid);
            String uniqueDeviceId =
                    DeviceUtil.getUniqueDeviceIdAceClient(context);

            String query = new OauthLoginQuery(context).getLoginQueryCookie(consumerKey,
                    consumerSecret, token, tokenSecret, LoginDefine.SVC, uniqueApplicationId, uniqueDeviceId,
                    loc, DeviceUtil.getCorrectedTimeStamp(context), loginRequestReason);
            // TOKEN is the only LoginType whose make-token-invalid-on-auth-failure flag is set.
            // The result is saved in both modes.
            LoginType loginType = LoginType.TOKEN;
            if (!blockingRequest) {
                nonBlockingRequest(context, query, null, null, givenRidWithoutPostfix,
                                   loginType, true, false, mLoginSendBroadcast, callBack);
                return null;
            } else {
                ResponseData result = LoginApiHelper.request(context, query, null, null);
                loginResult.setResponseData(result);

                loginResult.processAfterLogin(context, true, mLoginSendBroadcast,
                        givenRidWithoutPostfix, loginType);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }

            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }

        return loginResult;
    }

    /**
     * This method does logout request.
     * If blockingRequest is true, this method will return LoginResult object.
     *
     * @param context
     *            Context
     * @param encryptedPassword
     *            encryptedPassword
     * @param givenRidWithoutPostfix
     *            givenRidWithoutPostfix (NOT encrypted)
     * @param blockingRequest
     *          if true : blocking
     *          false : callback will be called.
     * @param clearCookie
     *          if true, a logout started broadcast is sent first
     * @param callBack
     *          callback
     * @return LoginResult
     */
    public static LoginResult requestLogout(Context context,
                                            String encryptedPassword, String givenRidWithoutPostfix,
                                            boolean blockingRequest, boolean clearCookie,
                                            NaverLoginConnectionCallBack callBack, LoginRequestReasonForStatistics loginRequestReason) {
        LoginResult loginResult = new LoginResult();
        // The started broadcast carries the current managed cookie value, so it must be built
        // before removeNidCookie below clears the cookies. Any failure while sending it is ignored
        // and logout continues.
        if (clearCookie) {
            try {
                Intent intent = new Intent("com.nhn.android.nid.logout.started");
                // Sends both the effective id and the postfix-stripped full id. Setting the
                // package and using LocalBroadcastManager keeps delivery inside this app.
                intent.putExtra("id", NaverAccount.getEffectiveIdFromFullId(givenRidWithoutPostfix));
                intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(givenRidWithoutPostfix));
                intent.putExtra("cookie", NidCookieManager.getInstance()
                        .getNidCookie(LoginDefine.MANAGING_NNB));
                intent.setPackage(context.getPackageName());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } catch(Exception ignored) {}
        }

		// Clears the cookies on every call, whether or not clearCookie is set, before the server
		// request is even built.
		NidCookieManager.getInstance().removeNidCookie();

        final String givenRidWithoutPostfixFinal = NaverAccount.getRidOfNaverEmail(givenRidWithoutPostfix);

        new LoginPreferenceManager(context);
        // Resets the last login data to an empty id and NONE before the request, so it stays
        // cleared even when the request fails.
        NidLoginPreferenceManager.INSTANCE.setLastLoginData("", LoginType.NONE);

        try {
            // Both modes pass the encrypted password as the rid argument and turn secret-key use
            // on. clearCookie also decides whether post-processing broadcasts. The result is saved
            // in both modes (false inverted to true in the non-blocking call).
            String query = new OauthLegacyQueryBuilder(context).buildLogoutUrl("131072", loginRequestReason);
            if (!blockingRequest) {
                nonBlockingRequest(context, query, encryptedPassword, null,
                                   givenRidWithoutPostfixFinal, null,
                                   false, false, clearCookie, true, callBack);
                return null;
            } else {
                ResponseData result = LoginApiHelper.request(context, query, encryptedPassword, null, null, true);
                loginResult.setResponseData(result);

                loginResult.processAfterLogout(context, true, clearCookie, givenRidWithoutPostfixFinal, null);
            }
        } catch (Exception e) {
            if (!blockingRequest && callBack != null) {
                callBack.onExceptionOccured(e);
            }
            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }

        return loginResult;
    }

}

/*
 * Turns a login server reply into account and result data, then applies it to stored login state.
 * A reply arrives through either setResponseData overload, which copies or reads the raw reply and
 * then parses its XML. Known child elements of the loginInfo, additionalUserInfo, oauth and rsakey
 * sections fill fields of mAccountInfo or mLoginResultInfo; setLoginResultData fills the same
 * fields from a token DTO instead. Callers then run processAfterLogin, processAfterLogout or
 * prcessAfterRefreshCookie, which resolve ids, save the RSA key and write results to
 * NidLoginPreferenceManager. LoginResultType maps server code strings to flags, and AccountInfo
 * round-trips through a pipe-separated string.
 */
package com.navercorp.nid.login.api.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginProcess;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

import login.RsaKeyStore;
import login.StringBuilderUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@Keep
public class LoginResult extends ResponseData {

    private final String TAG = LoginResult.class.getSimpleName();

    /**
     * Parsed user data. Created empty in the constructor, so the parsing methods can write to it
     * without a null check.
     */
    public AccountInfo mAccountInfo;

    /**
     * Parsed result code, texts, tokens and RSA key parts. Also created in the constructor; the
     * process methods read it after parsing.
     */
    public LoginResultInfo mLoginResultInfo;

    public LoginResult() {
        super();

        mAccountInfo = new AccountInfo();
        mLoginResultInfo = new LoginResultInfo();
    }

    /**
     * 로그인 실패 여부를 반환한다.
     *
     * @return true 이면 로그인 실패. mLoginResultInfo 가 없으면 false 반환.
     */
    public boolean isLoginFail() {

        if (mLoginResultInfo != null)
            return mLoginResultInfo.isLoginFail();

        return false;
    }

    /**
     * @return true 이면 로그인 성공. mLoginResultInfo 가 없으면 false 반환.
     */
    public boolean isLoginSuccess() {

        if (mLoginResultInfo != null)
            return mLoginResultInfo.isLoginSuccess();

        return false;
    }

    /**
     * Parses only the first element of each of the four section names, wherever it sits under the
     * root. A missing section gives item(0) == null, which parseNode ignores.
     */
    private void parseResponseXML(InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Makes the parser reject any document that contains a DOCTYPE declaration. A parser
            // that does not know this feature throws here; that exception is caught and parsing
            // goes on with default settings.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 지원하지 않는 파서에서는 기본 설정을 사용한다.
        }
        DocumentBuilder docBuilder = factory.newDocumentBuilder();
        Document document = docBuilder.parse(inputStream);
        Element element = document.getDocumentElement();
        String[] tags = { "loginInfo", "additionalUserInfo", "oauth", "rsakey" };

        NodeList nodeList;

        for (String tag : tags) {
            nodeList = element.getElementsByTagName(tag);
            if (nodeList != null) {
                parseNode(nodeList.item(0));
            }
        }
    }

    private void parseResponseXML(String content, String encoding) throws IOException, ParserConfigurationException, SAXException {

        // Decodes the content back to bytes using the charset recorded in mXmlEncoding. An unknown
        // charset name throws UnsupportedEncodingException, an IOException, which
        // setLoginResultFromContent turns into XML_PARSING_FAIL.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes(encoding));
        parseResponseXML(inputStream);
    }

    /**
     * Copies every response field from an already filled ResponseData, then parses its content,
     * just as the stream overload does after reading its stream.
     */
    public void setResponseData(ResponseData responseData) {
        mStat = responseData.mStat;
        mStatusCode = responseData.mStatusCode;
        mContent = responseData.mContent;
        mCookieList = responseData.mCookieList;
        mErrorDetail = responseData.mErrorDetail;
        mXmlEncoding = responseData.mXmlEncoding;

        setLoginResultFromContent();
    }

    @Override
    public void setResponseData(int statusCode, String statusText, InputStream content, List<String> cookieList) {

        // The base class must read the stream into mContent first, because
        // setLoginResultFromContent parses that string.
        super.setResponseData(statusCode, statusText, content, cookieList);
        setLoginResultFromContent();
    }

    /**
     * Reads only the direct children of one section element. Each element's value is the node
     * value of its first child, or an empty string when the element is empty, so a flag like
     * <junior/> reads as false. Names are tested with matches, which here acts as an exact
     * comparison since none of the patterns holds regex metacharacters. Unknown names are skipped.
     */
    private void parseNode(Node node) {

        if (node == null)
            return;

        NodeList nodeList = node.getChildNodes();
        int count = nodeList.getLength();

        for (int i = 0; i < count; i++) {
            Node item = nodeList.item(i);
            Node child = item.getFirstChild();

            if (item.getNodeType() == Node.ELEMENT_NODE) {

                String nodeName = item.getNodeName();
                // An element whose first child is not a text node, such as a nested element,
                // yields a null node value. The branches below that call contains or
                // equalsIgnoreCase on it would then throw.
                String nodeValue = (child != null) ? child.getNodeValue() : "";

                if (nodeName.matches("code")) {
                    mLoginResultInfo.mResultCode = LoginResultType.fromString(nodeValue);
                } else if (nodeName.matches("text")) {
                    mLoginResultInfo.mResultText = nodeValue;
                } else if (nodeName.matches("title")) {
                    mLoginResultInfo.mResultTitle = nodeValue;
                } else if (nodeName.matches("redirect_url") || nodeName.matches("redirect_uri")) {
                    mLoginResultInfo.mRedirectUrl = nodeValue;
                } else if (nodeName.matches("inapp_view")) {
                    // Adds the appclose=on flag as an extra query parameter. For example, x?a=1
                    // becomes x?a=1&appclose=on, and x becomes x?appclose=on.
                    if (nodeValue.contains("?")) {
                        mLoginResultInfo.mInAppViewUrl = nodeValue + "&appclose=on";
                    } else {
                        mLoginResultInfo.mInAppViewUrl = nodeValue + "?appclose=on";
                    }
                } else if (nodeName.matches("timestamp")) {
                    mLoginResultInfo.mServerTimestamp = nodeValue;

                    // Records device time in whole seconds at the moment of parsing, next to the
                    // server's timestamp, so the two clocks can later be compared.
                    long tickCount = System.currentTimeMillis() / 1000;
                    mLoginResultInfo.mDeviceTimestamp = Long.toString(tickCount);

                } else if (nodeName.matches("token")) {
                    mLoginResultInfo.mResultToken = nodeValue;
                } else if (nodeName.matches("token_secret")) {
                    mLoginResultInfo.mResultTokenSecret = nodeValue;
                } else if (nodeName.matches("rsa-evalue")) {
                    mLoginResultInfo.mRsaEvalue = nodeValue;
                } else if (nodeName.matches("rsa-nvalue")) {
                    mLoginResultInfo.mRsaNvalue = nodeValue;
                } else if (nodeName.matches("rsa-keyname")) {
                    mLoginResultInfo.mRsaKeyName = nodeValue;
                } else if (nodeName.matches("id")) {
                    mAccountInfo.setResultId(nodeValue);
                } else if (nodeName.matches("birthday")) {
                    mAccountInfo.mBirthday = nodeValue;
                } else if (nodeName.matches("private_sign")) {
                    mAccountInfo.mPrivateSign = nodeValue;
                } else if (nodeName.matches("junior")) {
                    mAccountInfo.mIsJunior = nodeValue.equalsIgnoreCase("yes");
                } else if (nodeName.matches("adult")) {
                    mAccountInfo.mIsAdult = nodeValue.equalsIgnoreCase("yes");
                } else if (nodeName.matches("realname")) {
                    mAccountInfo.mIsRealname = nodeValue.equalsIgnoreCase("yes");
                } else if (nodeName.matches("me2day")) {
                    mAccountInfo.setMe2DayId(nodeValue);
                } else if (nodeName.matches("nbpterms")) {
                    mAccountInfo.setIsNbpTerms(nodeValue.equalsIgnoreCase("yes"));
                } else if (nodeName.matches("confidential_id")) {
                    mAccountInfo.mConfidentId = nodeValue;
                } else if (nodeName.matches("id_type")) {
                    mAccountInfo.mIdType = nodeValue;
                } else if (nodeName.matches("id_no")) {
                    mAccountInfo.mIdNo = nodeValue;
                }
            }
        }
    }

    /**
     * Works out two ids. mNaverFullId is the full id to store, and mEffectiveId is the id with any
     * group part reduced. For example, with naverFullId "abc" (not a group id) and a result id
     * "user1", both become "user1". With no result id, both fall back to "abc". A result id of two
     * characters or fewer is never taken as the full id.
     */
    private void processAfterLoginForId(String naverFullId) {

        // 로그인 데이터에 대한 처리.

        mAccountInfo.mEffectiveId = mAccountInfo.getResultId();

        if (NaverAccount.isGroupId(naverFullId) == false && mAccountInfo.getResultId() != null && mAccountInfo.getResultId().length() > 2) {
            // 로그인 결과의 id를 사용한다.
            mAccountInfo.mNaverFullId = mAccountInfo.getResultId();
        } else {
            // 변함 없음.
            mAccountInfo.mNaverFullId = naverFullId;
        }

        // Covers the case where the caller passed an empty or null full id, or a group id while
        // the result id was short or missing.
        if (mAccountInfo.mNaverFullId == null || mAccountInfo.mNaverFullId.length() == 0) {
            // 이 변수에 값이 없음.
            mAccountInfo.mNaverFullId = mAccountInfo.getResultId();
        }

        if (mAccountInfo.mEffectiveId == null || mAccountInfo.mEffectiveId.length() == 0) {
            // 로그인 결과에 Id가 없다면 로그인을 시도한 id로 셋팅해 준다.
            mAccountInfo.mEffectiveId = naverFullId;
        }

        // A group id is cut down to its effective form by NaverAccount. Non-group ids are kept
        // unchanged.
        if (NaverAccount.isGroupId(mAccountInfo.mEffectiveId)) {
            mAccountInfo.mEffectiveId = NaverAccount.getEffectiveIdFromFullId(mAccountInfo.mEffectiveId);
        }
    }

    /**
     * Maps the outcome onto the stored LoginFailType. The checks run in order: fail, then success,
     * then internal error. A code that matches none of the three leaves the stored value as it
     * was.
     */
    private void processAfterLoginForLoginFailType() {

        LoginResultInfo loginResultInfo = mLoginResultInfo;

        LoginGlobalState.init();

        if (loginResultInfo.isLoginFail()) {
            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.AUTHFAIL);
        } else if (loginResultInfo.isLoginSuccess()) {
            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.NONE);
        } else if (loginResultInfo.isInternalErrorOccured()) {
            // Among internal errors, only a user cancel is stored separately. Connection, timeout,
            // certificate, busy and parsing errors are all stored as INTERNAL.
            if (LoginResultType.CANCEL.equals(loginResultInfo.mResultCode))
                NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.CANCEL);
            else
                NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.INTERNAL);
        }
    }

    /**
     * Stores the server's RSA key only when all three parts are present and each is longer than 4
     * characters. Otherwise the key already in RsaKeyStore is left alone.
     */
    private void processAfterLoginForRSA(Context context) {

        LoginResultInfo loginResultInfo = mLoginResultInfo;

        if (loginResultInfo.mRsaKeyName == null || loginResultInfo.mRsaEvalue == null || loginResultInfo.mRsaNvalue == null) {
            return;
        }

        if (loginResultInfo.mRsaKeyName.length() > 4 && loginResultInfo.mRsaEvalue.length() > 4 && loginResultInfo.mRsaNvalue.length() > 4) {
            RsaKeyStore rsakeyStore = new RsaKeyStore(context);
            rsakeyStore.saveRsaKey(loginResultInfo.mRsaKeyName, loginResultInfo.mRsaEvalue, loginResultInfo.mRsaNvalue);
        }
    }

    /**
     * Null arguments leave the matching field unchanged. A non-null code also sets mErrorMsgCode
     * from that code's error code, so the two fields stay in step.
     */
    private void setLoginResultCode(LoginResultType resultCode, String resultText) {

        if (resultCode != null) {
            mLoginResultInfo.mResultCode = resultCode;
            mLoginResultInfo.mErrorMsgCode = resultCode.getErrorCode();
        }

        if (resultText != null) {
            mLoginResultInfo.mResultText = resultText;
        }
    }

    /**
     * Parses the content, then lets the HTTP status override the result code. Because
     * setLoginResultCode ignores null, a status that maps to no result type keeps the code from
     * the XML, or XML_PARSING_FAIL if parsing threw. This step relies on mStat being set whenever
     * content is present.
     */
    private void setLoginResultFromContent() {

        String content = mContent;

        if (content == null)
            return;

        try {

            parseResponseXML(mContent, mXmlEncoding);

        } catch (Exception e) {

            setLoginResultCode(LoginResultType.XML_PARSING_FAIL, null);
        }

        setLoginResultCode(mStat.getRelatedLoginResultType(), null);
    }

    /**
     * Resolves ids from the result id alone, then saves the result only when an NID cookie exists,
     * a user was already stored, no internal error occurred, the refresh succeeded, and the
     * resolved effective id equals the stored one. A refresh that returns a different user
     * therefore does not replace the stored login.
     */
    public void prcessAfterRefreshCookie(Context context) {

        new LoginPreferenceManager(context);

        NidLoginPreferenceManager preferenceManager = NidLoginPreferenceManager.INSTANCE;
        String currentId = preferenceManager.getAccountInfoEffectiveId();

        processAfterLoginForId(mAccountInfo.getResultId());

        if (NidCookieManager.getInstance().isExistNidCookie()) {

            // 신규 로그인 되었지만, 기존 사용자의과 다를 경우 처리.
            if ((!TextUtils.isEmpty(currentId)) && mLoginResultInfo.isInternalErrorOccured() == false) {

                if (isLoginSuccess()) {
                    if (currentId.equals(mAccountInfo.mEffectiveId)) {
                        preferenceManager.setLoginResult(this);
                    }
                } else if (isLoginFail()) {
                    // 로그인 실패.
                }
            }
        } else {
            TextUtils.isEmpty(currentId);
        }
    }

    /**
     * Id resolution has to run first, because saveConfidentId, the last-login data and the
     * last-success id all read the resolved mEffectiveId and mNaverFullId.
     */
    public void processAfterLogin(Context context, boolean needSaveLoginInfo, boolean requestIdpInitAfterLogin, String naverFullId, LoginType loginType) {

        new LoginPreferenceManager(context);

        // 로그인 데이터에 대한 처리.
        processAfterLoginForId(naverFullId);

        // RSA 처리.
        processAfterLoginForRSA(context);

        // confidentId 처리.
        LoginProcess.INSTANCE.saveConfidentId(context, mAccountInfo.mEffectiveId, mAccountInfo.mConfidentId);

        // 프리퍼런스 처리.
        if (needSaveLoginInfo) {

            // A failed login does not overwrite the stored result while an NID cookie still
            // exists, so a session that is already logged in keeps its saved data. Without a
            // cookie, or on any non-failure, the result and fail type are saved.
            if (!isLoginFail() || (NidCookieManager.getInstance().isExistNidCookie() == false)) {
                NidLoginPreferenceManager.INSTANCE.setLoginResult(this);
                processAfterLoginForLoginFailType();
                if (loginType != null) {
                    NidLoginPreferenceManager.INSTANCE.setLastLoginData(mAccountInfo.mNaverFullId, loginType);
                }
            }

            if (isLoginSuccess()) {
                // 로그인 성공

                NidLoginPreferenceManager.INSTANCE.setLastLoginSuccessId(mAccountInfo.mEffectiveId);
                // The success timestamp comes from DeviceUtil, while the refresh time below is
                // plain epoch seconds.
                NidLoginPreferenceManager.INSTANCE.setLastLoginSuccessTimestamp(DeviceUtil.getTimeStamp());

                // Clears the SSO flag after a successful login, so a pending SSO login is not
                // tried again.
                if (NidLoginPreferenceManager.INSTANCE.getNeedSSOLogin()) {
                    NidLoginPreferenceManager.INSTANCE.setNeedSSOLogin(false);
                }
            }

            // 마지막 갱신시간 업데이트
            long lastRefreshTime = System.currentTimeMillis() / 1000;
            // Written on every save, whether the login succeeded or failed, in epoch seconds.
            NidLoginPreferenceManager.INSTANCE.setLastReqRefreshTime(lastRefreshTime);
        }
    }

    /**
     * When saving is requested, marks no failure, stores this result, stamps the logout time,
     * clears the last success id, then removes the NID cookie. The backup at the end runs whether
     * or not anything was saved.
     */
    public void processAfterLogout(Context context, boolean needSaveLoginInfo, boolean requestIdpInitAfterLogout, String naverFullId, LoginType loginType) {

        new LoginPreferenceManager(context);

        if (needSaveLoginInfo) {

            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.NONE);
            NidLoginPreferenceManager.INSTANCE.setLoginResult(this);
            NidLoginPreferenceManager.INSTANCE.setLastLogoutTimestamp(DeviceUtil.getTimeStamp());
            NidLoginPreferenceManager.INSTANCE.setLastLoginSuccessId("");

            NidCookieManager.getInstance().removeNidCookie();
        }

        if (requestIdpInitAfterLogout) {
            try {
                // setPackage limits the broadcast to this app's own receivers. Any exception from
                // sending is swallowed, so logout still reaches the backup call.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName()));
            } catch (Exception e) {
            }
        }

        NidLoginManager.INSTANCE.backup();
    }

    /**
     * Fills the same fields as XML parsing, but from a token DTO. Its flags compare against "yes"
     * ignoring case, as parseNode does. The junior, nbp terms and adult strings must be non-null,
     * or equalsIgnoreCase is called on null.
     */
    public void setLoginResultData(LoginBSTokenDto loginBSTokenDto) {
        mAccountInfo.setResultId(loginBSTokenDto.getUserInfo().getId());
        mAccountInfo.mIdNo = loginBSTokenDto.getUserInfo().getIdNo();
        mAccountInfo.mIdType = loginBSTokenDto.getUserInfo().getIdType();
        mAccountInfo.mIsJunior = loginBSTokenDto.getUserInfo().getJunior().equalsIgnoreCase("yes");
        mAccountInfo.setIsNbpTerms(loginBSTokenDto.getUserInfo().getNbpTerms().equalsIgnoreCase("yes"));
        mAccountInfo.mPrivateSign = loginBSTokenDto.getUserInfo().getPrivateSign();
        mAccountInfo.mBirthday = loginBSTokenDto.getUserInfo().getBirthday();
        mAccountInfo.mIsAdult = loginBSTokenDto.getUserInfo().getAdult().equalsIgnoreCase("yes");
        mAccountInfo.mIsRealname = loginBSTokenDto.getUserInfo().getRealName();

        mLoginResultInfo.mRsaNvalue = loginBSTokenDto.getRsa().getNvalue();
        mLoginResultInfo.mRsaEvalue = loginBSTokenDto.getRsa().getEvalue();
        mLoginResultInfo.mRsaKeyName = loginBSTokenDto.getRsa().getKeyname();
        mLoginResultInfo.mResultCode = LoginResultType.fromString(loginBSTokenDto.getLoginInfo().getCode());
        mLoginResultInfo.mResultText = loginBSTokenDto.getLoginInfo().getText();
        mLoginResultInfo.mResultTitle = loginBSTokenDto.getLoginInfo().getTitle();
        mLoginResultInfo.mServerTimestamp = String.valueOf(loginBSTokenDto.getLoginInfo().getTimestamp());
        long tickCount = System.currentTimeMillis() / 1000;
        mLoginResultInfo.mDeviceTimestamp = Long.toString(tickCount);

        // Takes the confident id, token and secret from the first simple token whose id equals the
        // user's id. If no token matches, those three fields keep their earlier values.
        for(LoginBSTokenDto.SimpleToken simpleToken:  loginBSTokenDto.getSimpleTokenList()) {
            if(simpleToken.getId().equals(loginBSTokenDto.getUserInfo().getId())) {
                mAccountInfo.mConfidentId = simpleToken.getConfidentId();
                mLoginResultInfo.mResultToken = simpleToken.getSimpleToken();
                mLoginResultInfo.mResultTokenSecret = simpleToken.getSimpleTokenSecret();
                break;
            }
        }
    }

    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());

        stringBuilder.append("\n -- \nmAccountInfo: (");
        stringBuilder.append(mAccountInfo.toString());
        stringBuilder.append("), mLoginResultInfo: (");
        stringBuilder.append(mLoginResultInfo.toString());
        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    /**
     * Each constant holds the server string, a login-success flag, an internal-error flag, a
     * needs-web-view flag and a LoginErrorCode. Internal errors are client-side failures, and only
     * they carry an error code other than COMMON_ERROR_NONE.
     */
    @Keep
    public enum LoginResultType {

        REFRESHCOOKIE_SUCCESS("Success", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SUCCESS("SUCCESS", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * Counts as a success but also asks for a web view, so a warning still completes the
         * login.
         */
        LOGIN_WARNING("LoginWarning", true, false, true, LoginErrorCode.COMMON_ERROR_NONE),

        // 로그인 실패시 / Open API 관련 resultCode
        LOGIN_FAULT("LoginFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),

        // 알 수 없는 오류에러.
        UNKNOWN_FAIL("UnknownFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        // 사용자 취소에러
        CANCEL("Cancel", false, true, false, LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        // 서버신호 없음
        CONNECTION_FAIL("ConnectionFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
        // ANDROID_TIMEOUT 에러 등
        CONNECTION_TIMEOUT("ConnectionTimeout", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
        // NO_PEER_CERTIFICATE 에러 등
        NO_PEER_CERTIFICATE("NoPeerCertificate", false, true, false, LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
        HTTP_CLIENT_BUSY("HttpClientBusy", false, true, false, LoginErrorCode.COMMON_SIGNIN_SESSION_ERROR),
        XML_PARSING_FAIL("XMLParsingFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR);

        private String mType;
        private boolean mLoginSuccess;
        private boolean mInternalError;
        private boolean mIsNeedShowWebView;
        private LoginErrorCode mInternalErrorCode;

        /**
         * The argument order must match the constants above: type string, success, internal error,
         * web view, error code.
         */
        LoginResultType(String type, boolean loginSuccess, boolean internalError, boolean IsNeedShowWebview, LoginErrorCode internalErrorCode) {

            mType = type;
            mLoginSuccess = loginSuccess;
            mInternalError = internalError;
            mIsNeedShowWebView = IsNeedShowWebview;
            mInternalErrorCode = internalErrorCode;
        }

        /**
         * Checks constants in declaration order, and the first match wins. A match is the type
         * string or the constant name ignoring case, or a case-sensitive prefix of the type
         * string. For example, "SUCCESS" equals "Success" ignoring case, so it returns
         * REFRESHCOOKIE_SUCCESS before SUCCESS is reached, and "LoginFault:x" returns LOGIN_FAULT
         * by prefix. A null or unmatched text gives UNKNOWN_FAIL.
         */
        public static LoginResultType fromString(String text) {

            if (text != null) {
                for (LoginResultType resultCode : LoginResultType.values()) {

                    if (text.equalsIgnoreCase(resultCode.mType) || text.equalsIgnoreCase(resultCode.name()) || text.startsWith(resultCode.mType))
                        return resultCode;
                }
            }

            return UNKNOWN_FAIL;
        }

        public LoginErrorCode getErrorCode() {
            return mInternalErrorCode;
        }

        public String getValue() {
            return mType;
        }

        public boolean isInternalErrorOccured() {
            return mInternalError;
        }

        public boolean isLoginSuccess() {
            return mLoginSuccess;
        }

        public boolean isNeedShowWebView() {
            return mIsNeedShowWebView;
        }
    }

    /**
     * An inner class, so each instance is tied to an enclosing LoginResult.
     */
    @Keep
    public class AccountInfo {

        /**
         * The id exactly as the server or DTO returned it. processAfterLoginForId derives the
         * effective and full ids from it.
         */
        private String mResultId;
        public String mEffectiveId;
        public String mNaverFullId;
        public boolean mIsJunior = false;
        public boolean mIsAdult = false;
        public boolean mIsRealname = false;
        public String mBirthday;
        private boolean mIsNbpTerms = false;
        private String mMe2DayID;
        public String mPrivateSign;
        public String mIdType;
        public String mIdNo;
        public String mConfidentId;

        public AccountInfo() {
        }

        /**
         * Reverses toStringForSerialization. The first seven fields are required, and a string
         * with fewer throws ArrayIndexOutOfBoundsException. The later ones are optional because
         * split drops trailing empty strings. For example, "a|b|c|true|false|false|true|||||"
         * splits into 7 items, so birthday through id number become "". mConfidentId is not part
         * of the string.
         */
        public AccountInfo(String accountInfoString) {

            String[] splitInfo = accountInfoString.split("\\|");

            int index = 0;
            mResultId = splitInfo[index++];
            mEffectiveId = splitInfo[index++];
            mNaverFullId = splitInfo[index++];

            // Flags are true only for the exact lowercase text "true", which is what appending a
            // boolean writes.
            mIsJunior = "true".equals(splitInfo[index++]);
            mIsAdult = "true".equals(splitInfo[index++]);
            mIsRealname = "true".equals(splitInfo[index++]);
            mIsNbpTerms = "true".equals(splitInfo[index++]);

            mBirthday = splitInfo.length > index ? splitInfo[index++] : "";

            mMe2DayID = splitInfo.length > index ? splitInfo[index++] : "";
            mPrivateSign = splitInfo.length > index ? splitInfo[index++] : "";

            mIdType = splitInfo.length > index ? splitInfo[index++] : "";
            mIdNo = splitInfo.length > index ? splitInfo[index++] : "";
        }

        public boolean getIsNbpTerms() {
            return mIsNbpTerms;
        }

        public String getMe2DayId() {
            return mMe2DayID;
        }

        public String getResultId() {
            return mResultId;
        }

        public void setIsNbpTerms(boolean nbpTerms) {
            mIsNbpTerms = nbpTerms;
        }

        public void setMe2DayId(String me2DayId) {
            mMe2DayID = me2DayId;
        }

        public void setResultId(String resultId) {
            mResultId = resultId;
        }

        @Override
        public String toString() {

            StringBuilder builder = StringBuilderUtil.newStringBuilder("mResultId:");
            builder.append(mResultId);

            builder.append("(eid:");
            builder.append(mEffectiveId);
            builder.append(" ,fid:");
            builder.append(mNaverFullId);
            builder.append(")");

            builder.append(", mIsJunior:");
            builder.append(mIsJunior);
            builder.append(", mIsAdult:");
            builder.append(mIsAdult);
            builder.append(", mIsRealname:");
            builder.append(mIsRealname);

            builder.append(", mBirthday:");
            builder.append(mBirthday);
            builder.append(", mMe2DayID:");
            builder.append(mMe2DayID);
            builder.append(", mPrivateSign:");
            builder.append(mPrivateSign);
            builder.append(", mIdType:");
            builder.append(mIdType);
            builder.append(", mIdNo:");
            builder.append(mIdNo);

            return builder.toString();
        }

        /**
         * Writes eleven fields, each followed by "|", with nulls written as empty. The field order
         * must match the reading order in the string constructor. A "|" inside any value would
         * shift every later field when read back.
         */
        public String toStringForSerialization() {

            StringBuilder builder = new StringBuilder();

            builder.append((mResultId != null) ? mResultId : "");
            builder.append("|");

            builder.append((mEffectiveId != null) ? mEffectiveId : "");
            builder.append("|");

            builder.append((mNaverFullId != null) ? mNaverFullId : "");
            builder.append("|");

            builder.append(mIsJunior);
            builder.append("|");

            builder.append(mIsAdult);
            builder.append("|");

            builder.append(mIsRealname);
            builder.append("|");

            builder.append(mIsNbpTerms);
            builder.append("|");

            builder.append((mBirthday != null) ? mBirthday : "");
            builder.append("|");

            builder.append((mMe2DayID != null) ? mMe2DayID : "");
            builder.append("|");

            builder.append((mPrivateSign != null) ? mPrivateSign : "");
            builder.append("|");

            builder.append((mIdType != null) ? mIdType : "");
            builder.append("|");

            builder.append((mIdNo != null) ? mIdNo : "");
            builder.append("|");

            return builder.toString();
        }
    }
}

/*
 * Builds signed OAuth 1.0 style request URLs and an Authorization header for the login server.
 * These cover password login, cookie-token login, token deletion, one-time-number, OTP
 * registration and social login. Each builder fills an insertion-ordered map, signs the query
 * string from getQueryParameter with HMAC-SHA1 through generateSignatureString, then adds
 * oauth_signature last and renders the map again after the host prefix. The device model and OS
 * name are computed once in the constructor and reused, and a fresh nonce is drawn for each call.
 */
package com.navercorp.nid.login.api.gen;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.crypto.Base64;
import com.navercorp.nid.crypto.Encrypt;
import com.navercorp.nid.idp.IdpType;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics;
import com.navercorp.nid.utils.NetworkState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import login.RsaKey;
import login.RsaKeyStore;

/**
 * Generating query for backend oauth servers
 */
@Keep
public class OauthLoginQuery extends BaseLoginQuery {

    private static final String TAG = OauthLoginQuery.class.getSimpleName();

    /**
     * The mode values go into the "mode" parameter. Each builder uses one; the AC builder picks
     * between the two AC modes through checkMode.
     */
    private static final String OAUTH_MODE_AC = "req_ac_xauth";
    private static final String OAUTH_MODE_GETOTN = "req_req_token";
    private static final String OAUTH_MODE_COOKIE = "req_xauth";
    private static final String OAUTH_MODE_DEL = "del_xauth";
    private static final String OAUTH_MODE_REGOTP = "otpadd_xauth";
    private static final String OAUTH_MODE_CHECK_AC = "check_ac_xauth";
    private static final String OAUTH_MODE_SNSLOGIN = "req_sns_xauth";
    /**
     * Sent as oauth_signature_method. The MAC itself is computed with HmacSHA1 in getMac.
     */
    protected static final String HMAC_METHOD = "HMAC_SHA1";

    protected final Context mContext;
    /**
     * The prefix ends in "?" so a query can be appended directly. The constant below is the same
     * endpoint without "?" and is the URL part of the signature base string, so keep the two in
     * step.
     */
    protected final String OAUTH_REQUEST_SERVER_HOST = "https://nid.naver.com/naver.oauth?";
    private final String OAUTH_REQUEST_URL_HOST = "https://nid.naver.com/naver.oauth";

    protected String mDeviceName;
    protected String mOsName;

    /**
     * Class-level consumer credentials, used by the header, OTN, OTP registration and SNS
     * builders. The AC, cookie and delete builders take theirs as arguments.
     */
    private final static String consumerKey = "YOUR_CONSUMER_KEY";
    private final static String consumerSecret = "YOUR_CONSUMER_SECRET";

    public String getLoginQueryAC(RsaKey key, String id, String passwd, String cookieName, String cookieValue,
                                  String oauthConsumerKey, String oauthConsumerSecret, String svc, boolean checkMode, boolean longTermLogin, String oauthPassOTP,
                                  String appId, String deviceId, String locale, String timestamp,
                                  LoginRequestReasonForStatistics statistic) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        // The builder stays empty when encryption fails, so the method then returns "".
        StringBuilder oauthUrlToReturn = new StringBuilder("");

        Map<String, String> mapForRequest = new LinkedHashMap<String, String>();

        Encrypt encryptor = new Encrypt();
        // Only the encrypted password leaves the device, as encpw. encnm names the RSA key that
        // was used.
        Encrypt.EncryptResult encrypted = encryptor.encrypt(key.getSessionKey(), id, passwd,
                key.getModulus().toLowerCase(), key.getExponent());

        String mode = checkMode ? OAUTH_MODE_CHECK_AC : OAUTH_MODE_AC;

        if (LoginDefine.DEVELOPER_VERSION && statistic != null) {
            statistic.getValue();
        }

        // if encryption succeeded
        if (encrypted.status == Encrypt.ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS) {
            // Keys are put in alphabetical order (app_id, ca, cs, device, device_id, encnm, ...,
            // svc, version). The signed string and the sent query therefore share one sorted
            // order, so a new key must go in at its sorted position.
            mapForRequest.put("app_id", appId);

            // Add cookie info. if cookie method
            if (cookieName != null && cookieName.length() > 0) {
                // ca and cs are sent only for non-empty values; a null or "" value is left out.
                mapForRequest.put("ca", cookieName);
            }

            if (cookieValue != null && cookieValue.length() > 0) {
                mapForRequest.put("cs", cookieValue);
            }

            mapForRequest.put("device", mDeviceName.replace(" ", ""));

            if (!TextUtils.isEmpty(deviceId)) {
                mapForRequest.put("device_id", deviceId);
            }
            mapForRequest.put("encnm", key.getKeyName());
            mapForRequest.put("encpw",encrypted.encryptedPassword);

            /* Default device locale */

            if (!locale.startsWith("ko")) {
                // locale must not be null. A value starting with "ko", such as "ko_KR", is left
                // out, while "en_US" is sent.
                mapForRequest.put("locale", locale);
            }


            mapForRequest.put("mode", mode);
            mapForRequest.put("network", NetworkState.getNetworkState(mContext));

            if (longTermLogin) {
                mapForRequest.put("nvlong", "on");
            }

            // The consumer key comes from the caller here, and the matching consumer secret below
            // is the signing key.
            mapForRequest.put("oauth_consumer_key", oauthConsumerKey);
            // A new 20-character nonce for each request.
            mapForRequest.put("oauth_nonce", getNonceString(20));
            mapForRequest.put("oauth_signature_method", HMAC_METHOD);
            mapForRequest.put("oauth_timestamp", timestamp);
            mapForRequest.put("oauth_version", "1.0");
            mapForRequest.put("os", mOsName);

            if (oauthPassOTP != null && oauthPassOTP.length() > 0) {
                mapForRequest.put("otp", oauthPassOTP);
            }

            mapForRequest.put("smart_LEVEL", "-1");
            if (statistic != null && !TextUtils.isEmpty(statistic.getValue())) {
                // getValue is read twice, and the parameter is sent only when it is non-empty.
                mapForRequest.put("statistics", statistic.getValue());
            }
            mapForRequest.put("svc",svc);
            mapForRequest.put("version", "2.6");

            // Signed with no token secret, so the HMAC key is the encoded consumer secret plus
            // "&". oauth_signature is added after signing, so it is not part of the signed string
            // and it comes last in the query.
            mapForRequest.put("oauth_signature", generateSignatureString(getQueryParameter(mapForRequest), oauthConsumerSecret, null));
            oauthUrlToReturn.append(OAUTH_REQUEST_SERVER_HOST + getQueryParameter(mapForRequest));
        } // encryption failed.
        else {
            // On encryption failure no query is built. The stored RSA key is cleared and the
            // caller gets "".
            new RsaKeyStore(mContext).clearRsaKey();
        }
        return oauthUrlToReturn.toString();
    }

    /**
     * Joins the entries as key="value" separated by commas, in map order, and skips any null key
     * or value. For example {a=1, b=null, c=2} gives a="1",c="2". A null oauth_signature is
     * therefore dropped.
     */
    private String getAuthorizationHeader(Map<String, String> param) {
        Set<String> keySet = param.keySet();

        StringBuilder authHeader = new StringBuilder("");

        for (String key : keySet) {
            String value = param.get(key);
            if (key != null && value != null) {
                if (authHeader.length() > 0) {
                    authHeader.append(",");
                }
                authHeader.append(key).append("=").append("\"" + value + "\"");
            }
        }

        return authHeader.toString();
    }

    /**
     * Returns the Base64-encoded HMAC-SHA1 digest of callbackUrl using the given key.
     */
    private String getMessageDigest(String key, String callbackUrl) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = getMac(key);
        return getMessageDigest(mac, callbackUrl);
    }

    private String getMessageDigest(Mac mac, String callbackUrl) {
        // The text is turned into bytes with the platform default charset, and the raw HMAC output
        // is Base64-encoded.
        return Base64.encodeBase64(mac.doFinal(callbackUrl.getBytes()));
    }

    public OauthLoginQuery(Context context) {
        mContext = context;

        try {
            // Whitespace is removed before URL-encoding, so a model "Galaxy Tab" becomes
            // "GalaxyTab". If the encoding is unsupported, the name falls back to "noname".
            mDeviceName = URLEncoder.encode(String.format("%s", android.os.Build.MODEL).replaceAll("\\s", ""),
                    LoginDefine.ENCODE_MODE_URL);
        } catch (UnsupportedEncodingException e) {
            mDeviceName = "noname";
        }

        try {
            // Gives "Android" followed by the release string with whitespace removed, URL-encoded,
            // with the same "noname" fallback.
            mOsName = URLEncoder.encode(
                    String.format("Android%s", android.os.Build.VERSION.RELEASE).replaceAll("\\s", ""),
                    LoginDefine.ENCODE_MODE_URL);
        } catch (UnsupportedEncodingException e) {
            mOsName = "noname";
        }

    }

    /**
     * MessageDigest를 만들기 전에 사전 준비 작업.<br>
     *
     * @param key
     *            HMAC SHA1 키
     */
    public static Mac getMac(String key) throws InvalidKeyException, NoSuchAlgorithmException {
        // The key bytes use the platform default charset. A new Mac is created and initialised on
        // each call, so no MAC state carries between signatures.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        return mac;
    }

    /**
     * Encode utf-8 string into url format.
     *
     * @param nonEncodedString
     * @return encoded string
     * @throws UnsupportedEncodingException
     */
    protected static String percentEncode(String nonEncodedString) throws UnsupportedEncodingException {
        // A null input yields "", so for example a null token becomes an empty oauth_token instead
        // of throwing.
        if (null == nonEncodedString) {
            return "";
        }
        String encoded = URLEncoder.encode(nonEncodedString, "UTF-8");
        // URLEncoder form-encodes, so these steps turn its output into RFC 3986 percent-encoding.
        // For example, "a b*~" becomes "a+b*%7E" from URLEncoder, then "a%20b%2A~". A literal "+"
        // in the input was already "%2B", so only spaces are changed.
        encoded = encoded.replace("+", "%20");
        encoded = encoded.replace("*", "%2A");
        encoded = encoded.replace("%7E", "~");

        return encoded;
    }

    /**
     * To generate hmac-sha1 oauth signature, uses consumerSecret,
     * tokenSecret, nonEncodedParameterString, and using HMAC-SHA1 method.
     *
     * @param nonEncodedParameterString
     * @param consumerSecret
     * @param tokenSecret
     * @return HMAC-SHA1 signature string.
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    protected String generateSignatureString(String nonEncodedParameterString, String consumerSecret, String tokenSecret)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        // Returns null when either the parameter string or the consumer secret is null; callers
        // then store a null oauth_signature.
        if (nonEncodedParameterString == null || consumerSecret == null) {
            return null;
        } else {
            // join the consumer secret and token secret using "&"

            StringBuilder key = new StringBuilder(percentEncode(consumerSecret));
            // The key is encode(consumerSecret) + "&" + encode(tokenSecret). For secret "abc" and
            // no token secret it is "abc&", and the "&" is kept even then.
            key.append("&");
            if (tokenSecret != null) {
                key.append(percentEncode(tokenSecret));
            }

            // signature base string: method + & + encoded URL + & + encoded parameters

            StringBuilder sb = new StringBuilder();
            // The base string is "GET&" + encoded endpoint + "&" + encoded parameter string. The
            // parameter string is encoded as a whole, so its own "&" and "=" become %26 and %3D.
            sb.append("GET&");
            sb.append(URLEncoder.encode(OAUTH_REQUEST_URL_HOST, LoginDefine.ENCODE_MODE_URL)).append("&");
            sb.append(URLEncoder.encode(nonEncodedParameterString, LoginDefine.ENCODE_MODE_URL));

            String signature = getMessageDigest(key.toString(), sb.toString());
            // Base64 output can contain "+", "/" and "=", so the signature is URL-encoded before
            // it goes into the query.
            String encodedSignature = URLEncoder.encode(signature, LoginDefine.ENCODE_MODE_URL);

            return encodedSignature;
        }
    }

    /***
     * 쿠키 모드에서만 사용할 것.!!!.<br>
     * oauth query 만들기
     *
     * @param oauthConsumerKey
     * @param oauthConsumerSecret
     * @param oauthToken
     *            현재 Authorized request token. App의 token이어야 함.
     * @param oauthTokenSecret
     *            현재 Authorized request token의 토큰시크릿
     * @param svc
     * @return oauth 요청 query
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public String getLoginQueryCookie(String oauthConsumerKey, String oauthConsumerSecret, String oauthToken,
                                      String oauthTokenSecret, String svc, String appId, String deviceId, String locale, String timestamp,
                                      LoginRequestReasonForStatistics statistic)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Keys are put in alphabetical order, as in the AC builder. nvlong is always "on" here.
        Map<String, String> mapForRequest = new LinkedHashMap<String, String>();

        if (LoginDefine.DEVELOPER_VERSION && statistic != null) {
            statistic.getValue();
        }

        mapForRequest.put("app_id", appId);
        mapForRequest.put("device", mDeviceName.replace(" ", ""));
        if (!TextUtils.isEmpty(deviceId)) {
            mapForRequest.put("device_id", deviceId);
        }

        // Same rule as the AC builder: locale must not be null and is left out when it starts with
        // "ko".
        if (!locale.startsWith("ko")) {
            mapForRequest.put("locale", locale); /* Default device locale */
        }
        mapForRequest.put("mode", OAUTH_MODE_COOKIE);
        mapForRequest.put("network", NetworkState.getNetworkState(mContext));
        mapForRequest.put("nvlong", "on");
        mapForRequest.put("oauth_consumer_key", oauthConsumerKey);
        mapForRequest.put("oauth_nonce", getNonceString(20));
        mapForRequest.put("oauth_signature_method", HMAC_METHOD);
        mapForRequest.put("oauth_timestamp", timestamp);
        // The token is percent-encoded before it goes into the map, so the signed string carries
        // the encoded form.
        mapForRequest.put("oauth_token", percentEncode(oauthToken));
        mapForRequest.put("oauth_version", "1.0");
        mapForRequest.put("os", mOsName);
        mapForRequest.put("smart_LEVEL", "-1");
        if (statistic != null && !TextUtils.isEmpty(statistic.getValue())) {
            mapForRequest.put("statistics", statistic.getValue());
        }
        mapForRequest.put("svc", svc);
        mapForRequest.put("version", "2.6");

        // Signed with both the caller's consumer secret and the token secret.
        mapForRequest.put("oauth_signature", generateSignatureString(getQueryParameter(mapForRequest),
                oauthConsumerSecret, oauthTokenSecret));

        return OAUTH_REQUEST_SERVER_HOST + getQueryParameter(mapForRequest);
    }

    /**
     * Builds a token deletion request. It has fewer parameters than the other builders (no device,
     * locale or os), still in alphabetical order, and is signed with the consumer and token
     * secrets.
     */
    public String getLoginQueryDeleteToken(String oauthConsumerKey, String oauthConsumerSecret, String oauthToken,
                                           String oauthTokenSecret, String svc, String app_Id, String deviceId, String timestamp)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        Map<String, String> mapForRequest = new LinkedHashMap<String, String>();

        mapForRequest.put("app_id", app_Id);
        if (!TextUtils.isEmpty(deviceId)) {
            mapForRequest.put("device_id", deviceId);
        }
        mapForRequest.put("mode", OAUTH_MODE_DEL);
        mapForRequest.put("network", NetworkState.getNetworkState(mContext));
        mapForRequest.put("oauth_consumer_key", oauthConsumerKey);
        mapForRequest.put("oauth_nonce", getNonceString(20));
        mapForRequest.put("oauth_signature_method", HMAC_METHOD);
        mapForRequest.put("oauth_timestamp", timestamp);
        mapForRequest.put("oauth_token", percentEncode(oauthToken));
        mapForRequest.put("oauth_version", "1.0");
        mapForRequest.put("smart_LEVEL", "-1");
        mapForRequest.put("svc", svc);
        mapForRequest.put("version", "2.6");

        mapForRequest.put("oauth_signature", generateSignatureString(getQueryParameter(mapForRequest),
                oauthConsumerSecret, oauthTokenSecret));

        return OAUTH_REQUEST_SERVER_HOST + getQueryParameter(mapForRequest);
    }

    protected String getNonceString(int length) {
        StringBuffer result = new StringBuffer();
        Random r = new SecureRandom();
        // After split there are 61 symbols: A-Z, a-z and 1-9, with no 0. Each position draws
        // nextInt(61) from SecureRandom, so 20 positions give a nonce like "aZ3...".
        String charArray = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9";
        String[] charArrayToDraw = charArray.split(",");
        for (int i = 0; i < length; i++) {
            result.append(charArrayToDraw[r.nextInt(charArrayToDraw.length)]);
        }
        return result.toString();
    }

    /**
     * Builds the OAuth Authorization header value for the given token.
     */
    public String getAuthorizationHeader(String token, String tokenSecret)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Keys are in alphabetical order and signed with the class consumer secret and the given
        // token secret. The timestamp comes from DeviceUtil, and oauth_version is "1.0a" here,
        // unlike the "1.0" used in the query builders.
        Map<String, String> map = new LinkedHashMap<String, String>();

        map.put("oauth_consumer_key", consumerKey);
        map.put("oauth_nonce", getNonceString(20));
        map.put("oauth_signature_method", HMAC_METHOD);
        map.put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp(mContext));
        map.put("oauth_token", percentEncode(token));
        map.put("oauth_version", "1.0a");
        map.put("oauth_signature",
                generateSignatureString(getQueryParameter(map), consumerSecret, tokenSecret));

        // Yields a value such as OAuth
        // oauth_consumer_key="...",oauth_nonce="...",...,oauth_signature="..." with the signature
        // last.
        return "OAuth " + getAuthorizationHeader(map);
    }

    /**
     * Get temporary oauth request token for request_token (One Time Number)
     */
    public String getQueryOtnNumber(int digit, String timestamp) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        Map<String, String> map = new LinkedHashMap<String, String>();

        // oauth_consumer_key, oauth_consumer_secret 필요.
        String oauthConsumerKey = consumerKey;
        // No token is involved, so the signing key is the encoded class consumer secret plus "&".
        String oauthConsumerSecret = consumerSecret;

        // digit is sent as its decimal string, so 8 becomes "8".
        map.put("digit", String.valueOf(digit));
        map.put("mode", OAUTH_MODE_GETOTN);
        // The callback URL goes in already percent-encoded and is not encoded again here.
        map.put("oauth_callback", "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish");
        map.put("oauth_consumer_key", oauthConsumerKey);
        map.put("oauth_nonce", getNonceString(20));
        map.put("oauth_signature_method", HMAC_METHOD);
        map.put("oauth_timestamp", timestamp);
        map.put("use", "number");

        map.put("oauth_signature", generateSignatureString(getQueryParameter(map), oauthConsumerSecret, null));
        return OAUTH_REQUEST_SERVER_HOST + getQueryParameter(map);
    }

    public String getQueryRegisterOtp(String appId, String devId, String svc, String locale, String serial, String useotp, String deviceSerial, String oauthTok, String oauth_Tok_Secret, String timestamp)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Keys go into this map out of alphabetical order (svc before oauth_token, userotp before
        // serial), so the TreeSet below copies them into mapSig in sorted order.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

        Map<String, String> mapSig = new LinkedHashMap<String, String>();

        map.put("app_id", appId);
        map.put("device_id", devId);
        map.put("device_serial", deviceSerial);
        map.put("mode", OAUTH_MODE_REGOTP);
        map.put("svc", svc);
        map.put("oauth_token", percentEncode(oauthTok));
        map.put("oauth_consumer_key", consumerKey);
        map.put("oauth_nonce", getNonceString(20));
        map.put("oauth_signature_method", HMAC_METHOD);
        map.put("oauth_timestamp", timestamp);
        map.put("oauth_version", "1.0");

        map.put("userotp", useotp);
        map.put("serial", serial);
        map.put("os", mOsName);
        map.put("locale", locale);
        map.put("version", "2.6");

        // 서명을 위한 nonEncodedParameterString을 만드는 작업.

        Set<String> keySet = new TreeSet<String>(map.keySet());

        // mapSig ends up as app_id, device_id, device_serial, locale, mode, oauth_consumer_key,
        // oauth_nonce, oauth_signature_method, oauth_timestamp, oauth_token, oauth_version, os,
        // serial, svc, userotp, version. Both signing and the returned query use this order.
        for (String key : keySet) {
            mapSig.put(key, map.get(key));
        }

        // Signed with the class consumer secret and the given token secret. The signature is added
        // after signing, so it comes last.
        mapSig.put("oauth_signature", generateSignatureString(getQueryParameter(mapSig), consumerSecret, oauth_Tok_Secret));
        return OAUTH_REQUEST_SERVER_HOST + getQueryParameter(mapSig);
    }

    public String getSnsLoginQuery(IdpType type, String idpId, String accessToken, boolean changeStatus, String appId, String DeviceId, String locale, String otpNum, boolean longTerm, String timestamp, String svc, String idToken) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Keys are put in alphabetical order (access_token, app_id, change_status, device,
        // device_id, id_token, idp_cd, idp_id, locale, ...). The optional keys are added only when
        // their condition holds.
        Map<String, String> mapForRequest = new LinkedHashMap<String, String>();
        mapForRequest.put("access_token", accessToken);
        mapForRequest.put("app_id", appId);
        if (changeStatus){
            mapForRequest.put("change_status", "need_update");
        }
        mapForRequest.put("device", mDeviceName.replace(" ", ""));
        if (!TextUtils.isEmpty(DeviceId)) {
            mapForRequest.put("device_id", DeviceId);
        }
        if (!TextUtils.isEmpty(idToken)) {
            mapForRequest.put("id_token", idToken);
        }
        // idp_cd is the IdpType's toString value.
        mapForRequest.put("idp_cd", type.toString());
        if (!TextUtils.isEmpty(idpId)) {
            mapForRequest.put("idp_id", idpId);
        }
        // Unlike the AC and cookie builders, locale is always sent here, including "ko" locales.
        mapForRequest.put("locale", locale);
        mapForRequest.put("mode", OAUTH_MODE_SNSLOGIN);
        mapForRequest.put("network", NetworkState.getNetworkState(mContext));

        if (longTerm) {
            mapForRequest.put("nvlong", "on");
        }
        mapForRequest.put("oauth_consumer_key", consumerKey);
        mapForRequest.put("oauth_nonce", getNonceString(20));
        mapForRequest.put("oauth_signature_method", HMAC_METHOD);
        mapForRequest.put("oauth_timestamp", timestamp);
        mapForRequest.put("oauth_version", "1.0");
        mapForRequest.put("os", mOsName);
        if (otpNum != null && otpNum.length() > 0) {
            mapForRequest.put("otp", otpNum);
        }
        mapForRequest.put("smart_LEVEL", "-1");

        mapForRequest.put("svc", svc);
        mapForRequest.put("version", "2.6");

        // Signed with the class consumer secret and no token secret.
        mapForRequest.put("oauth_signature",
                generateSignatureString(getQueryParameter(mapForRequest), consumerSecret, null));

        // This literal is the same prefix as OAUTH_REQUEST_SERVER_HOST.
        return "https://nid.naver.com/naver.oauth?" + getQueryParameter(mapForRequest);
    }
}

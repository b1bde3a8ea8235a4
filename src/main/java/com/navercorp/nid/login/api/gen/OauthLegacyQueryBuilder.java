package com.navercorp.nid.login.api.gen;

import android.content.Context;
import android.text.TextUtils;

import com.navercorp.nid.crypto.Encrypt;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics;
import com.navercorp.nid.utils.NetworkState;

import login.RsaKey;
import login.RsaKeyStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds HTTPS query URLs for the login endpoints. Each method gathers its parameters into a map
 * and appends them through the inherited getQueryParameter.
 */
public class OauthLegacyQueryBuilder extends QueryUrlBuilder {
    
    private final Context context;

    /**
     * Creates a new instance of OauthLegacyQueryBuilder.
     * 
     * @param context The context of the application
     */
    public OauthLegacyQueryBuilder(Context context) {
        this.context = context;
    }

    /**
     * Build the URL for the secret ID list.
     * 
     * @param list The list of secret IDs
     * @return The URL for the secret ID list
     */
    public String buildSecretIdListUrl(List<String> list) {
        // A HashMap gives no fixed iteration order. Only buildAppEnvUrl uses a LinkedHashMap to
        // keep insertion order.
        HashMap<String, String> params = new HashMap<>();

        // The IDs are joined with commas into one value, e.g. ["a","b"] becomes "a,b". An empty
        // list yields an empty idlist value.
        params.put("idlist", TextUtils.join(",", list));

        StringBuilder builder = new StringBuilder();
        builder.append("https://nid.naver.com/login");
        builder.append("/ext/getSecretIDList?");
        builder.append(getQueryParameter(params));

        return builder.toString();
    }

    /**
     * Build the encrypted login URL.
     * 
     * @param oauth_pubkey   The public key for encryption
     * @param loginBaseUrl   The base URL for login
     * @param id             The user ID
     * @param pass           The user password
     * @param isAutoLogin    Flag to indicate auto login
     * @param loginUrl       The login URL
     * @param cookieUrl      The cookie URL
     * @param svcType        The service type
     * @param svc            The service name
     * @param otpCredential  The one-time password credential
     * @param appId          The application ID
     * @param loginId        The device ID
     * @param splanguage     The language code
     * @return               The encrypted login URL
     */
    public String buildEncryptedLoginUrl(RsaKey oauth_pubkey, String loginBaseUrl, String id, String pass, boolean isAutoLogin,
            String loginUrl, String cookieUrl, String svcType, String svc, String otpCredential, String appId, String loginId,
            String splanguage) {
        return buildEncryptedLoginUrlWithBase(oauth_pubkey, loginBaseUrl, id, pass, isAutoLogin, loginUrl, cookieUrl, svcType,
                "127.0.0.1", svc, otpCredential, appId, loginId, splanguage);
    }

    /**
     * Encrypts the credentials with the given RSA key and builds the login URL.
     * Returns null (after clearing the stored key) if encryption fails.
     */
    public String buildEncryptedLoginUrlWithBase(RsaKey rsaKey, String loginBaseUrl, String id, String pass, boolean isAutoLogin,
            String loginUrl, String cookieUrl, String svcType, String publicIp, String svc, String otpCredential, String appId, String loginId,
            String splanguage) {
        HashMap<String, String> loginParams = new HashMap<>();

        // rsaKey and its modulus must be non-null. The modulus is lowercased before it is handed
        // to the encryptor.
        Encrypt.EncryptResult serverEncrypt = new Encrypt().encrypt(
                rsaKey.getSessionKey(),
                id,
                pass,
                rsaKey.getModulus().toLowerCase(),
                rsaKey.getExponent()
        );

        // On any non-success status the stored RSA key is cleared and null is returned. Callers
        // must handle null separately from a URL.
        if (serverEncrypt.status != Encrypt.ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS) {
            new RsaKeyStore(context).clearRsaKey();
            return null;
        }

        String loginUrlString = "";

        if (serverEncrypt.status == Encrypt.ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS) {
            loginParams.put("encpw", serverEncrypt.encryptedPassword);
            loginParams.put("encnm", rsaKey.getKeyName());
            loginParams.put("enctp", "2");
            loginParams.put("svctype", svcType);
            loginParams.put("smart_LEVEL", "-1");
            loginParams.put("requireinfo", "url");
            // Optional values are sent only when non-null and non-empty. An empty string is
            // treated the same as null and omitted.
            if (loginUrl != null && loginUrl.length() > 0) {
                loginParams.put("ca", loginUrl);
            }

            if (cookieUrl != null && cookieUrl.length() > 0) {
                loginParams.put("cs", cookieUrl);
            }

            if(!TextUtils.isEmpty(loginId)) {
                loginParams.put("device_id", loginId);
            }

            if (svc != null && svc.length() > 0) {
                loginParams.put("svc", svc);
            }

            if (otpCredential != null && otpCredential.length() > 0) {
                loginParams.put("otp", otpCredential);
            }

            loginParams.put("version", "2.6");

            if (isAutoLogin) {
                loginParams.put("nvlong", "on");
            }

            // splanguage must be non-null. Codes starting with "ko" (e.g. "ko_KR") send no locale,
            // while others such as "en_US" are sent as locale.
            if (!splanguage.startsWith("ko")) {
                loginParams.put("locale", splanguage);
            }

            if (!(appId == null || appId.length() <= 0)) {
                loginParams.put("app_id", appId);
            }

            // The network state is read from the context each time a URL is built, not cached.
            loginParams.put("network", NetworkState.getNetworkState(context));

            loginUrlString = String.format("%s%s", loginBaseUrl, getQueryParameter(loginParams));
        }

        return loginUrlString;
    }

    /**
     * Build the logout URL.
     * 
     * @param svcType The service type
     * @param statistics The statistics for the request
     * @return The logout URL
     */
    public String buildLogoutUrl(String svcType, LoginRequestReasonForStatistics statistics) {
        HashMap<String, String> parameter = new HashMap<>();

        parameter.put("svctype", svcType);
        // The statistics parameter is omitted when statistics is null or its value is empty.
        if(statistics != null && !TextUtils.isEmpty(statistics.getValue())) {
            parameter.put("statistics", statistics.getValue());
        }

        return String.format("%s%s", "https://nid.naver.com/nidlogin.logout?", getQueryParameter(parameter));
    }

    /**
     * Build the login URL.
     * 
     * @param splanguage   The language code
     * @param loginId      The login ID
     * @param isAutoLogin  Flag to indicate auto login
     * @param svc          The service name
     * @param appId        The application ID
     * @return             The login URL
     */
    public String buildLoginUrl(String splanguage, String loginId, boolean isAutoLogin, String svc, String appId) {
        HashMap<String, String> parameter = new HashMap<>();

        parameter.put("mode", "number");
        // This method always sends svctype "131072" rather than a caller-supplied service type.
        parameter.put("svctype", "131072");
        parameter.put("smart_LEVEL", "-1");
        // app_id is put even when appId is null or empty. buildEncryptedLoginUrlWithBase omits it
        // in that case.
        parameter.put("app_id", appId);
        parameter.put("requireinfo", "url");

        if (svc != null && svc.length() > 0) {
            parameter.put("svc", svc);
        }

        parameter.put("version", "2.6");

        if (!splanguage.startsWith("ko")) {
            parameter.put("locale", splanguage);
        }
        // loginId goes through EncodeFormData before being stored as "key", and then through
        // getQueryParameter with the other values.
        parameter.put("key", EncodeFormData(loginId));

        if (isAutoLogin) {
            parameter.put("nvlong", "on");
        }

        parameter.put("network", NetworkState.getNetworkState(context));
        return String.format("%s%s", "https://nid.naver.com/nidlogin.login?", getQueryParameter(parameter));
    }

    /**
     * Build the app environment URL.
     */
    public String buildAppEnvUrl(long lastReqTimeStamp, long hidden_rsa_timestamp, String refresh_reason, String device_id,
            String key) {
        // A LinkedHashMap keeps insertion order: level, svc, last_req_timestamp, now_timestamp,
        // then key, refresh_reason and device_id when present.
        Map<String, String> parameter = new LinkedHashMap<String, String>();

        parameter.put("level", "1");
        parameter.put("svc", LoginDefine.SVC);
        parameter.put("last_req_timestamp", String.valueOf(lastReqTimeStamp));
        // now_timestamp takes its value from hidden_rsa_timestamp, not from the current clock.
        parameter.put("now_timestamp", String.valueOf(hidden_rsa_timestamp));

        // Optional values here are added only when non-null and non-empty.
        if (!TextUtils.isEmpty(key)) {
            parameter.put("key", key);
        }

        if (!TextUtils.isEmpty(refresh_reason)) {
            parameter.put("refresh_reason", refresh_reason);
        }

        if (!TextUtils.isEmpty(device_id)) {
            parameter.put("device_id", device_id);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("https://nid.naver.com/login");
        builder.append("/api").append("/appenv").append("?");

        builder.append(getQueryParameter(parameter));

        return builder.toString();
    }
}

// Stand-in for the API gateway security client (com.naver.api), which no registry serves.
// Signs a url with HMAC-SHA1 over the url and a timestamp, adding both as query parameters.
package com.naver.api.security.client;

import android.net.Uri;
import android.util.Base64;

import com.naver.api.util.Type;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ApiSecurityClient {

    private ApiSecurityClient() {
    }

    public static String encryptUrl(String url, Type type, String key) throws Exception {
        String msgpad = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] digest = mac.doFinal((url + msgpad).getBytes(StandardCharsets.UTF_8));
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("msgpad", msgpad)
                .appendQueryParameter("md", Base64.encodeToString(digest, Base64.NO_WRAP))
                .build()
                .toString();
    }

    /** Nothing is held between calls. */
    public static void release() {
    }
}

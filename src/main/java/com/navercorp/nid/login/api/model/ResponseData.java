/*
 * Holds one sign-in server response. setResponseData reads the body stream fully, finds the
 * charset in an XML declaration near the start, decodes with it, and keeps the status and cookies;
 * setResultCode records a failure instead. mStat starts as SUCCESS and maps to a LoginResultType
 * through ResponseDataStat.
 */
package com.navercorp.nid.login.api.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A response of the sign-in server as the SDK keeps it: how the request went (mStat), the HTTP
 * status, the body text with the encoding its XML declaration names, and the cookies it set.
 */
public class ResponseData {

    /**
     * Captures the encoding name of an XML declaration, in single or double quotes.
     */
    private static final Pattern XML_ENCODING = Pattern.compile("<\\?xml[^>]*encoding=[\"']([^\"']+)[\"']");

    public ResponseDataStat mStat = ResponseDataStat.SUCCESS;
    public int mStatusCode;
    public String mContent;
    public List<String> mCookieList = new ArrayList<>();
    public String mErrorDetail;
    /**
     * Default charset when no declaration names one; a name found later replaces it.
     */
    public String mXmlEncoding = "UTF-8";

    /** Marks the request as failed for the reason given, with a detail message. */
    public void setResultCode(ResponseDataStat stat, String errorDetail) {
        mStat = stat;
        mErrorDetail = errorDetail;
    }

    /**
     * Keeps the status, the cookies and the body. The body is read to its end and decoded with the
     * encoding its XML declaration names (UTF-8 when it names none); a read failure marks the
     * response EXCEPTION_FAIL.
     */
    public void setResponseData(int statusCode, String statusText, InputStream content, List<String> cookieList) {
        mStatusCode = statusCode;
        // A null cookie list is replaced by an empty one, so mCookieList is never null after this
        // call.
        mCookieList = (cookieList != null) ? cookieList : new ArrayList<String>();
        // Without a body, mContent is null and mStat keeps whatever it had.
        if (content == null) {
            mContent = null;
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = content.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            byte[] bytes = out.toByteArray();
            // Only the first 200 bytes, read as ASCII, are searched, so a declaration must start
            // near the top.
            String head = new String(bytes, 0, Math.min(bytes.length, 200), StandardCharsets.US_ASCII);
            Matcher matcher = XML_ENCODING.matcher(head);
            if (matcher.find()) {
                mXmlEncoding = matcher.group(1);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it ends in the catch as EXCEPTION_FAIL.
            mContent = new String(bytes, mXmlEncoding);
            // Success resets mStat even if setResultCode marked a failure earlier.
            mStat = ResponseDataStat.SUCCESS;
        } catch (IOException e) {
            // The detail reads like "read fail : <message> (<statusText>)".
            setResultCode(ResponseDataStat.EXCEPTION_FAIL, "read fail : " + e.getMessage() + " (" + statusText + ")");
        }
    }

    @Override
    public String toString() {
        return "mStat: " + mStat + ", mStatusCode: " + mStatusCode + ", mErrorDetail: " + mErrorDetail
                + ", mXmlEncoding: " + mXmlEncoding + ", mCookieList: " + mCookieList + ", mContent: " + mContent;
    }

    /**
     * How a request went; a failure gives the login result type it stands for.
     */
    public enum ResponseDataStat {
        /**
         * SUCCESS maps to null: the parsed result decides the outcome.
         */
        SUCCESS(null),
        /**
         * A failed read counts as UNKNOWN_FAIL.
         */
        EXCEPTION_FAIL(LoginResult.LoginResultType.UNKNOWN_FAIL);

        private final LoginResult.LoginResultType relatedLoginResultType;

        ResponseDataStat(LoginResult.LoginResultType relatedLoginResultType) {
            this.relatedLoginResultType = relatedLoginResultType;
        }

        /** The login result type this stands for, or null when the parsed result stands. */
        public LoginResult.LoginResultType getRelatedLoginResultType() {
            return relatedLoginResultType;
        }
    }
}

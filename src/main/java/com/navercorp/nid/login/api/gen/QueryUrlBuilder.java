/*
 * Turns parameter values into URL query text for subclasses, using URLEncoder with UTF-8.
 */
package com.navercorp.nid.login.api.gen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Base of the sign-in query builders: parameters to a query string. */
public class QueryUrlBuilder {

    /** A value URL-encoded (UTF-8) as form data; null stays null. */
    protected String EncodeFormData(String value) {
        // Null stays null here, while getQueryParameter turns null into an empty value.
        if (value == null) {
            return null;
        }
        try {
            // Form encoding turns a space into "+", so "a b" gives "a+b".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * "name=value&name=value" in the map's order, each value URL-encoded (UTF-8); a null value
     * counts as "".
     */
    protected String getQueryParameter(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order, so a LinkedHashMap keeps insertion order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // '&' goes only between pairs, never leading or trailing.
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                // Keys are not encoded and must already be URL-safe; {id="a b", x=null} gives
                // "id=a+b&x=".
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(entry.getKey()).append('=').append(value);
            }
        }
        return sb.toString();
    }
}

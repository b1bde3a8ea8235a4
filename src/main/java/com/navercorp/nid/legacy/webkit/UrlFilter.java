/*
 * Matches URLs against a pattern of scheme, host, path and query text, where each part may start
 * or end with '*'. The constructor strips the stars with processWildCard and packs a two-bit mode
 * per part into _matchCode at bit offsets 0, 2, 4 and 6. match parses the URL, checks the parts in
 * that order, and returns -1 at the first miss or 3 when all pass.
 */
package com.navercorp.nid.legacy.webkit;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public class UrlFilter {
    public String host = null;
    public String param = null;

    public String path = null;
    public String scheme = null;
    public String tag = null;
    /**
     * Two bits per part: 0 exact, 1 prefix (trailing star), 2 suffix (leading star), 3 contains; a
     * null or "*" part is stored as "" with mode 3.
     */
    public int _matchCode = 0;

    public UrlFilter(String scheme, String host, String path, String param) {
        this.scheme = processWildCard(scheme, 0);
        this.host = processWildCard(host, 2);
        this.path = processWildCard(path, 4);
        this.param = processWildCard(param, 6);
    }

    public UrlFilter(String scheme, String host) {
        this(scheme , host, null, null);
    }

    public UrlFilter(String scheme, String host, String path) {
        this(scheme , host, path, null);
    }

    /**
     * The whole argument becomes the scheme pattern, and host, path and query accept anything.
     */
    public UrlFilter(String url) {
        this(url, null, null, null);
    }

    /**
     * 0 - exact
     * 1 - startswith
     * 2 - endswith
     * 3 - all
     */
    String processWildCard(String controlString, int offset) {
        if(controlString == null || controlString.equals("*")){
            _matchCode |= 3 << offset;
            return "";
        }
        else{
            int formatCode = 0;
            int start = 0;
            int end = controlString.length();

            if(controlString.startsWith("*")) {
                formatCode |= 2;
                start++;
            }
            if(controlString.endsWith("*")) {
                formatCode |= 1;
                end--;
            }
            // With no star the text is kept as is and the part's bits stay 0, which means exact.
            if(start == 0 && end == controlString.length()){
                return controlString;
            }else{
                _matchCode |= formatCode << offset;
                return controlString.substring(start, end);
            }
        }
    }

    public static boolean matchCode(int matchCode, String controlString, String target) {
        if(matchCode == 3) {//*:*
            // An empty pattern matches even a null target.
            return controlString.length() == 0 || (target != null && target.indexOf(controlString) != -1);
        }
        else if(matchCode == 2) { //*:by any number
            return target != null && target.endsWith(controlString);
        }
        else if(matchCode == 1) { // by any number:*
            return target !=null &&  target.startsWith(controlString);
        }
        return target != null && controlString.equals(target);
    }

    public int match(String url) {
        return match(Uri.parse(url));
    }
    
    public int match(Uri uri) {
        String scheme = uri.getScheme();
        if(!matchCode((_matchCode >> 0) & 3, this.scheme, scheme)) return -1;
        String host = uri.getHost();
        // E.g. host "*.example.com" is stored as ".example.com" with mode 2, so host
        // "a.example.com" passes by suffix.
        if(!matchCode((_matchCode >> 2) & 3, this.host, host)) return -1;
        String path = uri.getPath();
        if(!matchCode((_matchCode >> 4) & 3, this.path, path)) return -1;
        int paramCode = (_matchCode >> 6) & 3;
        // The query is tested only by substring, whatever the mode, and is skipped only when the
        // stored param is empty with mode 3, as for null or "*".
        if(paramCode != 3 || this.param.length() != 0){
            String query = uri.getQuery();
            if(query == null || query.indexOf(this.param) == -1) return -1;
        }
        return 3;
    }
}

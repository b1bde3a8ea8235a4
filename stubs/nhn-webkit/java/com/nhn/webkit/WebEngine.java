// Stand-in for the maker's web engine library class com.nhn.webkit.WebEngine, which is not in this tree.
// Written from its caller (com.nhn.android.system.SystemInfo): which WebView is in use; here always the system one.
package com.nhn.webkit;

public class WebEngine {
    public enum WEBVIEW_TYPE {
        DEFAULT_WEBVIEW,
        NAVER_WEBVIEW
    }

    public static WEBVIEW_TYPE mEngineType = WEBVIEW_TYPE.DEFAULT_WEBVIEW;
}

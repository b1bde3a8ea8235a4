// Stand-in for the maker's web engine view com.nhn.webkit.WebView (the mini browser's WebView),
// which no registry serves: the system WebView.
package com.nhn.webkit;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the maker's mini browser library (com.nhn.android.minibrowser), which no registry
// serves. A fragment that shows the url of its intent's data in a WebView, posting the intent's
// "argsPostDataByteArray" when there is one; subclasses hear each page start.
package com.nhn.android.minibrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.webkit.WebView;

public class MiniWebViewFragment extends Fragment {

    public ProgressBar mProgressBar;

    protected WebView mWebView;

    private Intent intentData;

    public void setIntentData(Intent intentData) {
        this.intentData = intentData;
    }

    /** Called when the WebView starts loading a page. */
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /** Called when the WebView has loaded a page. */
    public void onPageFinished(WebView webView, String url) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                MiniWebViewFragment.this.onPageStarted(mWebView, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                MiniWebViewFragment.this.onPageFinished(mWebView, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        Uri data = intentData == null ? null : intentData.getData();
        if (data != null) {
            byte[] postData = intentData.getByteArrayExtra("argsPostDataByteArray");
            if (postData != null) {
                mWebView.postUrl(data.toString(), postData);
            } else {
                mWebView.loadUrl(data.toString());
            }
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}

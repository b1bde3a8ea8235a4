/*
 * Activity that shows the page named by the launching intent's data URI inside an
 * NStoreWebViewFragment. onCreateLayout sets the layout and reads the URL and optional POST bytes
 * into inherited fields. It then gives the intent and the layout's progress bar to the fragment
 * and attaches the fragment to the web_holder container. A missing intent or URI finishes the
 * activity before any fragment is created.
 */
package com.nhn.android.navertv.browser;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.browser.fragment.NStoreWebViewFragment;

public class NBrowser extends MiniWebBrowser {
    @Override
    protected void onCreateLayout() {
        setContentView(R.layout.naver_notice_webview_layout);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }

        mURL = data.toString();
        // When the extra is absent, postData is null.
        postData = intent.getByteArrayExtra("argsPostDataByteArray");

        mWebViewFragment = new NStoreWebViewFragment();
        if (mWebViewFragment == null) {
            finish();
            return;
        }

        mWebViewFragment.setIntentData(intent);
        mWebViewFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        FragmentTransaction transaction = getSupportFragmentManager().j();
        transaction.C(R.id.web_holder, mWebViewFragment);
        transaction.q();
    }
}

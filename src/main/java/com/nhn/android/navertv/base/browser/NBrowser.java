/*
 * Shows a URL in a web view fragment. onCreateLayout takes the URI and any POST bytes from the
 * launching intent, and finishes when the intent or its URI is null. Otherwise it puts an
 * NStoreWebViewFragment in web_holder, along with the intent and the progress bar.
 */
package com.nhn.android.navertv.base.browser;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navernotice.R;
import com.nhn.android.navertv.base.browser.fragment.NStoreWebViewFragment;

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

        // URL 설정
        mURL = data.toString();

        // PostData 설정
        postData = intent.getByteArrayExtra("argsPostDataByteArray");

        mWebViewFragment = new NStoreWebViewFragment();
        mWebViewFragment.setIntentData(intent);
        // This lookup needs the layout set at the top. The bar is assigned before commit, so the
        // fragment already holds it when it is attached.
        mWebViewFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // 트랜잭션 설정
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();   // Transaction 시작

        // WebView Fragment 설정
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.web_holder, mWebViewFragment);

        transaction.commit();
    }
}

/*
 * Hosts the charging web page. It copies the page URL and an optional POST body from the launch
 * intent into the inherited MiniWebBrowser fields. It then places an NPayWebViewFragment, which
 * receives the full intent, into the web_holder container.
 */
package com.nhn.android.navertv.npay;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navertv.R;

public class NPayWebBrowser extends MiniWebBrowser {

    @Override
    protected void onCreateLayout() {
        setContentView(R.layout.naver_notice_webview_layout);

        Intent intent = getIntent();
        if (intent != null) {
            // Without a URL there is nothing to load, so the activity closes before any fragment
            // is added.
            if (intent.getData() == null) {
                finish();
                return;
            }
        }

        mURL = intent.getData().toString();
        postData = intent.getByteArrayExtra("argsPostDataByteArray");

        mWebViewFragment = new NPayWebViewFragment();
        // Passes the whole intent so the fragment can send it back as result data.
        mWebViewFragment.setIntentData(intent);
        mWebViewFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.web_holder, mWebViewFragment);
        transaction.commit();
    }

}

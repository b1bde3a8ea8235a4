/*
 * Hosts NPay pages in a mini browser: the launching intent's data URI becomes the page URL, an
 * optional POST body comes from the argsPostDataByteArray extra, and an NPayWebViewFragment
 * receiving the same intent is placed in the web holder.
 */
package com.nhn.android.navertv.base.npay;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navernotice.R;

public class NPayWebBrowser extends MiniWebBrowser {
    @Override
    protected void onCreateLayout() {
        setContentView(R.layout.naver_notice_webview_layout);

        final Intent intentInfo = getIntent();

        // Without a data URI there is nothing to load, so the activity closes.
        if(intentInfo != null && intentInfo.getData() == null){
            finish();
            return;
        }

        mURL = intentInfo.getData().toString();
        postData = intentInfo.getByteArrayExtra("argsPostDataByteArray");
        mWebViewFragment = new NPayWebViewFragment();
        mWebViewFragment.setIntentData(intentInfo);
        mWebViewFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.replace(R.id.web_holder, mWebViewFragment);
        fragmentTransaction.commit();
    }
}

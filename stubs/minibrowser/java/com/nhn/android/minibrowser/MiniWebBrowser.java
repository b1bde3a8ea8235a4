// Stand-in for the maker's mini browser library (com.nhn.android.minibrowser), which no registry
// serves. An activity that shows its intent's url in a MiniWebViewFragment; subclasses build their
// own layout in onCreateLayout.
package com.nhn.android.minibrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class MiniWebBrowser extends AppCompatActivity {

    protected String mURL;

    protected byte[] postData;

    protected MiniWebViewFragment mWebViewFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateLayout();
    }

    /** Sets the content view and adds the web view fragment for the intent's url. */
    protected void onCreateLayout() {
        FrameLayout holder = new FrameLayout(this);
        holder.setId(View.generateViewId());
        setContentView(holder);

        Intent intent = getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            finish();
            return;
        }
        mURL = data.toString();
        postData = intent.getByteArrayExtra("argsPostDataByteArray");

        mWebViewFragment = new MiniWebViewFragment();
        mWebViewFragment.setIntentData(intent);
        getSupportFragmentManager().beginTransaction()
                .replace(holder.getId(), mWebViewFragment)
                .commit();
    }
}

package com.navercorp.nid.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.navercorp.nid.login.R;
import com.navercorp.nid.account.NidAccountManager;

/** The guide line under an account list, shown while there are accounts to choose from. */
public class NLoginTabletSimpleIdDescriptionView extends TextView {

    public NLoginTabletSimpleIdDescriptionView(Context context) {
        super(context);
        setText(R.string.nid_simple_id_guide);
    }

    public NLoginTabletSimpleIdDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.nid_simple_id_guide);
    }

    public void onResume() {
        setVisibility(NidAccountManager.getAccountCount() > 0 ? VISIBLE : GONE);
    }
}

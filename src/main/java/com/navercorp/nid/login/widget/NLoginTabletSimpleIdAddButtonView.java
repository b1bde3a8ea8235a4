package com.navercorp.nid.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.navercorp.nid.login.R;

/** The "add account" button under an account list. */
public class NLoginTabletSimpleIdAddButtonView extends LinearLayout {

    private Button addButton;

    public NLoginTabletSimpleIdAddButtonView(Context context) {
        super(context);
        init(context);
    }

    public NLoginTabletSimpleIdAddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        addButton = new Button(context);
        addButton.setText(R.string.nid_add_account);
        addView(addButton);
    }

    public void setOnAddBtnClickListener(OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    /** The button does not change with the accounts; whether one may be added is checked on click. */
    public void onResume() {
    }
}

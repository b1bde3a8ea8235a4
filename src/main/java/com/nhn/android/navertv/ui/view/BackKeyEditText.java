/*
 * Edit text that hands the back key to a BackKeyListener before the input method can act on it.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.nhn.android.navertv.listener.BackKeyListener;

public class BackKeyEditText extends AppCompatEditText {
    private BackKeyListener backKeyListener;

    public BackKeyEditText(Context context) {
        super(context);
    }

    public BackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackKeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Applies only when focused with a listener set: both down and up are consumed so the
        // input method never sees back, but the listener fires once, on ACTION_UP. Otherwise
        // normal pre-IME handling runs.
        if (backKeyListener != null &&
                isFocused() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP)
                backKeyListener.onBackKeyClick();

            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setBackKeyListener(BackKeyListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }
}

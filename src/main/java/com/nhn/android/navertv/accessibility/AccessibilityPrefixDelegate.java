/*
 * Creates an AccessibilityDelegateCompat that, after the default node setup, puts a fixed prefix
 * in front of the node's spoken text. The prefix is captured when newInstance is called.
 */
package com.nhn.android.navertv.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.nhn.android.navertv.utils.StringUtils;

public class AccessibilityPrefixDelegate {
    public static AccessibilityDelegateCompat newInstance(final String prefix) {
        return new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                info.T0("");

                CharSequence contentDescription = info.z();
                // When contentDescription is blank, the prefix is joined with info_text, or used
                // alone when that is blank too. Otherwise it is joined to contentDescription:
                // prefix "Button" with "Play" gives "Button, Play".
                if (StringUtils.isBlank(contentDescription)) {
                    CharSequence info_text = info.S();
                    info.H1(StringUtils.isBlank(info_text) ? prefix : prefix + ", " + info_text);
                } else {
                    // contentDescription 설정된 경우
                    info.X0(prefix + ", " + contentDescription);
                }
            }
        };
    }
}

/*
 * Builds accessibility delegates that prepend a fixed prefix to a view's announced description or
 * text.
 */
package com.nhn.android.navertv.base.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.nhn.android.navertv.base.utils.StringUtils;

public class AccessibilityPrefixDelegate {

	public static AccessibilityDelegateCompat newInstance(String prefix) {
		return new AccessibilityDelegateCompat() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				// Clears the class name on the node, so the announcement carries only the prefix
				// and description.
				info.setClassName("");

				/// 예외고려된 prefix 속성, 비어있으면 기본값이 적용 (ContentDescription, Text 순)
				CharSequence contentDescription = info.getContentDescription();
				// Example with prefix "Button": description "Play" becomes "Button, Play"; blank
				// description with text "Next" becomes text "Button, Next"; both blank gives text
				// "Button".
				if (StringUtils.isBlank(contentDescription)) {
					CharSequence text = info.getText();
					info.setText(StringUtils.isBlank(text) ? prefix : prefix + ", " + text);
				} else {
					info.setContentDescription(prefix + ", " + contentDescription);
				}
			}
		};
	}

}

/*
 * Exposes one integer key through a single accessor.
 */
package com.nhn.android.navertv.base.notification;

public interface Key {
	int getKey();
}

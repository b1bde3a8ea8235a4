/*
 * Fills a target of type T from a non-null source of type D.
 */
package com.nhn.android.navertv.statistics.log;

import androidx.annotation.NonNull;

public interface LogParser<D, T> {
	void parse(@NonNull D d, T target);
}

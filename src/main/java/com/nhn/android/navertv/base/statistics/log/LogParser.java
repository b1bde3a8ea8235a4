/*
 * Generic contract whose single method takes a non-null input and a log-data target.
 */
package com.nhn.android.navertv.base.statistics.log;

import androidx.annotation.NonNull;

public interface LogParser<D, T> {

	void parse(@NonNull D input, T logData);

}

/*
 * Declares no methods, so implementing it only adds this type to a class.
 */
package com.nhn.android.navertv.statistics.log;

public interface Parsable {
}

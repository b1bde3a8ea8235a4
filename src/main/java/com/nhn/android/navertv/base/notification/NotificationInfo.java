/*
 * Adds no members to Key. It serves as the input type for notification builders.
 */
package com.nhn.android.navertv.base.notification;

public interface NotificationInfo extends Key {

}

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.nhn.android.navertv.base.notification;

public final class NotificationMarkerF {
// Nothing
}

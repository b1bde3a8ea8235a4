package com.nhn.android.navertv.notification;

/**
 * notification에 필요한 정보를 담기 위한 interface.
 */
public interface NotificationInfo extends Key {
}

package com.nhn.android.navertv.notification;

import androidx.annotation.NonNull;

/**
 * Notification info that belongs to a group shown under one summary header.
 */
public interface GroupNotificationInfo extends NotificationInfo {

    /**
     * 그룹 핸들러로 사용할 unique name을 반환한다.
     * 기기의 모든 어플리케이션 내부에서 유일한 값이어야 한다.
     */
    @NonNull
    String getGroupName();

    /**
     * 여러 개의 통지가 같은 그룹 핸들러로 전달되었을 때 ,
     * 한 개의 그룹 헤더 통지로 표시된다.
     */
    String getSummaryText();
}

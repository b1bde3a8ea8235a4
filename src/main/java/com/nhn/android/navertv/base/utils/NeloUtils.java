package com.nhn.android.navertv.base.utils;

import android.os.Build;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.NLoginManager;

public class NeloUtils {

    /**
     * 로그인된 유저 ID가 있으면 해당 정보를 사용하고 없으면 OS 버전으로 대체 합니다.
     */
    @NonNull
    public static String getNaverUserId() {

        // Exceptions from the login lookup are ignored. The OS release string is used both then
        // and when the ID is blank.
        try {

            String naverUserId = NLoginManager.getNaverFullId();

            if (StringUtils.isNotBlank(naverUserId)) {
                return naverUserId;
            }
        } catch (Exception e) {
            //ignore
        }

        return Build.VERSION.RELEASE;
    }
}

/*
 * Builds the account label for the settings screen. It shows the full user id when logged in, a
 * login-required string when an id exists but the user is not logged in, and an unknown string
 * when no id is available.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class SettingViewModel extends ViewModel {
    public static final String TAG = SettingViewModel.class.getSimpleName();

    public String getUserId() {
        String userId = NLoginManager.getNaverFullId();
        // The empty check runs before the login check, so an empty id shows the unknown string
        // even for a logged-in user.
        if (StringUtils.isEmpty(userId)) {
            NLogger.i(TAG, "getUserId", "userId is empty");
            return ResourceUtils.getString(R.string.unknown);
        }
        return NLoginManager.isLoggedIn() ? userId : ResourceUtils.getString(R.string.need_to_naver_login);
    }
}

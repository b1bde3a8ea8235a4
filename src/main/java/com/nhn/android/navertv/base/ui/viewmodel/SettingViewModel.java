/*
 * Produces the account label for the settings screen. It returns a placeholder string when no full
 * ID is available, a login prompt when an ID exists but the login manager reports logged out, and
 * otherwise the ID itself.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

public class SettingViewModel extends ViewModel {

    public static final String TAG = SettingViewModel.class.getSimpleName();

    public String getUserId() {
        final NidLoginManager nidLoginManager = NidLoginManager.INSTANCE;
        final String naverFullId = nidLoginManager.getNaverFullId();

        // The empty-ID check runs before the login check, so an empty ID gives the "unknown" text
        // even while logged in.
        if (StringUtils.isEmpty(naverFullId)) {
            NLogger.i(TAG, "getUserId", "userId is empty");
            return ResourceUtils.getString(R.string.unknown);
        }

        if (!nidLoginManager.isLoggedIn()) {
            return ResourceUtils.getString(R.string.need_to_naver_login);
        } else {
            return naverFullId;
        }
    }
}

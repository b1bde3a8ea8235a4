/*
 * Sends app events to Branch and checks whether Branch link data reports a clicked link. Callers
 * build an NBranchEvent, then hand it to send(). send() asks the event for a BranchEvent and logs
 * it with the application context. A null event, or one that declines to build, is dropped without
 * any error.
 */
package com.nhn.android.navertv.statistics.branch;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.statistics.branch.event.NBranchEvent;
import com.nhn.android.navertv.utils.StringUtils;

import io.branch.referral.util.BranchEvent;

import org.json.JSONObject;

/**
 * A single-constant enum, so INSTANCE is the only instance and holds no state.
 */
public enum BranchEventManager {
    INSTANCE;

    public static boolean isNotValidBranchLinkClicked(@Nullable JSONObject jsonObject) {
        return !isValidBranchLinkClicked(jsonObject);
    }

    public static boolean isValidBranchLinkClicked(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        try {
            // getString throws when the key is absent. The catch below turns that into false, as
            // it does for any other failure.
            String clickedBranchLinkValue = jsonObject.getString("+clicked_branch_link");
            if (StringUtils.isBlank(clickedBranchLinkValue)) {
                return false;
            }

            // Only the text "true", in any letter case, gives true. Values such as "1" or "yes"
            // give false.
            return Boolean.parseBoolean(clickedBranchLinkValue);
        } catch (Exception e) {
            return false;
        }
    }

    public void send(@Nullable NBranchEvent branchEvent) {
        if (branchEvent == null) {
            return;
        }

        // Each event decides whether it has enough data. A null result means no event should be
        // logged.
        BranchEvent branchUniversalObject = branchEvent.createBranchEvent();
        if (branchUniversalObject == null) {
            return;
        }

        branchUniversalObject.logEvent(NGlobalApplication.getContext());
    }

}

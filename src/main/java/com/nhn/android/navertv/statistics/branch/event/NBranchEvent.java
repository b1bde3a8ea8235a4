/*
 * Shared contract and custom-data key names for Branch events. Each implementation builds its
 * BranchEvent under its own event name, using these keys so that every event type reports the same
 * fields under the same names.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.Nullable;

import io.branch.referral.util.BranchEvent;

public interface NBranchEvent {
    String TITLE_ID = "title_id";
    String EPISODE_ID = "episode_id";
    String TITLE_NAME = "title_name";
    String GENRE_TYPE = "genre_type";
    String EPISODE_NO = "episode_no";

    String PURCHASE_LIST = "purchase_list";
    String PURCHASE_TYPE = "purchase_type";
    String PURCHASE_QUANTITY = "purchase_quantity";

    String PRICE = "price";
    String REVENUE = "revenue";

    /**
     * Returning null tells BranchEventManager.send to skip logging.
     */
    @Nullable
    BranchEvent createBranchEvent();

    String getEventName();

}

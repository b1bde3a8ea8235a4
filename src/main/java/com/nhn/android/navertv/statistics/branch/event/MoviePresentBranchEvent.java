/*
 * Builds the Branch "MoviePresent" event for a movie gift product. The gift's product number is
 * sent as TITLE_ID and its title as TITLE_NAME.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.moviegift.GiftProductUiModel;

import io.branch.referral.util.BranchEvent;

public class MoviePresentBranchEvent implements NBranchEvent {

    private final GiftProductUiModel giftProductUiModel;

    public MoviePresentBranchEvent(GiftProductUiModel giftProductUiModel) {
        this.giftProductUiModel = giftProductUiModel;
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {

        // No validity check is made, so an event is built for every gift model, unlike the
        // product-based events.
        return new BranchEvent(getEventName())
                .addCustomDataProperty(TITLE_ID, String.valueOf(giftProductUiModel.getProductNo()))
                .addCustomDataProperty(TITLE_NAME, giftProductUiModel.getTitle());
    }

    @Override
    public String getEventName() {
        return "MoviePresent";
    }

}

/*
 * Builds the Branch "SearchView" event for a product opened from search. It sends the product
 * number, name and media type, and produces no event when the product has no contents price.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.HomeProduct;

import io.branch.referral.util.BranchEvent;

public class SearchViewBranchEvent implements NBranchEvent {

    private final HomeProduct homeProduct;

    public SearchViewBranchEvent(HomeProduct homeProduct) {
        this.homeProduct = homeProduct;
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {
        // The media type is resolved before the price check, so it is resolved even when no event
        // is built.
        MediaType mediaType = MediaType.of(homeProduct);
        // A product with no contents price is not reported, and returning null makes
        // BranchEventManager.send skip it.
        if (homeProduct.toContentsPrice() == null) {
            return null;
        }

        return new BranchEvent(getEventName())
                .addCustomDataProperty(TITLE_ID, String.valueOf(homeProduct.getProductNo()))
                .addCustomDataProperty(TITLE_NAME, String.valueOf(homeProduct.getProductName()))
                .addCustomDataProperty(GENRE_TYPE, mediaType.name());
    }

    @Override
    public String getEventName() {
        return "SearchView";
    }

}

/*
 * Builds the Branch "EndView" event for a product. The event's keys change with whether the
 * product is an episode or a whole title. An invalid product yields no event, so
 * BranchEventManager.send logs nothing for it.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.model.ProductUiModel;

import io.branch.referral.util.BranchEvent;

public class EndViewBranchEvent implements NBranchEvent {

    @NonNull
    private final ProductUiModel productUiModel;

    public EndViewBranchEvent(@NonNull ProductUiModel productUiModel) {
        this.productUiModel = productUiModel;
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {
        // Returning null here makes BranchEventManager.send drop the event instead of logging
        // incomplete data.
        if (productUiModel.isNotValid()) {
            return null;
        }

        // For an episode, TITLE_ID is the season's view seq and EPISODE_ID is the episode's own
        // view seq. TITLE_NAME is the season name, and the episode number is added.
        if (productUiModel.isEpisodeMeta()) {
            return new BranchEvent(getEventName())
                    .addCustomDataProperty(TITLE_ID, String.valueOf(productUiModel.getSeasonViewSeq()))
                    .addCustomDataProperty(EPISODE_ID, String.valueOf(productUiModel.getViewSeq()))
                    .addCustomDataProperty(TITLE_NAME, productUiModel.getSeasonName())
                    .addCustomDataProperty(GENRE_TYPE, productUiModel.getMediaType().name())
                    .addCustomDataProperty(EPISODE_NO, String.valueOf(productUiModel.getEpisodeNo()));
        }

        // For a non-episode product, TITLE_ID is the product's own view seq. No episode keys are
        // sent.
        return new BranchEvent(getEventName())
                .addCustomDataProperty(TITLE_ID, String.valueOf(productUiModel.getViewSeq()))
                .addCustomDataProperty(TITLE_NAME, productUiModel.getProductName())
                .addCustomDataProperty(GENRE_TYPE, productUiModel.getMediaType().name());
    }

    @Override
    public String getEventName() {
        return "EndView";
    }

}

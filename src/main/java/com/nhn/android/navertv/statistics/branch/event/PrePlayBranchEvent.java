/*
 * Builds the Branch "PrePlay" event for a product. The keys match the EndView event: episodes
 * report season and episode identifiers, while other products report only their own. Invalid
 * products produce no event.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.model.ProductUiModel;

import io.branch.referral.util.BranchEvent;

public class PrePlayBranchEvent implements NBranchEvent {

    private final ProductUiModel productUiModel;

    public PrePlayBranchEvent(@NonNull ProductUiModel productUiModel) {
        this.productUiModel = productUiModel;
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {
        // Null makes BranchEventManager.send drop the event.
        if (productUiModel.isNotValid()) {
            return null;
        }

        // Episode: TITLE_ID is the season view seq, EPISODE_ID is the episode view seq, and
        // TITLE_NAME is the season name.
        if (productUiModel.isEpisodeMeta()) {
            return new BranchEvent(getEventName())
                    .addCustomDataProperty(TITLE_ID, String.valueOf(productUiModel.getSeasonViewSeq()))
                    .addCustomDataProperty(EPISODE_ID, String.valueOf(productUiModel.getViewSeq()))
                    .addCustomDataProperty(TITLE_NAME, productUiModel.getSeasonName())
                    .addCustomDataProperty(GENRE_TYPE, productUiModel.getMediaType().name())
                    .addCustomDataProperty(EPISODE_NO, String.valueOf(productUiModel.getEpisodeNo()));
        }

        // Whole title: TITLE_ID is the product's own view seq, with no episode keys.
        return new BranchEvent(getEventName())
                .addCustomDataProperty(TITLE_ID, String.valueOf(productUiModel.getViewSeq()))
                .addCustomDataProperty(TITLE_NAME, productUiModel.getProductName())
                .addCustomDataProperty(GENRE_TYPE, productUiModel.getMediaType().name());
    }

    @Override
    public String getEventName() {
        return "PrePlay";
    }

}

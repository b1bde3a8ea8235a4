/*
 * Fetches the next episode of a content item from the detail API and delivers it as a UI model. It
 * attaches locally downloaded content when the episode has a purchase context. The API response
 * must carry a product with sell info and at least one service, or the caller gets a failure. Once
 * the response passes that check, the caller always gets the model. A missing purchase context or
 * a failed download lookup only leaves the download info unset.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.DetailApiV2Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.episodes.NextEpisode;
import com.nhn.android.navertv.network.client.model.episodes.NextEpisodeProduct;
import com.nhn.android.navertv.network.client.model.product.v2.SellInfo;
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.LegacyPurchaseContext;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

public class EpisodeRepository implements Repository {
    public static final String TAG = "EpisodeRepository";
    private final ContentRepository contentRepository;

    /**
     * Shared ContentRepository from the provider, used for the local downloaded-content lookup.
     */
    protected EpisodeRepository() {
        contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository.class);
    }

    public void fetchNextEpisode(int contentId, @NonNull CallableCallback<NextEpisodeUiModel> callback) {
        DetailApiV2Client.INSTANCE.getApi().getNextEpisode(contentId).enqueue(new OnRetrofitCallback<BaseModel<NextEpisode>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(@NonNull BaseModel<NextEpisode> response) {
                final NextEpisode nextEpisode = response.getResult();

                // Calls this callback's own onFailure, which passes the IllegalStateException on
                // to the caller.
                if (!isValidNextEpisode(nextEpisode)) {
                    onFailure(new IllegalStateException("nextEpisode is not valid. nextEpisode : " + nextEpisode));
                    return;
                }

                getNextEpisodeDownloadedContent(nextEpisode, callback);
            }
        });
    }

    /**
     * Builds the UI model first, so every exit path returns the same object; download info is
     * added only when the lookup succeeds.
     */
    private void getNextEpisodeDownloadedContent(@NonNull NextEpisode nextEpisode, @NonNull CallableCallback<NextEpisodeUiModel> callback) {
        NextEpisodeUiModel nextEpisodeUiModel = nextEpisode.toUiModel();
        if (CollectionUtils.isEmpty(nextEpisode.getPurchaseContexts())) {
            callback.onResponse(nextEpisodeUiModel);
            return;
        }

        // Uses the first non-null purchase context and ignores later ones. A list holding only
        // nulls returns the plain model.
        LegacyPurchaseContext purchaseContext = null;
        for (LegacyPurchaseContext item : nextEpisode.getPurchaseContexts()) {
            if (item != null) {
                purchaseContext = item;
                break;
            }
        }

        if (purchaseContext == null) {
            callback.onResponse(nextEpisodeUiModel);
            return;
        }

        // The context's liquidation seq is the key used to look up downloaded content.
        contentRepository.getDownloadedContent(purchaseContext.getLiquidationSeq(), new CallableCallback<DownloadedContent>() {
            @Override
            public void onResponse(@NonNull DownloadedContent downloadedContent) {
                nextEpisodeUiModel.setDownloadedContent(downloadedContent);
                callback.onResponse(nextEpisodeUiModel);
            }

            // A lookup failure is swallowed: the model is still delivered as a success, just
            // without downloaded content.
            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onResponse(nextEpisodeUiModel);
            }
        });
    }

    /**
     * Requires the episode, its product and its sell info all to be present, and the service list
     * to be non-empty.
     */
    private boolean isValidNextEpisode(@Nullable NextEpisode nextEpisode) {
        if (nextEpisode == null) {
            return false;
        }

        NextEpisodeProduct nextEpisodeProduct = nextEpisode.getProduct();
        if (nextEpisodeProduct == null) {
            return false;
        }

        SellInfo sellInfo = nextEpisodeProduct.getSellInfo();
        if (sellInfo == null) {
            return false;
        }

        return !CollectionUtils.isEmpty(sellInfo.getServices());
    }
}

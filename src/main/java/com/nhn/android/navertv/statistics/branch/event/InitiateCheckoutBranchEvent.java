/*
 * Builds the Branch "InitiateCheckout" event from one or more products about to be bought. Each
 * static create() wraps its source model in a BranchProductMeta. The private constructors store
 * that list with the purchase type and title data. createBranchEvent() then turns each meta into a
 * JSON purchase item and adds title, genre, purchase type and quantity. Some create() overloads
 * return null when the model doesn't fit, so callers must check before passing the result on.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.statistics.branch.model.BranchProductMeta;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitiateCheckoutBranchEvent implements NBranchEvent {
    /**
     * Tag for the warning logged when an item's JSON cannot be built.
     */
    private static final String TAG = "InitiateCheckoutBranchEvent";

    private final List<BranchProductMeta> branchProductMetaList;
    private final PurchaseType purchaseType;
    private final String productName;
    private final int viewSeq;

    /**
     * Wraps every episode model with the same title view seq. An empty input list yields an event
     * whose createBranchEvent() returns null.
     */
    public static InitiateCheckoutBranchEvent create(List<EpisodeProductAndContextUiModel> episodeProductAndContextUiModelList, String productName, int viewSeq, PurchaseType purchaseType) {
        List<BranchProductMeta> branchProductMetaList = new ArrayList<>();
        for (EpisodeProductAndContextUiModel episodeProductAndContextUiModel : episodeProductAndContextUiModelList) {
            branchProductMetaList.add(new BranchProductMeta.EpisodeProductAndContextUiModelBased(episodeProductAndContextUiModel, viewSeq));
        }

        return new InitiateCheckoutBranchEvent(branchProductMetaList, purchaseType, productName, viewSeq);
    }

    private InitiateCheckoutBranchEvent(List<BranchProductMeta> branchProductMetaList, PurchaseType purchaseType, String productName, int viewSeq) {
        this.branchProductMetaList = branchProductMetaList;
        this.purchaseType = purchaseType;
        this.productName = productName;
        this.viewSeq = viewSeq;
    }

    /**
     * Lets the single-item factories share the list-based constructor through a one-element list.
     */
    private InitiateCheckoutBranchEvent(BranchProductMeta branchProductMeta, PurchaseType purchaseType, String productName, int viewSeq) {
        this(Collections.singletonList(branchProductMeta), purchaseType, productName, viewSeq);
    }

    public static InitiateCheckoutBranchEvent create(@NonNull EpisodeProductAndContextUiModel episodeProductAndContextUiModel, String productName, int viewSeq, PurchaseType purchaseType) {
        return new InitiateCheckoutBranchEvent(new BranchProductMeta.EpisodeProductAndContextUiModelBased(episodeProductAndContextUiModel, viewSeq), purchaseType, productName, viewSeq);
    }

    /**
     * Returns null for an invalid next episode, so no event object is created at all.
     */
    @Nullable
    public static InitiateCheckoutBranchEvent create(@NonNull NextEpisodeUiModel nextEpisodeUiModel, String productName, int viewSeq, PurchaseType purchaseType) {
        if (nextEpisodeUiModel.isNotValid()) {
            return null;
        }

        return new InitiateCheckoutBranchEvent(new BranchProductMeta.NextEpisodeProductBased(nextEpisodeUiModel), purchaseType, productName, viewSeq);
    }

    /**
     * Accepts only episode products and returns null otherwise. This is the opposite case of the
     * two-argument overload below.
     */
    @Nullable
    public static InitiateCheckoutBranchEvent create(@NonNull ProductUiModel productModel, String productName, int viewSeq, PurchaseType purchaseType) {
        if (productModel.isEpisodeMeta()) {
            return new InitiateCheckoutBranchEvent(new BranchProductMeta.EpisodeProductUiModelBased(productModel), purchaseType, productName, viewSeq);
        }

        return null;
    }

    /**
     * Accepts only non-episode products. The title name and view seq come from the product itself
     * rather than from the caller.
     */
    @Nullable
    public static InitiateCheckoutBranchEvent create(@NonNull ProductUiModel productModel, PurchaseType purchaseType) {
        if (productModel.isEpisodeMeta()) {
            return null;
        }

        return new InitiateCheckoutBranchEvent(new BranchProductMeta.ProductUiModelBased(productModel), purchaseType, productModel.getProductName(), productModel.getViewSeq());
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {
        // This guard also protects the get(0) call in createBranchEventWithMeta, which would throw
        // on an empty list.
        if (CollectionUtils.isEmpty(branchProductMetaList)) {
            return null;
        }

        return createBranchEventWithMeta();
    }

    private BranchEvent createBranchEventWithMeta() {
        JSONArray productArray = new JSONArray();
        // The genre is taken from the first item only, and it is assumed to hold for the whole
        // purchase.
        MediaType mediaType = branchProductMetaList.get(0).getMediaType();

        for (BranchProductMeta branchProductMeta : branchProductMetaList) {
            try {
                // A meta that returns null adds no item. A JSONException is logged and skips only
                // that item, so the list can be shorter than the number of metas.
                JSONObject jsonObject = branchProductMeta.getPurchaseJsonObject(purchaseType);
                if (jsonObject != null) {
                    productArray.put(jsonObject);
                }
            } catch (JSONException e) {
                NLogger.w(TAG, "createProductListBranchEvent", "JSONException", e);
            }
        }

        // PURCHASE_QUANTITY counts the metas, not the items that made it into the JSON array.
        // Three movie metas give "3" even if one failed to serialize. Any genre other than MOVIE
        // sends "SEASON".
        return new BranchEvent(getEventName())
                .addCustomDataProperty(TITLE_ID, String.valueOf(viewSeq))
                .addCustomDataProperty(TITLE_NAME, productName)
                .addCustomDataProperty(GENRE_TYPE, mediaType.name())
                .addCustomDataProperty(PURCHASE_LIST, productArray.toString())
                .addCustomDataProperty(PURCHASE_TYPE, purchaseType.name())
                .addCustomDataProperty(PURCHASE_QUANTITY, mediaType == MediaType.MOVIE ? String.valueOf(branchProductMetaList.size()) : "SEASON");
    }

    @Override
    public String getEventName() {
        return "InitiateCheckout";
    }
}

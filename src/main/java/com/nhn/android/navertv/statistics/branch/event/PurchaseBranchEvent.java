/*
 * Builds the Branch "Purchase" event from a completed payment. createBranchEvent() walks every
 * paid item in the payment's purchase model. It adds a JSON purchase item for each item that has
 * price info, and sums the discounted prices into the event total. The season view seq and name
 * given to the constructor identify the title. Genre and season status come from the items
 * themselves.
 */
package com.nhn.android.navertv.statistics.branch.event;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseBranchEvent implements NBranchEvent {

    private static final String TAG = "PurchaseBranchEvent";

    /**
     * Source of the paid items and the purchase type. The other two fields label the title for the
     * whole event.
     */
    private final NPaymentCompletedModel nPaymentCompletedModel;
    private final int seasonViewSeq;
    private final String seasonProductName;

    public PurchaseBranchEvent(NPaymentCompletedModel nPaymentCompletedModel, int seasonViewSeq, String seasonProductName) {
        this.nPaymentCompletedModel = nPaymentCompletedModel;
        this.seasonViewSeq = seasonViewSeq;
        this.seasonProductName = seasonProductName;
    }

    @Nullable
    @Override
    public BranchEvent createBranchEvent() {
        NPayPurchaseModel nPayPurchaseModel = nPaymentCompletedModel.getNPayPurchaseModel();
        // The purchase type of the first item stands for the whole payment.
        PurchaseType purchaseType = nPaymentCompletedModel.getNPayPurchaseModel().getPurchaseTypeAtFirst();
        Map<Integer, NPayModel> nPayModelMap = nPayPurchaseModel.getNPayModelMap();
        JSONArray productArray = new JSONArray();
        // These defaults are used only when no item carries branch metadata. In that case the
        // event reports MOVIE and a count-based quantity.
        MediaType mediaType = MediaType.MOVIE;
        boolean isSeasonContents = false;
        List<Integer> viewSeqList = new ArrayList<>();
        float price = 0.0f;

        // Items with no model or no metadata are skipped. Each item that has metadata overwrites
        // mediaType and isSeasonContents, so the last one visited decides both values.
        for (Integer key : nPayModelMap.keySet()) {
            NPayModel nPayModel = nPayModelMap.get(key);
            if (nPayModel == null) {
                continue;
            }

            PurchaseBranchMetaData meta = nPayModel.getPurchaseBranchMetaData();
            if (meta == null) {
                continue;
            }

            mediaType = meta.getMediaType();
            PriceInfo priceInfo = meta.getPriceInfo();
            // This is set before the price check, so an item without price info still affects the
            // season flag and genre, though it adds no purchase item.
            isSeasonContents = meta.isSeasonContents();
            if (priceInfo == null) {
                continue;
            }

            try {
                JSONObject productObject = new JSONObject();
                // Every item gets TITLE_ID. Episode ID, number, price and revenue are added only
                // for episodes, so a non-episode item holds only TITLE_ID.
                productObject.put(TITLE_ID, meta.getSeasonViewSeq());
                if (meta.isEpisode()) {
                    productObject.put(EPISODE_ID, meta.getViewSeq());
                    productObject.put(EPISODE_NO, meta.getEpisodeNo());
                    productObject.put(PRICE, priceInfo.getPrice());
                    productObject.put(REVENUE, priceInfo.getDiscountPrice());
                    viewSeqList.add(meta.getViewSeq());
                }

                priceInfo.getPrice();
                // The total adds each item's discounted price whether or not it is an episode. For
                // example, items at 1000 and 1500 give 2500.0.
                price += priceInfo.getDiscountPrice();
                productArray.put(productObject);
            } catch (JSONException e) {
                NLogger.w(TAG, "createBranchEvent", "JSONException", e);
            }
        }

        // viewSeqList is joined with commas, so [11, 12] gives "11,12". An empty list passes null.
        return new BranchEvent(getEventName())
                .w(String.valueOf(seasonViewSeq))
                .setCurrency(CurrencyType.KRW)
                .s(price)
                .n(CollectionUtils.isEmpty(viewSeqList) ? null : StringUtils.join(viewSeqList, ","))
                .r(mediaType.name())
                .addCustomDataProperty(TITLE_ID, String.valueOf(seasonViewSeq))
                .addCustomDataProperty(TITLE_NAME, seasonProductName)
                .addCustomDataProperty(GENRE_TYPE, mediaType.name())
                .addCustomDataProperty(PURCHASE_LIST, productArray.toString())
                .addCustomDataProperty(PURCHASE_TYPE, purchaseType.name())
                .addCustomDataProperty(PURCHASE_QUANTITY, isSeasonContents ? "SEASON" : String.valueOf(nPayModelMap.size()));
    }

    @Override
    public String getEventName() {
        return "Purchase";
    }

}

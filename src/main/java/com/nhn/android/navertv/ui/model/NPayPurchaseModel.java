/*
 * Groups the items of one pay request by mapping each itemSeq to its NPayModel. It also tracks the
 * request's progress and results: a PurchaseStep held in an AtomicReference, the
 * PurchaseValidation, the repurchase and quick-view flags, and the cash balance. Callers add data
 * as it arrives, either through setProductServices and updateLiquidSeqNo, which route to the entry
 * with the matching itemSeq, or through the plain setters. Many getters answer for the request as
 * a whole, using the first map entry or all entries, for example totals, quick-view type and
 * whether it is a single episode or a single season. Only the map and the non-@Transient fields
 * survive parceling through NPayPurchaseModel$$Parcelable.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseValidation;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.product.v2.ProductService;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class NPayPurchaseModel {

    final Map<Integer/*itemSeq*/, NPayModel> nPayModelMap;

    /**
     * The AtomicReference makes each get and set atomic. It starts at NONE, and setPurchaseStep
     * accepts any step without checking stepOrder.
     */
    @Transient
    final AtomicReference<PurchaseStep> purchaseStep = new AtomicReference<>(PurchaseStep.NONE);

    /**
     * Left null until setPurchaseValidation runs, and not carried across parceling.
     */
    @Transient
    @NonNull
    PurchaseValidation purchaseValidation;

    boolean hasRepurchaseItem;

    boolean quickViewVisible;

    /**
     * getHasCashBalance does not read this field; it derives its value from cashBalanceResult.
     */
    long hasCashBalance;

    CashBalanceResult cashBalanceResult;

    @ParcelConstructor
    public NPayPurchaseModel(@NonNull Map<Integer, NPayModel> nPayModelMap
    ) {
        this.nPayModelMap = nPayModelMap;
    }

    public CashBalanceResult getCashBalanceResult() {
        return cashBalanceResult;
    }

    /**
     * Returns the balance from cashBalanceResult, or 0 when no result has been set.
     */
    public long getHasCashBalance() {
        return cashBalanceResult != null ? cashBalanceResult.getBalance() : 0;
    }

    /**
     * Passes the map's keys, in the map's iteration order, to StringUtils.join with a comma
     * separator.
     */
    public String getItemSeqsAsCommaJoinedString() {
        return StringUtils.join(nPayModelMap.keySet(), ",");
    }

    /**
     * itemSeq is boxed to Integer for the lookup; the result is null when no entry has that key.
     */
    @Nullable
    public NPayModel getNPayModel(int itemSeq) {
        return nPayModelMap.get(itemSeq);
    }

    /**
     * Returns the first value the map's iteration yields, so with several entries the one counted
     * as first depends on the map. Returns null when CollectionUtils.isEmpty reports the map
     * empty.
     */
    @Nullable
    public NPayModel getNPayModelAtFirst() {
        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return null;
        }

        for (NPayModel payModel : nPayModelMap.values()) {
            return payModel;
        }

        return null;
    }

    public Map<Integer, NPayModel> getNPayModelMap() {
        return nPayModelMap;
    }

    public PurchaseStep getPurchaseStep() {
        return purchaseStep.get();
    }

    /**
     * Falls back to PurchaseType.PURCHASE when there is no entry.
     */
    public PurchaseType getPurchaseTypeAtFirst() {
        NPayModel firstPayModel = getNPayModelAtFirst();
        return firstPayModel != null ? firstPayModel.getPurchaseType() : PurchaseType.PURCHASE;
    }

    @NonNull
    public PurchaseValidation getPurchaseValidation() {
        return purchaseValidation;
    }

    /**
     * Only a request with exactly one entry reports that entry's quick-view type. Two or more
     * entries, or none, give NOT_QUICK_VIEW.
     */
    public QuickViewType getQuickViewType() {
        return hasSingleProducts()
                ? getNPayModelAtFirst() != null ? getNPayModelAtFirst().getQuickViewType() : QuickViewType.NOT_QUICK_VIEW
                : QuickViewType.NOT_QUICK_VIEW;
    }

    /**
     * 첫 번째 콘텐츠의 season viewSeq
     */
    public int getSeasonViewSeq() {
        // Returns 0 when there is no entry or when the first entry has no branch metadata.
        NPayModel nPayModel = getNPayModelAtFirst();
        if (nPayModel == null) {
            return 0;
        }

        PurchaseBranchMetaData metaData = nPayModel.getPurchaseBranchMetaData();
        if (metaData == null) {
            return 0;
        }

        return metaData.getSeasonViewSeq();
    }

    // 구매할 아이템 가격 총합
    public float getTotalProductPrice() {
        // Sums every entry's productPrice as a float, so 1000 and 500.5 give 1500.5. The map must
        // not be null, because values() is called without a check.
        float totalPrice = 0f;

        for (NPayModel purchaseModel : nPayModelMap.values()) {
            totalPrice += purchaseModel.getProductPrice();
        }

        return totalPrice;
    }

    /**
     * Adds each entry's discount price from its ProductService, skipping entries with no service
     * or no price info. For example, one discount of 900 plus one entry with no service gives 900.
     * An empty map gives 0.
     */
    public long getTotalProductPriceFromProductService() {
        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return 0;
        }

        long totalPrice = 0;
        for (NPayModel payModel : nPayModelMap.values()) {
            ProductService productService = payModel.getProductService();

            if (productService == null) {
                continue;
            }

            PriceInfo priceInfo = productService.getPriceInfo();
            if (priceInfo == null) {
                continue;
            }

            totalPrice += priceInfo.getDiscountPrice();
        }

        return totalPrice;
    }

    /**
     * True only when the float total is exactly 0. Two items priced 0 give true; items priced 0
     * and 300 give false.
     */
    public boolean hasAllFree() {
        return getTotalProductPrice() == 0;
    }

    public boolean hasRepurchaseItem() {
        return hasRepurchaseItem;
    }

    /**
     * True only for exactly one entry; a map that CollectionUtils.isEmpty reports empty gives
     * false.
     */
    public boolean hasSingleProducts() {
        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return false;
        }

        return nPayModelMap.size() == 1;
    }

    public boolean isQuickViewVisible() {
        return quickViewVisible;
    }

    /**
     * True only for a single entry whose metadata says BROADCASTING and not season content.
     * isSingleSeasonContents applies the same checks with the last one reversed, so at most one of
     * the two is true.
     */
    public boolean isSingleEpisodeContents() {
        if (!hasSingleProducts()) {
            return false;
        }

        NPayModel nPayModel = getNPayModelAtFirst();
        if (nPayModel == null) {
            return false;
        }

        PurchaseBranchMetaData metaData = nPayModel.getPurchaseBranchMetaData();
        if (metaData == null) {
            return false;
        }

        if (metaData.getMediaType() != MediaType.BROADCASTING) {
            return false;
        }

        return !metaData.isSeasonContents();
    }

    public boolean isSingleSeasonContents() {
        if (!hasSingleProducts()) {
            return false;
        }

        NPayModel nPayModel = getNPayModelAtFirst();
        if (nPayModel == null) {
            return false;
        }

        PurchaseBranchMetaData metaData = nPayModel.getPurchaseBranchMetaData();
        if (metaData == null) {
            return false;
        }

        if (metaData.getMediaType() != MediaType.BROADCASTING) {
            return false;
        }

        return metaData.isSeasonContents();
    }

    public void setCashBalanceResult(CashBalanceResult cashBalanceResult) {
        this.cashBalanceResult = cashBalanceResult;
    }

    public void setHasRepurchaseItem(boolean hasRepurchaseItem) {
        this.hasRepurchaseItem = hasRepurchaseItem;
    }

    public void setProductServices(@NonNull List<ProductService> productServiceList) {
        if (CollectionUtils.isEmpty(productServiceList)) {
            return;
        }

        // Each service is matched to the entry with the same itemSeq. Services with no matching
        // entry are ignored, and a later service with a repeated itemSeq replaces an earlier one.
        for (ProductService productService : productServiceList) {
            NPayModel payModel = getNPayModel(productService.getItemSeq());
            if (payModel != null) {
                payModel.setProductService(productService);
            }
        }
    }

    public void setPurchaseStep(PurchaseStep purchaseStep) {
        this.purchaseStep.set(purchaseStep);
    }

    public void setPurchaseValidation(@NonNull PurchaseValidation purchaseValidation) {
        this.purchaseValidation = purchaseValidation;
    }

    public void setQuickViewVisible(boolean quickViewVisible) {
        this.quickViewVisible = quickViewVisible;
    }

    /**
     * Does nothing when no entry has this itemSeq.
     */
    public void updateLiquidSeqNo(int itemSeq, int liquidSeqNo) {
        NPayModel payModel = getNPayModel(itemSeq);
        if (payModel == null) {
            return;
        }

        payModel.setLiquidSeqNo(liquidSeqNo);
    }

    /**
     * stepOrder numbers the steps 0 to 5 in declaration order, from NONE to PROCESS_PURCHASE.
     */
    public enum PurchaseStep {

        NONE(0),
        PURCHASE_VALIDATION(1),
        CHECK_REPURCHASE(2),
        CASH_BALANCE(3),
        GET_PRODUCT_SERVICE(4),
        PROCESS_PURCHASE(5);

        final int stepOrder;

        PurchaseStep(int stepOrder) {
            this.stepOrder = stepOrder;
        }
    }
}

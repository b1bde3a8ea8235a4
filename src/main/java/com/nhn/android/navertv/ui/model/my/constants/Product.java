/*
 * Classifies a purchased item by DRM kind, built either from a service and purchase type or from
 * an mcms code. It also supplies the string resource used to label the item. The label lookup
 * checks the content model's delivery mode first, so streaming-only content is labeled by delivery
 * rather than by product.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.Service;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum Product {

    RENTAL_DRM("PT1", R.string.product_type_rental_drm),
    DRM_FREE("PT2", R.string.product_type_drm_free),
    DRM("PT3", R.string.product_type_drm),
    NONE("", R.string.not_verifiable);

    private final String mcmsValue;
    private final int label;


    Product(final String mcmsValue, @StringRes final int label) {
        this.mcmsValue = mcmsValue;
        this.label = label;
    }


    @StringRes
    public static int getLabelResId(@Nullable final ContentUiModel contentUiModel) {
        if (contentUiModel == null) {
            return R.string.not_verifiable;
        }

        // Streaming-only delivery overrides the product label. For example, a DRM product
        // delivered STREAMING_ONLY shows product_type_rental_streaming rather than
        // product_type_drm.
        if (contentUiModel.getDelivery() == Delivery.STREAMING_ONLY) {
            return R.string.product_type_rental_streaming;
        }

        return contentUiModel.getProduct().getLabel();
    }


    public static String getLabelText(@Nullable final ContentUiModel contentUiModel) {
        return ResourceUtils.getString(getLabelResId(contentUiModel));
    }


    public static Product of(final Service service, final PurchaseType purchaseType) {
        // The DRM-free flag is checked before the purchase type, so a DRM-free service is DRM_FREE
        // even when purchaseType is RENTAL. A purchase type other than PURCHASE or RENTAL gives
        // NONE.
        if (service.isDrmFree()) {
            return DRM_FREE;
        } else if (purchaseType == PurchaseType.PURCHASE) {
            return DRM;
        } else if (purchaseType == PurchaseType.RENTAL) {
            return RENTAL_DRM;
        }

        return NONE;
    }


    @NonNull
    public static Product ofMcms(final String mcmsValue) {
        for (Product product : values()) {
            if (StringUtils.equalsIgnoreCase(product.getMcmsValue(), mcmsValue)) {
                return product;
            }
        }
        return NONE;
    }


    public int getLabel() {
        return label;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }


    /**
     * NONE is neither DRM nor non-DRM, so both checks can be false for the same value.
     */
    public boolean isDrm() {
        return this == RENTAL_DRM || this == DRM;
    }


    public boolean isNonDrm() {
        return this == DRM_FREE;
    }


    /**
     * These static helpers dereference the model directly, with no null check as in getLabelResId,
     * so the caller must pass a non-null model.
     */
    public static boolean isDrm(final ContentUiModel contentUiModel) {
        return contentUiModel.getProduct().isDrm();
    }


    public static boolean isNonDrm(final ContentUiModel contentUiModel) {
        return contentUiModel.getProduct().isNonDrm();
    }

}

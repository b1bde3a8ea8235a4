/*
 * Classifies content by DRM and rental kind, built either from a Service plus PurchaseType or from
 * a server code, and resolves a string resource label for display. Label lookup reads a
 * ContentUiModel's Delivery before its Product, so streaming-only content gets its own label
 * whatever its product type. ResourceUtils turns the chosen resource id into text.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.network.client.model.product.Service;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public enum Product {
    RENTAL_DRM("PT1", R.string.product_type_rental_drm),
    DRM_FREE("PT2", R.string.product_type_drm_free),
    DRM("PT3", R.string.product_type_drm),
    NONE("", R.string.not_verifiable);

    private final String mcmsValue;
    private final int label;

    Product(String mcmsValue, @StringRes int label) {
        this.mcmsValue = mcmsValue;
        this.label = label;
    }

    @StringRes
    public static int getLabelResId(@Nullable ContentUiModel contentModel) {
        // A null model gives the not-verifiable label. Streaming-only delivery overrides the
        // product's own label; all other deliveries fall through to it.
        if (contentModel == null) {
            return NONE.getLabel();
        }

        Delivery delivery = contentModel.getDelivery();

        if (delivery == Delivery.STREAMING_ONLY) {
            return R.string.product_type_rental_streaming;
        }

        return contentModel.getProduct().getLabel();
    }

    public static String getLabelText(@Nullable ContentUiModel contentModel) {
        return ResourceUtils.getString(getLabelResId(contentModel));
    }

    public static Product of(Service service, PurchaseType purchaseType) {
        // A DRM-free service wins over the purchase type. Otherwise a purchase maps to DRM, a
        // rental to RENTAL_DRM, and anything else, including a null type, to NONE.
        if (service.isDrmFree()) {
            return DRM_FREE;
        } else if (purchaseType == PurchaseType.PURCHASE) {
            return DRM;
        } else if (purchaseType == PurchaseType.RENTAL) {
            return RENTAL_DRM;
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
     * RENTAL_DRM and DRM count as DRM and DRM_FREE as non-DRM. NONE is neither, so both checks can
     * be false at once.
     */
    public boolean isDrm() {
        return this == RENTAL_DRM || this == DRM;
    }

    public boolean isNonDrm() {
        return this == DRM_FREE;
    }

    @NonNull
    public static Product ofMcms(String value) {
        for (Product type : values()) {
            if (StringUtils.equalsIgnoreCase(type.getMcmsValue(), value)) {
                return type;
            }
        }

        return NONE;
    }

    /**
     * Unlike getLabelResId, these static forms do not check for a null model.
     */
    public static boolean isDrm(ContentUiModel model) {
        return model.getProduct().isDrm();
    }

    public static boolean isNonDrm(ContentUiModel model) {
        return model.getProduct().isNonDrm();
    }

}

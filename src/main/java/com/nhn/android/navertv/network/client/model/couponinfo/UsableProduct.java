/*
 * Describes one product a coupon applies to, as read from JSON by Gson, and lets list diffing
 * compare two of them. Equality covers all eleven fields, and hashCode hashes the same eleven, so
 * equal products always hash alike. isSeason is the only method that derives a value, and it reads
 * the nested ExtraInfo rather than this class's own productType flag.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.constants.ProductType;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.Objects;

public class UsableProduct
implements DiffItem<UsableProduct> {
    @SerializedName("type")
    @Expose
    private String type;
    
    @SerializedName("value")
    @Expose
    private String value;
    
    @SerializedName("extraInfo")
    @Expose
    private ExtraInfo extraInfo;
    
    @SerializedName("orginalProductId")
    @Expose
    private String originalProductId;
    
    @SerializedName("name")
    @Expose
    private String name;
    
    @SerializedName("useTargetDiscription")
    @Expose
    private String useTargetDescription;
    
    /**
     * The five boolean flags stay false when their keys are missing from the JSON.
     */
    @SerializedName("product")
    @Expose
    private boolean product;
    
    /**
     * This boolean is separate from the ExtraInfo product type string that isSeason checks.
     */
    @SerializedName("productType")
    @Expose
    private boolean productType;
    
    @SerializedName("upperProduct")
    @Expose
    private boolean upperProduct;
    
    @SerializedName("cpProduct")
    @Expose
    private boolean cpProduct;
    
    @SerializedName("allChildProduct")
    @Expose
    private boolean allChildProduct;
    
    
    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }
    
    
    public String getName() {
        return name;
    }
    
    
    public String getOriginalProductId() {
        return originalProductId;
    }
    
    
    public String getType() {
        return type;
    }
    
    
    public String getUseTargetDescription() {
        return useTargetDescription;
    }
    
    
    public String getValue() {
        return value;
    }
    
    
    public boolean isAllChildProduct() {
        return allChildProduct;
    }
    
    
    public boolean isCpProduct() {
        return cpProduct;
    }
    
    
    public boolean isProduct() {
        return product;
    }
    
    
    public boolean isProductType() {
        return productType;
    }
    
    
    /**
     * product에 속한 extraInfo 객체의 정보를 이용해 <b>시즌권</b>인지를 결정합니다.
     *
     * @return 시즌권인 경우 <em>{@code true}</em>,
     *          그리고 시즌권이 아닌 경우 <em>{@code false}</em>를 반환합니다.
     */
    public boolean isSeason() {
        // Without extraInfo, the product is never treated as a season pass.
        if (extraInfo == null) {
            return false;
        }
        
        // Both conditions must hold: the extra info's product type string equals the name of
        // ProductType.BROADCASTING, and StringUtils.isBlank accepts its upper product number. For
        // example, a broadcasting product that names an upper product gives false.
        return StringUtils.equals(extraInfo.getProductType(), ProductType.BROADCASTING.name())
               && StringUtils.isBlank(extraInfo.getUpperProductNo());
    }
    
    public boolean isUpperProduct() {
        return upperProduct;
    }
    
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // UsableProduct, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UsableProduct that = (UsableProduct)o;
        return product == that.product &&
               productType == that.productType &&
               upperProduct == that.upperProduct &&
               cpProduct == that.cpProduct &&
               allChildProduct == that.allChildProduct &&
               Objects.equals(type, that.type) &&
               Objects.equals(value, that.value) &&
               Objects.equals(extraInfo, that.extraInfo) &&
               Objects.equals(originalProductId, that.originalProductId) &&
               Objects.equals(name, that.name) &&
               Objects.equals(useTargetDescription, that.useTargetDescription);
    }
    
    
    @Override
    public int hashCode() {
        return Objects.hash(type, value, extraInfo, originalProductId, name, useTargetDescription,
                product, productType, upperProduct, cpProduct, allChildProduct);
    }
    
    
    /**
     * Item identity uses the same full-field equality as content equality, so a change in any
     * field, even the name, makes the two count as different items.
     */
    @Override
    public boolean areItemsTheSame(@NonNull UsableProduct oldItem) {
        return equals(oldItem);
    }
    
    
    @Override
    public boolean areContentsTheSame(@NonNull UsableProduct newItem) {
        return equals(newItem);
    }
}

/*
 * Holds extra product details parsed from JSON by Gson. The fields are private and have only
 * getters, so Gson reflection is the only thing here that sets them. equals compares all thirteen
 * fields and hashCode hashes the same thirteen, so two instances with equal content agree in both
 * and behave consistently in hash-based collections.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ExtraInfo {
    @Expose
    @SerializedName("cpSeq")
    private String cpSeq;
    /**
     * The Yn flags stay as raw strings, and nothing here converts them to booleans.
     */
    @Expose
    @SerializedName("mobilePossibleYn")
    private String mobilePossibleYn;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The key string must match the server's spelling exactly, or Gson leaves this field null.
     */
    @Expose
    @SerializedName("orginalProductId")
    private String orginalProductId;
    @Expose
    @SerializedName("pcPossibleYn")
    private String pcPossibleYn;
    @Expose
    @SerializedName("productSaleOrLendText")
    private String productSaleOrLendText;
    /** 상품의 타입 */
    @Expose
    @SerializedName("productType")
    private String productType;
    @Expose
    @SerializedName("upperProductName")
    private String upperProductName;
    @Expose
    @SerializedName("upperProductNo")
    private String upperProductNo;
    /** 상위 상품 타입 */
    @Expose
    @SerializedName("upperProductType")
    private String upperProductType;
    /**
     * The three booleans are false when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("mobileOnly")
    private boolean mobileOnly;
    @Expose
    @SerializedName("pcOnly")
    private boolean pcOnly;
    @Expose
    @SerializedName("tvStore")
    private boolean tvStore;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an ExtraInfo.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ExtraInfo extraInfo = (ExtraInfo) other;
        // The negated OR chain is true only when no field differs. Objects.equals treats two nulls
        // as equal, so two objects with matching missing values compare equal.
        return !(!Objects.equals(this.orginalProductId, extraInfo.orginalProductId)
                || this.mobileOnly != extraInfo.mobileOnly
                || this.pcOnly != extraInfo.pcOnly
                || this.tvStore != extraInfo.tvStore
                || !Objects.equals(this.name, extraInfo.name)
                || !Objects.equals(this.productType, extraInfo.productType)
                || !Objects.equals(this.pcPossibleYn, extraInfo.pcPossibleYn)
                || !Objects.equals(this.mobilePossibleYn, extraInfo.mobilePossibleYn)
                || !Objects.equals(this.upperProductName, extraInfo.upperProductName)
                || !Objects.equals(this.upperProductNo, extraInfo.upperProductNo)
                || !Objects.equals(this.upperProductType, extraInfo.upperProductType)
                || !Objects.equals(this.cpSeq, extraInfo.cpSeq)
                || !Objects.equals(this.productSaleOrLendText, extraInfo.productSaleOrLendText));
    }

    public String getCpSeq() {
        return this.cpSeq;
    }

    public String getMobilePossibleYn() {
        return this.mobilePossibleYn;
    }

    public String getName() {
        return this.name;
    }

    public String getOrginalProductId() {
        return this.orginalProductId;
    }

    public String getPcPossibleYn() {
        return this.pcPossibleYn;
    }

    public String getProductSaleOrLendText() {
        return this.productSaleOrLendText;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getUpperProductName() {
        return this.upperProductName;
    }

    public String getUpperProductNo() {
        return this.upperProductNo;
    }

    public String getUpperProductType() {
        return this.upperProductType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so a field added to one of the two
        // methods must be added to the other as well.
        return Objects.hash(this.name, this.productType, this.pcPossibleYn, this.mobilePossibleYn, this.orginalProductId, this.upperProductName, this.upperProductNo, this.upperProductType, this.cpSeq, this.productSaleOrLendText, this.mobileOnly, this.pcOnly, this.tvStore);
    }

    public boolean isMobileOnly() {
        return this.mobileOnly;
    }

    public boolean isPcOnly() {
        return this.pcOnly;
    }

    public boolean isTvStore() {
        return this.tvStore;
    }
}

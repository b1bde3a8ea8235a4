/*
 * Product key holding a single product number, built through ProductKey.newInstanceFromProductNo.
 */
package com.nhn.android.navertv.ui.model.end;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ProductNoKey extends ProductKey {
    final int productNo;

    @ParcelConstructor
    ProductNoKey(Type type, int productNo) {
        super(type);
        this.productNo = productNo;
    }

    /**
     * Equality and hashCode depend only on productNo. For example, two keys with productNo 5 are
     * equal whatever their type field holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductNoKey)) return false;
        ProductNoKey that = (ProductNoKey)o;
        return productNo == that.productNo;
    }

    public int getProductNo() {
        return productNo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(productNo);
    }

    @Override
    public String toString() {
        return "ProductNoKey{" +
                "productNo=" + productNo +
                '}';
    }
}

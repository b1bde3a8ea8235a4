/*
 * Product key made of a purchase id and a storage type, built through
 * ProductKey.newInstanceFromPurchaseId with either an explicit StorageType or the one stored in
 * preferences.
 */
package com.nhn.android.navertv.ui.model.end;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.storage.StorageType;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PurchaseIdKey extends ProductKey {
    final int purchaseId;
    @NonNull final StorageType storageType;

    @ParcelConstructor
    PurchaseIdKey(Type type, int purchaseId, @NonNull StorageType storageType) {
        super(type);
        this.purchaseId = purchaseId;
        this.storageType = storageType;
    }

    /**
     * Matches only objects of exactly this class and compares purchaseId and storageType. Id 7
     * paired with two different storage types therefore gives two distinct keys. hashCode uses the
     * same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PurchaseIdKey that = (PurchaseIdKey)o;
        return purchaseId == that.purchaseId && storageType == that.storageType;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    @NonNull
    public StorageType getStorageType() {
        return storageType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseId, storageType);
    }

    @Override
    @NonNull
    public String toString() {
        return "PurchaseIdKey{" +
                "purchaseId=" + purchaseId +
                ", storageType=" + storageType +
                '}';
    }
}

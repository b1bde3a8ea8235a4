/*
 * Abstract base for keys that identify a product in one of the four ways listed by Type. Static
 * factories build each concrete key and stamp the matching Type on it. The Parceler annotation
 * routes parcelling of ProductKey-typed values through ParcelsConverter, which wraps the concrete
 * subclass so that the subclass's own fields survive.
 */
package com.nhn.android.navertv.ui.model.end;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.ContentType;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.storage.StorageType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

@Parcel(converter = ProductKey.ParcelsConverter.class)
public abstract class ProductKey {
	public enum Type {
        PRODUCT_NO, PURCHASE_ID, CONTENT_SEQ, VIEW_SEQ
	}

    /**
     * Set by each factory. None of the four subclasses include it in equals or hashCode.
     */
    final Type type;

    @ParcelConstructor
    ProductKey(Type type) {
        this.type = type;
    }

    public static ContentSeqKey newInstanceFromContentSeq(ContentType contentType, int contentSeq) {
        return new ContentSeqKey(Type.CONTENT_SEQ, contentType, contentSeq);
    }

    /**
     * The declared return type is ProductKey rather than ProductNoKey, so callers need a cast to
     * reach getProductNo.
     */
    public static ProductKey newInstanceFromProductNo(int productNo) {
        return new ProductNoKey(Type.PRODUCT_NO, productNo);
    }

    public static PurchaseIdKey newInstanceFromPurchaseId(int purchaseId) {
        // The storage type comes from the DefaultPreference storage location at call time. Keys
        // for the same purchase id made before and after that setting changes are therefore not
        // equal.
        return newInstanceFromPurchaseId(purchaseId, DefaultPreference.INSTANCE.getStorageLocation());
    }

    public static PurchaseIdKey newInstanceFromPurchaseId(int purchaseId, @NonNull StorageType storageType) {
        return new PurchaseIdKey(Type.PURCHASE_ID, purchaseId, storageType);
    }

    public static ViewSeqKey newInstanceFromViewSeq(int viewSeq) {
        return new ViewSeqKey(Type.VIEW_SEQ, viewSeq);
    }

	public Type getType() {
		return type;
	}

	/**
	 * 하위 key 클래스의 실제 타입이 유지되도록 Parcels 로 감싸서 읽고 씀
	 */
	public static class ParcelsConverter implements org.parceler.ParcelConverter<ProductKey> {

        @Override
        public ProductKey fromParcel(android.os.Parcel parcel) {
            // Uses ProductKey's class loader so the nested wrapper class can be resolved when
            // unparcelling.
            return Parcels.unwrap(parcel.readParcelable(ProductKey.class.getClassLoader()));
        }

        @Override
        public void toParcel(ProductKey input, android.os.Parcel parcel) {
            // Parcels.wrap chooses the wrapper for the runtime class of input; for example, a
            // PurchaseIdKey is wrapped in PurchaseIdKey$$Parcelable.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }
    }
}

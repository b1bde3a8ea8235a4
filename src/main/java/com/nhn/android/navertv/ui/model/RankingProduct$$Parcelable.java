/*
 * Wraps a RankingProduct for Android Parcel transport, writing an identity int followed by the
 * rank and the HomeProduct. The CREATOR and writeToParcel paths each begin with a fresh
 * IdentityCollection and hand it to the static read and write, which must agree on field order.
 */
package com.nhn.android.navertv.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RankingProduct$$Parcelable implements Parcelable, ParcelWrapper<RankingProduct> {
    private RankingProduct rankingProduct;

    /**
     * Android requires this static CREATOR; createFromParcel reads one product, and newArray only
     * allocates an array of the given size.
     */
    public static final Parcelable.Creator<RankingProduct$$Parcelable> CREATOR = new Parcelable.Creator<RankingProduct$$Parcelable>() {
        @Override
        public RankingProduct$$Parcelable createFromParcel(Parcel parcel) {
            return new RankingProduct$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RankingProduct$$Parcelable[] newArray(int size) {
            return new RankingProduct$$Parcelable[size];
        }
    };

    public RankingProduct$$Parcelable(RankingProduct product) {
        rankingProduct = product;
    }

    public static RankingProduct read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An instance with this identity was already read: reuse it
        if (identityCollection.a(identity)) {
            if (identityCollection.d(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (RankingProduct) identityCollection.b(identity);
        }

        int reservedIdentity = identityCollection.g();
        // The rank int is read before the HomeProduct because write emits them in that order.
        int rank = parcel.readInt();
        // The class loader of this wrapper's class is used to resolve the HomeProduct's concrete
        // Parcelable class.
        HomeProduct homeProduct = (HomeProduct) parcel.readParcelable(RankingProduct$$Parcelable.class.getClassLoader());
        RankingProduct product = new RankingProduct(rank, homeProduct);
        identityCollection.f(reservedIdentity, product);
        identityCollection.f(identity, product);
        return product;
    }

    public static void write(RankingProduct product, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.c(product);
        // Any value from c other than -1 is written alone, with no rank or product after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.e(product));
            parcel.writeInt(product.rank);
            parcel.writeParcelable(product.homeProduct, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new collection, so separate parcels do not share one.
        write(rankingProduct, parcel, flags, new IdentityCollection());
    }

    @Override
    public RankingProduct getParcel() {
        return rankingProduct;
    }
}

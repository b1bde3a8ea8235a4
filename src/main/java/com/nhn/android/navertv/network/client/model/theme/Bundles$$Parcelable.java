/*
 * Wraps a Bundles object so it can be written to an Android Parcel and rebuilt from one. Writing
 * and reading both go through a Parceler IdentityCollection: an object already seen in the same
 * pass is written or read as just its identity number, so it comes back as the same instance. The
 * write and read methods must agree exactly on field order: identity, catalogueType, themeTitle,
 * themeNo, totalCount, priceExposal, then the product count followed by each HomeProduct.
 * writeToParcel and CREATOR each start with a fresh IdentityCollection, so identities are shared
 * only within one parcel.
 */
package com.nhn.android.navertv.network.client.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Bundles$$Parcelable implements Parcelable, ParcelWrapper<Bundles> {

    private Bundles bundles;

    public Bundles$$Parcelable(Bundles wrappedBundles) {
        bundles = wrappedBundles;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Bundles$$Parcelable.write(bundles, parcel, flags, new IdentityCollection());
    }

    public static void write(Bundles source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet in this pass; any other
        // value is a back-reference, and only that number is written.
        int identity = identityMap.getKey(source);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registering before writing the fields assigns the id that read later maps back to
            // this instance.
            int id = identityMap.put(source);
            parcel.writeInt(id);
            // This order must match the reads in read(); changing one side alone shifts every
            // later field.
            parcel.writeString(source.catalogueType);
            parcel.writeString(source.themeTitle);
            parcel.writeInt(source.themeNo);
            parcel.writeInt(source.totalCount);
            // The boolean is stored as 1 or 0, and read() treats only 1 as true.
            parcel.writeInt(source.priceExposal ? 1 : 0);
            if (source.productList == null) {
                // A count of -1 lets read() tell a null list apart from an empty one, which writes
                // 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(source.productList.size());
                for (HomeProduct homeProduct : source.productList) {
                    // Each HomeProduct is a Parcelable of its own and writes itself.
                    parcel.writeParcelable(homeProduct, flags);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Bundles getParcel() {
        return bundles;
    }

    public static final Parcelable.Creator<Bundles$$Parcelable> CREATOR = new Parcelable.Creator<Bundles$$Parcelable>() {
        @Override
        public Bundles$$Parcelable createFromParcel(Parcel parcel) {
            return new Bundles$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Bundles$$Parcelable[] newArray(int size) {
            return new Bundles$$Parcelable[size];
        }
    };

    public static Bundles read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id is a back-reference. If its slot is still only reserved, the object is being
        // built further up this same read, so the code throws instead of returning a half-filled
        // instance.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Bundles) identityMap.get(id);
        } else {
            // The slot is reserved and filled before fields are read.
            int reservation = identityMap.reserve();
            Bundles result = new Bundles();
            identityMap.put(reservation, result);
            result.catalogueType = parcel.readString();
            result.themeTitle = parcel.readString();
            result.themeNo = parcel.readInt();
            result.totalCount = parcel.readInt();
            result.priceExposal = parcel.readInt() == 1;
            int count = parcel.readInt();
            List<HomeProduct> list;
            // a negative count marks a null list
            if (count < 0) {
                list = null;
            } else {
                list = new ArrayList<HomeProduct>(count);
                for (int i = 0; i < count; i++) {
                    // This class's class loader is passed so readParcelable can find the
                    // HomeProduct creator.
                    list.add((HomeProduct) parcel.readParcelable(Bundles$$Parcelable.class.getClassLoader()));
                }
            }
            result.productList = list;
            // The finished object is also stored under the id from the stream, so later references
            // to that id resolve to this same instance at the return above.
            identityMap.put(id, result);
            return result;
        }
    }

}

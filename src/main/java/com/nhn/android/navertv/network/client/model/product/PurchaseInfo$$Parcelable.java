/*
 * Turns a PurchaseInfo into a Parcel record and back: an int header, then the purchased flag as 1
 * or 0, then liqidSeq. CREATOR and writeToParcel each start a fresh b, while the static read and
 * write accept a caller's b so that other wrappers can nest this record inside theirs. read must
 * consume values in the same order that write emits them.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class PurchaseInfo$$Parcelable
        implements Parcelable, n<PurchaseInfo>
{
    public static final Parcelable.Creator<PurchaseInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<PurchaseInfo$$Parcelable>() {
        public PurchaseInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PurchaseInfo$$Parcelable(PurchaseInfo$$Parcelable.read(parcel, new b()));
        }

        public PurchaseInfo$$Parcelable[] newArray(int size) {
            return new PurchaseInfo$$Parcelable[size];
        }
    };
    private PurchaseInfo purchaseInfo$$0;

    public PurchaseInfo$$Parcelable(PurchaseInfo purchaseInfo$$0)
    {
        this.purchaseInfo$$0 = purchaseInfo$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public static PurchaseInfo read(Parcel parcel, b identityMap)
    {
        int identity = parcel.readInt();
        // Instance already known from earlier in this parcel
        if (identityMap.a(identity))
        {
            if (identityMap.d(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PurchaseInfo)identityMap.b(identity);
        }
        // The new object goes to f under the reservation before its fields are read, and under
        // identity only after both fields are read.
        int reservation = identityMap.g();
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        identityMap.f(reservation, purchaseInfo);
        // Only 1 reads back as true; write emits 1 or 0.
        purchaseInfo.purchased = parcel.readInt() == 1;
        purchaseInfo.liqidSeq = parcel.readInt();
        identityMap.f(identity, purchaseInfo);
        return purchaseInfo;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        PurchaseInfo$$Parcelable.write(this.purchaseInfo$$0, parcel, flags, new b());
    }

    public static void write(PurchaseInfo purchaseInfo, Parcel parcel, int flags, b identityMap)
    {
        int identity = identityMap.c(purchaseInfo);
        // When c returns -1 the full record is written, headed by the value from e; any other
        // value is written alone with no fields, which matches read's early return.
        if (identity == -1)
        {
            parcel.writeInt(identityMap.e(purchaseInfo));
            parcel.writeInt(purchaseInfo.purchased ? 1 : 0);
            parcel.writeInt(purchaseInfo.liqidSeq);
            return;
        }
        parcel.writeInt(identity);
    }

    public PurchaseInfo getParcel() {
        return this.purchaseInfo$$0;
    }
}

/*
 * Lets a TicketsResult travel through an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods, which must walk the
 * fields in the same order. The stream holds an int id, then the product count (or -1) followed by
 * each CashProduct through its own wrapper. After that come the payment platform type, the
 * redirect URL and age flag reached through ErrorResult$$PackageHelper, and the response code's
 * enum name. Nested products share the parent's identity collection.
 */
package com.nhn.android.navertv.network.client.model.cash.charging;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.ErrorResult$$PackageHelper;
import com.nhn.android.navertv.network.client.model.cash.CashProduct;
import com.nhn.android.navertv.network.client.model.cash.CashProduct$$Parcelable;
import com.nhn.android.navertv.network.exception.ResponseCode;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TicketsResult$$Parcelable
    implements Parcelable, ParcelWrapper<TicketsResult>
{
    private TicketsResult ticketsResult;
    /**
     * Android calls createFromParcel on data written by writeToParcel. The new IdentityCollection
     * here matches the fresh one used on the write side, so ids only resolve within one parcel.
     */
    public static final Parcelable.Creator<TicketsResult$$Parcelable> CREATOR =
        new Parcelable.Creator<TicketsResult$$Parcelable>() {
            @Override
            public TicketsResult$$Parcelable createFromParcel(Parcel parcel) {
                return new TicketsResult$$Parcelable(
                    read(parcel, new IdentityCollection()));
            }

            @Override
            public TicketsResult$$Parcelable[] newArray(int i) {
                return new TicketsResult$$Parcelable[i];
            }
        };

    public TicketsResult$$Parcelable(TicketsResult ticketsResult) {
        this.ticketsResult = ticketsResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(ticketsResult, parcel, i, new IdentityCollection());
    }

    public static void write(TicketsResult ticketsResult, Parcel parcel, int i, IdentityCollection identityMap) {
        // an instance that was already written is stored only by its reference id
        int i1 = identityMap.c(ticketsResult);
        if (i1 != -1) {
            parcel.writeInt(i1);
            return;
        }
        parcel.writeInt(identityMap.e(ticketsResult));
        // A null list is sent as -1 so read can tell it apart from an empty list, which is sent as
        // 0.
        if (ticketsResult.cashProductList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ticketsResult.cashProductList.size());
            for (CashProduct cashProduct : ticketsResult.cashProductList) {
                CashProduct$$Parcelable.write(cashProduct, parcel, i, identityMap);
            }
        }
        parcel.writeString(ticketsResult.paymentPlatformType);
        // redirectUrl and ageOver go through the package helper accessors instead of field access,
        // and ageOver travels as an int.
        parcel.writeString(ErrorResult$$PackageHelper.accessErrorResult$FG$redirectUrl(ticketsResult));
        parcel.writeInt(ErrorResult$$PackageHelper.accessErrorResult$FG$ageOver(ticketsResult));
        // The response code is stored as its constant name, with null meaning no code.
        parcel.writeString(ticketsResult.responseCode != null ? ticketsResult.responseCode.name() : null);
    }

    @Override
    public TicketsResult getParcel() {
        return ticketsResult;
    }

    public static TicketsResult read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        TicketsResult ticketsResult;
        if (!identityMap.a(i))
        {
            identityMap.f(identityMap.g(), ticketsResult = new TicketsResult());
            ArrayList<CashProduct> arraylist = null;
            int j = parcel.readInt();
            // A count of -1 leaves cashProductList null, and 0 gives an empty list. A count of 2
            // reads two product records back to back before the platform type string.
            if (j >= 0)
            {
                arraylist = new ArrayList<>(j);
                for (int k = 0; k < j; k++)
                    arraylist.add(CashProduct$$Parcelable.read(parcel, identityMap));

            }
            ticketsResult.cashProductList = arraylist;
            ticketsResult.paymentPlatformType = parcel.readString();
            ErrorResult$$PackageHelper.accessErrorResult$FS$redirectUrl(ticketsResult, parcel.readString());
            ErrorResult$$PackageHelper.accessErrorResult$FS$ageOver(ticketsResult, parcel.readInt());
            String s = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // ResponseCode constant.
            ticketsResult.responseCode = s == null ? null : Enum.valueOf(ResponseCode.class, s);
            identityMap.f(i, ticketsResult);
        } else
        {
            if (identityMap.d(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            ticketsResult = (TicketsResult)identityMap.b(i);
        }
        return ticketsResult;
    }

}

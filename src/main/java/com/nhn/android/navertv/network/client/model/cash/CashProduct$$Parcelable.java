/*
 * Converts CashProduct to and from an Android Parcel. The record is an identity int followed by
 * ten fields in a fixed order: ints for the coin amounts, a long for price, and strings for the
 * ids, currency, title, right type and thumbnail URL. CREATOR and writeToParcel each start with a
 * fresh b. The static read and write take the b as a parameter, so an object it already knows is
 * written as its identity int alone.
 */
package com.nhn.android.navertv.network.client.model.cash;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class CashProduct$$Parcelable implements Parcelable, n<CashProduct>
{

  public static final CashProduct$$Parcelable.Creator<CashProduct$$Parcelable> CREATOR = new Creator<CashProduct$$Parcelable>()
  {
    public CashProduct$$Parcelable createFromParcel(Parcel parcel)
    {
      return new CashProduct$$Parcelable(CashProduct$$Parcelable.read(parcel, new b()));
    }

    public CashProduct$$Parcelable[] newArray(int size)
    {
      return new CashProduct$$Parcelable[size];
    }

  }
  ;
  private CashProduct cashProduct;

  public CashProduct$$Parcelable(CashProduct cashProduct)
  {
    this.cashProduct = cashProduct;
  }

  public CashProduct getParcel()
  {
    return cashProduct;
  }

  /**
   * Returns the known instance for a repeated identity. Otherwise it creates a product and reads
   * the ten fields in the exact order write emits them.
   */
  public static CashProduct read(Parcel parcel, b identitySet)
  {
    int identity = parcel.readInt();
    if (identitySet.a(identity))
    {
      if (identitySet.d(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CashProduct)identitySet.b(identity);
    }
    // reserve a slot for the instance under construction
    int reservation = identitySet.g();
    CashProduct created = new CashProduct();
    // The new product is passed to f under the reserved slot before any field is read.
    identitySet.f(reservation, created);
    created.totalCoinAmount = parcel.readInt();
    created.itemId = parcel.readString();
    created.inappItemId = parcel.readString();
    // price is the only long in the record. Reading it with readInt, or moving it, would shift
    // every later field.
    created.price = parcel.readLong();
    created.currency = parcel.readString();
    created.baseCoinAmount = parcel.readInt();
    created.title = parcel.readString();
    created.coinRightType = parcel.readString();
    created.thumbUrl = parcel.readString();
    created.extraCoinAmount = parcel.readInt();
    CashProduct result = created;
    // The filled product is passed to f under the parcel identity, so later records carrying only
    // that int resolve to it.
    identitySet.f(identity, result);
    return result;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(cashProduct, parcel, flags, new b());
  }

  public static void write(CashProduct cashProduct, Parcel parcel, int flags, b identitySet)
  {
    // When c returns -1, the full record follows the int from e. Otherwise only the int from c is
    // written.
    int identity = identitySet.c(cashProduct);
    if (identity == -1)
    {
      parcel.writeInt(identitySet.e(cashProduct));
      parcel.writeInt(cashProduct.totalCoinAmount);
      parcel.writeString(cashProduct.itemId);
      parcel.writeString(cashProduct.inappItemId);
      parcel.writeLong(cashProduct.price);
      parcel.writeString(cashProduct.currency);
      parcel.writeInt(cashProduct.baseCoinAmount);
      parcel.writeString(cashProduct.title);
      parcel.writeString(cashProduct.coinRightType);
      parcel.writeString(cashProduct.thumbUrl);
      parcel.writeInt(cashProduct.extraCoinAmount);
    }
    else
      parcel.writeInt(identity);
  }

  public int describeContents()
  {
    return 0;
  }

}

/*
 * Converts ManualCashProduct to and from an Android Parcel. It uses the same ten-field record as
 * CashProduct$$Parcelable, after a leading identity int. CREATOR and writeToParcel each start with
 * a fresh b. The static read and write take the b as a parameter, so an object it already knows is
 * written as its identity int alone. Fields are copied directly, so the values returned by the
 * constant getter overrides are not what gets stored.
 */
package com.nhn.android.navertv.network.client.model.cash;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class ManualCashProduct$$Parcelable implements Parcelable, n<ManualCashProduct>
{

  public static final ManualCashProduct$$Parcelable.Creator<ManualCashProduct$$Parcelable> CREATOR = new Creator<ManualCashProduct$$Parcelable>()
  {
    public ManualCashProduct$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ManualCashProduct$$Parcelable(ManualCashProduct$$Parcelable.read(parcel, new b()));
    }

    public ManualCashProduct$$Parcelable[] newArray(int size)
    {
      return new ManualCashProduct$$Parcelable[size];
    }

  }
  ;
  private ManualCashProduct manualCashProduct;

  public ManualCashProduct$$Parcelable(ManualCashProduct manualCashProduct)
  {
    this.manualCashProduct = manualCashProduct;
  }

  public ManualCashProduct getParcel()
  {
    return manualCashProduct;
  }

  /**
   * Returns the known instance for a repeated identity. Otherwise it builds a ManualCashProduct
   * and reads the fields in write's order.
   */
  public static ManualCashProduct read(Parcel parcel, b identitySet)
  {
    int identity = parcel.readInt();
    if (identitySet.a(identity))
    {
      if (identitySet.d(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ManualCashProduct)identitySet.b(identity);
    }
    // reserve a slot for the instance under construction
    int reservation = identitySet.g();
    // Uses the public no-arg constructor. All fields start at their defaults and are then filled
    // from the parcel.
    ManualCashProduct created = new ManualCashProduct();
    identitySet.f(reservation, created);
    // The field order must match write exactly, with price as the one long among the ints and
    // strings.
    created.totalCoinAmount = parcel.readInt();
    created.itemId = parcel.readString();
    created.inappItemId = parcel.readString();
    created.price = parcel.readLong();
    created.currency = parcel.readString();
    created.baseCoinAmount = parcel.readInt();
    created.title = parcel.readString();
    created.coinRightType = parcel.readString();
    created.thumbUrl = parcel.readString();
    created.extraCoinAmount = parcel.readInt();
    ManualCashProduct result = created;
    // The filled object is passed to f under the parcel identity, so repeated references resolve
    // to this instance.
    identitySet.f(identity, result);
    return result;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(manualCashProduct, parcel, flags, new b());
  }

  public static void write(ManualCashProduct manualCashProduct, Parcel parcel, int flags, b identitySet)
  {
    // When c returns -1, the full record follows the int from e. Otherwise only that known int is
    // written.
    int identity = identitySet.c(manualCashProduct);
    if (identity == -1)
    {
      parcel.writeInt(identitySet.e(manualCashProduct));
      parcel.writeInt(manualCashProduct.totalCoinAmount);
      // The raw itemId field is written here, not the constant that getItemId returns. The field
      // is null unless it was set elsewhere.
      parcel.writeString(manualCashProduct.itemId);
      parcel.writeString(manualCashProduct.inappItemId);
      parcel.writeLong(manualCashProduct.price);
      parcel.writeString(manualCashProduct.currency);
      parcel.writeInt(manualCashProduct.baseCoinAmount);
      parcel.writeString(manualCashProduct.title);
      parcel.writeString(manualCashProduct.coinRightType);
      parcel.writeString(manualCashProduct.thumbUrl);
      parcel.writeInt(manualCashProduct.extraCoinAmount);
    }
    else
      parcel.writeInt(identity);
  }

  public int describeContents()
  {
    return 0;
  }

}

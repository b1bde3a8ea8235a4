/*
 * Converts CashInventories to and from an Android Parcel. The record is an identity int followed
 * by six fields: balance, expiry DateTime, status string, paid flag, charge amount and inventory
 * number. CREATOR and writeToParcel each begin with a fresh b. The static read and write take the
 * b as a parameter, and an object it already knows is written as its identity int alone. read must
 * consume the fields in exactly the order write emits them.
 */
package com.nhn.android.navertv.network.client.model.cash;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class CashInventories$$Parcelable implements Parcelable, n<CashInventories>
{

  public static final CashInventories$$Parcelable.Creator<CashInventories$$Parcelable> CREATOR = new Creator<CashInventories$$Parcelable>()
  {
    public CashInventories$$Parcelable createFromParcel(Parcel parcel)
    {
      return new CashInventories$$Parcelable(CashInventories$$Parcelable.read(parcel, new b()));
    }

    public CashInventories$$Parcelable[] newArray(int size)
    {
      return new CashInventories$$Parcelable[size];
    }

  }
  ;
  private CashInventories cashInventories;

  public CashInventories$$Parcelable(CashInventories cashInventories)
  {
    this.cashInventories = cashInventories;
  }

  public CashInventories getParcel()
  {
    return cashInventories;
  }

  /**
   * Returns the instance already known for a repeated identity. Otherwise it builds a new object
   * and fills the six fields in write's order.
   */
  public static CashInventories read(Parcel parcel, b identitySet)
  {
    int identity = parcel.readInt();
    if (identitySet.a(identity))
    {
      if (identitySet.d(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CashInventories)identitySet.b(identity);
    }
    // reserve a slot for the instance under construction
    int reservation = identitySet.g();
    CashInventories created = new CashInventories();
    // The new object is passed to f with the reserved slot before its fields are read. It is
    // passed again with the parcel identity once the fields are filled.
    identitySet.f(reservation, created);
    created.balance = parcel.readString();
    // The joda DateTime goes through Java serialization, so it is read back with readSerializable
    // and cast. A null value round-trips as null.
    created.dateExpireYmdt = (DateTime)parcel.readSerializable();
    created.coinInventoryStatus = parcel.readString();
    // write stores 1 for true and 0 for false. Any int other than 1 reads back as false.
    created.paid = (parcel.readInt() == 1);
    created.chargeAmount = parcel.readString();
    created.coinInventoryNo = parcel.readInt();
    CashInventories result = created;
    identitySet.f(identity, result);
    return result;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(cashInventories, parcel, flags, new b());
  }

  public static void write(CashInventories cashInventories, Parcel parcel, int flags, b identitySet)
  {
    int identity = identitySet.c(cashInventories);
    // When c returns -1, a full record is written with its leading int taken from e. Otherwise
    // only the int from c is written. For example, the same inventory written twice with one b
    // gives one full record followed by a bare int.
    if (identity == -1)
    {
      parcel.writeInt(identitySet.e(cashInventories));
      parcel.writeString(cashInventories.balance);
      parcel.writeSerializable(cashInventories.dateExpireYmdt);
      parcel.writeString(cashInventories.coinInventoryStatus);
      parcel.writeInt(cashInventories.paid ? 1 : 0);
      parcel.writeString(cashInventories.chargeAmount);
      parcel.writeInt(cashInventories.coinInventoryNo);
    }
    else
      parcel.writeInt(identity);
  }

  public int describeContents()
  {
    return 0;
  }

}

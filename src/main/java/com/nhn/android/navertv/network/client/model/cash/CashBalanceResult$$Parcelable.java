/*
 * Wraps a CashBalanceResult so it can travel in an Android Parcel. The record is an identity int
 * followed by the balance as a long. CREATOR and writeToParcel each start from a fresh b and hand
 * off to the static read and write. Those two methods take the b as a parameter, so an object it
 * already knows is written as its identity int alone.
 */
package com.nhn.android.navertv.network.client.model.cash;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class CashBalanceResult$$Parcelable implements Parcelable, n<CashBalanceResult>
{

  public static final CashBalanceResult$$Parcelable.Creator<CashBalanceResult$$Parcelable> CREATOR = new Creator<CashBalanceResult$$Parcelable>()
  {
    public CashBalanceResult$$Parcelable createFromParcel(Parcel parcel)
    {
      return new CashBalanceResult$$Parcelable(CashBalanceResult$$Parcelable.read(parcel, new b()));
    }

    public CashBalanceResult$$Parcelable[] newArray(int size)
    {
      return new CashBalanceResult$$Parcelable[size];
    }

  }
  ;
  private CashBalanceResult cashBalanceResult;

  public CashBalanceResult$$Parcelable(CashBalanceResult cashBalanceResult)
  {
    this.cashBalanceResult = cashBalanceResult;
  }

  public CashBalanceResult getParcel()
  {
    return cashBalanceResult;
  }

  /**
   * Mirrors write. It reads the identity int first. If the identity is known, the stored instance
   * is returned. Otherwise a new object is built and filled from the parcel in the same order
   * write used.
   */
  public static CashBalanceResult read(Parcel parcel, b identitySet)
  {
    int identity = parcel.readInt();
    if (identitySet.a(identity))
    {
      if (identitySet.d(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CashBalanceResult)identitySet.b(identity);
    }
    // reserve a slot for the instance under construction
    int reservation = identitySet.g();
    CashBalanceResult created = new CashBalanceResult();
    identitySet.f(reservation, created);
    // This must stay in step with write, where the long follows the identity int. For example, a
    // balance written as writeLong(500) comes back as 500 here.
    created.balance = parcel.readLong();
    CashBalanceResult result = created;
    // The finished object is passed to f under the identity read from the parcel, so a later
    // record that carries only that int resolves to this same instance.
    identitySet.f(identity, result);
    return result;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(cashBalanceResult, parcel, flags, new b());
  }

  public static void write(CashBalanceResult cashBalanceResult, Parcel parcel, int flags, b identitySet)
  {
    int identity = identitySet.c(cashBalanceResult);
    // When c returns -1, the full record is written with the int from e first. Otherwise only the
    // int that c returned goes out.
    if (identity == -1)
    {
      parcel.writeInt(identitySet.e(cashBalanceResult));
      parcel.writeLong(cashBalanceResult.balance);
    }
    else
      parcel.writeInt(identity);
  }

  public int describeContents()
  {
    return 0;
  }

}

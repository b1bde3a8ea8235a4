/*
 * Parcelable wrapper for the abstract ProductKey. Unlike the subclass wrappers, it writes no key
 * fields itself. After the identity integer, it hands the key to ProductKey.ParcelsConverter,
 * which nests a Parcelable built for the key's runtime class. As a result, a ProductKey read back
 * is the same concrete subclass that was written. A key repeated within one IdentityCollection is
 * written as its identity only.
 */
package com.nhn.android.navertv.ui.model.end;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductKey$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.end.ProductKey> {

public static final Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable> CREATOR = new Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable>() {
@Override
public com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable createFromParcel(Parcel parcel) {
// Each unparcel begins a new IdentityCollection.
return new com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable[] newArray(int size) {
return new com.nhn.android.navertv.ui.model.end.ProductKey$$Parcelable[size]; }
};
private com.nhn.android.navertv.ui.model.end.ProductKey productKey;

public ProductKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ProductKey productKey) {
this.productKey = productKey;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(productKey, parcel, flags, new IdentityCollection());
}

public static com.nhn.android.navertv.ui.model.end.ProductKey read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// A known identity returns the earlier instance. A reserved identity signals a construction loop
// and throws.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.nhn.android.navertv.ui.model.end.ProductKey) identityMap.get(identity);
}
// No slot is reserved here. The converter reads the nested Parcelable, whose CREATOR starts its
// own IdentityCollection, and the result is mapped to the outer identity afterwards.
com.nhn.android.navertv.ui.model.end.ProductKey productKey = new com.nhn.android.navertv.ui.model.end.ProductKey.ParcelsConverter().fromParcel(parcel);
identityMap.put(identity, productKey);
return productKey;
}

public static void write(com.nhn.android.navertv.ui.model.end.ProductKey productKey, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(productKey);
// An already registered key is written as its identity only, and the converter is skipped.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(productKey));
new com.nhn.android.navertv.ui.model.end.ProductKey.ParcelsConverter().toParcel(productKey, parcel);
}
}

@Override
public com.nhn.android.navertv.ui.model.end.ProductKey getParcel() {
return productKey;
}

}

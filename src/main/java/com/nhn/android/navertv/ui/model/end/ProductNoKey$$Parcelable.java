/*
 * Parcelable wrapper that writes and reads a ProductNoKey. Each key is written as an identity
 * integer, followed by its type name and productNo the first time it appears. read and write share
 * that field order. An IdentityCollection created per operation maps identities to instances, so a
 * key written twice in one parcel is read back as one object.
 */
package com.nhn.android.navertv.ui.model.end;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductNoKey$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.end.ProductNoKey> {

public static final Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable> CREATOR = new Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable>() {
@Override
public com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable createFromParcel(Parcel parcel) {
// CREATOR starts a fresh IdentityCollection for every unparcel.
return new com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable[] newArray(int size) {
return new com.nhn.android.navertv.ui.model.end.ProductNoKey$$Parcelable[size]; }
};
private com.nhn.android.navertv.ui.model.end.ProductNoKey productNoKey;

public ProductNoKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ProductNoKey productNoKey) {
this.productNoKey = productNoKey;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(productNoKey, parcel, flags, new IdentityCollection());
}

public static com.nhn.android.navertv.ui.model.end.ProductNoKey read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// For an identity already seen, the stored instance is returned without reading any fields. A
// reserved but unfilled identity means a loop and throws ParcelerRuntimeException.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.nhn.android.navertv.ui.model.end.ProductNoKey) identityMap.get(identity);
}
// Reserving before the fields are read lets a reentrant read of the same identity be caught. The
// reservation and the identity both end up mapped to the finished key.
int reservation = identityMap.reserve();
String typeName = parcel.readString();
// A null type name yields a null type, and an unknown name throws from Enum.valueOf.
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = typeName == null ? null : Enum.valueOf(com.nhn.android.navertv.ui.model.end.ProductKey.Type.class, typeName);
int productNo = parcel.readInt();
com.nhn.android.navertv.ui.model.end.ProductNoKey productNoKey = new com.nhn.android.navertv.ui.model.end.ProductNoKey(type, productNo);
identityMap.put(reservation, productNoKey);
identityMap.put(identity, productNoKey);
return productNoKey;
}

public static void write(com.nhn.android.navertv.ui.model.end.ProductNoKey productNoKey, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(productNoKey);
// -1 means the key is not yet registered. In that case put assigns an identity, which is written
// before type and productNo in the order read expects.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(productNoKey));
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = productNoKey.type;
parcel.writeString(type == null ? null : type.name());
parcel.writeInt(productNoKey.productNo);
}
}

@Override
public com.nhn.android.navertv.ui.model.end.ProductNoKey getParcel() {
return productNoKey;
}

}

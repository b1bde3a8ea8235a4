/*
 * Parcelable wrapper for a PurchaseIdKey. write puts an identity integer and, for a key not yet
 * registered in the IdentityCollection, its type name, purchaseId and storage type name. read
 * consumes those fields in the same order and rebuilds the key through its constructor. A key
 * repeated within one operation comes back as a single instance.
 */
package com.nhn.android.navertv.ui.model.end;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.storage.StorageType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PurchaseIdKey$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.end.PurchaseIdKey> {

public static final Parcelable.Creator<com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable> CREATOR = new Parcelable.Creator<com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable>() {
@Override
public com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable createFromParcel(Parcel parcel) {
// Each unparcel uses a new IdentityCollection, so identities never carry over between parcels.
return new com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable(com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable[] newArray(int size) {
return new com.nhn.android.navertv.ui.model.end.PurchaseIdKey$$Parcelable[size]; }
};
private com.nhn.android.navertv.ui.model.end.PurchaseIdKey purchaseIdKey;

public PurchaseIdKey$$Parcelable(com.nhn.android.navertv.ui.model.end.PurchaseIdKey purchaseIdKey) {
this.purchaseIdKey = purchaseIdKey;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(purchaseIdKey, parcel, flags, new IdentityCollection());
}

public static com.nhn.android.navertv.ui.model.end.PurchaseIdKey read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// A stored identity returns the earlier key. An identity that is only reserved means the key is
// still being built, and the loop is reported.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.nhn.android.navertv.ui.model.end.PurchaseIdKey) identityMap.get(identity);
}
// The reservation is taken before any field is read, and it is mapped to the finished key along
// with the identity.
int reservation = identityMap.reserve();
String typeName = parcel.readString();
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = typeName == null ? null : Enum.valueOf(com.nhn.android.navertv.ui.model.end.ProductKey.Type.class, typeName);
int purchaseId = parcel.readInt();
String storageTypeName = parcel.readString();
StorageType storageType = storageTypeName != null ? Enum.valueOf(StorageType.class, storageTypeName) : null;
com.nhn.android.navertv.ui.model.end.PurchaseIdKey purchaseIdKey = new com.nhn.android.navertv.ui.model.end.PurchaseIdKey(type, purchaseId, storageType);
identityMap.put(reservation, purchaseIdKey);
identityMap.put(identity, purchaseIdKey);
return purchaseIdKey;
}

public static void write(com.nhn.android.navertv.ui.model.end.PurchaseIdKey purchaseIdKey, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(purchaseIdKey);
// A key already written in this operation costs only its identity integer.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(purchaseIdKey));
// The order here is type name, purchaseId, then storage type name, and it must stay aligned with
// read.
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = purchaseIdKey.type;
parcel.writeString(type == null ? null : type.name());
parcel.writeInt(purchaseIdKey.purchaseId);
StorageType storageType = purchaseIdKey.storageType;
parcel.writeString(storageType != null ? storageType.name() : null);
}
}

@Override
public com.nhn.android.navertv.ui.model.end.PurchaseIdKey getParcel() {
return purchaseIdKey;
}

}

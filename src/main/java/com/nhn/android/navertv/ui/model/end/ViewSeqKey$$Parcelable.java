/*
 * Parcelable wrapper that writes and reads a ViewSeqKey. Each key is written as an identity
 * integer, followed by its type name and viewSeq the first time it is seen. read mirrors that
 * order and rebuilds the key through its constructor. An IdentityCollection created per operation
 * makes a key repeated in one parcel come back as the same instance.
 */
package com.nhn.android.navertv.ui.model.end;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViewSeqKey$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.end.ViewSeqKey> {

public static final Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable> CREATOR = new Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable>() {
@Override
public com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable createFromParcel(Parcel parcel) {
// Every unparcel begins with an empty IdentityCollection.
return new com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable[] newArray(int size) {
return new com.nhn.android.navertv.ui.model.end.ViewSeqKey$$Parcelable[size]; }
};
private com.nhn.android.navertv.ui.model.end.ViewSeqKey viewSeqKey;

public ViewSeqKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ViewSeqKey viewSeqKey) {
this.viewSeqKey = viewSeqKey;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(viewSeqKey, parcel, flags, new IdentityCollection());
}

public static com.nhn.android.navertv.ui.model.end.ViewSeqKey read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// An identity seen before returns the stored key without reading fields. An identity still
// reserved means construction is in progress, and a loop exception is thrown.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.nhn.android.navertv.ui.model.end.ViewSeqKey) identityMap.get(identity);
}
// The slot is reserved before the fields are read and is mapped to the new key together with the
// identity.
int reservation = identityMap.reserve();
String typeName = parcel.readString();
// A null type name gives a null type, and an unknown name throws from Enum.valueOf.
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = typeName == null ? null : Enum.valueOf(com.nhn.android.navertv.ui.model.end.ProductKey.Type.class, typeName);
int viewSeq = parcel.readInt();
com.nhn.android.navertv.ui.model.end.ViewSeqKey viewSeqKey = new com.nhn.android.navertv.ui.model.end.ViewSeqKey(type, viewSeq);
identityMap.put(reservation, viewSeqKey);
identityMap.put(identity, viewSeqKey);
return viewSeqKey;
}

public static void write(com.nhn.android.navertv.ui.model.end.ViewSeqKey viewSeqKey, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(viewSeqKey);
// An identity other than -1 means the key was already written, so only that integer is stored.
// Otherwise the new identity, the type name and viewSeq follow, in the order read expects.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(viewSeqKey));
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = viewSeqKey.type;
parcel.writeString(type == null ? null : type.name());
parcel.writeInt(viewSeqKey.viewSeq);
}
}

@Override
public com.nhn.android.navertv.ui.model.end.ViewSeqKey getParcel() {
return viewSeqKey;
}

}

/*
 * Android Parcelable wrapper that lets Parceler write and read a ContentSeqKey. write stores an
 * integer identity for the key. The first time that key is seen in a given IdentityCollection, it
 * also stores the key's type name, content type name and sequence number. read consumes the same
 * fields in the same order and rebuilds the key through its package-private constructor. The
 * shared IdentityCollection makes an instance written twice in one operation come back as a single
 * instance.
 */
package com.nhn.android.navertv.ui.model.end;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.ContentType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentSeqKey$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.end.ContentSeqKey> {

/**
 * Android uses CREATOR to rebuild the wrapper; each call starts a fresh IdentityCollection, so
 * identities only have meaning within one parcel operation.
 */
public static final Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable> CREATOR = new Parcelable.Creator<com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable>() {
@Override
public com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable createFromParcel(Parcel parcel) {
return new com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable[] newArray(int size) {
return new com.nhn.android.navertv.ui.model.end.ContentSeqKey$$Parcelable[size]; }
};
private com.nhn.android.navertv.ui.model.end.ContentSeqKey contentSeqKey;

public ContentSeqKey$$Parcelable(com.nhn.android.navertv.ui.model.end.ContentSeqKey contentSeqKey) {
this.contentSeqKey = contentSeqKey;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// Each top-level write also gets its own IdentityCollection, pairing with the fresh one that
// CREATOR uses on read.
write(contentSeqKey, parcel, flags, new IdentityCollection());
}

public static com.nhn.android.navertv.ui.model.end.ContentSeqKey read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// An identity already in the map means this key was read earlier in the same parcel, so the stored
// instance is returned and no further fields are read. If the identity is only reserved, the key
// is still being built, and the loop is reported as an exception.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.nhn.android.navertv.ui.model.end.ContentSeqKey) identityMap.get(identity);
}
// Reserving a slot before reading fields marks construction as in progress; the reservation and
// the written identity are both mapped to the finished key afterwards.
int reservation = identityMap.reserve();
String typeName = parcel.readString();
// Enums travel as their name strings. A null name comes back as null, and a name unknown to the
// enum makes Enum.valueOf throw IllegalArgumentException.
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = typeName == null ? null : Enum.valueOf(com.nhn.android.navertv.ui.model.end.ProductKey.Type.class, typeName);
String contentTypeName = parcel.readString();
ContentType contentType = contentTypeName != null ? Enum.valueOf(ContentType.class, contentTypeName) : null;
int contentSeq = parcel.readInt();
com.nhn.android.navertv.ui.model.end.ContentSeqKey contentSeqKey = new com.nhn.android.navertv.ui.model.end.ContentSeqKey(type, contentType, contentSeq);
identityMap.put(reservation, contentSeqKey);
identityMap.put(identity, contentSeqKey);
return contentSeqKey;
}

public static void write(com.nhn.android.navertv.ui.model.end.ContentSeqKey contentSeqKey, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(contentSeqKey);
// A key already registered is written as its identity alone. Otherwise put assigns a new identity,
// which is written before the fields.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(contentSeqKey));
// Field order here must match read exactly: type name, then content type name, then contentSeq.
com.nhn.android.navertv.ui.model.end.ProductKey.Type type = contentSeqKey.type;
parcel.writeString(type == null ? null : type.name());
ContentType contentType = contentSeqKey.contentType;
parcel.writeString(contentType != null ? contentType.name() : null);
parcel.writeInt(contentSeqKey.contentSeq);
}
}

@Override
public com.nhn.android.navertv.ui.model.end.ContentSeqKey getParcel() {
return contentSeqKey;
}

}

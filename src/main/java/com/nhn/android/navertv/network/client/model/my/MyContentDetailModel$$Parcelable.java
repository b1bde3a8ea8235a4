/*
 * Copies a MyContentDetailModel into an Android Parcel and rebuilds it field by field. The wrapper
 * holds one model. writeToParcel passes it to the static write, and CREATOR.createFromParcel calls
 * the static read and wraps the result. Each pass creates one org.parceler.b and threads it
 * through, including into FileModel$$Parcelable for the files and dashFiles lists, while
 * captionFiles use the platform writeParcelable/readParcelable. read must consume values in
 * exactly the order write emits them, so adding, removing or reordering a field means changing
 * both methods together.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcelable;

public class MyContentDetailModel$$Parcelable implements Parcelable, org.parceler.n<MyContentDetailModel> {
    /**
     * The wrapped model. The constructor sets it, writeToParcel serializes it and getParcel
     * returns it.
     */
    private MyContentDetailModel content;
    /**
     * Android finds this static field by name when it unparcels. createFromParcel starts a new
     * org.parceler.b for every top-level read, just as writeToParcel does for every top-level
     * write.
     */
    public static final Parcelable.Creator<MyContentDetailModel$$Parcelable> CREATOR = new Parcelable.Creator<MyContentDetailModel$$Parcelable>() {
        @Override
        public MyContentDetailModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MyContentDetailModel$$Parcelable(MyContentDetailModel$$Parcelable.read(parcel, new org.parceler.b()));
        }

        @Override
        public MyContentDetailModel$$Parcelable[] newArray(int size) {
            return new MyContentDetailModel$$Parcelable[size];
        }
    };

    /**
     * Stores the reference as given, with no copy, so later changes to the model show up in what
     * gets written.
     */
    public MyContentDetailModel$$Parcelable(MyContentDetailModel myContentDetailModel) {
        this.content = myContentDetailModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The org.parceler.b instance is new per call, so nothing carries over between separate
        // writeToParcel calls.
        write(content, parcel, flags, new org.parceler.b());
    }

    public static void write(MyContentDetailModel myContentDetailModel, android.os.Parcel parcel, int flags, org.parceler.b identitySet) {
        // Only a result of exactly -1 leads to the full field dump. For any other value, that int
        // alone is written and no field of this model follows it.
        int identity = identitySet.c(myContentDetailModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The value from e goes ahead of all fields, and read takes it back at its first
            // readInt as identity.
            parcel.writeInt(identitySet.e(myContentDetailModel));
            // From here the order is fixed and must match read line for line. One swapped pair
            // shifts every later value.
            parcel.writeInt(myContentDetailModel.cpId);
            parcel.writeInt(myContentDetailModel.purchaseId);
            parcel.writeString(myContentDetailModel.additional);
            parcel.writeString(myContentDetailModel.rating);
            parcel.writeString(myContentDetailModel.serviceUrl);
            parcel.writeInt(myContentDetailModel.skipOutroTime);
            parcel.writeInt(myContentDetailModel.lastPlayedTimeInSeconds);
            parcel.writeString(myContentDetailModel.title);
            parcel.writeString(myContentDetailModel.network);
            parcel.writeInt(myContentDetailModel.contentsId);
            parcel.writeInt(myContentDetailModel.playState);
            // Booleans travel as ints: true becomes 1 and false becomes 0, and read treats only 1
            // as true.
            parcel.writeInt(myContentDetailModel.dashAvailable ? 1 : 0);
            parcel.writeString(myContentDetailModel.subTitle);
            parcel.writeString(myContentDetailModel.posterUrl);
            parcel.writeString(myContentDetailModel.shown);
            parcel.writeInt(myContentDetailModel.seasonId);
            parcel.writeString(myContentDetailModel.preOrder);
            parcel.writeString(myContentDetailModel.acquisition);
            // DateTime goes through Java serialization, and read casts the result back to
            // org.joda.time.DateTime.
            parcel.writeSerializable(myContentDetailModel.serviceEndDate);
            // Each list carries a length prefix, with -1 marking null. A null captionFiles writes
            // just -1, an empty list writes 0, and a two-item list writes 2 followed by two
            // parcelables.
            if (myContentDetailModel.captionFiles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(myContentDetailModel.captionFiles.size());
                for (com.nhn.android.navertv.network.client.model.my.CaptionFile captionfile : myContentDetailModel.captionFiles) {
                    // Caption files go through their own Parcelable implementation, so identitySet
                    // is not passed to them, unlike the FileModel lists below.
                    parcel.writeParcelable(captionfile, flags);
                }
            }
            parcel.writeString(myContentDetailModel.delivery);
            parcel.writeString(myContentDetailModel.product);
            parcel.writeInt(myContentDetailModel.runtimeInSeconds);
            parcel.writeInt(myContentDetailModel.avodSupport ? 1 : 0);
            parcel.writeString(myContentDetailModel.epNoExpression);
            parcel.writeString(myContentDetailModel.quality);
            parcel.writeString(myContentDetailModel.specialState);
            parcel.writeSerializable(myContentDetailModel.serviceStartDate);
            parcel.writeString(myContentDetailModel.mcode);
            parcel.writeInt(myContentDetailModel.skipIntroTime);
            parcel.writeString(myContentDetailModel.translation);
            if (myContentDetailModel.dashFiles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(myContentDetailModel.dashFiles.size());
                for (com.nhn.android.navertv.network.client.model.my.FileModel filemodel : myContentDetailModel.dashFiles) {
                    // Each FileModel is written through FileModel$$Parcelable with the same
                    // identitySet used for this model.
                    FileModel$$Parcelable.write(filemodel, parcel, flags, identitySet);
                }
            }
            parcel.writeString(myContentDetailModel.availableDevice);
            if (myContentDetailModel.files == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(myContentDetailModel.files.size());
                for (com.nhn.android.navertv.network.client.model.my.FileModel filemodel1 : myContentDetailModel.files) {
                    FileModel$$Parcelable.write(filemodel1, parcel, flags, identitySet);
                }
            }
            // category is the last value written, so it must also stay the last value read.
            parcel.writeInt(myContentDetailModel.category);
        }
    }

    /**
     * Rebuilds a model by reading values in exactly the order write emits them. Any mismatch
     * misaligns every later read.
     */
    public static MyContentDetailModel read(android.os.Parcel parcel, org.parceler.b identitySet) {
        int identity = parcel.readInt();
        // This branch returns without reading any field values, so it only lines up with a record
        // that wrote a lone int, as write's short branch does.
        if (identitySet.a(identity)) {
            if (identitySet.d(identity)) {
                // Reading stops with ParcelerRuntimeException whenever d reports true for this
                // identity.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyContentDetailModel) identitySet.b(identity);
        }
        int index = identitySet.g();
        // The model is built with the no-arg constructor and handed to identitySet under the index
        // from g before any field is read. The same object is handed again under identity after
        // the last field.
        MyContentDetailModel myContentDetailModel = new MyContentDetailModel();
        identitySet.f(index, myContentDetailModel);
        myContentDetailModel.cpId = parcel.readInt();
        myContentDetailModel.purchaseId = parcel.readInt();
        myContentDetailModel.additional = parcel.readString();
        myContentDetailModel.rating = parcel.readString();
        myContentDetailModel.serviceUrl = parcel.readString();
        myContentDetailModel.skipOutroTime = parcel.readInt();
        myContentDetailModel.lastPlayedTimeInSeconds = parcel.readInt();
        myContentDetailModel.title = parcel.readString();
        myContentDetailModel.network = parcel.readString();
        myContentDetailModel.contentsId = parcel.readInt();
        myContentDetailModel.playState = parcel.readInt();
        myContentDetailModel.dashAvailable = parcel.readInt() == 1;
        myContentDetailModel.subTitle = parcel.readString();
        myContentDetailModel.posterUrl = parcel.readString();
        myContentDetailModel.shown = parcel.readString();
        myContentDetailModel.seasonId = parcel.readInt();
        myContentDetailModel.preOrder = parcel.readString();
        myContentDetailModel.acquisition = parcel.readString();
        myContentDetailModel.serviceEndDate = (org.joda.time.DateTime) parcel.readSerializable();
        int size = parcel.readInt();
        // A negative size gives null and the loop runs zero times. Size 0 gives an empty non-null
        // list, so null and empty stay distinct across the round trip.
        java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.CaptionFile> captionfileList = size < 0 ? null : new java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.CaptionFile>(size);
        for (int i = 0; i < size; i++) {
            // This class's class loader is passed so readParcelable can locate the CaptionFile
            // class when it unparcels each element.
            captionfileList.add((com.nhn.android.navertv.network.client.model.my.CaptionFile) parcel.readParcelable(MyContentDetailModel$$Parcelable.class.getClassLoader()));
        }
        myContentDetailModel.captionFiles = captionfileList;
        myContentDetailModel.delivery = parcel.readString();
        myContentDetailModel.product = parcel.readString();
        myContentDetailModel.runtimeInSeconds = parcel.readInt();
        myContentDetailModel.avodSupport = parcel.readInt() == 1;
        myContentDetailModel.epNoExpression = parcel.readString();
        myContentDetailModel.quality = parcel.readString();
        myContentDetailModel.specialState = parcel.readString();
        myContentDetailModel.serviceStartDate = (org.joda.time.DateTime) parcel.readSerializable();
        myContentDetailModel.mcode = parcel.readString();
        myContentDetailModel.skipIntroTime = parcel.readInt();
        myContentDetailModel.translation = parcel.readString();
        int size1 = parcel.readInt();
        java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.FileModel> filemodelList = size1 < 0 ? null : new java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.FileModel>(size1);
        for (int i1 = 0; i1 < size1; i1++) {
            // Nested FileModel reads share this identitySet, just as the writes did.
            filemodelList.add(FileModel$$Parcelable.read(parcel, identitySet));
        }
        myContentDetailModel.dashFiles = filemodelList;
        myContentDetailModel.availableDevice = parcel.readString();
        int size2 = parcel.readInt();
        java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.FileModel> filemodelList1 = size2 < 0 ? null : new java.util.ArrayList<com.nhn.android.navertv.network.client.model.my.FileModel>(size2);
        for (int i2 = 0; i2 < size2; i2++) {
            filemodelList1.add(FileModel$$Parcelable.read(parcel, identitySet));
        }
        myContentDetailModel.files = filemodelList1;
        myContentDetailModel.category = parcel.readInt();
        // The finished model is handed to identitySet under the identity read at the start.
        identitySet.f(identity, myContentDetailModel);
        return myContentDetailModel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public MyContentDetailModel getParcel() {
        // Returns the same instance the constructor received.
        return content;
    }
}

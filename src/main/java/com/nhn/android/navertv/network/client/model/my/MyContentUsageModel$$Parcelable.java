/*
 * Copies a MyContentUsageModel into an Android Parcel and rebuilds it from one. Besides scalar
 * fields, it writes the devices string list and the files list, each as a count followed by its
 * elements, with -1 standing for a null list. Files go through FileModel$$Parcelable with the same
 * IdentityCollection, so a FileModel instance that appears more than once is written once and read
 * back as one shared object. write and read must keep exactly the same field order.
 */
package com.nhn.android.navertv.network.client.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyContentUsageModel$$Parcelable implements Parcelable, ParcelWrapper<MyContentUsageModel> {
    private MyContentUsageModel myContentUsageModel;

    public static final Creator<MyContentUsageModel$$Parcelable> CREATOR = new Creator<MyContentUsageModel$$Parcelable>() {
        public MyContentUsageModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read, shared only with the nested FileModel
            // reads of this parcel.
            return new MyContentUsageModel$$Parcelable(MyContentUsageModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MyContentUsageModel$$Parcelable[] newArray(int size) {
            return new MyContentUsageModel$$Parcelable[size];
        }
    };

    public MyContentUsageModel$$Parcelable(MyContentUsageModel model) {
        this.myContentUsageModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.myContentUsageModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Mirrors read: identity key first, then fields in a fixed order; the int argument is only
     * passed on to FileModel$$Parcelable.write.
     */
    public static void write(MyContentUsageModel model, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        // getKey returns -1 for an unseen instance; an already written one is sent as its key
        // alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeInt(model.registrablePcCount);
            parcel.writeSerializable(model.purchaseDate);
            // A null list is written as -1 so read can tell it from an empty one: null gives -1,
            // an empty list gives 0 and nothing more, and ["a", "b"] gives 2 followed by both
            // strings.
            if (model.devices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.devices.size());
                Iterator deviceIterator = model.devices.iterator();
                while (deviceIterator.hasNext()) {
                    String device = (String) deviceIterator.next();
                    parcel.writeString(device);
                }
            }
            parcel.writeInt(model.registrableMobileCount);
            parcel.writeInt(model.purchaseId);
            parcel.writeInt(model.temporaryDownloadDays);
            parcel.writeInt(model.lastPlayedTimeInSeconds);
            parcel.writeInt(model.tempDownloadHour);
            parcel.writeInt(model.temporaryDownloadHours);
            parcel.writeInt(model.result);
            parcel.writeInt(model.contentsId);
            parcel.writeInt(model.registrableMobileTotalCount);
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(model.dashAvailable ? 1 : 0);
            parcel.writeString(model.downloadState);
            parcel.writeInt(model.registrablePcTotalCount);
            if (model.files == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.files.size());
                Iterator fileIterator = model.files.iterator();
                while (fileIterator.hasNext()) {
                    FileModel file = (FileModel) fileIterator.next();
                    // Passing the same identityMap lets a FileModel already written in this parcel
                    // be sent as its key alone.
                    FileModel$$Parcelable.write(file, parcel, i, identityMap);
                }
            }
        }
    }

    /**
     * Reads an identity key, returns the instance already rebuilt under it, or rebuilds a new
     * model from the fields that follow in write's order.
     */
    public static MyContentUsageModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return ((MyContentUsageModel) identityMap.get(identity));
            }
            // The key is still reserved, so this model is still being read and referring back to
            // it is a cycle that cannot be rebuilt.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // Reserving and binding the empty model before the files are read means a nested
            // FileModel read sharing this identityMap sees the key as in progress.
            int reservation = identityMap.reserve();
            MyContentUsageModel model = new MyContentUsageModel();
            identityMap.put(reservation, model);
            model.registrablePcCount = parcel.readInt();
            model.purchaseDate = (DateTime) parcel.readSerializable();
            int deviceCount = parcel.readInt();
            ArrayList deviceList;
            // A negative count restores null, 0 restores an empty list, and any other count reads
            // that many strings.
            if (deviceCount < 0) {
                deviceList = null;
            } else {
                deviceList = new ArrayList(deviceCount);
                for (int index = 0; index < deviceCount; index++) {
                    deviceList.add(parcel.readString());
                }
            }
            model.devices = deviceList;
            model.registrableMobileCount = parcel.readInt();
            model.purchaseId = parcel.readInt();
            model.temporaryDownloadDays = parcel.readInt();
            model.lastPlayedTimeInSeconds = parcel.readInt();
            model.tempDownloadHour = parcel.readInt();
            model.temporaryDownloadHours = parcel.readInt();
            model.result = parcel.readInt();
            model.contentsId = parcel.readInt();
            model.registrableMobileTotalCount = parcel.readInt();
            // Only 1 reads back as true; any other int gives false.
            model.dashAvailable = parcel.readInt() == 1;
            model.downloadState = parcel.readString();
            model.registrablePcTotalCount = parcel.readInt();
            int fileCount = parcel.readInt();
            ArrayList fileList;
            if (fileCount < 0) {
                fileList = null;
            } else {
                fileList = new ArrayList(fileCount);
                for (int index = 0; index < fileCount; index++) {
                    // Each file is read through the shared identityMap, so a key seen earlier
                    // returns the same FileModel instance.
                    fileList.add(FileModel$$Parcelable.read(parcel, identityMap));
                }
            }
            model.files = fileList;
            // Registering under the parcel's key lets later references to this model resolve to
            // this instance.
            identityMap.put(identity, model);
            return model;
        }
    }

    public int describeContents() {
        return 0;
    }

    public MyContentUsageModel getParcel() {
        return this.myContentUsageModel;
    }
}

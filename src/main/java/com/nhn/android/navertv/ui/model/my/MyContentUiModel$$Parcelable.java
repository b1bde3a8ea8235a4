/*
 * Lets a MyContentUiModel travel through an Android Parcel, with the field encoding handed to
 * MyContentUiModel.ParcelsConverter. Both write and read begin with an int taken from the identity
 * map passed in, so reads must meet models in the same order as writes for those ints to match.
 * writeToParcel and CREATOR each start a top-level pass with a new b instance, while nested calls
 * reuse the map they are given.
 */
package com.nhn.android.navertv.ui.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.b;

public class MyContentUiModel$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.ui.model.my.MyContentUiModel> {

    private com.nhn.android.navertv.ui.model.my.MyContentUiModel myContentUiModel;
    public static final Creator<MyContentUiModel$$Parcelable> CREATOR = new Creator<MyContentUiModel$$Parcelable>() {
        public MyContentUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyContentUiModel$$Parcelable(MyContentUiModel$$Parcelable.read(parcel, new b()));
        }

        public MyContentUiModel$$Parcelable[] newArray(int size) {
            return new MyContentUiModel$$Parcelable[size];
        }
    };

    public MyContentUiModel$$Parcelable(com.nhn.android.navertv.ui.model.my.MyContentUiModel model) {
        myContentUiModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(myContentUiModel, parcel, flags, new b());
    }

    /**
     * Writes one int in both branches. The converter payload follows only when c returned -1, and
     * then the int comes from e. Otherwise the int alone is written, so read must take the
     * matching branch for that int.
     */
    public static void write(com.nhn.android.navertv.ui.model.my.MyContentUiModel model, Parcel parcel, int flags, b identityMap) {
        int identity = identityMap.c(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(model));
            new MyContentUiModel.ParcelsConverter().toParcel(model, parcel);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.nhn.android.navertv.ui.model.my.MyContentUiModel getParcel() {
        return myContentUiModel;
    }

    /**
     * Mirrors write by reading the leading int first. When a is false for it, the model is decoded
     * through the converter and then recorded with f under that int before returning. When a is
     * true, the object from b is returned, or the exception is thrown if d is true.
     */
    public static com.nhn.android.navertv.ui.model.my.MyContentUiModel read(Parcel parcel, b identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.nhn.android.navertv.ui.model.my.MyContentUiModel) identityMap.b(identity);
            }
        } else {
            com.nhn.android.navertv.ui.model.my.MyContentUiModel model = new MyContentUiModel.ParcelsConverter().fromParcel(parcel);
            identityMap.f(identity, model);
            return model;
        }
    }
}
